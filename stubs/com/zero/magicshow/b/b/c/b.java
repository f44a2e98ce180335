// Stand-in for MagicShow's filter type (com.zero.magicshow), which is not served.
package com.zero.magicshow.b.b.c;

public enum b {
    NONE
}
