/*
 * Stand-in for the outside launch SDK to which LaunchConfigurer.initLaunch hands its LaunchConfig and whether the
 * user agreed: it keeps both as the current launch and logs it; nothing in the app reads them back.
 */
package unnamed;

import android.app.Application;

import com.lorvaria.base.utils.LogUtils;

public class SdkLauncher {
    public static volatile LaunchConfig config;
    public static volatile boolean agreed;

    public static void launch(Application application, boolean agreed, LaunchConfig config) {
        SdkLauncher.config = config;
        SdkLauncher.agreed = agreed;
        LogUtils.logd("launch " + (application == null ? null : application.getPackageName()) + " channel=" + config.getChannel() + " agreed=" + agreed);
    }
}
