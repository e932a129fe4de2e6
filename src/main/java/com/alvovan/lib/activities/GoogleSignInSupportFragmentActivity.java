/*
 * Base activity that gives an optional Facebook CallbackManager the first chance at activity
 * results and passes results it does not consume to the default handling. On destroy it clears a
 * text line cache through Utils.
 */
package com.alvovan.lib.activities;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.CallbackManager;
import com.alvovan.lib.utils.LogUtils;

public class GoogleSignInSupportFragmentActivity extends AppCompatActivity {

    private CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // While callbackManager is unset, or when it reports the result as not handled, super
        // receives the result. A consumed result never reaches subclasses' super chain.
        if(callbackManager != null && callbackManager.onActivityResult(requestCode, resultCode, data)) {
            LogUtils.log("fb activity result passed");
            return;
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

	@Override
	protected void onDestroy() {
		Utils.clearTextLineCache();

		super.onDestroy();
	}
}
