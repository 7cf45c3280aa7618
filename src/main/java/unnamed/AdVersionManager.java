package unnamed;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.loader.AdVersion;
import com.xiang.yun.major.adcore.source.pangle.Pangle;

import java.util.HashMap;
import java.util.Map;

/** The installed SDK version of each platform and the oldest one its adapter works with. */
public class AdVersionManager {
    public static final Map<String, AdVersion> targetVersions = new HashMap<>();

    static {
        // reward callbacks (onRewardArrived) came with Pangle 4.4.0.0
        targetVersions.put(Pangle.TYPE, new AdVersion(4400, "4.4.0.0"));
    }

    public static VersionInfo getVersionInfo(String adapterType) {
        return Pangle.TYPE.equals(adapterType) ? new VersionInfo(TTAdSdk.getAdManager().getSDKVersion()) : null;
    }

    public static class VersionInfo {
        private final String versionName;

        VersionInfo(String versionName) {
            this.versionName = versionName;
        }

        /** "4.4.0.0" -> 4400 */
        public int getVersionCode() {
            return Integer.parseInt(versionName.replaceAll("\\D", ""));
        }
    }
}
