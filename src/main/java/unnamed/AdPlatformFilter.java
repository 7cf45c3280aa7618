/*
 * Decides whether an ad configuration item is switched off by looking up its platform name,
 * upper-cased, as a boolean in a preferences store from AdFactoryRegistry.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

public class AdPlatformFilter implements AdItemFilter {
    public static final String CONFIG_KEY = StringResolver.resolve("");

    /**
     * 判断是否禁用该广告配置
     *
     * @param adStrategy 广告配置项，含广告平台标识
     *
     * @return 禁用则true
     */
    @Override
    public boolean isPlatformDisabled(PositionConfigBean.PositionConfigItem adStrategy) {
        final String adPlatform = adStrategy.getAdPlatform();
        // The default of true means a platform with no stored entry stays enabled, and the
        // negation makes true mean disabled. The platform must be non-null, because toUpperCase is
        // called on it.
        boolean disabled = !AdFactoryRegistry.INSTANCE.getPrefs(StringResolver.resolve("")).getBoolean(adPlatform.toUpperCase(), true);
        if (disabled) {
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            adStrategy.getAdId();
            StringResolver.resolve("");
            StringResolver.resolve("");
        }
        return disabled;
    }
}
