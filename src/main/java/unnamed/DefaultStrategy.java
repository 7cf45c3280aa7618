package unnamed;

/** Loads the bidding loaders and the chain at once. */
public class DefaultStrategy extends SelectorStrategy {
    public DefaultStrategy(AdSelectorBase selector) {
        super(selector);
    }

    @Override
    public void start() {
        selector.loadBidders();
        selector.loadChain();
    }
}
