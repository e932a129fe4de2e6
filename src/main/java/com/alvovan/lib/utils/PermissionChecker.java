/*
 * Reports whether the camera permission is currently granted, using the androidx self-permission
 * check; nothing is requested from the user.
 */
package com.alvovan.lib.utils;

import android.Manifest;
import android.content.Context;

public class PermissionChecker {

    public static boolean haveCameraPermission(final Context context) {
        return checkPermission(Manifest.permission.CAMERA, context);
    }

    private static boolean checkPermission(final String permission, Context context) {
        return androidx.core.content.PermissionChecker.checkSelfPermission(context, permission)
                == androidx.core.content.PermissionChecker.PERMISSION_GRANTED;
    }
}
