package com.alvovan.lib

import android.content.Context
import android.content.ContextWrapper
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import alvovan.kids.learning.games.TestServer
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.logger.FirebaseLogger
import com.alvovan.lib.logger.RemoteLogger
import com.alvovan.lib.logger.ShipbookLogger
import com.alvovan.lib.managers.AlvoVanAnalytics
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.player.PropertiesDatabase
import com.alvovan.lib.server.ServerApiManager
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Shadows.shadowOf

/**
 * What the lib's server jobs need from the app's start-up (AlvoVanApplication's instance and
 * settings, Koin's RemoteLogger, the managers), over Robolectric's plain Application, with the
 * server stand-in running. Analytics runs without its outside trackers. The managers are
 * process-wide singletons, so stop() clears them for the tests that follow.
 */
object LibTestApp {
    fun start() {
        TestServer.server
        val app = AlvoVanApplication()
        ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java).apply { isAccessible = true }
            .invoke(app, ApplicationProvider.getApplicationContext<Context>())
        setField(AlvoVanApplication::class.java, "applicationInstance", null, app)
        setField(AlvoVanApplication::class.java, "alvoVanAnalytics", app, null)
        AlvoVanApplication.HTTPS_PREFIX = app.getString(R.string.intent_filter_https_prefix)
        AlvoVanApplication.DEEP_LINK_HTTP_HOST = app.getString(R.string.flavor_deep_link_http_host)
        AlvoVanApplication.DEEP_LINK_SCHEMA = app.getString(R.string.flavor_deep_link_schema)
        AlvoVanApplication.version = "1.2.0 (12)"
        ServerApiManager.SERVER_API_PROD = AlvoVanApplication.DEEP_LINK_HTTP_HOST
        // a device always has one; Robolectric's has none
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        startKoin { modules(module { single { RemoteLogger(ShipbookLogger(), FirebaseLogger()) } }) }
        LoginManager.init()
        RequestsManager.init()
        ComplexPreferences.initWithContext(app, "SettingsWrapper", Context.MODE_PRIVATE)
        SharedPrefManager.init()
        setField(AlvoVanApplication::class.java, "alvoVanAnalytics", app, AlvoVanAnalytics())
    }

    fun stop() {
        LoginManager.getInstance().setCurrentAccount(null)
        for (c in listOf(LoginManager::class.java, RequestsManager::class.java, SharedPrefManager::class.java)) setField(c, "msInstance", null, null)
        setField(ComplexPreferences::class.java, "instance", null, null)
        setField(PropertiesDatabase::class.java, "instance", null, null)
        stopKoin()
    }

    /** Runs the main looper while real time passes (network) until [condition] holds. */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun setField(c: Class<*>, name: String, target: Any?, value: Any?) =
        c.getDeclaredField(name).apply { isAccessible = true }.set(target, value)
}
