/*
 * Base activity that hands its lifecycle events to an IPurchasesUtilsInterface resolved through
 * Koin. onCreate registers a callback that starts a Google purchase with this activity. The
 * instance's toString() serves as a key, passed again in onDestroy before the superclass is torn
 * down.
 */
package com.alvovan.lib.activities;

import android.content.Intent;
import android.os.Bundle;

import com.alvovan.lib.dialogs.WebViewDialog;

import org.koin.java.KoinJavaComponent;

public abstract class BaseMonetizationActivity extends BaseActivity implements WebViewDialog.WebviewCloseListener {
    private IPurchasesUtilsInterface repository;

    public BaseMonetizationActivity() {
        // The repository is resolved in the constructor, before onCreate, so a Koin definition
        // must already be registered when the activity is instantiated.
        repository = KoinJavaComponent.get(IPurchasesUtilsInterface.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // toString() identifies this activity instance to the repository; onDestroy passes the
        // same string so the repository can match the registration.
        repository.onCreate((sku, price, priceCurrencyCode, type) ->
            repository.purchaseGameGoogle(this, sku, price, priceCurrencyCode, type), toString());
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);

        repository.onPostCreate();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        repository.onDestroy(toString());

        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        repository.onResume();
    }

    @Override
    public void onClose() {}
}
