package com.alvovan.lib

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

/**
 * Google Play services, the push host, which the Android host lacks: missing, unless a test puts
 * them on the device ([present]). Installed for every test (robolectric.properties).
 */
@Implements(GooglePlayServicesUtil::class)
class PlayServices {
    companion object {
        var present = false

        @JvmStatic
        @Implementation
        fun isGooglePlayServicesAvailable(context: Context): Int =
            if (present) ConnectionResult.SUCCESS else ConnectionResult.SERVICE_MISSING

        @JvmStatic
        @Resetter
        fun reset() {
            present = false
        }
    }
}
