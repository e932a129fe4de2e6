/*
 * Covers the app's push handling with Google Play services marked present. One test checks that
 * the start registers a token with the test server. One feeds data messages to the
 * FirebaseMessagingService the manifest declares and reads back the notifications it posts. One
 * sends a GCM receive broadcast, runs the GcmIntentService it starts by hand, and checks the
 * posted notification's tap target and channel. All of them read results from the shadow
 * NotificationManager or poll with waitUntil, because the app finishes this work off the test's
 * call.
 */
package com.alvovan.lib

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import alvovan.kids.learning.games.TestServer
import alvovan.kids.learning.games.activities.MarketActivity
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import com.alvovan.lib.managers.PushManager
import com.alvovan.lib.services.GcmIntentService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppTestRunner::class)
class PushJobTest : AppTest() {
    /**
     * Runs before every test, so the push setup during the app's start sees Play services as
     * available; otherwise the PlayServices shadow answers SERVICE_MISSING.
     */
    @Before
    fun playServices() {
        PlayServices.present = true
    }

    private val context get() = ApplicationProvider.getApplicationContext<Application>()
    /**
     * A getter, so each read asks the shadow again and also sees notifications posted after
     * earlier reads.
     */
    private val notifications get() = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications

    @Test
    fun theStartRegistersTheDeviceWithItsPushToken() {
        logIn()
        launch().use { it.awaitFirstScreen() }
        // Keeps polling while the registration id is null or the server's device list lacks it; a
        // null id keeps the loop waiting rather than failing it.
        waitUntil { PushManager.getInstance().gcmRegistrationId?.let { it in TestServer.server.devices() } == true }
        // the token is asked for under the project's sender id
        assertTrue(PushManager.getInstance().gcmRegistrationId.endsWith(":" + context.getString(R.string.gcm_defaultSenderId)))
    }

    @Test
    fun aMessageToTheMessagingServiceIsShownAsANotification() {
        launch().use { it.awaitFirstScreen() }
        // The service is found through the manifest's MESSAGING_EVENT filter, not by class, and
        // single() fails if no service or more than one claims it.
        val service = context.packageManager.queryIntentServices(
            Intent("com.google.firebase.MESSAGING_EVENT").setPackage(context.packageName), 0).single().serviceInfo
        @Suppress("UNCHECKED_CAST")
        val messaging = Robolectric.setupService(Class.forName(service.name) as Class<FirebaseMessagingService>)
        // The RemoteMessage is built straight from a data bundle; mp_title and mp_message must
        // come out as the notification's title and text.
        messaging.onMessageReceived(RemoteMessage(bundleOf("mp_message" to "New games to play", "mp_title" to "AlvoVan")))
        val n = notifications.single()
        assertEquals("AlvoVan", n.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("New games to play", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString())

        // an iOS-style message: its "aps" alert becomes the notification
        messaging.onMessageReceived(RemoteMessage(bundleOf("aps" to """{"alert": {"title": "Hello", "body": "A new course"}}""")))
        // The first notification is still there, so dropping its title isolates what the aps
        // message posted: exactly one more notification, titled Hello.
        assertEquals(listOf("Hello"), notifications.map { it.extras.getString(Notification.EXTRA_TITLE) }.filter { it != "AlvoVan" })
    }

    @Test
    fun aGcmPushPostsANotificationThatOpensTheAppAtItsLink() {
        launch().use { it.awaitFirstScreen() }
        // Sends one GCM push, runs the service it starts and returns the notification it shows.
        fun push(message: Intent): Notification {
            // The action, the package as category and message_type gcm give the broadcast the
            // shape a GCM receive intent has.
            context.sendOrderedBroadcast(message.setAction("com.google.android.c2dm.intent.RECEIVE").addCategory(context.packageName)
                .putExtra("message_type", "gcm"), null)
            // Idling the main looper delivers the broadcast, and the app's receiver then asks to
            // start a service.
            shadowOf(Looper.getMainLooper()).idle()
            // Robolectric records service starts instead of running them; this drains that queue
            // until the GcmIntentService start, and first() throws if there was none.
            val started = generateSequence { shadowOf(context).nextStartedService }.first { it.component?.className == GcmIntentService::class.java.name }
            // Builds the service with the recorded intent and delivers the start by hand, with
            // flags 0 and start id 1.
            Robolectric.buildService(GcmIntentService::class.java, started).create().startCommand(0, 1)
            val text = message.getStringExtra("msg")
            // singleOrNull ends the wait only while exactly one notification is shown, so the
            // second push passes only once it has taken the first one's place.
            waitUntil { notifications.singleOrNull()?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString() == text }
            return notifications.single()
        }
        val link = context.getString(R.string.flavor_deep_link_schema) + "://offer/3"
        val n = push(Intent().putExtra("msg", "A new game").putExtra("action", link))
        // savedIntent is the intent the PendingIntent wraps, so its target and data are read
        // without firing it.
        val opens = shadowOf(n.contentIntent).savedIntent
        assertEquals(MarketActivity::class.java.name, opens.component!!.className)
        assertEquals(link, opens.dataString)

        // a push without a link is shown too, on a channel the platform knows
        val plain = push(Intent().putExtra("msg", "Time to play"))
        // getNotificationChannel returns null for a channel that was never created, so this checks
        // the channel named by the notification exists.
        assertNotNull(context.getSystemService(NotificationManager::class.java).getNotificationChannel(plain.channelId))
    }
}
