package com.alvovan.lib.dialogs;

/**
 * Told when a dialog is detached from its host.
 */
public interface IOnDetachListener {
    void onDetached();
}
