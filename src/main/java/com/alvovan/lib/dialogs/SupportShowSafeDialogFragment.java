package com.alvovan.lib.dialogs;

/**
 * The support-library name of ShowSafeDialogFragment.
 */
public class SupportShowSafeDialogFragment extends ShowSafeDialogFragment {
}
