package unnamed;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

/** Node of a position with fixed bid configs, in bid mode. */
public class FixedBidStrategy extends BaseAdPosition {
    public FixedBidStrategy(AdSelectionBuilder builder, PositionConfigBean config) {
        super(builder, config);
    }
}
