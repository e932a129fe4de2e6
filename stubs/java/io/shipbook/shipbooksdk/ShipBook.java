// Stand-in for the ShipBook SDK (not served by any registry), a remote-logging service: it is not
// rebuilt; logs go to android.util.Log and the session is a local id.
package io.shipbook.shipbooksdk;

import android.app.Application;

import java.util.Map;
import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShipBook {
    private ShipBook() {}

    public static void start(Application application, String appId, String appKey, Function1<String, Unit> completion) {
        completion.invoke(UUID.randomUUID().toString());
    }

    public static void addWrapperClass(String name) {}

    public static void registerUser(String userId, String userName, String fullName, String email, String phoneNumber, Map<String, String> additionalInfo) {}

    public static void logout() {}

    public static void screen(String name) {}

    public static Log getLogger(String tag) {
        return new Log(tag);
    }

    public static final class Log {
        private final String tag;

        Log(String tag) {
            this.tag = tag;
        }

        public void d(String message) {
            android.util.Log.d(tag, message);
        }

        public void e(String message) {
            android.util.Log.e(tag, message);
        }
    }
}
