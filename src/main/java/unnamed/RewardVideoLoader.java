/*
 * Loads, tracks and shows one reward video ad for a single ad position through the TTAdNative SDK.
 * loadAd requests the ad; on success the ad is stored, a download listener is attached, and one
 * interaction listener is built that turns SDK playback events into calls on the shared
 * AdLoadListener, reporter and AdNotifier. showAd then reattaches that listener, records the cache
 * and material keys with AdManager, and plays the ad in the given activity. The static accessors
 * let the anonymous listeners read loader state, and buildJson reads the loaded ad's internal data
 * by reflection.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.ReflectUtils;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * 激励视频广告加载器
 */
public class RewardVideoLoader extends BaseAdLoader {

    /**
     * Null until onRewardVideoAdLoad runs. showAd, buildJson and the expiry check in onVideoError
     * read it afterwards.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Guards the success callback with compareAndSet(false, true), so onStimulateSuccess fires at
     * most once per loader. Nothing in this class resets it, so a second reward event on the same
     * instance is ignored.
     */
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    /**
     * Built fresh on each successful load and attached twice: once right after loading, and again
     * in showAd before playback.
     */
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    /**
     * The instance hash code is appended after the position type, so two loaders for the same
     * position normally get different keys. For example, position type 3 and hash code 12345
     * append "312345" to the prefix. AdManager receives this key in isCacheValid and recordKeys.
     */
    public String cacheKey; // 缓存Key
    /**
     * Sent to AdManager.recordKeys together with cacheKey when the ad is shown. The constructor
     * gives it exactly one entry.
     */
    public ArrayList<String> trackKeys; // 素材Key列表


