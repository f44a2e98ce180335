/*
 * Fourteen filter kinds; FilterResources switches on them for name and icon ids.
 */
package com.jaltelio.videoeffect.filter;

public enum  FilterType {
    NONE,
    CGACOLORSPACE,
    GRAYSCALE,
    INVERT,
    SEPIA,
    BLACKANDWHITE,
    OVERLAY,
    BARRELBLUR,
    POSTERIZE,
    CONTRAST,
    GAMMA,
    CROSSPROCESS,
    HUE,
    TEMPERATURE
}
