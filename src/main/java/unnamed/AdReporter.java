/*
 * Writes one loader's events to the Android log under its tag. Every line carries the slot, plus
 * the cache-valid flag and media extra info last set, so those setters must run before the event
 * they describe.
 */
package unnamed;

import android.util.Log;

import java.util.List;
import java.util.Map;

/**
 * 单个广告加载器的事件上报（写入日志）
 */
public class AdReporter {
    private final String tag;
    private final String slotInfo;
    private boolean cacheValid;
    private Map<String, Object> mediaExtraInfo;

    public AdReporter(String tag, String slotInfo) {
        this.tag = tag;
        this.slotInfo = slotInfo;
    }

    public String getSlotInfo() {
        return slotInfo;
    }

    public void setMediaExtraInfo(Map<String, Object> mediaExtraInfo) {
        this.mediaExtraInfo = mediaExtraInfo;
    }

    /** 展示时广告是否仍在有效期内 */
    public void setFlag(boolean cacheValid) {
        this.cacheValid = cacheValid;
    }

    /** 需要上报时上报一次展示 */
    public void setShowResult(boolean report) {
        if (report) {
            report("show", "");
        }
    }

    /** 点击、关闭等事件，附当前素材Key */
    public void reportAdEvent(List<String> keys) {
        // A null list is written as null; otherwise the list's string form is logged.
        report("event", String.valueOf(keys));
    }

    public void reportError(String type, String message) {
        Log.w(tag, type + " slot=" + slotInfo + " " + message);
    }

    private void report(String event, String detail) {
        Log.i(tag, event + " slot=" + slotInfo + " valid=" + cacheValid + " extra=" + mediaExtraInfo + " " + detail);
    }
}
