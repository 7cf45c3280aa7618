package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Tells which config items are switched off. */
public interface AdItemFilter {
    boolean isPlatformDisabled(PositionConfigBean.PositionConfigItem item);
}
