/*
 * Routes incoming link strings. A link whose scheme matches the app's deep-link scheme, or whose
 * host is the deep-link host with an accepted path prefix, is parsed into a DeepLink and
 * dispatched by its action. Links starting with safari open in a browser with app parameters
 * added. Many actions reach the registered DeepLinkListener objects, some at once and some through
 * a Handler after a delay, and for external links several handlers first start the main activity.
 * init() must run before getInstance() returns the single instance.
 */
package com.alvovan.lib.managers;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;
import com.alvovan.lib.common.Params;
import com.alvovan.lib.enums.DeepLinkOrigin;
import com.alvovan.lib.enums.DeepLinkSource;
import com.alvovan.lib.enums.DeepLinkTypeEnum;
import com.alvovan.lib.listeners.DeepLinkListener;
import com.alvovan.lib.listeners.LoginListener;
import com.alvovan.lib.listeners.ParentsDashboardListener;
import com.alvovan.lib.managers.event.Events;
import com.alvovan.lib.managers.event.TrackEvent;
import com.alvovan.lib.server.ServerApiManager;
import com.alvovan.lib.server.common.ServerError;
import com.alvovan.lib.utils.DeepLink;
import com.alvovan.lib.utils.FileUtils;
import com.alvovan.lib.utils.ShareUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Deeplinks Manager
 * DeepLinks format:
 * <p>
 * Deep link can be in single uri format:
 * scheme://hostname/params[/...]
 * <p> OR in URL format: <br>
 * {http|https}://deep-link-host/action[/...] <br>
 * <p>
 * methods:<ul>
 * <li>boolean handleLink(FragmentActivity activity, String url, DeepLinkSource source)</li> - returns true
 * if the url was handled as a deep link or an outer link, false otherwise
 * </ul>
 */

public class DeepLinksManager {


    public static final String TAG = "DeepLinksManager";
    private static DeepLinksManager msInstance;
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * calls init(), and every delayed notification runs on that thread.
     */
    private final Handler mHandler;
    /**
     * Copy-on-write, so listeners can register or unregister during a notification loop without
     * ConcurrentModificationException; each loop walks the snapshot taken when it starts. Adding
     * the same listener twice makes it notified twice.
     */
    private CopyOnWriteArrayList<DeepLinkListener> mDeepLinkListeners = new CopyOnWriteArrayList<>();

    /**
     * Holds the most recently parsed deep link and is overwritten on each handled one.
     */
    private DeepLink mDeepLink;

    private DeepLinksManager() {
        mHandler = new Handler();
    }

    /**
     * Maps the launching intent's extras to an origin: an mp_message_id extra means push
     * notification, a _fbSourceApplicationHasBeenSet extra means in-app push, and anything else,
     * including a null intent, counts as email.
     */
    private DeepLinkOrigin getOrigin(Intent intent) {

        if (intent == null) {
            return DeepLinkOrigin.Email;
        }

        if (intent.hasExtra("mp_message_id")) {
            return DeepLinkOrigin.PushNotification;
        } else if (intent.hasExtra("_fbSourceApplicationHasBeenSet")) {
            return DeepLinkOrigin.InAppPush;
        } else {
            return DeepLinkOrigin.Email;
        }
    }

    /**
     * Creates the instance on the first call only; getInstance() returns null until this has run.
     */
    public static DeepLinksManager init() {
        if (msInstance == null)
            msInstance = new DeepLinksManager();
        return msInstance;
    }

    public static DeepLinksManager getInstance() {
        return msInstance;
    }

    /**
     * Handles the deep link (if its deeplink).
     *
     * @param activity       the deeplink executing activity
     * @param deepLink       the deeplink to handle
     * @param deepLinkSource the deeplink source
     * @return true if the url was handled as a deeplink or an outer link, false otherwise.
     */
    public boolean handleLink(final FragmentActivity activity, String deepLink, DeepLinkSource deepLinkSource) {
        // Without an intent, the origin tracked for a deep link is email.
        return handleLink(activity, null, deepLink, deepLinkSource);
    }

