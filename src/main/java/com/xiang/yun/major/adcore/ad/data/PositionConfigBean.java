/*
 * Server settings of one ad position: strategy flags and ids, a position type, an eCPM limit, an
 * optional eCPM floor and two lists of source items, plain ad sources and bid sources. Only
 * ecpmFloor is public and writable; the rest are read through getters. The nested item describes
 * one source: platform, id, type, priority, price and show-count limit.
 */
package com.xiang.yun.major.adcore.ad.data;

import java.util.ArrayList;

/** Server config of one ad position (read by AdConfigManager from its JSON). */
public class PositionConfigBean {
    private int autoStrategyType;
    private boolean autoStrategy;
    private boolean bidStrategy;
    private boolean configFromCache;
    private String autoStrategyId;
    private String stgId;
    private int adPositionType;
    /**
     * Starts at Integer.MAX_VALUE when the config gives no value.
     */
    private int ecpmLimit = Integer.MAX_VALUE;
    /** the position's eCPM floor: items priced at or below it are not loaded; null = none */
    public Double ecpmFloor;
    /**
     * Both lists start empty rather than null, so callers can iterate them or call contains
     * without a null check; AdLoader.isBiddingAd tests membership in bidConfigs.
     */
    private ArrayList<PositionConfigItem> adConfig = new ArrayList<>();
    private ArrayList<PositionConfigItem> bidConfigs = new ArrayList<>();

    public int getAutoStrategyType() { return autoStrategyType; }
    public boolean isAutoStrategy() { return autoStrategy; }
    public boolean isBidStrategy() { return bidStrategy; }
    public boolean isConfigFromCache() { return configFromCache; }
    public String getAutoStrategyId() { return autoStrategyId; }
    public String getStgId() { return stgId; }
    public int getAdPositionType() { return adPositionType; }
    public int getEcpmLimit() { return ecpmLimit; }
    public ArrayList<PositionConfigItem> getAdConfig() { return adConfig; }
    public ArrayList<PositionConfigItem> getBidConfigs() { return bidConfigs; }

    /** One ad source of a position. */
    public static class PositionConfigItem {
        private String adPlatform;
        private String adId;
        private String adPositionType;
        private int priorityS;
        /**
         * Boxed and possibly null; AdLoader.getEcpm reads null as 0.
         */
        private Double thirdEcpm;
        private String recordShowCountKey;
        private int maxShowCount;

        public String getAdPlatform() { return adPlatform; }
        public String getAdId() { return adId; }
        public String getAdPositionType() { return adPositionType; }
        public int getPriorityS() { return priorityS; }
        public Double getThirdEcpm() { return thirdEcpm; }
        public String getRecordShowCountKey() { return recordShowCountKey; }
        public int getMaxShowCount() { return maxShowCount; }
    }
}
