package com.elrivia.surgerymaster;

import android.app.Activity;
import android.graphics.Rect;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.DisplayCutout;
import android.view.WindowManager;
import android.view.WindowMetrics;

/**
 * The screen's size and the height that a notch takes at its top, in pixels.
 */
public class NotchScreenHelper {
    private final Activity activity;
    int screenWidth;
    int screenHeight;
    int topSafeHeight;

    public NotchScreenHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Lets the content reach into the cutout's short edges, on Android 9 and later.
     */
    public void enableNotch() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams params = activity.getWindow().getAttributes();
            MainActivity.setLayoutInDisplayCutoutMode(params,
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES);
            activity.getWindow().setAttributes(params);
        }
    }

    /**
     * The window is not attached yet, so this reads what the window manager knows now.
     */
    public void init() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowMetrics metrics = activity.getWindowManager().getCurrentWindowMetrics();
            Rect bounds = metrics.getBounds();
            screenWidth = bounds.width();
            screenHeight = bounds.height();
            DisplayCutout cutout = metrics.getWindowInsets().getDisplayCutout();
            topSafeHeight = cutout == null ? 0 : cutout.getSafeInsetTop();
        } else {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
            screenWidth = displayMetrics.widthPixels;
            screenHeight = displayMetrics.heightPixels;
        }
    }
}
