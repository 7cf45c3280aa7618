/*
 * Reports whether the installed app is debuggable, read from its ApplicationInfo flags.
 */
package unnamed;

import android.content.pm.ApplicationInfo;

import com.lorvaria.base.CommonApp;

public final class DebugFlags {
    /** Whether the installed build is debuggable. */
    public static boolean isDebug() {
        return (CommonApp.Companion.getInstance().getApplication().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
