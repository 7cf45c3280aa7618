/*
 * Drives one ad request. load fetches the position's config and loads the platform adapters. It
 * asks AdLoaderRouter to pick loaders and wraps the selection in a logging or plain result that
 * loads them, and show asks that result to show its loaded ad. Each load records whether it is a
 * refresh or a retry and bumps a counter used in the tags, and failures at any step go to the
 * AdStrategyConfig listener.
 */
package com.xiang.yun.major.adcore.core;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;

import unnamed.AdCallback;
import unnamed.AdConfigManager;
import unnamed.AdLoaderRouter;
import unnamed.AdSelectionResult;
import unnamed.AdSourceManager;
import unnamed.AdStrategyConfig;
import unnamed.DebugSwitch;
import unnamed.LoggedAdSelectionResult;
import unnamed.SimpleAdSelectionResult;

/** One ad request of the UI: loads the position's ads and shows the one that loaded. */
public class XYAdHandler {
    private final Context context;
    private final XYAdRequest request;
    private final AdCallback callback;
    private final AdStrategyConfig listener;
    private final StringBuilder debugLog = new StringBuilder();
    private PositionConfigBean config;
    private AdSelectionResult result;
    /**
     * Counts load calls; getRequestTag uses it, so each load gets its own tag, such as key#1 and
     * then key#2.
     */
    private int loads;
    private boolean shown;
    private boolean refresh;
    private boolean retry;

    public XYAdHandler(Context context, XYAdRequest request, AdCallback callback, AdStrategyConfig listener) {
        this.context = context;
        this.request = request;
        this.callback = callback;
        this.listener = listener;
    }

    public void load() {
        // Both flags describe the previous load, so they must be computed before result and shown
        // are reset below. Refresh means that load produced an ad that was not shown; retry means
        // an earlier load produced none.
        refresh = result != null && result.getAdLoader() != null && !shown;
        retry = loads > 0 && (result == null || result.getAdLoader() == null);
        loads++;
        shown = false;
        result = null;
        // Re-read on every load, so a changed config applies to the next request.
        config = AdConfigManager.getInstance().getPositionConfig(request.adId);
        // An early return leaves result null, so the next load counts as a retry.
        if (config == null || AdSourceManager.instance == null) {
            listener.onAdFailed("no ad config or ad sources for position " + request.adId);
            return;
        }
        synchronized (AdSourceManager.instance) { // also loaded by the start-up tasks off the main thread
            AdSourceManager.instance.loadAdapters();
        }
        AdLoaderRouter.SelectionParams params = new AdLoaderRouter.SelectionParams();
        params.positionKey = request.adId;
        params.context = context;
        params.config = config;
        params.handler = this;
        params.adRequest = request;
        params.requestTime = System.currentTimeMillis();
        // The router gets this handler, so loaders can read its mode flags and tags.
        AdSelectionResult selection = AdLoaderRouter.selectAdLoaders(params);
        if (selection == null) {
            listener.onAdFailed("nothing to load for position " + request.adId);
            return;
        }
        result = DebugSwitch.isEnabled() ? new LoggedAdSelectionResult(this, selection, listener)
                : new SimpleAdSelectionResult(this, selection, listener);
        // result is assigned before loading starts, so show() and the next load() see this
        // selection.
        result.load();
    }

    public void show(Activity activity) {
        if (result != null && result.show(activity)) {
            shown = true;
        } else {
            listener.onAdShowFailed();
        }
    }

    public boolean isEcpmFloorEnabled() { return getEcpmFloor() != null; }

    /** loaded without a screen to show on */
    public boolean isPreloadMode() { return !(context instanceof Activity); }

    /**
     * False before the first load, when no config has been read.
     */
    public boolean isCacheMode() { return config != null && config.isConfigFromCache(); }

    /** loads again while the last loaded ad was not shown */
    public boolean isRefreshMode() { return refresh; }

    /** loads again after the last load failed */
    public boolean isRetryMode() { return retry; }

    public String getRequestTag() { return getHandlerKey() + "#" + loads; }

    public String getPositionTag(String positionKey) { return positionKey + "@" + getRequestTag(); }

    public Double getEcpmFloor() { return config == null ? null : config.ecpmFloor; }

    /**
     * The identity hash in hex keeps handlers of the same position apart, for example
     * "pos1-1b6d3586".
     */
    public String getHandlerKey() { return request.adId + "-" + Integer.toHexString(hashCode()); }

    public AdStrategyConfig getStrategyConfig() { return listener; }

    public AdCallback getCallback() { return callback; }

    /**
     * Kept in memory for getDebugInfo and also written to Logcat; the buffer only grows over the
     * handler's lifetime.
     */
    public void appendLog(String line) {
        debugLog.append(line).append('\n');
        Log.d("XYAdHandler", line);
    }

    public String getDebugInfo() { return debugLog.toString(); }
}
