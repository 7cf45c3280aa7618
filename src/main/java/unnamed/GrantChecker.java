/*
 * Checks that every given permission has been granted to the app.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Checks that permissions are granted. */
public class GrantChecker {
    /**
     * With no permissions given, the result is true. Context.checkSelfPermission needs API 23 or
     * later.
     */
    public static boolean isGranted(Context context, String... permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
