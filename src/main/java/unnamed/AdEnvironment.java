package unnamed;

import android.app.Application;
import android.content.Context;

/** Global environment of the ad SDK, set once by the SDK init. */
public class AdEnvironment {
    private static Application application;
    private static DeviceInfo params;

    public static void init(Context context) {
        application = (Application) context.getApplicationContext();
        params = new DeviceInfo();
    }

    public static Context getContext() { return application; }

    /** what the ad sources are created and initialised with */
    public static DeviceInfo getParams() { return params; }

    /** the app's id at the ad server, from the ad configuration */
    public static String getAppId() { return AdConfigManager.getInstance().appId; }

    public static boolean isDebug() { return DebugFlags.isDebug(); }

    /** platforms can be switched off in prefs once there is a context to read them */
    public static boolean isFilterEnabled() { return application != null; }
}
