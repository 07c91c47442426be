package com.elrivia.surgerymaster;

import android.view.WindowManager;

public final /* synthetic */ class MainActivity$$ExternalSyntheticApiModelOutline0 {
    /**
     * Only assigns the field. It takes effect once the params reach a window.
     */
    public static /* synthetic */ void setLayoutInDisplayCutoutMode(WindowManager.LayoutParams params, int layoutInDisplayCutoutMode) {
        params.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }
}
