// Stand-in for the permission check (d.c.a.j) of a permission library that is not served: asks the
// system whether every permission is granted. All-files access (MANAGE_EXTERNAL_STORAGE) is the
// storage manager grant from Android 11 on; before it, write access to storage stands for it.
package d.c.a;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import androidx.core.content.ContextCompat;

public class j {

    public static boolean d(Context context, String... permissions) {
        for (String permission : permissions) {
            boolean granted;
            if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                granted = Environment.isExternalStorageManager();
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission)) {
                granted = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
            } else {
                granted = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            }
            if (!granted) {
                return false;
            }
        }
        return true;
    }
}