    /**
     * Passes all arguments, including the bidding token, to the base loader before deriving the
     * cache key, because the key needs the position config item.
     */
    public RewardVideoLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem ad,
                             AdLoadListener listener, AdCallback callback, String biddingToken) {
        super(context, adContext, ad, listener, callback, biddingToken);
        // 构建缓存Key：前缀 + positionType + hashCode
        this.cacheKey = LogText.resolve("") + ad.getAdPositionType() + this.hashCode();
        // 构建素材Key列表
        this.trackKeys = new ArrayList<>();
        trackKeys.add(LogText.resolve(""));
    }

    /**
     * Static accessors used by the anonymous listeners. getCallback, getRewardListener,
     * getSkipCallback and getVideoSkipCallback all return the same listener field. readLogTag and
     * getLogTag return the same tag, and getReporter and getReporterHelper return the same
     * reporter.
     */
    public static String getCacheKey(RewardVideoLoader loader) {
        return loader.cacheKey;
    }

    public static AdLoadListener getCallback(RewardVideoLoader loader) {
        return loader.listener;
    }

    public static AdLoadListener getRewardListener(RewardVideoLoader loader) {
        return loader.listener;
    }

    public static AtomicBoolean getRewardGranted(RewardVideoLoader loader) {
        return loader.rewardGranted;
    }

    public static TTRewardVideoAd getRewardVideoAd(RewardVideoLoader loader) {
        return loader.rewardVideoAd;
    }

    public static AdReporter getReporter(RewardVideoLoader loader) {
        return loader.reporter;
    }

    public static String readLogTag(RewardVideoLoader loader) {
        return loader.logTag;
    }

    public static String getLogTag(RewardVideoLoader loader) {
        return loader.logTag;
    }

    public static Application getApplication(RewardVideoLoader loader) {
        return loader.application;
    }

    public static AdReporter getReporterHelper(RewardVideoLoader loader) {
        return loader.reporter;
    }

    public static AdLoadListener getSkipCallback(RewardVideoLoader loader) {
        return loader.listener;
    }

    public static String getAdUnit(RewardVideoLoader loader) {
        return loader.adUnit;
    }

    public static AdLoadListener getVideoSkipCallback(RewardVideoLoader loader) {
        return loader.listener;
    }

    @Override
    public void loadAd() {
        // The request is asynchronous, so loadAd returns at once. Every outcome arrives later
        // through the RewardVideoAdListener below.
        TTAdNative ttAdNative = getTTAdNative();
        ttAdNative.loadRewardVideoAd(
                getCodeId(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        String tag = logTag;
                        RewardVideoLoader.this.getClass().getSimpleName();
                        LogText.resolve("");
                        String slot = slotId;
                        LogText.resolve("");
                        String unit = adUnit;
                        LogText.resolve("");
                        LogText.resolve("");
                        // Load state is reset before the failure is reported. The report text is
                        // the error code, then a separator, then the SDK message; for example,
                        // code 20001 with "no fill" gives "20001", the separator and "no fill".
                        resetAd();
                        reportError(TextBuilder.newBuilder(code).append(LogText.resolve("")).append(message).toString());
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        String tag = logTag;
                        RewardVideoLoader.this.getClass().getSimpleName();
                        LogText.resolve("");
                        String slot = slotId;
                        LogText.resolve("");
                        getAdUnit(RewardVideoLoader.this);
                        // Must be assigned first, because the next two lines and every later
                        // callback read the ad back through getRewardVideoAd.
                        rewardVideoAd = ad;
                        setMediaExtraInfo(getRewardVideoAd(RewardVideoLoader.this).getMediaExtraInfo());
                        // Download events go to their own listener, apart from the playback
                        // callbacks below.
                        getRewardVideoAd(RewardVideoLoader.this).setDownloadListener(new AdDownloadListener());
                        // 设置交互监听
                        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClose() {
                                String closeTag = logTag;
                                RewardVideoLoader.this.getClass().getSimpleName();
                                LogText.resolve("");
                                // On close, the reward-finish callback runs before the event
                                // report and the closed callback. Without a listener, nothing is
                                // reported either.
                                if (listener != null) {
                                    listener.onRewardFinish();
                                    getReporter(RewardVideoLoader.this).reportAdEvent(AdManager.getInstance().getCurrentConfig());
                                    listener.onAdClosed();
                                }
                            }

                            @Override
                            public void onAdShow() {
                                getLogTag(RewardVideoLoader.this);
                                LogText.resolve("");
                                String showSlot = slotId;
                                LogText.resolve("");
                                String showUnit = adUnit;
                                // 判断广告是否在有效期内
                                boolean isValidAd = AdManager.getInstance().isCacheValid(getCacheKey(RewardVideoLoader.this));
                                // 记录上报标记
                                reporter.setFlag(isValidAd);

                                AdManager manager = AdManager.getInstance();
                                String reportKey = LogText.resolve("");
                                // AdManager decides from a report key and the reporter's slot info
                                // whether this show counts. The answer is stored as the reporter's
                                // show result.
                                boolean shouldReport = manager.shouldReport(reportKey, reporter.getSlotInfo());
                                getReporterHelper(RewardVideoLoader.this).setShowResult(shouldReport);
                                if (listener != null) {
                                    listener.onAdShowed();
                                }
                                AdNotifier notifier = AdNotifier.from(getApplication(RewardVideoLoader.this));
                                if (callback != null) {
                                    AdCallback showCallback = callback;
                                    Objects.requireNonNull(showCallback);
                                }
                                // The show notification is sent even when no listener or callback
                                // is set.
                                notifier.notifyShow(); // 触发广告展示事件
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                String clickTag = logTag;
                                LogText.resolve("");
                                if (listener != null) {
                                    // 立即触发上报
                                    reporter.reportAdEvent(AdManager.getInstance().getCurrentConfig());
                                    listener.onAdClicked();
                                }
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardAmount, Bundle bundle) {
                                // Wraps the SDK bundle so the error code and message can be read
                                // if the reward is rejected.
                                RewardResult rewardResult = new RewardResult(bundle);
                                String rewardTag = logTag;
                                LogText.resolve("");
                                LogText.resolve("");
                                LogText.resolve("");
                                LogText.resolve("");
                                LogText.resolve("");
                                // Three outcomes: an invalid reward raises a failure, and a valid
                                // reward with an amount of zero or with a positive amount both
                                // raise success once.
                                if (!isRewardValid) {
                                    String failTag = logTag;
                                    LogText.resolve("");
                                    rewardResult.getErrorCode();
                                    LogText.resolve("");
                                    rewardResult.getErrorMessage();
                                    // 奖励未达到发放条件，透传错误码和错误信息
                                    if (getRewardListener(RewardVideoLoader.this) instanceof AdStrategyConfig) {
                                        ((AdStrategyConfig) listener).onStimulateFail(new AdError(rewardResult.getErrorCode(), rewardResult.getErrorMessage()));
                                    }
                                } else if (rewardAmount == 0) {
                                    readLogTag(RewardVideoLoader.this);
                                    LogText.resolve("");
                                    LogText.resolve("");
                                    // A valid reward with an amount of zero still counts as
                                    // success. The flag check keeps this branch and the next one
                                    // from both firing.
                                    if (listener != null && getRewardGranted(RewardVideoLoader.this).compareAndSet(false, true)) {
                                        listener.onStimulateSuccess();
                                    }
                                } else {
                                    if (listener != null && getRewardGranted(RewardVideoLoader.this).compareAndSet(false, true)) {
                                        // getCallback returns the same listener that was
                                        // null-checked on the line above.
                                        getCallback(RewardVideoLoader.this).onStimulateSuccess();
                                    }
                                }
                            }

                            @Deprecated
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                String verifyTag = logTag;
                                LogText.resolve("");
                            }

                            @Override
                            public void onSkippedVideo() {
                                // The skip is passed on only when a listener exists. Skipping does
                                // not change rewardGranted.
                                if (getSkipCallback(RewardVideoLoader.this) != null) {
                                    getVideoSkipCallback(RewardVideoLoader.this).onSkippedVideo();
                                }
                            }

                            @Override
                            public void onVideoComplete() {
                                String completeTag = logTag;
                                RewardVideoLoader.this.getClass().getSimpleName();
                                LogText.resolve("");
                                if (listener != null) {
                                    listener.onVideoFinish();
                                }
                                Application app = application;
                                // The completion notification goes out whether or not a listener
                                // is set.
                                AdNotifier.from(app).notifyComplete(); // 触发广告完成事件
                            }

                            @Override
                            public void onVideoError() {
                                AdManager.getInstance().isCacheValid(getCacheKey(RewardVideoLoader.this));
                                String errorTag = logTag;
                                RewardVideoLoader.this.getClass().getSimpleName();
                                LogText.resolve("");
                                String errorSlot = slotId;
                                LogText.resolve("");
                                String errorUnit = adUnit;
                                Application app = application;
                                // A playback error also sends the completion notification, so
                                // AdNotifier sees the same end event as after a finished video.
                                AdNotifier.from(app).notifyComplete(); // 触发广告完成事件
                                // 检查广告是否已过期
                                boolean expired = getRewardVideoAd(RewardVideoLoader.this) != null
                                        && System.currentTimeMillis() > getRewardVideoAd(RewardVideoLoader.this).getExpirationTimestamp();
                                // 上报播放失败
                                reportShowError(new StringBuilder()
                                        .append(LogText.resolve(""))
                                        .append(expired ? LogText.resolve("") : "").toString());
                                AdLoader loader = RewardVideoLoader.this;
                                String bdError = LogText.resolve("");
                                AdLoadListener showListener = loader.listener;
                                if (showListener != null) {
                                    // AdStrategyConfig listeners receive an AdError with code -500
                                    // and a fixed message. Other listeners get the plain
                                    // show-failed callback.
                                    if (showListener instanceof AdStrategyConfig) {
                                        ((AdStrategyConfig) showListener).onAdShowFailed(new AdError(-500, bdError));
                                    } else {
                                        showListener.onAdShowFailed();
                                    }
                                }
                            }

                        };
                        TTRewardVideoAd loadedAd = getRewardVideoAd(RewardVideoLoader.this);
                        // The listener is attached before onAdLoaded, so a listener that shows the
                        // ad at once still gets every playback event.
                        loadedAd.setRewardAdInteractionListener(rewardInteractionListener);
                        if (listener != null) {
                            listener.onAdLoaded();
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                    }
                });
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String getBiddingToken() {
        // The token comes from the SDK's global ad manager for this code id, not from the token
        // passed to the constructor.
        return TTAdSdk.getAdManager().getBiddingToken(getCodeId(), true, 7);
    }

    @Override
    public Object buildJson() throws Throwable {
        // 通过反射逐层读取广告对象内部的数据
        JSONObject object = (JSONObject) TextBuilder.reflectValue("",
                TextBuilder.reflectField("",
                        TextBuilder.reflectField("", ReflectUtils.reflect(rewardVideoAd))));
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        // Does nothing if no ad has loaded or the activity is null. Otherwise it reattaches the
        // listener and records the keys before the show call starts.
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            AdManager.getInstance().recordKeys(cacheKey, trackKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
    }
}