    public boolean handleLink(final FragmentActivity activity, Intent intent, String deepLink, DeepLinkSource deepLinkSource) {

        Log.d(TAG, "handleLink: " + deepLink);

        Uri uri = Uri.parse(deepLink);

        // Deep links are checked first, so a link that would pass both tests is never treated as
        // an outer link.
        if (isDeepLink(uri)) {

            // Every recognized deep link is tracked with its origin before dispatch, including
            // ones whose action does nothing.
            Tinalytics.track(new Events.DeepLinkWasUsed(getOrigin(intent), deepLink));

            mDeepLink = DeepLink.parse(uri);

            Log.d(TAG, "deeplink parsed: " + mDeepLink.getAction());
            // NON_DEEPLINK does nothing and any action without a case shows a coming-soon toast,
            // yet every recognized deep link returns true.
            switch (mDeepLink.getAction()) {
                case PLAY: {
                    handlePlayDeepLink(mDeepLink, deepLinkSource, activity);
                    break;
                }
                // Album, album store and game content links share one handler.
                case ALBUM:
                case ALBUMSTORE:
                case GAME_CONTENT: {
                    handleAlbumDeeplink(mDeepLink, deepLinkSource, activity);
                    break;
                }
                case PROFILE: {
                    handleProfileDeepLink(mDeepLink);
                    break;
                }
                case LOGIN: {
                    handleLoginDeepLink(mDeepLink, activity);
                    break;
                }
                case LOGOUT: {
                    handleLogoutDeepLink();
                    break;
                }
                case NEWS: {
                    handleNewsDeepLink(mDeepLink, activity);
                    break;
                }
                case APPSTORE_POPUP: {
                    handleGooglePlayLink(mDeepLink);
                    break;
                }
                case INVITE: {
                    handleInvite(mDeepLink, activity);
                    break;
                }
                case OFFER: {
                    handleOffer(mDeepLink, deepLinkSource, activity);
                    break;
                }
                case COURSE: {
                    handleCourseDeepLink(mDeepLink);
                    break;
                }
                case COURSE_PLAY: {
                    handleCoursePlayDeepLink(mDeepLink, deepLinkSource, activity);
                    break;
                }
                case SHARE_COURSE: {
                    handleShareCourse(mDeepLink);
                    break;
                }
                case SAVE_OFFLINE: {
                    handleSaveofflineLink();
                    break;
                }
                case NON_DEEPLINK:
                    break;
                case TRACK_EVENT: {
                    handleTrackEvent(mDeepLink);
                    break;
                }
                case PARENT_START: {
                    handleParentsStartEvent();
                    break;
                }
                case PARENT_SUCCESS: {
                    handleParentsSuccessEvent();
                    break;
                }
                case PARENT_STORE: {
                    handleParentsStoreEvent();
                    break;
                }
                default: {
                    AlvoVanApplication.showToast(R.string.coming_soon);
                    break;
                }
            }
            return true;
        }

        // Only links that are not deep links and start with safari reach this branch; anything
        // else returns false so the caller can handle it.
        if (isOuterLink(deepLink)) {
            handleOuterLink(deepLink, activity);
            return true;
        }

        return false;
    }

