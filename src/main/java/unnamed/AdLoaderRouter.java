/*
 * Turns an ad position's config into ready-to-run ad loaders. Each config item is matched to a
 * platform adapter and gets a loader from a registry, a reflectively loaded factory or an error
 * fallback, with load mode and handler tags copied onto it. selectAdLoaders places bidding items
 * in a single bidding or normal selector. It then groups the waterfall items into a linked chain
 * of strategy nodes by priority, with each node observed by that selector. loadItem applies the
 * per-item rejection checks for the waterfall, and the selector (with the chain attached) or the
 * chain head is returned.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class AdLoaderRouter {

    // Every check here currently reports no match.
    public static final class ItemSkipFilter {

        /**
         * Calls equals on the platform, so the item's platform must be non-null; both branches
         * give the same result.
         */
        public boolean isFiltered(PositionConfigBean.PositionConfigItem item) {
            StringResolver.resolve("");
            StringResolver.resolve("");
            if (item.getAdPlatform().equals(StringResolver.resolve(""))) {
                AdLogger.getCount("", "");
                return false;
            }
            return false;
        }

        /**
         * Only logs before answering.
         */
        public boolean isExpired() {
            AdLogger.getCount("", "");
            return false;
        }

        /**
         * Reads the platform and position type; the platform must be non-null because equals is
         * called on it.
         */
        public boolean shouldSkip(PositionConfigBean.PositionConfigItem item) {
            StringResolver.resolve("");
            StringResolver.resolve("");
            String platform = item.getAdPlatform();
            item.getAdPositionType();
            if (platform.equals(StringResolver.resolve(""))) {
                StringResolver.resolve("");
                StringResolver.resolve("");
                return false;
            }
            return false;
        }
    }

    /**
     * Outcome of loadItem: loader is set only on success, blocked only when the platform filter
     * rejected the item, and message holds the reason for any other rejection.
     */
    public static final class ItemLoadResult {
        public boolean blocked;
        public AdLoader loader;
        public String message;
    }

    /**
     * Inputs shared by selectAdLoaders and loadItem; handler and config must be non-null because
     * both methods call into them without checks.
     */
    public static final class SelectionParams {
        public boolean bidMode;
        public Context context;
        public XYAdRequest adRequest;
        public long requestTime;
        public PositionConfigBean config;
        public XYAdHandler handler;
        public String positionKey;
        public String sourceTag;
    }

    /**
     * Returns a configured loader, or null in two cases: no adapter is registered for the item's
     * platform (reported as 501), or createAdLoader fell back to an ErrorAdLoader (reported as
     * 502).
     */
    public static AdLoader buildLoader(String positionKey, Context context, PositionConfigBean.PositionConfigItem item, AdStrategyConfig strategyConfig, AdCallback callback, XYAdRequest adRequest, long requestTime, String handlerKey, XYAdHandler handler, int positionType) {
        String platform = item.getAdPlatform();
        AdContext adapter = AdSourceManager.requireInstance().getAdapter(platform);
        AdLoader loader;
        if (adapter == null) {
            StringResolver.resolve("");
            AdContext fallbackAdapter = new FallbackSourceAdapter(platform);
            // This loader exists only to carry a statistics bean for the 501 report; it is
            // discarded with the null return.
            loader = new ErrorAdLoader(context, fallbackAdapter, item, strategyConfig, callback, handlerKey);
            AdStatisticsReporter.report(loader.getStatisticsAdBean(), 501, StringResolver.resolve(""));
            return null;
        }
        loader = createAdLoader(context, adapter, item, strategyConfig, callback, handlerKey);
        // Request and handler must be set before the mode branches, because those branches read
        // loader.adHandler.
        loader.adRequest = adRequest;
        loader.adHandler = handler;
        // The first matching handler flag wins, in the order ECPM floor, preload, cache, refresh,
        // retry, then the default; a handler with both the floor and preload flags gets the floor
        // mode.
        if (handler.isEcpmFloorEnabled()) {
            loader.loadInfo.setLoadMode(StringResolver.resolve(""));
        } else if (loader.adHandler.isPreloadMode()) {
            loader.loadInfo.setLoadMode(StringResolver.resolve(""));
        } else if (loader.adHandler.isCacheMode()) {
            loader.loadInfo.setLoadMode(StringResolver.resolve(""));
        } else if (loader.adHandler.isRefreshMode()) {
            loader.loadInfo.setLoadMode(StringResolver.resolve(""));
        } else if (loader.adHandler.isRetryMode()) {
            loader.loadInfo.setLoadMode(StringResolver.resolve(""));
        } else {
            loader.loadInfo.setLoadMode(StringResolver.resolve(""));
        }
        loader.loadInfo.setHandlerHash(handler.hashCode());
        loader.loadInfo.requestTag = loader.adHandler.getRequestTag();
        loader.loadInfo.setPositionTag(loader.adHandler.getPositionTag(positionKey));
        loader.loadInfo.ecpmFloor = loader.adHandler.getEcpmFloor();
        loader.positionKey = positionKey;
        // Callers pass the plan type from PositionStrategyRegistry here, so planType is the plan's
        // type, not the config's auto-strategy type.
        loader.planType = positionType;
        loader.getStatisticsAdBean().positionKey = positionKey;
        // Checked after the fields are filled so the 502 report carries the position key.
        if (loader instanceof ErrorAdLoader) {
            AdStatisticsReporter.report(loader.getStatisticsAdBean(), 502, StringResolver.resolve(""));
            return null;
        }
        return loader;
    }

    /**
     * Tries three sources in turn: the registry's own createLoader, then a factory class named by
     * the registry for the adapter's source type, then an ErrorAdLoader. Because the last step
     * always builds one, this method never returns null.
     */
    public static AdLoader createAdLoader(Context context, AdContext adapter, PositionConfigBean.PositionConfigItem item, BaseStrategyConfig strategyConfig, AdCallback callback, String handlerKey) {
        AdLoader loader = AdFactoryRegistry.instance.createLoader(context, adapter, item, strategyConfig, callback, handlerKey);
        if (loader != null) {
            return loader;
        }
        String platform = adapter.getSourceType();
        String factoryClassName = AdFactoryRegistry.instance.getLoaderClassName(platform);
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        AdLoaderFactory factory = null;
        // Any failure here counts as no factory, whether the class is missing, the name is null,
        // instantiation fails or the class is not an AdLoaderFactory. Control then falls through
        // to the ErrorAdLoader.
        try {
            Class<?> factoryClass = Class.forName(factoryClassName);
            factory = (AdLoaderFactory) factoryClass.newInstance();
        } catch (Exception e) {
            factory = null;
        }
        if (factory != null) {
            // Debug-only lookups; they change no state.
            if (DebugSwitch.isEnabled()) {
                StringResolver.resolve("");
                StringResolver.resolve("");
                factory.getClass().getSimpleName();
                StringResolver.resolve("");
                item.getAdId();
            }
            // A factory that returns null is treated like a missing factory.
            loader = factory.createLoader(context, adapter, item, strategyConfig, callback, handlerKey);
            if (loader != null) {
                return loader;
            }
        }
        return new ErrorAdLoader(context, adapter, item, strategyConfig, callback, handlerKey);
    }

    /**
     * autoMode takes precedence, so autoMode=true with explicitMode=true still gives
     * BidFirstStrategy. selectAdLoaders passes hasBidConfig as explicitMode.
     */
    public static SelectorStrategy createStrategy(AdSelectorBase selector, boolean autoMode, boolean explicitMode) {
        return autoMode ? new BidFirstStrategy(selector) : (explicitMode ? new DelayedTask(selector) : new DefaultStrategy(selector));
    }

    /**
     * Two passes share one timer and mode flags. The first pass puts bidding loaders from the bid
     * configs into one lazily created selector. The second groups the waterfall items into a chain
     * of priority nodes. The selector's loaders are then stamped with the waterfall group id, and
     * the selector wins as the return value if one was created.
     */
    public static AdSelectionResult selectAdLoaders(SelectionParams args) {
        String positionKey = args.positionKey;
        boolean bidMode = args.bidMode;
        Context context = args.context;
        PositionConfigBean config = args.config;
        XYAdHandler handler = args.handler;
        String handlerKey = handler.getHandlerKey();
        String sourceTag = args.sourceTag;
        AdStrategyConfig strategyConfig = handler.getStrategyConfig();
        AdCallback callback = handler.getCallback();
        XYAdRequest adRequest = args.adRequest;
        long requestTime = args.requestTime;
        int positionType = config.getAutoStrategyType();
        boolean autoMode = config.isAutoStrategy();
        boolean explicitMode = config.isBidStrategy();
        // Bid configs are used only when the strategy is a bid strategy, the list is non-empty and
        // the config was not loaded from cache. For example, a bid strategy with three cached bid
        // configs yields false, so the normal waterfall items stay in use.
        boolean hasBidConfig = explicitMode && config.getBidConfigs() != null && config.getBidConfigs().size() > 0 && !config.isConfigFromCache();
        if (DebugSwitch.isEnabled() && explicitMode && !hasBidConfig) {
            if (config.isConfigFromCache()) {
                AdLogger.logStep("", "", "");
            } else {
                AdLogger.logStep("", "", "");
            }
        }
        String strategyId = config.getAutoStrategyId();
        // nextInt(899999999) gives 0..899999998; adding 100000000 gives 100000000..999999998, so
        // the id always has nine digits.
        int selectionId = new Random(System.nanoTime()).nextInt(899999999) + 100000000;
        StringResolver.resolve("");
        StringResolver.resolve("");
        int positionMode = config.getAdPositionType();
        // The plan's type becomes each loader's planType, and its index is stamped on selectors,
        // nodes and statistics beans.
        PositionStrategy.PositionPlan plan = PositionStrategyRegistry.getInstance().getPlan(positionMode);
        int planType = plan.type;
        int planIndex = plan.index;
        // A null bid list is treated as empty, so the bid loop is simply skipped.
        ArrayList<PositionConfigBean.PositionConfigItem> bidConfigs = config.getBidConfigs() != null ? config.getBidConfigs() : new ArrayList<PositionConfigBean.PositionConfigItem>();
        ArrayList<PositionConfigBean.PositionConfigItem> items = config.getAdConfig();
        // With usable bid configs the waterfall collapses to a single placeholder item.
        if (hasBidConfig) {
            PositionConfigBean.PositionConfigItem placeholder = new PositionConfigBean.PositionConfigItem();
            items = new ArrayList<PositionConfigBean.PositionConfigItem>();
            items.add(placeholder);
        }
        // A null filter means no item is rejected as disabled.
        AdPlatformFilter platformFilter = AdEnvironment.isFilterEnabled() ? new AdPlatformFilter() : null;
        // One timer instance is shared by every builder made below, so all selectors and nodes of
        // this call measure against the same request time.
        AdSelectionBuilder.SelectionTimer timer = new AdSelectionBuilder.SelectionTimer();
        timer.adRequest = adRequest;
        timer.setRequestTime(requestTime);
        boolean blockedFlag = false;
        NormalAdSelector normalSelector = null;
        BiddingAdSelector biddingSelector = null;
        // Disabled bid items only raise blockedFlag. Items whose loader cannot be built are
        // skipped silently.
        for (PositionConfigBean.PositionConfigItem bidItem : bidConfigs) {
            if (platformFilter != null && platformFilter.isPlatformDisabled(bidItem)) {
                blockedFlag = true;
                continue;
            }
            AdLoader loader = buildLoader(positionKey, context, bidItem, strategyConfig, callback, adRequest, requestTime, handlerKey, handler, planType);
            if (loader == null) {
                bidItem.getAdPlatform();
                StringResolver.resolve("");
                StringResolver.resolve("");
                continue;
            }
            loader.setPositionConfig(config);
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            bidItem.getAdId();
            ItemSkipFilter skipFilter = new ItemSkipFilter();
            skipFilter.isFiltered(bidItem);
            skipFilter.shouldSkip(bidItem);
            skipFilter.isExpired();
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            StringResolver.resolve("");
            // Only loaders reporting isBiddingAd join a selector; the others go no further in this
            // loop.
            if (loader.isBiddingAd()) {
                // A builder is filled for every bidding item, but only the one present when the
                // selector is first created is used.
                AdSelectionBuilder bidBuilder = new AdSelectionBuilder();
                bidBuilder.setHandler(handler);
                bidBuilder.setPriority(0);
                bidBuilder.setHandlerKey(handlerKey);
                bidBuilder.setSourceTag(sourceTag);
                bidBuilder.setStrategyConfig(strategyConfig);
                bidBuilder.setContext(context);
                bidBuilder.setCallback(callback);
                bidBuilder.setStgId(config.getStgId());
                bidBuilder.setPositionType(positionMode);
                bidBuilder.setPositionKey(positionKey);
                bidBuilder.selectionTimer = timer;
                bidBuilder.autoStrategy = autoMode;
                bidBuilder.setAutoStrategyType(positionType);
                bidBuilder.autoStrategyId = strategyId;
                bidBuilder.bidStrategy = explicitMode;
                // In bid mode, loaders without bid support are switched out of bid mode, reported
                // with 508 and left out of the selector.
                if (bidMode) {
                    if (!loader.supportsBidMode()) {
                        loader.setBidMode(false);
                        AdStatisticsReporter.report(loader.getStatisticsAdBean(), 508, StringResolver.resolve(""));
                        StringResolver.resolve("");
                        bidItem.getAdPlatform();
                    } else {
                        if (biddingSelector == null) {
                            biddingSelector = new BiddingAdSelector(bidBuilder);
                            biddingSelector.planIndex = planIndex;
                            // The strategy receives the selector it was created from, so strategy
                            // and selector refer to each other.
                            biddingSelector.setStrategy(createStrategy(biddingSelector, autoMode, hasBidConfig));
                        }
                        biddingSelector.addLoader(loader);
                        loader.getStatisticsAdBean().setPlanIndex(biddingSelector.planIndex);
                    }
                } else {
                    // Outside bid mode, all bidding loaders go to the normal selector, with no
                    // support check.
                    if (normalSelector == null) {
                        normalSelector = new NormalAdSelector(bidBuilder);
                        normalSelector.planIndex = planIndex;
                        normalSelector.setStrategy(createStrategy(normalSelector, autoMode, hasBidConfig));
                    }
                    normalSelector.addLoader(loader);
                    loader.getStatisticsAdBean().setPlanIndex(normalSelector.planIndex);
                }
            }
        }
        // -1 means no node has been started yet. The chain is built by tracking the current
        // priority, the head and tail nodes, and the group id of the first matching waterfall
        // loader.
        int currentPriority = -1;
        AdChainNode chainHead = null;
        AdChainNode chainTail = null;
        String currentGroupId = null;
        for (PositionConfigBean.PositionConfigItem item : items) {
            // When plan-bound (auto strategy, or usable bid configs), items are not loaded at all.
            // Every item then counts as priority 1, so all of them share one node that holds no
            // loaders.
            boolean planBound = autoMode || hasBidConfig;
            AdLoader loader = null;
            if (!planBound) {
                ItemLoadResult result = loadItem(args, item, plan, platformFilter);
                // blocked accumulates by OR, so one filtered item is enough to show the toast
                // later.
                blockedFlag |= result.blocked;
                loader = result.loader;
                if (loader == null) {
                    continue;
                }
                // Loaders of this source type share a group id: the loaderId of the first such
                // loader, along with this call's selectionId.
                String sourceType = loader.getAdSource().getSourceType();
                if (StringResolver.resolve("").equals(sourceType)) {
                    if (currentGroupId == null) {
                        currentGroupId = loader.loaderId;
                        AdLogger.logStep("", "", "");
                    }
                    loader.groupId = currentGroupId;
                    loader.selectionId = selectionId;
                }
            }
            int adPriority = item.getPriorityS();
            if (planBound) {
                adPriority = 1;
            }
            AdChainNode currentNode = null;
            // Each new priority starts a node; nodes are chained in config order.
            if (currentPriority != adPriority) {
                AdSelectionBuilder chainBuilder = new AdSelectionBuilder();
                chainBuilder.setHandler(handler);
                chainBuilder.setPriority(adPriority);
                chainBuilder.setHandlerKey(handlerKey);
                chainBuilder.setSourceTag(sourceTag);
                chainBuilder.setStrategyConfig(strategyConfig);
                chainBuilder.setContext(context);
                chainBuilder.setCallback(callback);
                chainBuilder.setStgId(config.getStgId());
                chainBuilder.setPositionKey(positionKey);
                chainBuilder.selectionTimer = timer;
                chainBuilder.setPositionType(positionMode);
                chainBuilder.autoStrategy = autoMode;
                chainBuilder.setAutoStrategyType(positionType);
                chainBuilder.autoStrategyId = strategyId;
                chainBuilder.bidStrategy = explicitMode;
                // The node class depends only on autoMode, hasBidConfig and bidMode, which stay
                // fixed for the whole call.
                if (autoMode) {
                    if (bidMode) {
                        currentNode = new AutoBidStrategy(chainBuilder, config);
                    } else {
                        currentNode = new AutoNormalStrategy(chainBuilder, config);
                    }
                } else if (hasBidConfig) {
                    if (bidMode) {
                        currentNode = new FixedBidStrategy(chainBuilder, config);
                    } else {
                        currentNode = new FixedNormalStrategy(chainBuilder, config);
                    }
                } else if (bidMode) {
                    currentNode = new PriorityBidStrategy(chainBuilder);
                } else {
                    currentNode = new PriorityNormalStrategy(chainBuilder);
                }
                // The node's observable is created on demand and the active selector is registered
                // as its observer; with no selector, the node has no observer.
                AdSelectorBase selector = bidMode ? biddingSelector : normalSelector;
                if (selector != null) {
                    if (currentNode.observable == null) {
                        currentNode.observable = new StrategyObservable();
                    }
                    currentNode.observable.addObserver(selector);
                }
                currentNode.planIndex = planIndex;
                if (chainHead == null) {
                    chainHead = currentNode;
                    chainTail = currentNode;
                } else {
                    Objects.requireNonNull(chainTail);
                    // Since the mode flags do not change inside the loop, every node built here
                    // has the same class as the tail.
                    if (currentNode.getClass() != chainTail.getClass()) {
                        throw new IllegalArgumentException(StringResolver.resolve(""));
                    }
                    chainTail.next = currentNode;
                    chainTail = currentNode;
                }
                currentPriority = adPriority;
            } else {
                // Same priority as the previous item: the item joins the tail node.
                currentNode = chainTail;
            }
            // Plan-bound items and rejected items add nothing to the node.
            if (!planBound && loader != null) {
                currentNode.addLoader(loader);
            }
            chainTail = currentNode;
        }
        // A single short toast is shown for the whole call, however many items were blocked.
        if (blockedFlag) {
            Toast.makeText(AdEnvironment.getContext(), StringResolver.resolve(""), Toast.LENGTH_SHORT).show();
        }
        AdSelectorBase selectionResult = bidMode ? biddingSelector : normalSelector;
        // Outside auto mode, selector loaders of the grouped source type get the waterfall's group
        // id and this selectionId. The group id stays null if no waterfall loader of that type was
        // built.
        if (!autoMode) {
            AdLogger.logStep("", "", "");
            AdLoader current = selectionResult != null ? selectionResult.head : null;
            while (current != null) {
                String srcType = current.getAdSource() != null ? current.getAdSource().getSourceType() : null;
                if (StringResolver.resolve("").equals(srcType)) {
                    current.groupId = currentGroupId;
                    current.selectionId = selectionId;
                }
                current = current.nextLoader;
            }
        }
        // The chain is attached to the selector when both exist; with neither, the result is null.
        if (selectionResult != null) {
            if (chainHead != null) {
                selectionResult.chain = chainHead;
            }
            return selectionResult;
        }
        return chainHead;
    }

    /**
     * Rejection checks run in order: platform filter (the only one that sets blocked), ECPM floor,
     * loader build, bid-mode support, then the show-count cap. A rejected item returns with a
     * message and a null loader.
     */
    public static ItemLoadResult loadItem(SelectionParams args, PositionConfigBean.PositionConfigItem item, PositionStrategy.PositionPlan plan, @Nullable AdItemFilter platformFilter) {
        ItemLoadResult result = new ItemLoadResult();
        String positionKey = args.positionKey;
        boolean bidMode = args.bidMode;
        Context context = args.context;
        PositionConfigBean config = args.config;
        XYAdHandler handler = args.handler;
        String handlerKey = handler.getHandlerKey();
        AdStrategyConfig strategyConfig = handler.getStrategyConfig();
        AdCallback callback = handler.getCallback();
        XYAdRequest adRequest = args.adRequest;
        long requestTime = args.requestTime;
        int sequenceCode = plan.type;
        int planSlot = plan.index;
        if (platformFilter != null && platformFilter.isPlatformDisabled(item)) {
            result.blocked = true;
            result.message = StringResolver.resolve("");
            return result;
        }
        Double thirdEcpm = item.getThirdEcpm();
        // Needs the floor enabled and both values present; the item is dropped when the floor is
        // at or above its ECPM. A floor of 5.0 rejects an item at 5.0 but keeps one at 5.1.
        if (handler.isEcpmFloorEnabled() && handler.getEcpmFloor() != null && thirdEcpm != null && handler.getEcpmFloor().doubleValue() >= thirdEcpm.doubleValue()) {
            result.message = StringResolver.resolve("") + item.getAdId()
                    + StringResolver.resolve("") + thirdEcpm
                    + StringResolver.resolve("") + handler.getEcpmFloor()
                    + StringResolver.resolve("");
            return result;
        }
        AdLoader loader = buildLoader(positionKey, context, item, strategyConfig, callback, adRequest, requestTime, handlerKey, handler, sequenceCode);
        if (loader == null) {
            result.message = StringResolver.resolve("") + item.getAdPlatform();
            return result;
        }
        loader.setPositionConfig(config);
        // Unlike the bid loop, this also fills message so the caller can log why the item was
        // skipped.
        if (bidMode && !loader.supportsBidMode()) {
            loader.setBidMode(false);
            AdStatisticsReporter.report(loader.getStatisticsAdBean(), 508, StringResolver.resolve(""));
            result.message = StringResolver.resolve("") + item.getAdPlatform();
            return result;
        }
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        item.getAdId();
        ItemSkipFilter filter = new ItemSkipFilter();
        filter.isFiltered(item);
        filter.shouldSkip(item);
        filter.isExpired();
        // Reset first so the flag reflects only this evaluation.
        loader.showCountLimited = false;
        StringResolver.resolve("");
        StringResolver.resolve("");
        // The show cap applies only with a show-count key, an ECPM limit other than
        // Integer.MAX_VALUE, and a third-party ECPM at or above that limit.
        String showCountKey = item.getRecordShowCountKey();
        if (showCountKey == null) {
            StringResolver.resolve("");
            StringResolver.resolve("");
        } else {
            StringResolver.resolve("");
            StringResolver.resolve("");
            int ecpmLimit = config.getEcpmLimit();
            StringResolver.resolve("");
            StringResolver.resolve("");
            // Integer.MAX_VALUE means no ECPM limit, so the cap is skipped.
            if (ecpmLimit == Integer.MAX_VALUE) {
                StringResolver.resolve("");
                StringResolver.resolve("");
            } else {
                StringResolver.resolve("");
                StringResolver.resolve("");
                StringResolver.resolve("");
                StringResolver.resolve("");
                if (thirdEcpm == null) {
                    StringResolver.resolve("");
                    StringResolver.resolve("");
                } else if (!(thirdEcpm >= ecpmLimit)) {
                    AdLogger.logEvent("", "", "", "");
                } else {
                    StringResolver.resolve("");
                    StringResolver.resolve("");
                    int maxShowCount = item.getMaxShowCount();
                    StringResolver.resolve("");
                    StringResolver.resolve("");
                    // The store is prepared before its count map is read.
                    ShowCountStore.prepare();
                    ConcurrentHashMap<String, Integer> counts = ShowCountStore.instance.counts.getCounts();
                    int showCount = 0;
                    // A missing key or null count counts as zero shows.
                    if (!counts.isEmpty() && counts.containsKey(showCountKey)) {
                        Integer count = counts.get(showCountKey);
                        if (count != null) {
                            showCount = count.intValue();
                        }
                    }
                    StringResolver.resolve("");
                    StringResolver.resolve("");
                    // Marked as limited even when the item passes, so the loader knows it is under
                    // a cap.
                    loader.showCountLimited = true;
                    // A cap of 3 rejects the item after 3 recorded shows (reported with code 4)
                    // and keeps it after 2.
                    if (showCount >= maxShowCount) {
                        AdStatisticsReporter.reportCode(loader.getStatisticsAdBean(), 4);
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        StringResolver.resolve("");
                        result.message = StringResolver.resolve("");
                        return result;
                    }
                }
            }
        }
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        StringResolver.resolve("");
        // Only items that pass every check get the plan index on their statistics bean.
        loader.getStatisticsAdBean().setPlanIndex(planSlot);
        result.loader = loader;
        return result;
    }
}
