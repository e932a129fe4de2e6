/*
 * Maps each deep-link action string to a constant that also carries a fully qualified activity
 * class name. Every constant except NON_DEEPLINK names the same class. fromString compares the
 * action exactly and case-sensitively against each constant's value, and returns NON_DEEPLINK when
 * nothing matches.
 */
package com.alvovan.lib.enums;

/**
 * Enum of the deep link types.
 */
public enum DeepLinkTypeEnum {

    /**
     * This is the fallback result. fromString never compares input against this constant's value,
     * so it is returned only when every other check fails.
     */
    NON_DEEPLINK("", ""),
    PROFILE("profile", "alvovan.kids.learning.games.activities.MarketActivity"),
    LOGIN("login", "alvovan.kids.learning.games.activities.MarketActivity"),
    LOGOUT("logout", "alvovan.kids.learning.games.activities.MarketActivity"),
    PLAY("play", "alvovan.kids.learning.games.activities.MarketActivity"),
    NEWS("news", "alvovan.kids.learning.games.activities.MarketActivity"),
    APPSTORE_POPUP("appstore_popup", "alvovan.kids.learning.games.activities.MarketActivity"),
    ALBUM("album", "alvovan.kids.learning.games.activities.MarketActivity"),
    INVITE("invite", "alvovan.kids.learning.games.activities.MarketActivity"),
    ALBUMSTORE("albumstore", "alvovan.kids.learning.games.activities.MarketActivity"),
    COURSE("course", "alvovan.kids.learning.games.activities.MarketActivity"),
    COURSE_PLAY("courseplay", "alvovan.kids.learning.games.activities.MarketActivity"),
    /**
     * This value differs from ALBUMSTORE's only in letter case. Because equals is case-sensitive,
     * "albumStore" resolves to GAME_CONTENT while "albumstore" resolves to ALBUMSTORE.
     */
    GAME_CONTENT("albumStore", "alvovan.kids.learning.games.activities.MarketActivity"),
    OFFER("offer", "alvovan.kids.learning.games.activities.MarketActivity"),
    SHARE_COURSE("share_url", "alvovan.kids.learning.games.activities.MarketActivity"),
    SAVE_OFFLINE("save_offline", "alvovan.kids.learning.games.activities.MarketActivity"),
    TRACK_EVENT("track_event", "alvovan.kids.learning.games.activities.MarketActivity"),

    /**
     * Dotted values are matched as whole strings, not as prefixes. For example,
     * "pd.assign.start.extra" yields NON_DEEPLINK.
     */
    PARENT_START("pd.assign.start", "alvovan.kids.learning.games.activities.MarketActivity"),
    PARENT_SUCCESS("pd.assign.success", "alvovan.kids.learning.games.activities.MarketActivity"),
    PARENT_STORE("store", "alvovan.kids.learning.games.activities.MarketActivity");

    private final String mDeepLinkType;
    /**
     * The destination is held as a class-name string rather than a Class reference. For
     * NON_DEEPLINK it is empty.
     */
    private final String mDestinationClass;


    private DeepLinkTypeEnum(String value, String destinationClass) {
        this.mDeepLinkType = value;
        this.mDestinationClass = destinationClass;
    }

    public String getValue() {
        return mDeepLinkType;
    }

    public String getDestinationClass() {
        return mDestinationClass;
    }

    /**
     * Get enum by type.
     *
     * @param action the type of deep link.
     * @return the enum.
     */
    public static DeepLinkTypeEnum fromString(String action) {

        // Because equals is called on action, a null argument throws NullPointerException instead
        // of yielding NON_DEEPLINK. All nineteen non-fallback values are distinct, so the order of
        // the branches never changes the result. A new constant is only reachable once a branch
        // for it is added here.
        if (action.equals(PROFILE.getValue())) {
            return PROFILE;
        } else if (action.equals(ALBUMSTORE.getValue())) {
            return ALBUMSTORE;
        } else if (action.equals(INVITE.getValue())) {
            return INVITE;
        } else if (action.equals(NEWS.getValue())) {
            return NEWS;
        } else if (action.equals(APPSTORE_POPUP.getValue())) {
            return APPSTORE_POPUP;
        } else if (action.equals(LOGIN.getValue())) {
            return LOGIN;
        } else if (action.equals(LOGOUT.getValue())) {
            return LOGOUT;
        } else if (action.equals(ALBUM.getValue())) {
            return ALBUM;
        } else if (action.equals(PLAY.getValue())) {
            return PLAY;
        } else if (action.equals(OFFER.getValue())) {
            return OFFER;
        } else if (action.equals(COURSE.getValue())) {
            return COURSE;
        } else if (action.equals(COURSE_PLAY.getValue())) {
            return COURSE_PLAY;
        } else if (action.equals(SHARE_COURSE.getValue())) {
            return SHARE_COURSE;
        } else if (action.equals(SAVE_OFFLINE.getValue())) {
            return SAVE_OFFLINE;
        } else if (action.equals(GAME_CONTENT.getValue())) {
            return GAME_CONTENT;
        } else if (action.equals(TRACK_EVENT.getValue())) {
            return TRACK_EVENT;
        } else if (action.equals(PARENT_START.getValue())) {
            return PARENT_START;
        } else if (action.equals(PARENT_SUCCESS.getValue())) {
            return PARENT_SUCCESS;
        } else if (action.equals(PARENT_STORE.getValue())) {
            return PARENT_STORE;
        }
        // Any unlisted action ends up here, including case variants such as "Profile" or "LOGIN".
        return NON_DEEPLINK;
    }

}
