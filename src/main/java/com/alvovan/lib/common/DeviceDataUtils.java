/*
 * Static helpers that describe the device for requests: an ID derived from ANDROID_ID, a display
 * model, the OS release and the locale. getUserAgent joins the last three after "Android" with
 * semicolons.
 */
package com.alvovan.lib.common;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.google.android.gms.iid.InstanceID;

import java.util.UUID;

public class DeviceDataUtils {

    public static String getDeviceUniqueIdentifier(Context context) {
        String deviceId;
        String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        InstanceID.getInstance(context).getId();
        // Only the hash of ANDROID_ID is used, as the high bits, and the low bits are zero, so
        // hash 1 gives "00000000-0000-0001-0000-000000000000"; a negative hash sign-extends into
        // leading F digits.
        UUID deviceUuid = new UUID(android_id.hashCode(), 0L);

        deviceId = deviceUuid.toString().toUpperCase();
        return deviceId;
    }

    //get device model
    public static String getDeviceModel() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The test is case-sensitive, so manufacturer "acme" with model "X1" gives "Acme-X1",
        // while model "acme X1" becomes "Acme X1".
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + "-" + model;
        }
    }

    private static String capitalize(String s) {
        // Null or empty input gives an empty string, and only the first character is ever changed.
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

    //get os version
    public static String getOSVersion() {
        return Build.VERSION.RELEASE;
    }

    //get locale value
    public static String getLocale(Context context) {
        // Locale.toString joins language and country with an underscore, for example "en_US".
        return context.getResources().getConfiguration().locale.toString();
    }

    //get UA string, e.g. "Android;Samsung-S4;6.0;iw_IL"
    public static String getUserAgent(Context context) {
        // Field order is fixed: platform, model, OS release, locale, for example
        // "Android;Acme-X1;10;en_US".
        StringBuilder sb = new StringBuilder();
        sb.append("Android");

        sb.append(";");
        sb.append(getDeviceModel());

        sb.append(";");
        sb.append(getOSVersion());

        sb.append(";");
        sb.append(getLocale(context));

        return sb.toString();
    }
}
