/*
 * Plain holder of ad platform ids, which callers fill through its public fields, plus a one-line
 * device description. Each getter returns its field as set, or null until then.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

/** App ids and keys of the ad platforms; also the device description. */
public class DeviceInfo {
    public String primaryAppId, secondaryAppId, mediaAppId, partnerAppId, partnerAppKey, extraAppId;
    public String configAppKey, channelAppId, bundleAppId, platformAppId;
    public String configPrefix;
    /** further ids: (prefix + key) -> ids */
    public final Map<String, String[]> configValues = new HashMap<>();

    public String getPrimaryAppId() { return primaryAppId; }
    public String getSecondaryAppId() { return secondaryAppId; }
    public String getMediaAppId() { return mediaAppId; }
    public String getPartnerAppId() { return partnerAppId; }
    public String getPartnerAppKey() { return partnerAppKey; }
    public String getExtraAppId() { return extraAppId; }
    public String getConfigAppKey() { return configAppKey; }
    public String getChannelAppId() { return channelAppId; }
    public String getBundleAppId() { return bundleAppId; }
    public String getPlatformAppId() { return platformAppId; }

    public String getConfigValue(String prefix, String key, int index) {
        // A null prefix counts as empty, so (null, "k") and ("", "k") find the same entry. With
        // prefix "ad_" and key "x", the lookup key is "ad_x".
        String[] ids = configValues.get((prefix == null ? "" : prefix) + key);
        // A missing key or an index at or past the array length gives null, while a negative index
        // throws ArrayIndexOutOfBoundsException.
        return ids != null && index < ids.length ? ids[index] : null;
    }

    /** the device and app as one line of text */
    public static String query(Context context) {
        // Gives text such as "Maker Model, Android 13 (API 33), app.package".
        return Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + "), " + context.getPackageName();
    }
}
