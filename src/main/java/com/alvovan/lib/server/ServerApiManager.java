/*
 * Builds the server URLs the app calls. Each endpoint getter prefixes a relative path with
 * getServerApiBaseUrl through concatBaseUrl, and most then pass it to getFullURL, which appends
 * query parameters. Since the host is read from SERVER_API_PROD on each call, the getters reflect
 * its current value. A few fixed external links and parameter names sit alongside.
 */
package com.alvovan.lib.server;

import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.enums.SkipReason;
import com.alvovan.lib.server.common.QueryParamsInterceptorKt;

import java.util.HashMap;
import java.util.Map;

/**
 * This class responsible for holding list of URLs that is needed for the application to work.
 */
public class ServerApiManager {
    public static String API_VERSION = "3.4.4";
    /**
     * Not assigned anywhere in this class, so it is null until other code sets it.
     */
    public static String VERSION;
    public static final String MANAGE_SUBSCRIPTIONS_URL = "https://play.google.com/store/account/subscriptions";
    /**
     * Relative paths like these two and MARKET_PATH must go through concatBaseUrl to become full
     * URLs.
     */
    public static final String FACEBOOK_NEW_CONNECT_REQUEST_URL = "community/api/facebook_connect/";
    public static final String LOGOUT_REQUEST_URL = "community/api/logout/";
    public static final String TT_TOKEN_VALUE = "YOUR_TOKEN_VALUE";
    public static final String RATE_US_ON_GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=YOUR_APP_ID";
    public static final String QR_LEARN_MORE_URL = "https://blog.learnapp.example/qr-login/?utm_source=sign-in&utm_medium=app";
    public static final String MARKET_PATH = "activities/";

    private static final String PROFILE_ME_PATH = "community/api/profile/me/";
    private static final String LOGIN_API_PATH = "community/api/login/";
    private static final String QR_LOGIN_API_PATH = "account/api/qr_connect/";
    private static final String PICTURE_UPDATE_PATH = "account/api/profile/picture/";
    private static final String EMAIL_LOOKUP = "account/api/email_lookup/";
    private static final String QUICK_REGISTER = "account/api/quick_register/";
    private static final String UPDATE_USER_URL = "account/api/user/update/";
    private static final String REPORT_PURCHASE_PATH = "store/api/validate_google_purchase/";
    private static final String ASSIGNMENT_LEARNING_PLAN = "reports/insights/";
    /**
     * Two %s slots, filled with the store id and then the version in getCourseReportAlbumUrl.
     */
    private static final String REPORT_ALBUM = "reports/api/album/%s/%s/report/";
    private static final String SETTINGS_PATH = "account/settings/";
    /**
     * Query parameter names, not paths; getCourseReportAlbumUrl adds them only when their values
     * are present.
     */
    private static final String COURSE_ID = "course_id";
    private static final String CURRICULUM_ID = "curriculum_id";
    private static final String SKIP_REASON = "skip_reason";
    private static final String SHARE_BASE_URL = "reports/album/%s/assign/";

    /**
     * Read from AlvoVanApplication when this class is initialised. Reassigning SERVER_API_PROD
     * later changes every URL built through concatBaseUrl, but not
     * MANAGE_SERVER_SUBSCRIPTIONS_URL, which is fixed at that time.
     */
    public static String SERVER_API_PROD = AlvoVanApplication.DEEP_LINK_HTTP_HOST;
    public static String FAQ_URL = AlvoVanApplication.FAQ_URL;
    public static String TERMS_PRIVACY_URL = AlvoVanApplication.TERMS_PRIVACY_URL;
    public static String CONTACT_US_URL = AlvoVanApplication.CONTACT_US_URL;

    // Must be initialized after SERVER_API_PROD, which it depends on
    public static final String MANAGE_SERVER_SUBSCRIPTIONS_URL = concatBaseUrl(SETTINGS_PATH + "subscription/");

    /**
     * Get the Url for the login api.
     */
    public static String getLoginApiUrl() {
        // A null parameter map adds nothing, so the result is just the base URL plus the path.
        return getFullURL(concatBaseUrl(LOGIN_API_PATH), null);
    }

