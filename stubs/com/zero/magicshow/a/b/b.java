// Stand-in for MagicShow's filter names and thumbnails (com.zero.magicshow), which is not served.
package com.zero.magicshow.a.b;

public class b {

    public static String b(com.zero.magicshow.b.b.c.b type) {
        return type.name();
    }

    public static int c(com.zero.magicshow.b.b.c.b type) {
        return 0;
    }
}
