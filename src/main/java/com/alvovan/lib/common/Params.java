/*
 * Shared constants: preference and extra keys, deep-link schemas and prefixes, store URL parts and
 * small limits. The deep-link values are not compile-time constants; they are built from
 * AlvoVanApplication's static fields when this class is first loaded, and they keep those values
 * for the rest of the process.
 */
package com.alvovan.lib.common;

import com.alvovan.lib.application.AlvoVanApplication;

public class Params {
    /**
     * Package name of the main app.
     */
    public final static String MAIN_PACKAGE_NAME = "alvovan.kids.learning.games";
    public static final String SHARED_PREF_KEY_ACCOUNT = "Account";
    public final static String APP_SESSION = "app_session";

    public final static String APP_AGE_ID = "app_age_id";
    public final static String APP_LANGUAGE_ID = "app_language_id";
    public final static String APP_NICKNAME = "app_nickname";
    public final static String GAME_STORE_PK = "game_store_pk";
    public final static String GAME_PATH = "game_app_path";

    public final static String USER_TYPE_SCREEN_PASSED = "user_type_screen_passed";
    public final static String AGE_LANG_SCREEN_PASSED = "age_lang_screen_passed";
    public final static String ONBOARDING_TYPE = "onboarding_type";

    public static final String OUTER_LINK_SCHEMA = "safari";

    public final static String CONTEXT_PREFIX = "context";

    public final static String ALBUM_PREFIX_ON_SERVER = "AndroidGame";

    /**
     * Minimum password length, in digits.
     */
    public final static int MIN_DIGITS_OF_PASSWORD = 6;

    /**
     * This copies the value from AlvoVanApplication when the class initializes, not at compile
     * time. It stays null if Params is loaded before the application's onCreate has run.
     */
    public final static String DEEP_LINK_SCHEMA = AlvoVanApplication.DEEP_LINK_SCHEMA;
    /**
     * The host is copied at class load in the same way as the schema and keeps that value
     * afterwards.
     */
    public final static String DEEP_LINK_HTTP_HOST = AlvoVanApplication.DEEP_LINK_HTTP_HOST;
    public static final String DEEP_LINK_HTTP_PATH_PREFIX = "/application";
    public static final String DEEP_LINK_HTTP_ACTIVITIES_PREFIX = "/activities";
    public static final String DEEP_LINK_NEWS_SCHEMA = DEEP_LINK_SCHEMA + "://" + "news" + "/";
    public static final String DEEP_LINK_PLAY_SCHEMA = DEEP_LINK_SCHEMA + "://" + "appstore_popup" + "/";
    public static final String DEEP_LINK_INVITE_SCHEMA = DEEP_LINK_SCHEMA + "://" + "invite" + "/";
    public static final String DEEP_LINK_SHARE_COURSE_SCHEMA = DEEP_LINK_SCHEMA + "://" + "share_url" + "/";
    public static final String DEEP_LINK_OFFER_SCHEMA = DEEP_LINK_SCHEMA + "://" + "offer" + "/";

    public static final String NEWS_URL = "news_url";
    public static final String DISABLE_SERVER_EXPERIMENTS = "disable_server_experiments";
    public static final String OPEN_SOURCE_LICENSES = "open_source_licenses";
    public static final String OPEN_LOGIN_POPOVER_KEY = "open_login_popover";

    public static final int GAMES_THRESHOLD_FOR_SHOWING_RATE_US = 7;

    /**
     * Appending a package id such as MAIN_PACKAGE_NAME gives that app's store details page.
     */
    public static final String GOOGLE_PLAY_SEARCH_PREFIX = "https://play.google.com/store/apps/details?id=";

    public static final String ARTIST_SEARCH_KEY = "ARTIST_SEARCH_KEY";

    /**
     * Not final, unlike the other fields, so any code can reassign this folder name at runtime.
     */
    public static String ALVOVAN_TEMP_FOLDER_NAME = "AlvovanTemp";
}
