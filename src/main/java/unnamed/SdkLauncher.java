package unnamed;

import android.app.Application;

import com.lorvaria.base.utils.LogUtils;

// Launches the app's launch SDK with its config: the config becomes the app's current one, with whether the user agreed.
public class SdkLauncher {
    public static volatile LaunchConfig config;
    public static volatile boolean agreed;

    public static void launch(Application application, boolean agreed, LaunchConfig config) {
        SdkLauncher.config = config;
        SdkLauncher.agreed = agreed;
        LogUtils.logd("launch " + (application == null ? null : application.getPackageName()) + " channel=" + config.getChannel() + " agreed=" + agreed);
    }
}
