package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Two roles: as a selector strategy it starts the chain now and the bidding loaders a little later;
 * as the launch's delayed start step it initialises the ad sources once the user has agreed.
 */
public class DelayedTask extends SelectorStrategy implements Runnable {
    public boolean started;
    private final boolean agreed;

    public DelayedTask(AdSelectorBase selector) {
        super(selector);
        agreed = false;
    }

    public DelayedTask(boolean agreed, Application application) {
        super(null);
        this.agreed = agreed;
    }

    @Override
    public void start() {
        selector.loadChain();
        new DelayedTaskRunner(this).run();
    }

    /** loads the bidding loaders after delayMillis */
    public void schedule(int delayMillis, String tag) {
        new Handler(Looper.getMainLooper()).postDelayed(selector::loadBidders, delayMillis);
    }

    /** the deferred init of the ad sources (see SwitchConfig.isInitDeferred) */
    @Override
    public void run() {
        AdSourceManager sources = AdSourceManager.instance;
        if (agreed && sources != null) {
            synchronized (sources) {
                sources.loadAdapters();
                sources.initAdapters();
            }
        }
    }
}
