package com.alvovan.lib.services

import android.content.Context
import android.content.Intent

import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService

import org.json.JSONException
import org.json.JSONObject

/**
 * Copies the fields of an iOS-style 'aps' payload into the 'mp_cta', 'mp_title' and 'mp_message'
 * extras that the mixpanel service reads.
 */
class CustomMixPanelFCMService : MixpanelFCMMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The base class converts the message to an intent and sends it through the overload below,
        // which adapts it before the base handling.
        super.onMessageReceived(remoteMessage)
    }

    override fun onMessageReceived(context: Context, intent: Intent) {
        super.onMessageReceived(context, adaptiOSPushNotificationFormat(intent))
    }

    /**
     * Changes and returns the same intent. Without an "aps" extra, the intent is returned
     * untouched.
     */
    private fun adaptiOSPushNotificationFormat(intent: Intent): Intent {
        intent.getStringExtra("aps")?.let {
            try {
                val apsDict = JSONObject(it)
                val alertDict = apsDict.optJSONObject("alert")
                intent.putOptionalExtra("mp_cta", apsDict.optString("action", null))
                intent.putOptionalExtra("mp_title", alertDict?.optString("title", null))
                intent.putOptionalExtra("mp_message", alertDict?.optString("body", null))
            } catch (exc: JSONException) {
                exc.printStackTrace()
            }
        }
        return intent
    }

    private fun Intent.putOptionalExtra(name: String, newString: String?) {
        // A null value, as when "alert" is not an object, keeps the extra already set.
        putExtra(name, newString ?: getStringExtra(name))
    }
}
