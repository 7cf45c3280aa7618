package unnamed;

/** Orders how a selector loads its bidding loaders and its waterfall chain. */
public abstract class SelectorStrategy {
    protected final AdSelectorBase selector;

    protected SelectorStrategy(AdSelectorBase selector) {
        this.selector = selector;
    }

    public abstract void start();

    /** every bidding loader has answered */
    public void onBiddersDone() {}
}
