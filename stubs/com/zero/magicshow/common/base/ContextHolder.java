// Stand-in for MagicShow's ContextHolder (MagicShow is not served): the application context its
// widgets use.
package com.zero.magicshow.common.base;

import android.content.Context;

public class ContextHolder {
    public static Context context;
}
