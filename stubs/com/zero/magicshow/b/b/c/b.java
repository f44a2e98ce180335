// Stand-in for MagicShow's filter type (com.zero.magicshow), which is not served. Each type is a
// colour filter that ColorMatrixFilter computes on the CPU; NONE keeps the picture as it is.
package com.zero.magicshow.b.b.c;

public enum b {
    NONE, GRAY, SEPIA, WARM, COOL, VIVID, FADE, INVERT, BRIGHT, DARK, CONTRAST, PINK, GREEN
}
