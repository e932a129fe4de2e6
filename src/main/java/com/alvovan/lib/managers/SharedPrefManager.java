/*
 * Keeps the app's persistent key-value state in five private SharedPreferences files named from
 * the package name: general settings, cookies, scores, curriculum counters and course counters.
 * The first init opens them all, drops a pending deep-link page id, resets the WebView cookies and
 * increments sessions_count. getInstance initializes lazily, so callers never see unset prefs.
 * Cookies saved from responses feed the Cookie header that RequestsManager builds.
 */
package com.alvovan.lib.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.alvovan.lib.application.AlvoVanApplication;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SharedPrefManager {
    private final static String TAG = "SharedPrefManager";
    private static SharedPreferences msPrefs;
    private static SharedPreferences cookiesPrefs;

    private static SharedPreferences scorePrefs;
    private static SharedPreferences curriculumPrefs;
    private static SharedPreferences coursesPrefs;


    private static SharedPrefManager msInstance = null;

    private SharedPrefManager() {
    }

    public static SharedPrefManager init() {
        if (msInstance == null) {
            Context context = AlvoVanApplication.getAppContext();
            // msInstance is assigned before the prefs are opened; by the time getInstance is
            // called below, the prefs are set and msInstance is non-null, so the call does not
            // re-enter init.
            msInstance = new SharedPrefManager();
            msPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
            cookiesPrefs = context.getSharedPreferences(context.getPackageName() + "_COOKIES", Context.MODE_PRIVATE);

            scorePrefs = context.getSharedPreferences(context.getPackageName() + "_SCORE", Context.MODE_PRIVATE);
            curriculumPrefs = context.getSharedPreferences(context.getPackageName() + "_CURRICULUMS", Context.MODE_PRIVATE);
            coursesPrefs = context.getSharedPreferences(context.getPackageName() + "_COURSES", Context.MODE_PRIVATE);

            getInstance().removePreference("deep_link_offer_page_id");

            WebviewCookieRemovalService.clearCookies(); //on start clear all cookies from past sessions
            WebviewCookieRemovalService.setCookieOnLogin();

            // Runs once per process start; on first install getInt returns 0, so the count becomes
            // 1.
            getInstance().putInt("sessions_count", getInstance().getInt("sessions_count") + 1);
        }
        return msInstance;
    }

    public static SharedPrefManager getInstance() {
        if (msInstance == null) {
            init();
        }

        return msInstance;
    }

    public void putString(String key, String value) {
        // Strings are written asynchronously with apply, while putInt, putBoolean and putLong use
        // a blocking commit.
        msPrefs.edit().putString(key, value).apply();
    }

    public String getString(String key) {
        // A missing key returns "" here and null from getStringOrNull.
        return msPrefs.getString(key, "");
    }

    public String getStringOrNull(String key) {
        return msPrefs.getString(key, null);
    }

    public void putInt(String key, int value) {
        msPrefs.edit().putInt(key, value).commit();
    }

    public int getInt(String key) {
        return msPrefs.getInt(key, 0);
    }


    public void putBoolean(String key, Boolean value) {
        msPrefs.edit().putBoolean(key, value).commit();
    }

    public void storeCookies(List<String> cookies) {
        SharedPreferences.Editor editor = cookiesPrefs.edit();
        for (String str : cookies) {
            // Each entry must contain ';' and '=': "sessionid=abc; Path=/" is cut to
            // "sessionid=abc" and stored as key "sessionid", value "abc". Attributes after the
            // first ';' are discarded.
            str = str.substring(0, str.indexOf(";"));
            String key = str.substring(0, str.indexOf("="));
            String value = str.substring(str.indexOf("=") + 1, str.length());
            editor.putString(key, value);
            if (key.equals("sessionid")) {
                Log.d(TAG, "getCookiesString: COOKIE SESSIONID CREATED");
            }
            editor.apply();
        }
        // After saving, the stored cookies are pushed to the WebView side.
        WebviewCookieRemovalService.setCookieOnLogin();
    }

    public Map<String, String> getCookies() {
        final Map<String, String> cookie = new HashMap<String, String>();
        Map<String, ?> all = cookiesPrefs.getAll();
        for (Map.Entry<String, ?> entry : all.entrySet()) {
            cookie.put(entry.getKey(), entry.getValue().toString());
        }
        return cookie;
    }

    public String getCookiesString() {
        Map<String, String> map = getCookies();
        StringBuilder sb = new StringBuilder();
        for (HashMap.Entry<String, String> entry : map.entrySet()) {
            // Only sessionid is emitted; every other stored cookie is ignored.
            if(entry.getKey().equals("sessionid"))
                sb.append(entry.getKey()).append("=").append(entry.getValue()).append("; ");
        }
        return sb.toString();
    }

    public boolean isCurriculumSet(long curriculumId) {
        return curriculumPrefs.contains(String.valueOf(curriculumId));
    }

    public boolean isCourseSet(long courseId) {
        return coursesPrefs.contains(String.valueOf(courseId));
    }

    public void incrementCurriculumValue(long curriculumId) {
        incrementCounterValue(curriculumId, curriculumPrefs);
    }

    public void incrementCourseValue(long courseId) {
        incrementCounterValue(courseId, coursesPrefs);
    }

    /**
     * The first call stores 0 and later calls add 1, so after three calls the value is 2;
     * isCurriculumSet and isCourseSet only check whether the key exists.
     */
    private void incrementCounterValue(long curriculumId, SharedPreferences prefs) {
        SharedPreferences.Editor editor = prefs.edit();
        String curId = String.valueOf(curriculumId);

        //if id contained in sharedPrefs, increase counter by 1, otherwise start at 0
        if (prefs.contains(curId)) {
            int curriculumDay = prefs.getInt(curId, 0);
            curriculumDay++;
            editor.putInt(curId, curriculumDay);
        } else {
            editor.putInt(curId, 0);
        }

        editor.apply();
    }

    public void removeCookies(Context context) {
        // A null context skips the WebView cookie reset, but the stored cookie file is always
        // emptied.
        if(context != null) {
            WebviewCookieRemovalService.clearCookies();
        }
        SharedPreferences.Editor editor = cookiesPrefs.edit();
        editor.clear();
        editor.apply();
    }

    public Boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public Boolean getBoolean(String key, boolean defValue) {
        return msPrefs.getBoolean(key, defValue);
    }

    public void removePreference(String preferenceName) {
        msPrefs.edit().remove(preferenceName).apply();
    }

    public Boolean contains(String key) {
        return msPrefs.contains(key);
    }

    public void increment(String key) {
        // Read-then-write using the default of 0, so a missing key becomes 1.
        int value = getInt(key) + 1;
        putInt(key, value);
    }

    public void putLong(String key, long value) {
        msPrefs.edit().putLong(key, value).commit();
    }

    public long getLong(String key) {
        return msPrefs.getLong(key, 0);
    }
}
