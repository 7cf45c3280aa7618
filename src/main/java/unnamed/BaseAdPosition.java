/*
 * Builds an ad position's loaders from its config and records a per-show log of what loaded and
 * what was shown. load() turns each config item into a loader through AdLoaderRouter and adds the
 * non-null ones before handing over to the chain's own load. onLoad() keeps accepted loaders as
 * candidates, done() marks the chain's best as pending, and onShow() writes the log and clears
 * pending. The candidates list, the pending loader and logBuilder are shared by these callbacks.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/** A chain node bound to the position's plan: builds its loaders from the config itself and keeps a load/show log. */
public abstract class BaseAdPosition extends AdChainNode {
    /**
     * Defaults to the runtime class's simple name, e.g. "FixedBidStrategy" for that subclass, and
     * prefixes the log written by finishShow.
     */
    public String logTag;
    public final String positionId;
    public final String adPlatform;
    /** the loader picked to show, until it is shown */
    public AdLoader pending;
    /** the loaded loaders */
    public final List<AdLoader> candidates = new ArrayList<>();
    public final StringBuilder logBuilder = new StringBuilder();
    protected final PositionConfigBean config;

    protected BaseAdPosition(AdSelectionBuilder builder, PositionConfigBean config) {
        super(builder);
        this.config = config;
        positionId = config.getStgId();
        // Only the first config item decides the platform; with no items it stays null.
        adPlatform = config.getAdConfig().isEmpty() ? null : config.getAdConfig().get(0).getAdPlatform();
        logTag = getClass().getSimpleName();
    }

    @Override
    public void load() {
        AdLoaderRouter.SelectionParams args = new AdLoaderRouter.SelectionParams();
        args.positionKey = builder.positionKey;
        args.context = builder.context;
        args.config = config;
        args.handler = builder.handler;
        args.adRequest = builder.selectionTimer.adRequest;
        args.requestTime = builder.selectionTimer.requestTime;
        PositionStrategy.PositionPlan plan = PositionStrategyRegistry.getInstance().getPlan(config.getAdPositionType());
        // With filtering switched off, null is passed through to the router.
        AdPlatformFilter filter = AdEnvironment.isFilterEnabled() ? new AdPlatformFilter() : null;
        for (PositionConfigBean.PositionConfigItem item : config.getAdConfig()) {
            AdLoader loader = AdLoaderRouter.loadItem(args, item, plan, filter).loader;
            if (loader != null) {
                addLoader(loader);
            }
        }
        // Called only after every item has been routed and its loader added.
        super.load();
    }

    @Override
    public void onLoad(AdLoader ad) {
        // When a subclass rejects a loader, it is neither kept nor logged, and the chain is not
        // told of it.
        if (shouldSkip(ad)) {
            return;
        }
        candidates.add(ad);
        appendLoader(ad, true);
        super.onLoad(ad);
    }

    @Override
    protected void done() {
        // The pending loader is what lets the next onShow write the log.
        pending = best;
        super.done();
    }

    @Override
    public void onShow(AdLoader ad) {
        // Logging happens only while a pending loader exists, since finishShow clears it; a second
        // onShow still removes the loader from the candidates.
        if (pending != null) {
            appendLoader(ad, false);
            finishShow(ad);
        }
        dispatch(candidates, ad);
    }

    public boolean shouldSkip(AdLoader candidate) { return false; }

    public void onActivityChanged(Activity activity, int request) {}

    /** the shown loader leaves the candidates */
    public void dispatch(List<AdLoader> candidates, AdLoader shown) {
        candidates.remove(shown);
    }

    public void appendLoader(AdLoader ad, boolean loaded) {
        // Appends one entry per event, e.g. "loaded X ecpm 2.0; shown X ecpm 2.0; ".
        logBuilder.append(loaded ? "loaded " : "shown ").append(ad.primaryDetail).append(" ecpm ").append(ad.getEcpm()).append("; ");
    }

    public void finishShow(AdLoader ad) {
        pending = null;
        if (adHandler != null) {
            adHandler.appendLog(logTag + ": " + logBuilder);
        }
        // The buffer is emptied even when no handler took the log, so entries never carry over to
        // the next show.
        logBuilder.setLength(0);
    }
}
