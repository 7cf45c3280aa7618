/*
 * Keeps the storage read and write permission names in one array, ready for calls that take
 * several permissions.
 */
package unnamed;

import android.Manifest;

/** Permission names grouped by purpose. */
public final class PermissionConstants {
    public static final class Group {
        public static final String[] STORAGE = {
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }
}
