// Stand-in for MagicShow's filter list (com.zero.magicshow), which is not served.
package com.zero.magicshow.a.b;

public class a {
    public static final com.zero.magicshow.b.b.c.b[] a = com.zero.magicshow.b.b.c.b.values();
}
