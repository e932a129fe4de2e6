/*
 * Sets up the app process when the Application is created. It starts the Koin container, stores
 * itself in a static instance, and copies the installed version name into the server and library
 * version fields. It then initialises the shared managers before any preference is read. Last, it
 * counts sessions, configures emoji rendering from a downloadable font, reports the notification
 * setting and applies the device locale.
 */
package alvovan.kids.learning.games

import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import br.com.kots.mob.complex.preferences.ComplexPreferences
import com.alvovan.lib.application.AlvoVanApplication
import com.alvovan.lib.di.LibraryModule
import com.alvovan.lib.managers.DeepLinksManager
import com.alvovan.lib.managers.LoginManager
import com.alvovan.lib.managers.Properties
import com.alvovan.lib.managers.PushManager
import com.alvovan.lib.managers.RequestsManager
import com.alvovan.lib.managers.SharedPrefManager
import com.alvovan.lib.managers.Tinalytics
import com.alvovan.lib.managers.UiManager
import com.alvovan.lib.server.ServerApiManager
import com.yariksoffice.lingver.Lingver
import java.util.Locale
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import alvovan.kids.learning.games.di.FlavorModule
import alvovan.kids.learning.games.di.LoggingModule
import alvovan.kids.learning.games.di.MarketModule
import alvovan.kids.learning.games.di.OfferModule
import alvovan.kids.learning.games.di.OnboardingModule
import alvovan.kids.learning.games.di.PlayerModule
import alvovan.kids.learning.games.di.TtkModule
import alvovan.kids.learning.games.sketch.di.SketchModule

class AlvoVanPlayer : AlvoVanApplication() {
    companion object {
        private val TAG = "AlvoVanPlayer"
        /**
         * Set in onCreate after Koin starts; getInstance returns null before that point and after
         * onTerminate clears it.
         */
        private var instance: AlvoVanPlayer? = null

        private fun setInstance(player: AlvoVanPlayer) {
            instance = player
        }

        fun getInstance(): AlvoVanPlayer? {
            return instance
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Koin is started before every other step in onCreate, so the modules listed here are
        // registered when the managers and the later setup run.
        startKoin {
            androidContext(this@AlvoVanPlayer)
            androidLogger(Level.INFO)
            modules(listOf(
                LoggingModule.module,
                LibraryModule.module,
                TtkModule.module,
                MarketModule.module,
                OnboardingModule.module,
                FlavorModule.module,
                OfferModule.module,
                PlayerModule.module,
                SketchModule.module
            ))
        }
        setInstance(this@AlvoVanPlayer)
        // If the package lookup fails, ServerApiManager.VERSION and AlvoVanApplication.version
        // keep their previous values and startup carries on.
        try {
            val pInfo = packageManager.getPackageInfo(packageName, 0)
            // The library-wide version is copied from this same field, so after a successful
            // lookup both hold the same string.
            ServerApiManager.VERSION = pInfo.versionName
            AlvoVanApplication.version = ServerApiManager.VERSION
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e(TAG, "Cannot retrieve Version of app")
            e.printStackTrace()
        }
        initManagers()
        // This is read only after initManagers, where ComplexPreferences is initialised with the
        // SettingsWrapper file. On first launch the default 0 is read and 1 is stored, so each
        // process start adds one.
        val sessionCount = ComplexPreferences.getInstance().getInteger("app_session", 0)
        ComplexPreferences.getInstance().putInteger("app_session", sessionCount + 1)

        val fontRequest = FontRequest(
                "com.google.android.gms.fonts",
                "com.google.android.gms",
                "Noto Color Emoji Compat",
                R.array.com_google_android_gms_fonts_certs)

        // setReplaceAll(true) makes EmojiCompat draw every emoji it finds with the downloaded
        // font, not only the ones the system font cannot show.
        val config: EmojiCompat.Config = FontRequestEmojiCompatConfig(applicationContext, fontRequest)
                .setReplaceAll(true)

        EmojiCompat.init(config)

        // Reported on every process start, so the analytics property follows changes the user
        // makes to notification settings between launches.
        Tinalytics.prop(Properties.NotificationsEnabled(NotificationManagerCompat.from(this).areNotificationsEnabled()))
        Lingver.init(this, Locale.getDefault())
    }

    /**
     * Preference storage is set up in the middle of this sequence, before SharedPrefManager and
     * the analytics setup; push handling is initialised last.
     */
    private fun initManagers() {
        LoginManager.init()
        RequestsManager.init()
        ComplexPreferences.initWithContext(AlvoVanApplication.getAppContext(), "SettingsWrapper", Context.MODE_PRIVATE)
        DeepLinksManager.init()
        UiManager.init()
        SharedPrefManager.init()
        setupAlvoVanAnalytics()
        PushManager.init()
    }


    override fun onTerminate() {
        AlvoVanPlayer.instance = null
        super.onTerminate()
    }

}
