package unnamed;

import android.app.Activity;
import android.os.Build;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

public class AutoBidStrategy extends BaseAdPosition {

    public AutoBidStrategy(AdSelectionBuilder builder, PositionConfigBean positionStrategy) {
        super(builder, positionStrategy);
        logTag = StringResolver.resolve("") + positionId
                + StringResolver.resolve("") + builder.getPositionId() + StringResolver.resolve("")
                + adPlatform + StringResolver.resolve("");
    }

    @Override
    public void onLoad(AdLoader ad) {
        if (!ad.O00Oo00O()) {
            String reason = logTag + ad + StringResolver.resolve("");
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("i am a java");
            }
            return;
        }
        super.onLoad(ad);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean canShow() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    @Override
    public void onShow(AdLoader ad) {
        StringResolver.resolve("");
        if (pending == null) {
            dispatch(candidates, ad);
        } else {
            logBuilder.append(StringResolver.resolve(""));
            appendLoader(ad, false);
            dispatch(candidates, ad);
            finishShow(ad);
        }
        super.onShow(ad);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Override
    public boolean shouldSkip(AdLoader candidate) {
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return false;
    }

    @Override
    public boolean isExpired() {
        for (int i = 0; i < 10; i++) {}
        return false;
    }

    @Override
    public void onActivityChanged(final Activity activity, int request) {
        for (int i = 0; i < 10; i++) {}
    }
}
