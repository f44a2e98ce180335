// Stand-in for MagicShow's filter names and thumbnails (com.zero.magicshow), which is not served.
package com.zero.magicshow.a.b;

import picture.hua.camera.puzzle.R;

public class b {
    private static final String[] NAMES = {"原图", "黑白", "怀旧", "暖色", "冷色", "鲜艳", "淡雅", "反色",
            "明亮", "暗调", "对比", "粉嫩", "清新"};
    private static final int[] THUMBNAILS = {R.mipmap.ic_filter_origina, R.mipmap.ic_filter01,
            R.mipmap.ic_filter02, R.mipmap.ic_filter03, R.mipmap.ic_filter04, R.mipmap.ic_filter05,
            R.mipmap.ic_filter06, R.mipmap.ic_filter07, R.mipmap.ic_filter08, R.mipmap.ic_filter09,
            R.mipmap.ic_filter10, R.mipmap.ic_filter11, R.mipmap.ic_filter12};

    /** The filter's name as shown under its thumbnail. */
    public static String b(com.zero.magicshow.b.b.c.b type) {
        return NAMES[type.ordinal()];
    }

    /** The filter's thumbnail. */
    public static int c(com.zero.magicshow.b.b.c.b type) {
        return THUMBNAILS[type.ordinal()];
    }
}
