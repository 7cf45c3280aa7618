package unnamed;

import android.content.Context;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Makes the loaders of one platform; found by class name (AdFactoryRegistry.getLoaderClassName). */
public interface AdLoaderFactory {
    AdLoader createLoader(Context context, AdContext source, PositionConfigBean.PositionConfigItem item,
                          BaseStrategyConfig strategyConfig, AdCallback callback, String handlerKey);
}
