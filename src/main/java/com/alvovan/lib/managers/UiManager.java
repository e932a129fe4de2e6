/*
 * Creates and shows WebViewDialog fragments for a URL through a singleton that init must create
 * before getInstance returns it.
 */
package com.alvovan.lib.managers;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.alvovan.lib.dialogs.IOnDetachListener;
import com.alvovan.lib.dialogs.WebViewDialog;

public class UiManager {
    private static UiManager msInstance = null;

    private UiManager() {
    }

    public static UiManager init() {
        if (msInstance == null) {
            msInstance = new UiManager();
        }

        return msInstance;
    }

    public static UiManager getInstance() {
        return msInstance;
    }


    /**
     * Both overloads show the dialog under the "webviewDialog" tag; this one also registers a
     * listener for when the dialog detaches.
     */
    public void openWebviewDialog(FragmentManager fm, String url, IOnDetachListener onDetachListener) {

        WebViewDialog dialog = buildWebViewDialog(url);
        dialog.setDetachListener(onDetachListener);
        dialog.show(fm, "webviewDialog");
    }

    public void openWebviewDialog(FragmentManager fm, String url){

        WebViewDialog dialog = buildWebViewDialog(url);
        dialog.show(fm, "webviewDialog");
    }

    /**
     * The URL travels in the fragment arguments under "urlAddress", so it is kept when the system
     * recreates the fragment.
     */
    public WebViewDialog buildWebViewDialog(String url){
        WebViewDialog dialog = new WebViewDialog();
        Bundle args = new Bundle();
        args.putString("urlAddress", url);

        dialog.setArguments(args);
        return dialog;
    }

}
