package com.alvovan.lib.listeners;

/**
 * Listener that notifies any changes regarding the QR scan dialog.
 */

public interface QRListener {

    void OnQRScanned(String code);
    /**
     * Indicating when the QR scan dialog was dismissed.
     */
    void OnDialogDismissed();
}
