package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Node of a position with fixed bid configs, in normal mode. */
public class FixedNormalStrategy extends BaseAdPosition {
    public FixedNormalStrategy(AdSelectionBuilder builder, PositionConfigBean config) {
        super(builder, config);
    }
}
