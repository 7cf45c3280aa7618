package com.xiang.yun.major.adcore.ad.loader;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xiang.yun.common.base.common.ad.XYAdRequest;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.UUID;

import unnamed.AdCallback;
import unnamed.AdContext;
import unnamed.AdLoadListener;

/** Base of every platform loader: one ad source item of a position, loaded and shown through the platform SDK. */
public abstract class AdLoader {
    public XYAdRequest adRequest;
    public XYAdHandler adHandler;
    public final LoadInfo loadInfo = new LoadInfo();
    public String positionKey;
    public int planType;
    public final String loaderId = UUID.randomUUID().toString();
    public String groupId;
    public int selectionId;
    /** next loader of a selector's list */
    public AdLoader nextLoader;
    public boolean showCountLimited;
    public AdLoadListener listener;
    public final String primaryDetail;
    public final String secondaryDetail;
    public final String summaryDetail;
    public final PositionConfigBean.PositionConfigItem item;
    protected final AdContext adSource;
    protected final AdCallback callback;
    protected PositionConfigBean positionConfig;
    protected boolean bidMode = true;
    private final StatisticsBean statistics = new StatisticsBean();

    protected AdLoader(Context context, AdContext adSource, PositionConfigBean.PositionConfigItem item,
                       AdLoadListener listener, AdCallback callback, String handlerKey) {
        this.adSource = adSource;
        this.item = item;
        this.listener = listener;
        this.callback = callback;
        primaryDetail = item.getAdPlatform() + " " + item.getAdId();
        secondaryDetail = String.valueOf(item.getAdPositionType());
        summaryDetail = "ecpm " + item.getThirdEcpm();
        statistics.platform = item.getAdPlatform();
        statistics.adId = item.getAdId();
    }

    public abstract void loadAd();

    public abstract boolean isReady();

    public abstract void showAd(Activity activity);

    public abstract String getBiddingToken();

    public abstract Object buildJson() throws Throwable;

    public StatisticsBean getStatisticsAdBean() { return statistics; }

    public void setPositionConfig(PositionConfigBean config) { positionConfig = config; }

    /** a loader is a bidding ad when its item is one of the position's bid configs */
    public boolean isBiddingAd() {
        return positionConfig != null && positionConfig.getBidConfigs().contains(item);
    }

    /** a loader can take part in bid mode when its SDK gives a bidding token */
    public boolean supportsBidMode() { return !TextUtils.isEmpty(getBiddingToken()); }

    public void setBidMode(boolean bidMode) { this.bidMode = bidMode; }

    public AdContext getAdSource() { return adSource; }

    public AdContext getSource() { return adSource; }

    /** loaded ad is ready to show */

    public double getEcpm() {
        return item.getThirdEcpm() == null ? 0 : item.getThirdEcpm();
    }

    /** why and for whom this load happens */
    public static class LoadInfo {
        public String loadMode;
        public int handlerHash;
        public String requestTag;
        public String positionTag;
        public Double ecpmFloor;

        public void setLoadMode(String loadMode) { this.loadMode = loadMode; }
        public void setHandlerHash(int handlerHash) { this.handlerHash = handlerHash; }
        public void setPositionTag(String positionTag) { this.positionTag = positionTag; }
    }

    /** what the statistics report of this loader carries */
    public static class StatisticsBean {
        public String positionKey;
        public String platform;
        public String adId;
        public int planIndex;

        public void setPlanIndex(int planIndex) { this.planIndex = planIndex; }

        @Override
        public String toString() {
            return "position=" + positionKey + " platform=" + platform + " adId=" + adId + " plan=" + planIndex;
        }
    }
}
