package unnamed;

import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Status-bar dark-icon support: the vendor method/field found by reflection, else the system flag. */
public class StatusBarHelper {
    public static Method darkIconMethod;
    public static Field statusBarColorField;

    /** Sets or clears the light-status-bar flag, which gives dark icons. */
    public static boolean setDarkIconByFlag(Window window, boolean dark) {
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
