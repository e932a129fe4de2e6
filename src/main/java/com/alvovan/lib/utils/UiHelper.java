/*
 * Small view helpers: a hit test of screen coordinates against a view, two ways to dismiss the
 * soft keyboard from the focused view, and a switch into full-screen mode.
 */
package com.alvovan.lib.utils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class UiHelper {

    /**
     * Compares raw screen coordinates, such as those from MotionEvent.getRawX and getRawY, with
     * the view's on-screen box, edges included. A view at (100, 200) sized 50×40 contains x from
     * 100 to 150 and y from 200 to 240. A null view gives false.
     */
    public boolean isViewContains(View view, float rawX, float rawY) {
        if (view == null) {
            return false;
        }

        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];

        int w = view.getWidth();
        int h = view.getHeight();

        return !(rawX < x || rawX > x + w || rawY < y || rawY > y + h);
    }

    public static void hideKeyboard(Activity activity) {
        // With no focused view there is no window token to hide from, so the method returns early.
        if (activity.getCurrentFocus() == null)
            return;
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        } catch (Exception e) {
            // Failures are only printed. hideSoftKeyboard below does the same work without this
            // catch.
            e.printStackTrace();
        }
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity.getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
            }
        }
    }

    public static void hideNavigationBarAndEnableFullscreen(Activity mActivity) {

        if (mActivity == null) {
            return;
        }

        // API 19 and up get sticky immersive mode with both the status and navigation bars hidden;
        // older versions only dim the bars using low-profile mode on the decor view.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            if (mActivity.getWindow() == null) {
                return;
            }
            if (mActivity.getWindow().getDecorView() == null) {
                return;
            }

            View rootView = mActivity.getWindow().getDecorView();
            rootView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            // Set the content to appear under the system bars so that the
                            // content doesn't resize when the system bars hide and show.
                            | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            // Hide nav bar
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            // Hide status bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
            );  // hide status bar
        } else {
            View decorView = mActivity.findViewById(android.R.id.content);
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
            int uiOptions = View.SYSTEM_UI_FLAG_LOW_PROFILE;
            decorView = mActivity.getWindow().getDecorView();
            decorView.setSystemUiVisibility(uiOptions);
        }
    }
}
