package com.alvovan.lib.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.alvovan.lib.R;
import com.alvovan.lib.listeners.ShareInnerListener;

public class ShareGameDialog extends ShowSafeDialogFragment {

    private ShareInnerListener mShareInnerListener;
    private Boolean mShowUpdate;

    public ShareGameDialog() {
    }

    /**
     * These values live only in fields. The empty constructor leaves both unset.
     */
    public ShareGameDialog(ShareInnerListener shareInnerListener, boolean showUpdate) {
        mShareInnerListener = shareInnerListener;
        mShowUpdate = showUpdate;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.share_game_dialog_layout, null);
        builder.setView(dialogView);
        ImageButton shareBtn = (ImageButton) dialogView.findViewById(R.id.shareBtn);
        shareBtn.setOnClickListener(v -> {
            mShareInnerListener.onSystemShare();
            dismiss();
        });

        AlertDialog dialog = builder.create();
        // Zero spacing removes the default padding around the custom view.
        dialog.setView(dialogView, 0, 0, 0, 0);
        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A dialog restored through the empty constructor has no flag and no listener to share
        // with, so it closes.
        if (mShowUpdate == null) {
            dismiss();
            return;
        }
        // When mShowUpdate is false, the share starts as soon as the dialog resumes, and the dialog
        // closes without waiting for a tap.
        boolean showUpdate = mShowUpdate;
        if (!showUpdate) {
            mShareInnerListener.onSystemShare();
            dismiss();
        }
    }
}
