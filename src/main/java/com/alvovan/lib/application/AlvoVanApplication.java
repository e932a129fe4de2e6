/*
 * Prepares process-wide services when the app starts. onCreate installs a global RxJava error
 * handler, stores the instance, tags Crashlytics with the build, plants a Timber tree, copies
 * per-flavor URLs and names from string resources into static fields, and starts ShipBook. The
 * static helpers reach context and resources through the stored instance, so they only work after
 * onCreate has set it. Analytics is built lazily by the first getAnalytics call and destroyed in
 * onTerminate if it was ever built.
 */
package com.alvovan.lib.application;

import android.content.Context;
import android.os.Build;
import android.widget.Toast;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.alvovan.lib.R;
import com.alvovan.lib.activities.Logger;
import com.alvovan.lib.logger.RemoteLogger;
import com.alvovan.lib.logger.ShipbookLogger;
import com.alvovan.lib.managers.AlvoVanAnalytics;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;
import io.shipbook.shipbooksdk.ShipBook;

import java.io.File;

import kotlin.Unit;

import org.koin.java.KoinJavaComponent;

import timber.log.Timber;

public class AlvoVanApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate; until then it is null, and every static helper that goes through it
     * throws a NullPointerException.
     */
    private static AlvoVanApplication applicationInstance;
    private AlvoVanAnalytics alvoVanAnalytics;
    public static String version;
    /**
     * These config strings stay null until onCreate copies them from resources, and any code
     * reading them earlier gets null.
     */
    public static String HTTPS_PREFIX;
    public static String DEEP_LINK_SCHEMA;
    public static String DEEP_LINK_HTTP_HOST;
    public static String SUBSCRIPTION_INFO_URL;
    public static String FAQ_URL;
    public static String TERMS_PRIVACY_URL;
    public static String SCREENSHOT_PREFIX;
    public static String ALVOVAN_FOLDER_NAME;
    public static String CONTACT_US_URL;
    public static String SLACK_DEBUG_CHANNEL;
    /**
     * One-way flag: configurationsLoaded sets it, and nothing in this class clears it again.
     */
    private boolean configurationsLoaded;

    public static AlvoVanApplication getApplicationInstance() {
        return applicationInstance;
    }

    /**
     * Both checks test the literal "release", so as written this returns false, and ShipBook gets
     * the release credentials.
     */
    public static boolean isNonReleaseBuild() {
        return "release".contains("debug") || "release".contains("production");
    }

    public static boolean isEmulator() {
        // Any single match on fingerprint, model, manufacturer, brand plus device, or product
        // marks the device as emulator-like.
        boolean isEmulatorSpecificChecks = (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.FINGERPRINT.contains("sdk_phone_arm64")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT));

        // The device checks count only when isNonReleaseBuild is true, so with that returning
        // false this is false on any device.
        return isEmulatorSpecificChecks && isNonReleaseBuild();
    }

    /**
     * The first call creates and initialises the analytics object; later calls return that same
     * object until onTerminate.
     */
    public static AlvoVanAnalytics getAnalytics() {
        if (AlvoVanApplication.getApplicationInstance().alvoVanAnalytics == null) {
            AlvoVanApplication.getApplicationInstance().setupAlvoVanAnalytics();
        }
        return AlvoVanApplication.getApplicationInstance().alvoVanAnalytics;
    }

    public static Context getAppContext() {
        return AlvoVanApplication.getApplicationInstance().getApplicationContext();
    }

    public static Float getDimen(int dimenId) {
        return getAppContext().getResources().getDimension(dimenId);
    }

    public static String getStr(int stringId) {
        return getAppContext().getString(stringId);
    }

    public static Boolean getBoolean(int boolId) {
        return getAppContext().getResources().getBoolean(boolId);
    }

    /**
     * Resolves to the app's private files directory plus "games", for example "<filesDir>/games".
     */
    public static String getNewRepositoryPath() {
        return AlvoVanApplication.getAppContext().getFilesDir().getAbsolutePath() + File.separator + "games";
    }

    public static void showToast(int messageId) {
        Context context = AlvoVanApplication.getAppContext();
        Toast.makeText(context, context.getResources().getString(messageId), Toast.LENGTH_LONG).show();
    }

    public static void showToast(String message) {
        Toast.makeText(AlvoVanApplication.getAppContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Loads secondary dex files into the class loader before onCreate runs any other app code.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Installed first, so that errors from streams started later in onCreate are already
        // routed through it.
        RxJavaPlugins.setErrorHandler(e -> {
            // UndeliverableException is an error that arrives after its subscriber was disposed;
            // it is only logged, so such errors cannot crash the app.
            if (e instanceof UndeliverableException) {
                // Merely log undeliverable exceptions
                Logger.e("UNDELIVERABLEEXCEPTION","UNDELIVERABLEEXCEPTION " + e.getCause());
            } else {
                // Forward all others to current thread's uncaught exception handler
                Thread.UncaughtExceptionHandler errorHandler = Thread.currentThread().getUncaughtExceptionHandler();
                // With no uncaught-exception handler on the thread, the error is dropped without a
                // trace.
                if (errorHandler != null) {
                    errorHandler.uncaughtException(Thread.currentThread(), e);
                }
            }
        });

        // Set before the setup calls because CrashlyticsTree and the static helpers reach context
        // through this instance.
        applicationInstance = this;
        setupCrashlytics();
        setupTimber();


        //setup config params.
        HTTPS_PREFIX = getString(R.string.intent_filter_https_prefix);
        DEEP_LINK_SCHEMA = getString(R.string.flavor_deep_link_schema);
        DEEP_LINK_HTTP_HOST = getString(R.string.flavor_deep_link_http_host);
        SUBSCRIPTION_INFO_URL = getString(R.string.subscription_info_url);
        FAQ_URL = getString(R.string.faq_url);
        TERMS_PRIVACY_URL = getString(R.string.terms_privacy_url);
        SCREENSHOT_PREFIX = getString(R.string.flavor_screenshot_prefix);
        ALVOVAN_FOLDER_NAME = getString(R.string.flavor_folder_name);
        CONTACT_US_URL = getString(R.string.contact_us_url);
        SLACK_DEBUG_CHANNEL = getString(R.string.slack_debug_channel);

        startShipBookLogger();
    }

    private void startShipBookLogger() {
        ShipbookCredentials debugCredentials = new ShipbookCredentials(getString(R.string.shipbook_debug_app_id),
                getString(R.string.shipbook_debug_app_key));

        ShipbookCredentials releaseCredentials = new ShipbookCredentials(getString(R.string.shipbook_release_app_id),
                getString(R.string.shipbook_release_app_key));

        // Chooses the ShipBook app id and key by build type; both pairs come from string
        // resources.
        ShipbookCredentials credentials = isNonReleaseBuild() ? debugCredentials : releaseCredentials;

        // ShipBook hands back its session id, which is stored as a Crashlytics custom key so crash
        // reports can be matched to ShipBook sessions; the Kotlin callback must return Unit.
        ShipBook.start(this, credentials.appId, credentials.appKey, session -> {
            FirebaseCrashlytics.getInstance().setCustomKey("shipbookSession", session);

            return Unit.INSTANCE;
        });

        // These logging wrappers are registered with ShipBook so it skips them when it names the
        // class that made a log call.
        ShipBook.addWrapperClass(RemoteLogger.class.getName());
        ShipBook.addWrapperClass(ShipbookLogger.class.getName());
        ShipBook.addWrapperClass(AlvoVanApplication.class.getName());
        ShipBook.addWrapperClass(Logger.class.getName());
    }

    protected void setupAlvoVanAnalytics() {
        alvoVanAnalytics = new AlvoVanAnalytics();
        alvoVanAnalytics.init();
    }

    private void setupTimber() {
        Timber.plant(new CrashlyticsTree());
    }

    private void setupCrashlytics() {
        // The literal "release" always contains "release", so only the first branch runs and the
        // key is "release_version".
        if ("release".contains("release")) {
            FirebaseCrashlytics.getInstance().setCustomKey("version", "release_version");
        } else if ("release".contains("production")) {
            FirebaseCrashlytics.getInstance().setCustomKey("version", "production_version");
        } else {
            FirebaseCrashlytics.getInstance().setCustomKey("version", "test_version");
        }
    }

    @Override
    public void onTerminate() {
        // Analytics exists only if getAnalytics was called, hence the null check.
        if (this.alvoVanAnalytics != null) {
            this.alvoVanAnalytics.destroy();
        }
        super.onTerminate();
    }

    public static boolean isShops() {
        return true;
    }

    public void remoteLog(String key, String value) {
        // RemoteLogger is looked up from the Koin container on every call rather than cached.
        RemoteLogger logger = KoinJavaComponent.<RemoteLogger>get(RemoteLogger.class);
        logger.d(key, value);
    }

    public void configurationsLoaded() {
        this.configurationsLoaded = true;
    }

    public boolean isConfigurationsLoaded() {
        return configurationsLoaded;
    }
}
