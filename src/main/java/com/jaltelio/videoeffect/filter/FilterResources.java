/*
 * Turns a FilterType into Android resource ids: getNameResId picks a string id for the filter's
 * label and getIconResId a drawable id for its icon, each through its own switch with no shared
 * state. Passing null to either method throws NullPointerException, because a switch on an enum
 * reads the value's ordinal.
 */
package com.jaltelio.videoeffect.filter;

import com.jaltelio.videoeffect.R$drawable;
import com.jaltelio.videoeffect.R$string;

public class FilterResources {

    /**
     * Has cases for thirteen of the fourteen types; NONE has no case, so it reaches the default
     * branch.
     */
    public static int getNameResId(FilterType type) {
        switch (type) {
            case CROSSPROCESS:
                return R$string.e;
            case BARRELBLUR:
                return R$string.a;
            case BLACKANDWHITE:
                return R$string.b;
            case CGACOLORSPACE:
                return R$string.c;
            case CONTRAST:
                return R$string.d;
            case GAMMA:
                return R$string.f;
            case GRAYSCALE:
                return R$string.g;
            case HUE:
                return R$string.h;
            case INVERT:
                return R$string.i;
            case OVERLAY:
                return R$string.k;
            case POSTERIZE:
                return R$string.l;
            case SEPIA:
                return R$string.m;
            case TEMPERATURE:
                return R$string.n;
            default:
                // Also the result for any type added to FilterType without a case here, so such a
                // type shows the same label as NONE.
                return R$string.j;
        }
    }

    public static int getIconResId(FilterType type) {
        switch (type) {
            case CGACOLORSPACE:
                return R$drawable.d;
            case GAMMA:
                return R$drawable.g;
            case GRAYSCALE:
                return R$drawable.h;
            case HUE:
                return R$drawable.i;
            case INVERT:
                return R$drawable.j;
            case CROSSPROCESS:
                return R$drawable.f;
            case SEPIA:
                return R$drawable.m;
            case BLACKANDWHITE:
                return R$drawable.c;
            case OVERLAY:
                return R$drawable.k;
            case POSTERIZE:
                return R$drawable.l;
            case BARRELBLUR:
                return R$drawable.b;
            case CONTRAST:
                return R$drawable.e;
            case TEMPERATURE:
                return R$drawable.n;
            // NONE and the default branch both return R$drawable.a, so a type with no case here
            // gets NONE's icon.
            case NONE:
                return R$drawable.a;

            default:
                return R$drawable.a;
        }
    }

}
