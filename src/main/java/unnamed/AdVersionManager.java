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
        targetVersions.put(Pangle.TYPE, new AdVersion(VersionInfo.encode("4.4.0.0"), "4.4.0.0"));
    }

    public static VersionInfo getVersionInfo(String adapterType) {
        return Pangle.TYPE.equals(adapterType) ? new VersionInfo(TTAdSdk.getAdManager().getSDKVersion()) : null;
    }

    public static class VersionInfo {
        private final String versionName;

        VersionInfo(String versionName) {
            this.versionName = versionName;
        }

        public int getVersionCode() {
            return encode(versionName);
        }

        /** "4.4.0.0" -> 4040000: two digits a part, so that codes compare part by part */
        public static int encode(String versionName) {
            String[] parts = versionName.split("\\.");
            int code = 0;
            for (int i = 0; i < 4; i++) {
                code = code * 100 + (i < parts.length ? Integer.parseInt(parts[i].replaceAll("\\D", "")) : 0);
            }
            return code;
        }
    }
}
