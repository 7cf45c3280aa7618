package unnamed;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/** Applies a light or dark status-bar style and colour to an Activity. */
public class StatusBarStyler {

    /**
     * @param light      light bar (dark icons)
     * @param color      the status-bar colour
     * @param lightColor the colour used for a light bar where dark icons are not available (before Android 6)
     */
    public static void apply(Activity activity, boolean light, int color, int lightColor) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (Build.VERSION.SDK_INT >= 23) {
            StatusBarHelper.setDarkIconByFlag(window, light);
            window.setStatusBarColor(color);
        } else {
            window.setStatusBarColor(light ? lightColor : color);
        }
    }
}
