package unnamed;

/** Loads the bidding loaders first, the chain once they all answered. */
public class BidFirstStrategy extends SelectorStrategy {
    public BidFirstStrategy(AdSelectorBase selector) {
        super(selector);
    }

    @Override
    public void start() {
        selector.loadBidders();
    }

    @Override
    public void onBiddersDone() {
        selector.loadChain();
    }
}
