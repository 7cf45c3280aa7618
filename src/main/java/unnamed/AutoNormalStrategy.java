package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Node of an auto-strategy position in normal mode. */
public class AutoNormalStrategy extends BaseAdPosition {
    public AutoNormalStrategy(AdSelectionBuilder builder, PositionConfigBean config) {
        super(builder, config);
    }
}
