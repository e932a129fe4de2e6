/*
 * Timber tree that sends warnings, errors and asserts to Crashlytics and posts the same text to a
 * Slack channel. Each such call adds the app version to the message, overwrites Crashlytics custom
 * keys with this entry, records an exception and hands a JSON payload to RequestsManager.
 * AlvoVanApplication plants it once in onCreate, and it reads package info through
 * AlvoVanApplication.getAppContext.
 */
package com.alvovan.lib.application;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvovan.lib.managers.RequestsManager;

import org.json.JSONObject;

import timber.log.Timber;

public class CrashlyticsTree extends Timber.Tree {
    private static final String TAG = "Logger";

    private static final String CRASHLYTICS_KEY_PRIORITY = "priority";
    private static final String CRASHLYTICS_KEY_TAG = "tag";
    private static final String CRASHLYTICS_KEY_MESSAGE = "message";
    private static final String CRASHLYTICS_KEY_VERSION = "version";


    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // Only WARN, ERROR and ASSERT get past this test; verbose, debug and info entries are
        // dropped without output.
        if ((priority != Log.DEBUG) && (priority != Log.VERBOSE) && (priority != Log.INFO)) {
            try {
                PackageInfo pInfo = AlvoVanApplication.getAppContext().getPackageManager().getPackageInfo(AlvoVanApplication.getAppContext().getPackageName(), 0);
                String version = pInfo.versionName;

                // For version "1.2" and message "boom" this gives "Version: *1.2*, Message:
                // *boom*"; the asterisks make the values bold in Slack.
                message = String.format("Version: *%s*, Message: *%s*", version, message);

            } catch (PackageManager.NameNotFoundException e) {
                // If the package lookup fails, the message goes on without the version prefix.
                e.printStackTrace();
            }

            // The literal always takes the first branch, so the version key is "release_version".
            if ("release".contains("release")) {
                FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_VERSION, "release_version");
            } else if ("release".contains("production")) {
                FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_VERSION, "production_version");
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_VERSION, "test_version");
            }

            // Custom keys are overwritten on every call, so a crash report carries the last logged
            // entry's priority, tag and message.
            FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_PRIORITY, priority);
            FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_TAG, tag);
            FirebaseCrashlytics.getInstance().setCustomKey(CRASHLYTICS_KEY_MESSAGE, message);

            if (t == null) {
                // With no throwable, the message is wrapped in a new Exception so it still shows
                // up as a non-fatal, with a stack trace that starts in this method.
                FirebaseCrashlytics.getInstance().recordException(new Exception(message));
            } else {
                FirebaseCrashlytics.getInstance().recordException(t);
            }


            //Post log to Slack
            try {
                // Payload with channel, username, text and emoji fields, in the shape of a Slack
                // message post.
                JSONObject json = new JSONObject();
                json.put("channel", "#tt_android_talk_to_me");
                json.put("username", "android_debugger");
                json.put("text", message);
                json.put("icon_emoji", "ghost");

                RequestsManager.getInstance().postToSlack(json);
            } catch (Exception ex) {
                // android.util.Log is used here instead of Timber, so a failed Slack post cannot
                // re-enter this tree and loop.
                Log.e(TAG, "Send to Slack Error", ex);
            }
        }
    }
}
