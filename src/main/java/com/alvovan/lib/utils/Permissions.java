/*
 * Requests one runtime permission at a time under a fixed request code and keeps each permission
 * name with its callback until the platform answers. An activity must forward its
 * onRequestPermissionsResult here for any callback to run.
 */
package com.alvovan.lib.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Pair;

import androidx.core.app.ActivityCompat;

import com.alvovan.lib.application.AlvoVanApplication;

import java.util.concurrent.CopyOnWriteArrayList;

public class Permissions {

    private static int REQUEST_PERMISSION_CODE = 112;

    public interface OnPermissionResult {
        void OnPermissionResult(boolean isGranted, Exception e);
    }

    /**
     * Copy-on-write, so removing pairs inside the result loop works on a snapshot without
     * ConcurrentModificationException.
     */
    private static CopyOnWriteArrayList<Pair<String, OnPermissionResult>> callbacks = new CopyOnWriteArrayList<>();


    public static void requestPermission(final String permission, final OnPermissionResult callback, final Activity context) {

        // Without an application instance, no request is made and the callback receives false with
        // an exception.
        if (AlvoVanApplication.getApplicationInstance() == null) {
            callback.OnPermissionResult(false, new IllegalStateException("MainActivity is null"));
            return;
        }
        ActivityCompat.requestPermissions(context, new String[]{permission}, REQUEST_PERMISSION_CODE);
        callbacks.add(new Pair<>(permission, callback));
    }

    /**
     * Hands the platform's answer to the callbacks stored for each permission of a request made
     * here; each callback is answered once.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != REQUEST_PERMISSION_CODE) return;
        for (int i = 0; i < permissions.length; i++) {
            for (Pair<String, OnPermissionResult> callback : callbacks) {
                // Pairs match by permission name; every stored pair for that name is answered and
                // dropped, including duplicates from repeated requests.
                if (callback.first.equals(permissions[i]) && callbacks.remove(callback)) {
                    callback.second.OnPermissionResult(grantResults[i] == PackageManager.PERMISSION_GRANTED, null);
                }
            }
        }
    }
}
