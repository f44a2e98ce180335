// Stand-in for ImagePreview (cc.shinichi.library.a), which is not served.
package cc.shinichi.library;

import android.content.Context;

public class a {
    private static final a instance = new a();

    public static a l() {
        return instance;
    }

    public a F(Context context) {
        return this;
    }

    public a G(String image) {
        return this;
    }

    public a H(boolean value) {
        return this;
    }

    public a I(boolean value) {
        return this;
    }

    public void J() {
    }
}
