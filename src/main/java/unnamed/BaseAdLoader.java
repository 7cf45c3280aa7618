/*
 * Base of Pangle loaders: the constructor takes the slot id and position type from the config
 * item, names log lines after the concrete subclass, and builds an AdReporter. Subclasses get a
 * TTAdNative bound to the application and an AdSlot for the slot. Load failures are both logged
 * and passed to the listener, while show failures are only logged.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Map;

/**
 * 穿山甲广告加载器基类：日志标签、代码位、上报、应用，提供 TTAdNative 与 AdSlot
 */
public abstract class BaseAdLoader extends AdLoader {

    protected final String logTag;
    protected final String slotId; // 穿山甲代码位ID
    protected final String adUnit; // 广告位类型
    protected final AdReporter reporter;
    protected final Application application;

    protected BaseAdLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem ad,
                           AdLoadListener listener, AdCallback callback, String handlerKey) {
        super(context, adContext, ad, listener, callback, handlerKey);
        this.application = (Application) context.getApplicationContext();
        this.logTag = getClass().getSimpleName();
        this.slotId = ad.getAdId();
        this.adUnit = ad.getAdPositionType();
        // Adding the identity hash, for example slot 123 giving 123@1b6d3586, tells apart log
        // lines from loaders of the same slot.
        this.reporter = new AdReporter(logTag, slotId + '@' + Integer.toHexString(System.identityHashCode(this)));
    }

    protected TTAdNative getTTAdNative() {
        return TTAdSdk.getAdManager().createAdNative(application);
    }

    /** 按代码位构建广告请求 */
    protected AdSlot getCodeId() {
        return new AdSlot.Builder().setCodeId(slotId).build();
    }

    protected void resetAd() {
        // Clears the extra info so the next ad's events do not carry the previous one's.
        reporter.setMediaExtraInfo(null);
    }

    /** 广告附加信息随上报带出 */
    protected void setMediaExtraInfo(Map<String, Object> info) {
        reporter.setMediaExtraInfo(info);
    }

    /** 上报加载失败，并通知监听方（选择链据此尝试下一个） */
    protected void reportError(String msg) {
        reporter.reportError("load_error", msg);
        if (listener != null) {
            listener.onAdFailed(msg);
        }
    }

    protected void reportShowError(String msg) {
        reporter.reportError("show_error", msg);
    }
}
