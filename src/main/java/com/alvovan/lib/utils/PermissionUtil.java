package com.alvovan.lib.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alvovan.lib.R;
import com.alvovan.lib.dialogs.PermissionsAlertDialogFragment;

public abstract class PermissionUtil {


    /**
     * Request codes passed to requestPermissions. The answer comes back in
     * onRequestPermissionsResult with the same code.
     */
    public static final int REQUEST_CAMERA = 0;
    public static final int REQUEST_CONTACTS = 1;
    public static final int REQUEST_ACCOUNTS = 2;
    public static final int REQUEST_READ_WRITE = 3;
    public static final int REQUEST_AUDIO = 4;
    private static final String TAG = "PermissionUtil";

    /**
     * True only when every entry is granted. An empty array, as from a cancelled request, counts
     * as denied.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // At least one result must be checked.
        if (grantResults.length < 1) {
            return false;
        }

        // Verify that each required permission has been granted, otherwise return false.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }

        return true;
    }

    /**
     * When not yet granted, this returns false and starts a request; the user's answer arrives
     * later under REQUEST_AUDIO.
     */
    public static Boolean isRecordAudioPermission(Context context){

        // Check if the Record audio permission is already available.
        if (ActivityCompat.checkSelfPermission(context,
                android.Manifest.permission.RECORD_AUDIO)
                == PackageManager.PERMISSION_GRANTED) {
            // RECORD_AUDIO permission has been granted
            Log.d(TAG,
                    "RECORD_AUDIO permission has already been granted. Opening MP3 Recorder.");
            return true;
        } else {
            // RECORD_AUDIO permission has not been granted yet. Request it.
            requestRecordAudioPermission(context);
            return false;
        }
    }

    /**
     * Requests the RECORD_AUDIO permission.
     * If a rationale should be shown, a dialog will prompt the user to grant the
     * permission, otherwise it is requested directly.
     */
    private static void requestRecordAudioPermission(final Context context){
        Log.i(TAG,
                "RECORD_AUDIO permission have NOT been granted. Requesting permissions");
        // The context must be an Activity, and a FragmentActivity when the rationale is shown,
        // because both casts are made here.
        if (ActivityCompat.shouldShowRequestPermissionRationale((Activity) context,
                Manifest.permission.RECORD_AUDIO)) {
            // Provide an additional rationale to the user if the permission was not granted
            // and the user would benefit from additional context for the use of the permission.
            Log.i(TAG,
                    "Displaying RECORD_AUDIO permission rationale to provide additional context.");
            FragmentManager fragmentManager = ((FragmentActivity) context).getSupportFragmentManager();
            PermissionsAlertDialogFragment permissionsAlertDialogFragment = PermissionsAlertDialogFragment.newInstance(context.getString(R.string.record_audio_permission_rational));
            permissionsAlertDialogFragment.setClickListener(new PermissionsAlertDialogFragment.IOnclickListener() {
                @Override
                public void onPositiveClick() {
                    // The system prompt is only requested after the user accepts the rationale.
                    ActivityCompat.requestPermissions((Activity) context,
                            new String[]{Manifest.permission.RECORD_AUDIO},
                            REQUEST_AUDIO);
                }

                @Override
                public void onNegativeClick() {
                    // Declining only shows a toast; no permission request is made.
                    Toast.makeText(context,context.getString(R.string.record_audio_permissions_not_granted),Toast.LENGTH_LONG).show();
                }
            });
            permissionsAlertDialogFragment.show(fragmentManager,"fragment_alert");

        } else {
            // RECORD_AUDIO permission has not been granted yet. Request it directly.
            ActivityCompat.requestPermissions((Activity)context, new String[]{Manifest.permission.RECORD_AUDIO},
                    REQUEST_AUDIO);
        }
    }
}
