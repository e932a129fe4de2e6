/*
 * Opens a server share page for an item key passed in the launching intent, inside a web-view
 * dialog, and closes itself when that dialog goes away. onCreate reads the key from extras, builds
 * the URL through ServerApiManager and, only if LoginManager reports a login, calls showPage. The
 * dialog is given this activity as its listener, so onDetached and onClose both end the activity
 * together with the dialog.
 */
package com.alvovan.lib.activities.share;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.alvovan.lib.R;
import com.alvovan.lib.activities.GoogleSignInSupportFragmentActivity;
import com.alvovan.lib.dialogs.IOnDetachListener;
import com.alvovan.lib.dialogs.WebViewDialog;
import com.alvovan.lib.managers.LoginManager;
import com.alvovan.lib.managers.UiManager;
import com.alvovan.lib.server.ServerApiManager;

public class ShareWebViewActivity extends GoogleSignInSupportFragmentActivity implements IOnDetachListener, WebViewDialog.WebviewCloseListener {
    private final static String TAG = ShareWebViewActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Title and fullscreen flags are set before super.onCreate, because window features have
        // to be requested before any content is attached to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();

        Log.e(TAG, "bundle: " + bundle);

        // With no extras at all, there is nothing to share: the user sees a long toast and the
        // activity ends at once.
        if (bundle == null) {
            Toast.makeText(getBaseContext(), getString(R.string.can_not_use_assign_share), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String storePk = bundle.getString("album_store_pk");

        // The named extra wins; plain text shared from another app through Intent.EXTRA_TEXT is
        // the fallback key.
        if (storePk == null) {
            storePk = bundle.getString(Intent.EXTRA_TEXT);
        }

        Log.e(TAG, "storePk: " + storePk);

        if (storePk == null) {
            Toast.makeText(getBaseContext(), getString(R.string.can_not_use_assign_share), Toast.LENGTH_LONG).show();
            finish();
            return;
        }

        String assignurl = ServerApiManager.getShareURL(storePk);
        Log.d(TAG, "assignurl: " + assignurl);

        // When the user is not logged in, no page is opened here and the activity is not finished
        // in this method.
        if (LoginManager.getInstance().isLoggedIn()) {
            showPage(assignurl);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    private void showPage(String url) {
        UiManager.getInstance().openWebviewDialog(getSupportFragmentManager(), url, this);
        // Phones are held in sensor portrait while the dialog is open; on tablets the orientation
        // is left free.
        if (!getResources().getBoolean(R.bool.isTablet)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }

    @Override
    public void onDetached() {

        finish();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // finish runs after the default back handling, so back always ends the activity even when
        // a fragment consumed the press.
        super.onBackPressed();
        finish();
    }

}
