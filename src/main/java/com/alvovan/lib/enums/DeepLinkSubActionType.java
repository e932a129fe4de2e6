/*
 * Sorts a sub-action string into one of four constants by its prefix and stores the raw string on
 * the constant it returns. fromString tries the subscription prefix, then the purchase prefix,
 * then the completed-permission prefix, and falls back to the empty action when none of them
 * match.
 */
package com.alvovan.lib.enums;

public enum DeepLinkSubActionType {
    IN_APP_EMPTY_ACTION(""),
    IN_APP_PURCHASE_ALREADY_COMPLETED("verify_permission"),
    IN_APP_SUBSCRIPTION("it.alvovan.subscription."),
    IN_APP_PURCHASE("it.alvovan.");


    private final String mDeepLinkSubActionValue;

    /**
     * This field is not final, and fromString sets it on whichever shared constant it returns. It
     * therefore holds the input of the latest call that resolved to that constant, and it stays
     * null until such a call happens.
     */
    private String mDeepLinkSubActionValueOriginal = null;


    private DeepLinkSubActionType(String value) {
        this.mDeepLinkSubActionValue = value;
    }

    public String getDeepLinkValue() {
        return mDeepLinkSubActionValue;
    }


    /**
     * The input must be non-null because trim is called on it. Matching uses the trimmed text, so
     * " it.alvovan.gem " resolves to IN_APP_PURCHASE.
     */
    public static DeepLinkSubActionType fromString(String deepLinkSubActionValue) {

        DeepLinkSubActionType deepLinkSubActionType = DeepLinkSubActionType.IN_APP_EMPTY_ACTION;

        // Subscription must be tested before purchase because "it.alvovan.subscription.x" also
        // starts with "it.alvovan.".
        if (deepLinkSubActionValue.trim().startsWith(IN_APP_SUBSCRIPTION.getDeepLinkValue())) {
            deepLinkSubActionType = IN_APP_SUBSCRIPTION;
        } else if (deepLinkSubActionValue.trim().startsWith(IN_APP_PURCHASE.getDeepLinkValue())) {
            deepLinkSubActionType = IN_APP_PURCHASE;
        } else if (deepLinkSubActionValue.trim().startsWith(IN_APP_PURCHASE_ALREADY_COMPLETED.getDeepLinkValue())) {
            deepLinkSubActionType = IN_APP_PURCHASE_ALREADY_COMPLETED;
        }
        // The original value is stored untrimmed, so the " it.alvovan.gem " example keeps its
        // spaces here.
        deepLinkSubActionType.mDeepLinkSubActionValueOriginal = deepLinkSubActionValue;
        return deepLinkSubActionType;

    }

    public String getDeepLinkSubActionValueOriginal() {
        return mDeepLinkSubActionValueOriginal;
    }


}
