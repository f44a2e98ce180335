package com.melvozo.camera.puzzle.ad;

import android.content.Context;

/**
 * Banner source for ad type 2. MainActivity starts it and switches it off, so while it is off
 * showBanner leaves the banner empty.
 */
public class AdManager {
    private static final AdManager instance = new AdManager();

    private Context context;
    private boolean enabled;

    public static AdManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
        enabled = true;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** True once init has run and nothing has switched it off. */
    public boolean isEnabled() {
        return context != null && enabled;
    }
}
