/*
 * Static display helpers: screen size in pixels, dp-to-pixel conversion, enlarging a size to fit a
 * reduced screen, and a tablet flag cached from resources.
 */
package com.alvovan.lib.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.alvovan.lib.R;
import com.alvovan.lib.application.AlvoVanApplication;

public class DisplayUtils {

    private static Boolean isTablet = null;

    public static Point getDisplaySize(Context context) {
        Point displaySize = new Point();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // getRealSize includes the system bars, while older APIs report only the usable area.
            // With no WindowManager the point stays 0,0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                windowManager.getDefaultDisplay().getRealSize(displaySize);
            } else {
                windowManager.getDefaultDisplay().getSize(displaySize);
            }
        }

        return displaySize;
    }

    public static float dp2Px(float dp) {
        // Adds 0.5 so that a caller truncating to int rounds to the nearest pixel; at density 2,
        // 10 dp gives 20.5.
        return (dp * Resources.getSystem().getDisplayMetrics().density) + 0.5f;
    }

    @NonNull
    public static Point scaleToFit(int width, int height, Point displaySize, float coe) {
        float ar = (float) width / height;
        int _tmpW = (int) (displaySize.x / coe);
        int _tmpH = (int) (displaySize.y / coe);
        if (width < _tmpW && height < _tmpH) {
            if (_tmpW > _tmpH) {
                LogUtils.log("set new height ar=" + ar);
                width = (int) (_tmpH * ar);
                LogUtils.log("setted as " + width + "X" + _tmpH);
                height = _tmpH;
            } else {
                LogUtils.log("set new height #2 ar=" + ar);
                height = (int) (_tmpW / ar);
                LogUtils.log("setted as " + _tmpW + "X" + height);
                width = _tmpW;
            }
        }
        Point point = new Point(width, height);
        return point;
    }

    @SuppressWarnings("ConstantConditions")
    public static boolean isTablet() {
        // The resource is read once and then served from the static field.
        if (isTablet != null) { return isTablet;}
        isTablet = AlvoVanApplication
                .getApplicationInstance()
                .getResources()
                .getBoolean(R.bool.isTablet);
        return isTablet;
    }
}
