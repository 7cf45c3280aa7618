package unnamed;

/** Selector of a request in bid mode. */
public class BiddingAdSelector extends AdSelectorBase {
    public BiddingAdSelector(AdSelectionBuilder builder) {
        super(builder);
    }
}
