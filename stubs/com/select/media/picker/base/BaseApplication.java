// Stand-in for the media picker's BaseApplication (the picker is not served).
package com.select.media.picker.base;

import android.app.Application;

public class BaseApplication extends Application {
}
