/*
 * Logs at debug level under tag, with message followed directly by detail.
 */
package unnamed;

import android.util.Log;

public final class LogUtils {
    public static void log(String tag, String message, String detail) {
        Log.d(tag, message + detail);
    }
}
