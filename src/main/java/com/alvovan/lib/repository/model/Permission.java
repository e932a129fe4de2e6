/*
 * Holds one product entry with its remaining quantity and hours, all three set only in the
 * constructor. Only the product has a getter, and toString prints all three fields.
 */
package com.alvovan.lib.repository.model;

public class Permission {

    /**
     * Product identifier strings; getProduct returns a string that callers can compare with these.
     */
    public static final String IMAGE_SEARCH_PERMISSION = "it.alvovan.imagesearch";
    public static final String ALL_GAMES_PERMISSION = "it.alvovan.content.allalbums";
    public static final String PRIVATE_UPLOADS_PERMISSION = "it.alvovan.share.private";
    public static final String INSIGHTS_PERMISSION = "it.alvovan.share.insights";
    public static final String ALL_STICKERS_PERMISSION = "it.alvovan.content.allstickerpacks";
    private String mProduct;
    private Integer mRemainingQuantity;
    private Integer mRemainingHours;

    public Permission(String product, Integer remaining_quantity, Integer remaining_hours) {
        mProduct = product;
        mRemainingQuantity = remaining_quantity;
        mRemainingHours = remaining_hours;
    }

    public String getProduct() {
        return mProduct;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "mProduct='" + mProduct + '\'' +
                ", mRemainingQuantity=" + mRemainingQuantity +
                ", mRemainingHours=" + mRemainingHours +
                '}';
    }
}
