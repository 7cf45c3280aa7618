package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** One priority level of the waterfall: loads its loaders together; if none loads, the next node takes over. */
public abstract class AdChainNode extends AdSelectionResult {
    public StrategyObservable observable;
    public AdChainNode next;
    protected final List<AdLoader> loaders = new ArrayList<>();

    protected AdChainNode(AdSelectionBuilder builder) {
        super(builder);
    }

    public void addLoader(AdLoader loader) { loaders.add(loader); }

    @Override
    public void load() {
        waiting = loaders.size();
        if (waiting == 0) {
            done();
            return;
        }
        for (AdLoader loader : new ArrayList<>(loaders)) {
            start(loader);
        }
    }

    @Override
    protected void done() {
        if (best == null && next != null) {
            next.adListener = adListener;
            next.load();
            return;
        }
        // the chain's outcome is decided here: tell the observing selector
        if (observable != null) {
            observable.notifyObservers(best);
        }
        finish(best);
    }

    @Override
    public AdLoader getAdLoader() {
        return adLoader != null || next == null ? adLoader : next.getAdLoader();
    }

    @Override
    public boolean show(Activity activity) {
        return adLoader == null && next != null ? next.show(activity) : super.show(activity);
    }
}
