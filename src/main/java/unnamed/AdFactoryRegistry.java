package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.source.pangle.Pangle;

import java.util.Locale;

/** Where the loaders and adapters of each platform come from. */
public class AdFactoryRegistry {
    public static final AdFactoryRegistry INSTANCE = new AdFactoryRegistry();
    public static final AdFactoryRegistry instance = INSTANCE;
    /** position type of a reward-video item */
    public static final String REWARD_VIDEO = "reward_video";

    /** the loaders built in: Pangle reward video; null for the rest */
    public AdLoader createLoader(Context context, AdContext source, PositionConfigBean.PositionConfigItem item,
                                 BaseStrategyConfig strategyConfig, AdCallback callback, String handlerKey) {
        if (source instanceof Pangle && REWARD_VIDEO.equals(item.getAdPositionType())) {
            return new RewardVideoLoader(context, source, item, strategyConfig, callback, handlerKey);
        }
        return null;
    }

    /** class name of a platform's AdLoaderFactory */
    public String getLoaderClassName(String platform) {
        return getPackagePrefix(platform) + platform + "LoaderFactory";
    }

    /** package of a platform's adapter classes */
    public String getPackagePrefix(String adapterType) {
        return "com.xiang.yun.major.adcore.source." + adapterType.toLowerCase(Locale.ROOT) + ".";
    }

    public SharedPreferences getPrefs(String name) {
        return AdEnvironment.getContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
