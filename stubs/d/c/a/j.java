// Stand-in for the permission check (d.c.a.j) of a permission library that is not served.
package d.c.a;

import android.content.Context;

public class j {

    public static boolean d(Context context, String... permissions) {
        return false;
    }
}
