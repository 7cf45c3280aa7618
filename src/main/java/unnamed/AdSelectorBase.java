/*
 * Keeps the bidding loaders in a list linked through nextLoader, and may also hold a waterfall
 * node whose outcome arrives through update(). load() counts the bidders, sets waiting to that
 * count plus one for the chain, then hands control to the strategy, which chooses when loadBidders
 * and loadChain run. setStrategy must be called before load().
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.Observable;
import java.util.Observer;

/** Loads a list of bidding loaders beside the waterfall chain, as its strategy orders, and keeps the best eCPM. */
public abstract class AdSelectorBase extends AdSelectionResult implements Observer {
    public AdLoader head;
    public AdChainNode chain;
    private SelectorStrategy strategy;
    private int biddersLeft;

    protected AdSelectorBase(AdSelectionBuilder builder) {
        super(builder);
    }

    public void setStrategy(SelectorStrategy strategy) { this.strategy = strategy; }

    public void addLoader(AdLoader loader) {
        if (head == null) {
            head = loader;
            return;
        }
        AdLoader tail = head;
        while (tail.nextLoader != null) {
            tail = tail.nextLoader;
        }
        tail.nextLoader = loader;
    }

    @Override
    public void load() {
        for (AdLoader loader = head; loader != null; loader = loader.nextLoader) {
            biddersLeft++;
        }
        // Example: three bidders and a chain give waiting 4; without a chain, 3.
        waiting = biddersLeft + (chain != null ? 1 : 0);
        strategy.start();
    }

    public void loadBidders() {
        for (AdLoader loader = head; loader != null; loader = loader.nextLoader) {
            start(loader);
        }
    }

    public void loadChain() {
        if (chain != null) {
            chain.load();
        }
    }

    @Override
    protected void onAnswer(AdLoader loader, boolean loaded) {
        // The strategy hears that all bidders are done before the last answer is counted, so it
        // can start the chain while the selection is still open. With no bidders this never fires.
        if (--biddersLeft == 0) {
            strategy.onBiddersDone();
        }
        super.onAnswer(loader, loaded);
    }

    /** the waterfall chain's outcome: its loaded loader or null */
    @Override
    public void update(Observable observable, Object winner) {
        if (winner != null) {
            onLoad((AdLoader) winner);
        }
        answered();
    }

    @Override
    public boolean show(Activity activity) {
        return chain != null && adLoader != null && adLoader == chain.getAdLoader() ? chain.show(activity) : super.show(activity);
    }
}
