/*
 * Shows a confirmation dialog with a caller-supplied title and reports which button was chosen to
 * a listener. The title is kept in the fragment arguments, and the listener is set separately
 * through setClickListener.
 */
package com.alvovan.lib.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

public class PermissionsAlertDialogFragment extends SupportShowSafeDialogFragment {
    /**
     * Not stored in the arguments; setClickListener must be called before either button is tapped,
     * since both handlers call it directly.
     */
    private PermissionsAlertDialogFragment.IOnclickListener mListener;

    public void setClickListener(PermissionsAlertDialogFragment.IOnclickListener listener) {
        this.mListener = listener;
    }

    public static PermissionsAlertDialogFragment newInstance(String title) {
        PermissionsAlertDialogFragment frag = new PermissionsAlertDialogFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        frag.setArguments(args);
        return frag;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getArguments().getString("title");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(title);
        builder.setMessage("Are you sure?");
        // Each handler notifies the listener first and then dismisses the dialog.
        builder.setPositiveButton("OK", (dialog, id) -> {
            mListener.onPositiveClick();
            dialog.dismiss();
        });
        builder.setNegativeButton("Cancel", (dialog, id) -> {
            mListener.onNegativeClick();
            dialog.dismiss();
        });

        return builder.create();
    }

    public interface IOnclickListener {
        void onNegativeClick();

        void onPositiveClick();
    }
}
