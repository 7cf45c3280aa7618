package unnamed;

import android.app.Application;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;

// Initialises the ad SDK: its environment, the ad sources (AdSourceManager) and the ad network.
public class SdkInitializer {
    public static final SdkInitializer INSTANCE = new SdkInitializer();

    public void init(Application application) {
        AdEnvironment.init(application);
        AdSourceManager.getInstance(AdEnvironment.getParams());
        TTAdSdk.init(application, new TTAdConfig.Builder().appId(AdEnvironment.getAppId()).build());
    }
}
