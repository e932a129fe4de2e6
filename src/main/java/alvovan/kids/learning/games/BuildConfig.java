package alvovan.kids.learning.games;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tinycourses.kids.learning.games";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "googleShops";
  public static final int VERSION_CODE = 102000012;
  public static final String VERSION_NAME = "1.2.0 (12)";
  // Fields from product flavor: googleShops
  public static final String FLAVOR_AlvoVanPurchase = "google";
  public static final String FLAVOR_AlvoVanMarket = "shops";
}
