package com.alvovan.lib.managers

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.mixpanel.android.mpmetrics.MixpanelFCMMessagingService

class PushProvidersHandler : FirebaseMessagingService() {
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        // Pass the new Firebase token to Mixpanel
        MixpanelFCMMessagingService.addToken(newToken)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // Only payloads carrying "mp_message" are handed to Mixpanel. All other messages get no
        // handling beyond super.
        super.onMessageReceived(remoteMessage)
        // Check if the push was sent by Mixpanel
        if (remoteMessage.data.containsKey("mp_message")) {
            // Pass the message intent to Mixpanel to check for a push notification payload
            MixpanelFCMMessagingService.showPushNotification(applicationContext, remoteMessage.toIntent())
        }
    }
}
