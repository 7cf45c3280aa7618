/*
 * Ad position strategy that passes only ready loaders on to the base load handling, always allows
 * showing, never skips candidates and never reports itself expired.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AutoBidStrategy extends BaseAdPosition {

    public AutoBidStrategy(AdSelectionBuilder builder, PositionConfigBean positionStrategy) {
        super(builder, positionStrategy);
        // logTag joins this position's id, the builder's position id and the ad platform, and is
        // used as the prefix of later log text.
        logTag = StringResolver.resolve("") + positionId
                + StringResolver.resolve("") + builder.getPositionId() + StringResolver.resolve("")
                + adPlatform + StringResolver.resolve("");
    }

    @Override
    public void onLoad(AdLoader ad) {
        // A loader that isn't ready returns early, so super.onLoad only ever sees ready loaders.
        if (!ad.isReady()) {
            String reason = logTag + ad + StringResolver.resolve("");
            return;
        }
        super.onLoad(ad);
    }

    @Override
    public boolean canShow() {
        return true;
    }

    @Override
    public void onShow(AdLoader ad) {
        StringResolver.resolve("");
        // With nothing pending, candidates are dispatched straight away. Otherwise the shown
        // loader is first appended through appendLoader, then dispatched, and its show is
        // finished. The base onShow runs in both cases.
        if (pending == null) {
            dispatch(candidates, ad);
        } else {
            logBuilder.append(StringResolver.resolve(""));
            appendLoader(ad, false);
            dispatch(candidates, ad);
            finishShow(ad);
        }
        super.onShow(ad);
    }

    @Override
    public boolean shouldSkip(AdLoader candidate) {
        return false;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void onActivityChanged(final Activity activity, int request) {
    }
}
