/*
 * Placeholder loader for a config item that no loader could be made for.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Stands where no loader could be made for an item: it never loads. */
public class ErrorAdLoader extends AdLoader {
    public ErrorAdLoader(Context context, AdContext source, PositionConfigBean.PositionConfigItem item,
                         BaseStrategyConfig listener, AdCallback callback, String handlerKey) {
        super(context, source, item, listener, callback, handlerKey);
    }

    @Override
    public void loadAd() {
        // Loading fails at once through the listener with the item's platform in the message, e.g.
        // "no loader for X". Without a listener, nothing happens.
        if (listener != null) {
            listener.onAdFailed("no loader for " + item.getAdPlatform());
        }
    }

    /**
     * Never ready, so it is never chosen to be shown, and showAd does nothing.
     */
    @Override
    public boolean isReady() { return false; }

    @Override
    public void showAd(Activity activity) {}

    /**
     * It has no bidding token and no JSON form, so both return null.
     */
    @Override
    public String getBiddingToken() { return null; }

    @Override
    public Object buildJson() { return null; }
}