    /**
     * The start, success and store events go only to listeners that extend
     * ParentsDashboardListener; start and success each pass a fresh empty map.
     */
    private void handleParentsStartEvent() {
        Map<String, String> attributes = new HashMap<>();
        for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
            if (deepLinkListener instanceof ParentsDashboardListener) {
                ((ParentsDashboardListener) deepLinkListener).onStart(attributes);
            }
        }
    }

    private void handleParentsSuccessEvent() {
        Map<String, String> attributes = new HashMap<>();
        for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
            if (deepLinkListener instanceof ParentsDashboardListener) {
                ((ParentsDashboardListener) deepLinkListener).onSuccess(attributes);
            }
        }
    }

    private void handleParentsStoreEvent() {
        for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
            if (deepLinkListener instanceof ParentsDashboardListener) {
                ((ParentsDashboardListener) deepLinkListener).onStore();
            }
        }
    }

    /**
     * The link id is converted to a TrackEvent; only Assigned_Successful calls onAssigned on every
     * listener, and any other value is ignored.
     */
    private void handleTrackEvent(DeepLink deepLink) {
        TrackEvent track = TrackEvent.from(deepLink.getId());
        if (track == TrackEvent.Assigned_Successful) {
            for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                deepLinkListener.onAssigned();
            }
        }
    }

    /**
     * The id is the last part after splitting on slashes: .../album/42 gives 42, and since split
     * drops trailing empty parts, .../album/42/ also gives 42.
     */
    private void handleAlbumDeeplink(DeepLink deepLink, DeepLinkSource deepLinkSource, FragmentActivity activity) {
        String uriString = deepLink.getUri().toString();
        String[] temp = uriString.split("/");
        String id = temp[temp.length - 1];
        // For an external link the main activity is started first and listeners get the id 500 ms
        // later; the list is read when the delayed task runs, so a listener registered in that
        // time is included. Inside the app they are told at once.
        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            Bundle bundle = new Bundle();
            launchMainActivity(bundle, activity);
            mHandler.postDelayed(() -> {
                for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                    deepLinkListener.onGameContent(id);
                }
            }, 500);
        } else {
            for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                deepLinkListener.onGameContent(id);
            }
        }

    }

    /**
     * Checks the url and returns true when it is a non deeplink.
     *
     * @param url the url to check.
     * @return true if this is non deeplink, false otherwise.
     */
    public boolean isNonDeepLink(String url) {
        // Returns false for anything that is not a deep link, so true means a recognized deep link
        // whose action is NON_DEEPLINK.
        Uri uri = Uri.parse(url);
        if (!isDeepLink(uri)) {
            return false;
        }
        DeepLink deepLink = DeepLink.parse(uri);
        return deepLink != null && deepLink.getAction() == DeepLinkTypeEnum.NON_DEEPLINK;
    }

    private void handleInvite(DeepLink mDeepLink, Activity activity) {
        // The message is whatever follows the invite schema prefix; an empty remainder falls back
        // to the default SMS share message.
        String message = mDeepLink.getUri().toString().substring(Params.DEEP_LINK_INVITE_SCHEMA.length());
        ShareUtils.handleShare(activity, TextUtils.isEmpty(message) ? ShareUtils.getMessageForShareAlvoVanBySms(activity) : message);
    }

    private void handleSaveofflineLink() {
    }

    private void handleShareCourse(DeepLink deepLink) {
        // The text after the share-course schema prefix is passed unchanged to every listener 100
        // ms later, whatever the link source.
        String companyId = deepLink.getUri().toString().substring(Params.DEEP_LINK_SHARE_COURSE_SCHEMA.length());
        mHandler.postDelayed(() -> {
            for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                deepLinkListener.onShareCourse(companyId);
            }
        }, 100);
    }

    private void handleGooglePlayLink(DeepLink deepLink) {
        // The text after the play schema prefix is taken as a package name, and that package's
        // store page is opened with the application context.
        String packageName = deepLink.getUri().toString().substring(Params.DEEP_LINK_PLAY_SCHEMA.length());
        String url = "https://play.google.com/store/apps/details?id=" + packageName;
        ShareUtils.openExternalUrl(AlvoVanApplication.getAppContext(), url);
    }

    private void handleNewsDeepLink(DeepLink deepLink, FragmentActivity activity) {
        // The remainder after the news prefix is expanded to a full server URL; the web dialog
        // opens only if the activity exists and is not finishing, otherwise the link is dropped.
        String url = deepLink.getUri().toString().substring(Params.DEEP_LINK_NEWS_SCHEMA.length());
        url = ServerApiManager.getFullURL(url, null);
        if (activity != null && !activity.isFinishing()) {
            UiManager.getInstance().openWebviewDialog(activity.getSupportFragmentManager(), url);
        }
    }

    private void handleCourseDeepLink(DeepLink deepLink) {
        String uriString = deepLink.getUri().toString();
        // Accepts only the form .../course/123: exactly one /course/ separator followed by an
        // all-digit id. For example, .../course/12a or a missing id returns without notifying.
        String[] temp = uriString.split("/course/");
        if (temp.length != 2 || !temp[1].matches("[0-9]+")) {
            return;
        }
        // Course clicks are always delivered 300 ms later, whatever the source.
        mHandler.postDelayed(() -> {
            for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                deepLinkListener.onCourseClicked(temp[1]);
            }
        }, 300);
    }

    private void handleCoursePlayDeepLink(DeepLink deepLink, DeepLinkSource deepLinkSource, Activity activity) {
        String uriString = deepLink.getUri().toString();
        String[] temp = uriString.split("/");
        if (temp.length != 6) {
            return;
        }
        String gameID = temp[3];
        String pack = temp[4];
        String appid = temp[5];
        // External links start the main activity and notify 500 ms later; in-app links notify at
        // once.
        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            Bundle bundle = new Bundle();
            launchMainActivity(bundle, activity);
            mHandler.postDelayed(() -> {
                for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                    deepLinkListener.onCoursePlayClicked(gameID, pack, appid);
                }
            }, 500);
        } else {
            for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                deepLinkListener.onCoursePlayClicked(gameID, pack, appid);
            }
        }
    }

    private void handleOffer(DeepLink deepLink, DeepLinkSource deepLinkSource, FragmentActivity activity) {
        // The offer id is stored in shared preferences under deep_link_offer_page_id and no
        // listener is called; only an external link also starts the main activity.
        String offerId = deepLink.getUri().toString().substring(Params.DEEP_LINK_OFFER_SCHEMA.length());
        SharedPrefManager.getInstance().putString("deep_link_offer_page_id", offerId);
        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            Bundle bundle = new Bundle();
            launchMainActivity(bundle, activity);
        }
    }

    private void handleOuterLink(String deepLink, Activity activity) {
        String url = deepLink.replace("safari://", "http://") + "&bundle_id=" + AlvoVanApplication.getApplicationInstance().getBaseContext().getPackageName() + "&ver=" + ServerApiManager.API_VERSION;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }

    private void handleLoginDeepLink(DeepLink mDeepLink, FragmentActivity activity) {
    }

    private void handleLogoutDeepLink() {
        // Logout goes through LoginManager. Only the already-logged-out callback acts, posting its
        // toast to the main looper so it runs on the UI thread whatever thread calls back.
        LoginManager.getInstance().logout(new LoginListener() {
            @Override
            public void alreadyLoggedOut() {
                new Handler(Looper.getMainLooper()).post(() -> AlvoVanApplication.showToast(R.string.logged_out));

            }

            @Override
            public void alreadyLoggedIn() {

            }

            @Override
            public void onRequestSucceed(Object result) {

            }

            @Override
            public void onRequestError(ServerError serverError) {

            }
        });
    }

    private void handleProfileDeepLink(DeepLink deepLink) {
        // The link id goes to every listener immediately, with no activity launch or delay.
        String userId = deepLink.getId();

        for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
            deepLinkListener.onProfileClicked(userId);
        }
    }

    private void handlePlayDeepLink(DeepLink deepLink, DeepLinkSource deepLinkSource, Activity activity) {
        String gamePath = deepLink.getId();

        //validate there is enough free space
        if (!FileUtils.isEnoughFreeSpace()) {
            AlvoVanApplication.showToast(R.string.no_enough_space_to_download);
            return;
        }

        // The space and connectivity checks each stop the flow with a toast before any activity is
        // started or listener told.
        if (!RequestsManager.getInstance().isConnectedToInternet()) {
            AlvoVanApplication.showToast(R.string.no_internet_connection);
            return;
        }

        Log.i(TAG, "Game is not on device, starting download game flow: " + deepLink.getId());
        // The game path goes to onGameInDownloadProgress, 500 ms after starting the main activity
        // for external links and immediately otherwise.
        if (deepLinkSource == DeepLinkSource.EXTERNAL) {
            Log.d(TAG, "External Deep Link, open activity (Game doesn't exist)");
            Bundle bundle = new Bundle();
            launchMainActivity(bundle, activity);
            mHandler.postDelayed(() -> {
                for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                    deepLinkListener.onGameInDownloadProgress(gamePath);
                }
            }, 500);
        } else {
            for (DeepLinkListener deepLinkListener : mDeepLinkListeners) {
                deepLinkListener.onGameInDownloadProgress(gamePath);
            }
        }
    }

    private boolean isOuterLink(String deepLink) {
        // Any string starting with safari counts; null does not.
        if (deepLink != null && deepLink.startsWith("safari")) {
            return true;
        }

        return false;
    }

    private boolean isDeepLink(Uri uri) {


        // A link matches if its scheme equals the deep-link scheme, ignoring case. Otherwise it
        // needs a host equal to the deep-link host, also ignoring case, and a path accepted by
        // DeepLink.isStartingWithPrefix. A null uri, or another scheme with no host, fails.
        if (uri == null) {
            return false;
        } else if ((uri.getScheme() != null) && uri.getScheme().equalsIgnoreCase(Params.DEEP_LINK_SCHEMA)) {
            //Check if this is a single uri with our own scheme
            //true as this is our URI schema.
            return true;
        } else {
            if (uri.getHost() == null) {
                return false;
            }
            //Check if this is a URL http(s) on the deep link host
            //True as we check the host name and the path
            Log.d(TAG, "isDeepLink: " + uri.getPath());
            Log.d(TAG, "isDeepLink " + uri.getHost() + " is host? " + uri.getHost().equalsIgnoreCase(Params.DEEP_LINK_HTTP_HOST) + " has prefix? " + DeepLink.isStartingWithPrefix(uri));
            if (uri.getHost().equalsIgnoreCase(Params.DEEP_LINK_HTTP_HOST)
                    && DeepLink.isStartingWithPrefix(uri)) {
                return true;
            }
            Log.d(TAG, "isDeepLink? no");
            return false;
        }
    }

    private void launchMainActivity(Bundle bundle, Activity activity) {
        try {
            // The target is the class named by the PLAY action's destination, loaded by
            // reflection; if it cannot be found, the trace is printed and nothing starts. Every
            // caller passes an empty bundle.
            Class<?> cls = Class.forName(DeepLinkTypeEnum.PLAY.getDestinationClass());
            Intent intent = new Intent(AlvoVanApplication.getAppContext(), cls);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    public void registerDeepLinkListener(DeepLinkListener mListener) {
        mDeepLinkListeners.add(mListener);
    }

    public void unregisterDeepLinkListener(DeepLinkListener mListener) {
        // Removes one occurrence of the listener; a listener added twice needs two calls.
        mDeepLinkListeners.remove(mListener);
    }
}
