/*
 * Every method reads the current display metrics of the given context's resources, and converts
 * pixels to dp by dividing by density.
 */
package com.melvozo.camera.puzzle.ad;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen sizes for ad slots: pixels for image ads, dp for express (template) ads.
 */
public class AdScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidthDp(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // For example, 1080 px at density 3.0 gives 360 dp, the width AdActivity asks for in
        // express banners.
        return dm.widthPixels / dm.density;
    }

    public static float getExpressHeightDp(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
