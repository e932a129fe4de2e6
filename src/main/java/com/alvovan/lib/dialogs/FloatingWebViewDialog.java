/*
 * Insets the parent web view dialog by 60 dp on each side by moving two layout guidelines after
 * the parent has built the dialog.
 */
package com.alvovan.lib.dialogs;

import android.app.Dialog;
import android.os.Bundle;

import androidx.constraintlayout.widget.Guideline;

import com.alvovan.lib.R;
import com.alvovan.lib.utils.DisplayUtils;

public class FloatingWebViewDialog extends WebViewDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Guideline startGuideline = mRootView.findViewById(R.id.guideline1);
        // The pixel count is truncated to int, and the same value is used for both sides.
        int px = (int)DisplayUtils.dp2Px(60f);
        startGuideline.setGuidelineBegin(px);
        Guideline endGuideline = mRootView.findViewById(R.id.guideline2);
        endGuideline.setGuidelineEnd(px);

        return dialog;
    }
}
