/*
 * Logging helpers that prefix a message with its title; e("Net", "timeout") sends "Net: timeout"
 * to Timber. reportErrorWithToast also shows a generic retry toast and sends the same text
 * remotely under "SOMETHING_WENT_WRONG".
 */
package com.alvovan.lib.activities;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;

import timber.log.Timber;

public class Logger {
    public static void e(String TAG, String message) {
        Timber.e(getLogMessage(TAG, message));
    }

    private static String getLogMessage(String logTitle, String logMessage) {
        return logTitle + ": " + logMessage;
    }

    public static void reportErrorWithToast(String logTitle, String logMessage) {
        e(logTitle, logMessage);
        AlvoVanApplication.showToast(R.string.error_please_try_again_later);
        AlvoVanApplication.getApplicationInstance().remoteLog("SOMETHING_WENT_WRONG", logTitle + ": " + logMessage);
    }
}
