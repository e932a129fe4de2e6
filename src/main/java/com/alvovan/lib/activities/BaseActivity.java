/*
 * Abstract base activity that keeps the window fullscreen with the navigation bar hidden, tracks
 * whether it is visible through mActive and paused, and posts any stored offline game results on
 * every start. While the activity is resumed, a local "connectivity_change" broadcast makes it
 * check the connection and show a no-internet popup if the check reports no connection. Subclasses
 * supply parentView(); onDestroy walks that view tree, clearing drawables and removing children.
 */
package com.alvovan.lib.activities;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import br.com.kots.mob.complex.preferences.ComplexPreferences;

import com.alvovan.lib.managers.RequestsManager;
import com.alvovan.lib.postresults.handlers.PostGameResultHandler;
import com.alvovan.lib.utils.Permissions;
import com.alvovan.lib.utils.UiHelper;
import com.alvovan.lib.views.popups.NoInternetPopup;

/*
 * Base class that handles common logic that can be used from any inherited activities.
 * Also handles window flags (fullscreen)
 * Monitors the activity's visibility (active/inactive)
 */
public abstract class BaseActivity extends GoogleSignInSupportFragmentActivity {
    private static final String TAG = "BaseActivity";
    /**
     * Loaded from the asset font.ttf in onCreate, so it stays null until super.onCreate has run in
     * a subclass.
     */
    protected Typeface boldTypeface;

    protected boolean mActive = false; // Indicates if the activity is shown to the user or not.
    /**
     * True from onPause until the next onResume; it starts false, before the first pause.
     */
    protected boolean paused = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window-level fullscreen flag is separate from the decor view's system UI flags that
        // setFullScreen sets, and onResume applies both again.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        boldTypeface = Typeface.createFromAsset(getAssets(), "font.ttf");

        setFullScreen();
    }

    @Override
    protected void onStart() {
        super.onStart();
        mActive = true;

        ComplexPreferences mPrefs = ComplexPreferences.getInstance();
        // When no preferences instance is available yet, this start posts no offline results; a
        // later start tries again.
        if (mPrefs != null) {
            PostGameResultHandler.newInstance(mPrefs).postOfflineResults();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        mActive = false;
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // parentView() is read after super.onDestroy; if a subclass returns null, unbindDrawables
        // returns at once and nothing is cleared.
        unbindDrawables(parentView());
        mActive = false;
    }

    /**
     * Unbinds all of the instantiated drawables.
     * Reduces memory leaks.
     *
     * @param view to unbind drawables from.
     */
    private void unbindDrawables(View view) {
        if (view == null) return;

        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(null);
            ((ImageView) view).setBackgroundDrawable(null);
        }
        if (view.getBackground() != null) view.getBackground().setCallback(null);

        view.setBackgroundDrawable(null);
        // AdapterView is skipped because its removeAllViews throws UnsupportedOperationException
        // and its children come from its adapter; the catch below covers other ViewGroups that
        // refuse removal.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            // Each child is unbound depth-first before removeAllViews detaches it. The child count
            // does not change inside the loop, so every child is visited.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            try {
                ((ViewGroup) view).removeAllViews();
            } catch (UnsupportedOperationException exception) {
                exception.printStackTrace();
            }
        }
    }

    public abstract ViewGroup parentView();

    @Override
    protected void onPause() {
        // Unregistering here pairs with the registration in onResume, so the receiver is live only
        // while the activity is resumed.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mNetworkChangeReceiver);
        super.onPause();
        paused = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setFullScreen();
        paused = false;
        // Only broadcasts sent through LocalBroadcastManager in this process with the action
        // "connectivity_change" reach this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(mNetworkChangeReceiver, new IntentFilter("connectivity_change"));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    public boolean isActive() {
        return mActive;
    }

    public void setFullScreen() {
        // The same flags are applied now and reused by the listener, so the listener restores
        // exactly this state.
        final int flags = getFlags();
        getWindow().getDecorView().setSystemUiVisibility(flags);
        UiHelper.hideNavigationBarAndEnableFullscreen(this);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener((visibility) -> {
            // Acts only when the system has cleared the fullscreen bit. For example, visibility 0
            // gives (0 & FULLSCREEN) == 0, so the flags and hidden navigation are applied again.
            // If the bit is still set, nothing happens.
            if ((visibility & View.SYSTEM_UI_FLAG_FULLSCREEN) == 0) {
                decorView.setSystemUiVisibility(flags);
                UiHelper.hideNavigationBarAndEnableFullscreen(this);
            }
        });
    }

    private int getFlags() {
        // From KitKat on, IMMERSIVE_STICKY is added, because that flag exists only from API 19.
        // Older devices get the same set without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
                   View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                   View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                   View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
                   View.SYSTEM_UI_FLAG_FULLSCREEN |
                   View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
               View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
               View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
               View.SYSTEM_UI_FLAG_FULLSCREEN |
               View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The result goes to the activity's own handling first, then to the Permissions helper.
        Permissions.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // A fixed entry is written first, so the bundle always holds at least one key before the
        // superclass saves its state.
        outState.putString("WORKAROUND_FOR_BUG_19917_KEY", "WORKAROUND_FOR_BUG_19917_VALUE");
        super.onSaveInstanceState(outState);
    }

    private void setInternetConnected(boolean isConnected) {
        // Only a lost connection shows the popup; a restored connection leaves any popup as it is.
        if (!isConnected) {
            NoInternetPopup.showPopup(this);
        }
    }

    private BroadcastReceiver mNetworkChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Handler handler = new Handler(Looper.getMainLooper());
            // Posting to the main looper runs the connection check and any popup on the UI thread
            // after onReceive has returned.
            handler.post(() -> setInternetConnected(RequestsManager.getInstance().isConnectedToInternet()));
        }
    };
}