    public static String getQRLoginApiUrl() {
        return getFullURL(concatBaseUrl(QR_LOGIN_API_PATH), null);
    }

    public static String getPictureUpdatePath() {
        return getFullURL(concatBaseUrl(PICTURE_UPDATE_PATH), null);
    }

    public static String getEmailLookupUrl() {
        // Skips getFullURL, which would give the same text here since no parameters would be
        // added.
        return concatBaseUrl(EMAIL_LOOKUP);
    }

    public static String getQuickRegisterUrl() {
        return getFullURL(concatBaseUrl(QUICK_REGISTER), null);
    }

    public static String getUpdateUserURL() {
        return getFullURL(concatBaseUrl(UPDATE_USER_URL), null);
    }

    /**
     * @return url for the profile info of the current user.
     */
    static String getProfileMeApiUrl() {
        // Package-private; ProfileFetchManager uses it for the profile request.
        return getFullURL(concatBaseUrl(PROFILE_ME_PATH), null);
    }


    public static String getPurchaseReportUrl() {
        return getFullURL(concatBaseUrl(REPORT_PURCHASE_PATH), null);
    }

    public static String getAssignmentLearningPlanUrl() {
        HashMap<String, String> getParams = new HashMap<>();
        getParams.put("hideCancelButton", "true");

        // Uses addParams from QueryParamsInterceptorKt instead of getFullURL to attach
        // hideCancelButton=true.
        return QueryParamsInterceptorKt.addParams(concatBaseUrl(ASSIGNMENT_LEARNING_PLAN), getParams);
    }


    /**
     * Null ids are left out of the query. Example: store "12", version "3", course "7", no
     * curriculum and no skip gives the base URL plus "reports/api/album/12/3/report/?course_id=7".
     */
    public static String getCourseReportAlbumUrl(String storeId, String version, String courseId, String curriculumId, boolean isSkipScoreBoard) {
        HashMap<String, String> getParams = new HashMap<>();
        if (courseId != null) {
            getParams.put(COURSE_ID, courseId);
        }
        if (curriculumId != null) {
            getParams.put(CURRICULUM_ID, curriculumId);
        }
        if (isSkipScoreBoard) {
            getParams.put(SKIP_REASON, String.valueOf(SkipReason.SKIP_SCOREBOARD.getSkipReasonId()));
        }
        // String.format writes a null store id or version as the text "null" in the path.
        String url = String.format(REPORT_ALBUM, storeId, version);
        return getFullURL(concatBaseUrl(url), getParams);
    }


    public static String getShareURL(String storeId) {
        return getFullURL(concatBaseUrl(String.format(SHARE_BASE_URL, storeId)), null);
    }


    /**
     * Keys and values are appended exactly as given, with no URL encoding, so callers must pass
     * already-encoded text.
     */
    public static String getFullURL(String remoteUrl, HashMap<String, String> additionalGetParams) {
        boolean isFirst = true;
        StringBuilder builder = new StringBuilder(remoteUrl);
        // If the URL already has a query, new parameters join it with '&'; for example, "x?a=1"
        // plus {b=2} gives "x?a=1&b=2".
        if (remoteUrl.contains("?")) {
            isFirst = false;
        }
        // The parameters are copied into a HashMap and iterated from it, so with several entries
        // their order in the URL is not fixed.
        HashMap<String, String> originalGetParams = new HashMap<>();
        if (additionalGetParams != null) {
            originalGetParams.putAll(additionalGetParams);
        }
        for (Map.Entry<String, String> current : originalGetParams.entrySet()) {
            String key = current.getKey();
            String value = current.getValue();
            if (isFirst) {
                builder.append("?").append(key).append("=").append(value);
                isFirst = false;
            } else {
                builder.append("&").append(key).append("=").append(value);
            }
        }

        return builder.toString();

    }

    public static String getServerApiBaseUrl() {
        // Always ends with '/', so every path constant here starts without one.
        return AlvoVanApplication.HTTPS_PREFIX + SERVER_API_PROD + "/";
    }

    public static String concatBaseUrl(String url) {
        return getServerApiBaseUrl() + url;
    }
}
