package com.alvovan.lib

import alvovan.kids.learning.games.AppTest
import alvovan.kids.learning.games.AppTestRunner
import android.app.Application
import android.database.sqlite.SQLiteDatabase
import android.util.Log
import androidx.test.core.app.ApplicationProvider
import com.facebook.FacebookSdk
import com.facebook.LoggingBehavior
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowLog

@RunWith(AppTestRunner::class)
class AnalyticsJobTest : AppTest() {
    private val context get() = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun theEventsOfTheStartReachTheAnalyticsLibraries() {
        // Facebook's own log of the app events it is given
        FacebookSdk.setIsDebugEnabled(true)
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
        logIn()
        launch().use { it.awaitFirstScreen() }
        val event = context.getString(R.string.event_tt_experiment_started)
        // Mixpanel keeps the events it is given in its database until it can send them
        waitUntil { event in mixpanelEvents() }
        assertTrue(ShadowLog.getLogsForTag("FacebookSDK.AppEvents").any { "\"_eventName\":\"$event\"" in it.msg })
        assertTrue(ShadowLog.getLogsForTag("AppsFlyer").any { it.msg.startsWith("$event {") })
        // Firebase refuses no name or value of the events and properties it is given
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("FA")
            .filter { it.type >= Log.WARN && ("Name" in it.msg || "Value" in it.msg) }.map { it.msg })
    }

    private fun mixpanelEvents(): List<String> =
        SQLiteDatabase.openDatabase(context.getDatabasePath("mixpanel").path, null, SQLiteDatabase.OPEN_READONLY).use { db ->
            db.rawQuery("select data from events", null).use { c ->
                generateSequence { if (c.moveToNext()) JSONObject(c.getString(0)).getString("event") else null }.toList()
            }
        }
}
