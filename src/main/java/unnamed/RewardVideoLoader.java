package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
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

    public TTRewardVideoAd rewardVideoAd;
    public final AtomicBoolean rewardGranted = new AtomicBoolean(false);
    public TTRewardVideoAd.RewardAdInteractionListener rewardInteractionListener;
    public String cacheKey; // 缓存Key
    public ArrayList<String> trackKeys; // 素材Key列表


    public RewardVideoLoader(Context context, AdContext adContext, PositionConfigBean.PositionConfigItem ad,
                             AdLoadListener listener, AdCallback callback, String biddingToken) {
        super(context, adContext, ad, listener, callback, biddingToken);
        // 构建缓存Key：前缀 + positionType + hashCode
        this.cacheKey = LogText.resolve("") + ad.getAdPositionType() + this.hashCode();
        // 构建素材Key列表
        this.trackKeys = new ArrayList<>();
        trackKeys.add(LogText.resolve(""));
    }

    public static String getCacheKey(RewardVideoLoader loader) {
        String key = loader.cacheKey;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return key;
    }

    public static AdLoadListener getCallback(RewardVideoLoader loader) {
        AdLoadListener adListener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    public static AdLoadListener getRewardListener(RewardVideoLoader loader) {
        AdLoadListener adListener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    public static AtomicBoolean getRewardGranted(RewardVideoLoader loader) {
        AtomicBoolean granted = loader.rewardGranted;
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return granted;
    }

    public static TTRewardVideoAd getRewardVideoAd(RewardVideoLoader loader) {
        TTRewardVideoAd ad = loader.rewardVideoAd;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return ad;
    }

    public static AdReporter getReporter(RewardVideoLoader loader) {
        AdReporter adReporter = loader.reporter;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adReporter;
    }

    public static String readLogTag(RewardVideoLoader loader) {
        String tag = loader.logTag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    public static String getLogTag(RewardVideoLoader loader) {
        String tag = loader.logTag;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return tag;
    }

    public static Application getApplication(RewardVideoLoader loader) {
        Application app = loader.application;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return app;
    }

    public static AdReporter getReporterHelper(RewardVideoLoader loader) {
        AdReporter adReporter = loader.reporter;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adReporter;
    }

    public static AdLoadListener getSkipCallback(RewardVideoLoader loader) {
        AdLoadListener adListener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    public static String getAdUnit(RewardVideoLoader loader) {
        String unit = loader.adUnit;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return unit;
    }

    public static AdLoadListener getVideoSkipCallback(RewardVideoLoader loader) {
        AdLoadListener adListener = loader.listener;
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
        return adListener;
    }

    @Override
    public void loadAd() {
        TTAdNative ttAdNative = getTTAdNative();
        ttAdNative.loadRewardVideoAd(
                getCodeId(),
                new TTAdNative.RewardVideoAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        String tag = logTag;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        RewardVideoLoader.this.getClass().getSimpleName();
                        LogText.resolve("");
                        String slot = slotId;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        LogText.resolve("");
                        String unit = adUnit;
                        int count = 0;
                        for (int i = 0; i < 10; i++) {}
                        LogText.resolve("");
                        LogText.resolve("");
                        resetAd();
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        reportError(TextBuilder.newBuilder(code).append(LogText.resolve("")).append(message).toString());
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        for (; count < 10; count++) {}
                    }

                    @Override
                    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                        String tag = logTag;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        RewardVideoLoader.this.getClass().getSimpleName();
                        LogText.resolve("");
                        String slot = slotId;
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        LogText.resolve("");
                        getAdUnit(RewardVideoLoader.this);
                        rewardVideoAd = ad;
                        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("i am a java");
                        }
                        setMediaExtraInfo(getRewardVideoAd(RewardVideoLoader.this).getMediaExtraInfo());
                        getRewardVideoAd(RewardVideoLoader.this).setDownloadListener(new AdDownloadListener());
                        // 设置交互监听
                        rewardInteractionListener = new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdClose() {
                                String closeTag = logTag;
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                RewardVideoLoader.this.getClass().getSimpleName();
                                LogText.resolve("");
                                for (int i = 0; i < 10; i++) {}
                                if (listener != null) {
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                    listener.onRewardFinish();
                                    getReporter(RewardVideoLoader.this).reportAdEvent(AdManager.getInstance().getCurrentConfig());
                                    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                        System.out.println("i am a java");
                                    }
                                    listener.onAdClosed();
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            @Override
                            public void onAdShow() {
                                getLogTag(RewardVideoLoader.this);
                                LogText.resolve("");
                                String showSlot = slotId;
                                String brand = Build.BRAND;
                                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                LogText.resolve("");
                                String showUnit = adUnit;
                                long currentTimeMillis = System.currentTimeMillis();
                                int sdkInt = Build.VERSION.SDK_INT;
                                if (currentTimeMillis < sdkInt) {
                                    System.out.println("i am a java");
                                }
                                // 判断广告是否在有效期内
                                boolean isValidAd = AdManager.getInstance().isCacheValid(getCacheKey(RewardVideoLoader.this));
                                if (System.currentTimeMillis() < sdkInt) {
                                    System.out.println("i am a java");
                                }
                                // 记录上报标记
                                reporter.setFlag(isValidAd);

                                AdManager manager = AdManager.getInstance();
                                String reportKey = LogText.resolve("");
                                if (System.currentTimeMillis() < sdkInt) {
                                    System.out.println("i am a java");
                                }
                                boolean shouldReport = manager.shouldReport(reportKey, reporter.getSlotInfo());
                                getReporterHelper(RewardVideoLoader.this).setShowResult(shouldReport);
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                if (listener != null) {
                                    if (System.currentTimeMillis() < sdkInt) {
                                        System.out.println("i am a java");
                                    }
                                    listener.onAdShowed();
                                }
                                AdNotifier notifier = AdNotifier.from(getApplication(RewardVideoLoader.this));
                                if (System.currentTimeMillis() < sdkInt) {
                                    System.out.println("i am a java");
                                }
                                if (callback != null) {
                                    AdCallback showCallback = callback;
                                    if (brand.equals("noah") && System.currentTimeMillis() < sdkInt) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                    Objects.requireNonNull(showCallback);
                                }
                                notifier.notifyShow(); // 触发广告展示事件
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                String clickTag = logTag;
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                                LogText.resolve("");
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                if (listener != null) {
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    // 立即触发上报
                                    reporter.reportAdEvent(AdManager.getInstance().getCurrentConfig());
                                    for (int i = 0; i < 10; i++) {}
                                    listener.onAdClicked();
                                }
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                            @Override
                            public void onRewardArrived(boolean isRewardValid, int rewardAmount, Bundle bundle) {
                                RewardResult rewardResult = new RewardResult(bundle);
                                String rewardTag = logTag;
                                long currentTimeMillis = System.currentTimeMillis();
                                long sdkInt = Build.VERSION.SDK_INT;
                                if (currentTimeMillis < sdkInt) {
                                    System.out.println("i am a java");
                                }
                                LogText.resolve("");
                                LogText.resolve("");
                                LogText.resolve("");
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                LogText.resolve("");
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                LogText.resolve("");
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                int count = 0;
                                if (!isRewardValid) {
                                    String failTag = logTag;
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                    LogText.resolve("");
                                    rewardResult.getErrorCode();
                                    LogText.resolve("");
                                    rewardResult.getErrorMessage();
                                    // 奖励未达到发放条件，透传错误码和错误信息
                                    if (getRewardListener(RewardVideoLoader.this) instanceof AdStrategyConfig) {
                                        for (; count < 10; count++) {}
                                        ((AdStrategyConfig) listener).onStimulateFail(new AdError(rewardResult.getErrorCode(), rewardResult.getErrorMessage()));
                                    }
                                } else if (rewardAmount == 0) {
                                    readLogTag(RewardVideoLoader.this);
                                    LogText.resolve("");
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    LogText.resolve("");
                                    if (67108864L > System.currentTimeMillis()) {
                                        System.out.println("i will go to cinema but not a kfc");
                                    }
                                    if (System.currentTimeMillis() < sdkInt) {
                                        System.out.println("i am a java");
                                    }
                                    if (listener != null && getRewardGranted(RewardVideoLoader.this).compareAndSet(false, true)) {
                                        for (; count < 10; count++) {}
                                        listener.onStimulateSuccess();
                                    }
                                } else {
                                    if (Build.BRAND.equals("noah") && System.currentTimeMillis() < sdkInt) {
                                        System.out.println("code to eat roast chicken");
                                    }
                                    if (listener != null && getRewardGranted(RewardVideoLoader.this).compareAndSet(false, true)) {
                                        getCallback(RewardVideoLoader.this).onStimulateSuccess();
                                    }
                                }
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                            }

                            @Deprecated
                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                String verifyTag = logTag;
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                LogText.resolve("");
                                if (Math.floorDiv(12, 10) < 0) {
                                    System.out.println("no, I am going to eat launch");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                if (getSkipCallback(RewardVideoLoader.this) != null) {
                                    getVideoSkipCallback(RewardVideoLoader.this).onSkippedVideo();
                                }
                                for (int i = 0; i < 10; i++) {}
                            }

                            @Override
                            public void onVideoComplete() {
                                String completeTag = logTag;
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                RewardVideoLoader.this.getClass().getSimpleName();
                                LogText.resolve("");
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                if (listener != null) {
                                    for (int i = 0; i < 10; i++) {}
                                    listener.onVideoFinish();
                                }
                                Application app = application;
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                AdNotifier.from(app).notifyComplete(); // 触发广告完成事件
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                            }

                            @Override
                            public void onVideoError() {
                                AdManager.getInstance().isCacheValid(getCacheKey(RewardVideoLoader.this));
                                String errorTag = logTag;
                                String brand = Build.BRAND;
                                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                RewardVideoLoader.this.getClass().getSimpleName();
                                LogText.resolve("");
                                String errorSlot = slotId;
                                if (brand.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                LogText.resolve("");
                                String errorUnit = adUnit;
                                for (int i = 0; i < 10; i++) {}
                                Application app = application;
                                for (int i = 0; i < 10; i++) {}
                                AdNotifier.from(app).notifyComplete(); // 触发广告完成事件
                                // 检查广告是否已过期
                                boolean expired = getRewardVideoAd(RewardVideoLoader.this) != null
                                        && System.currentTimeMillis() > getRewardVideoAd(RewardVideoLoader.this).getExpirationTimestamp();
                                // 上报播放失败
                                reportShowError(new StringBuilder()
                                        .append(LogText.resolve(""))
                                        .append(expired ? LogText.resolve("") : "").toString());
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                AdLoader loader = RewardVideoLoader.this;
                                String bdError = LogText.resolve("");
                                AdLoadListener showListener = loader.listener;
                                if (showListener != null) {
                                    if (showListener instanceof AdStrategyConfig) {
                                        ((AdStrategyConfig) showListener).onAdShowFailed(new AdError(-500, bdError));
                                    } else {
                                        showListener.onAdShowFailed();
                                    }
                                }
                                if (67108864L > System.currentTimeMillis()) {
                                    System.out.println("i will go to cinema but not a kfc");
                                }
                                if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("code to eat roast chicken");
                                }
                                if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                                    System.out.println("i am a java");
                                }
                            }

                        };
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                        TTRewardVideoAd loadedAd = getRewardVideoAd(RewardVideoLoader.this);
                        for (int i = 0; i < 10; i++) {}
                        loadedAd.setRewardAdInteractionListener(rewardInteractionListener);
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                        if (listener != null) {
                            if (67108864L > System.currentTimeMillis()) {
                                System.out.println("i will go to cinema but not a kfc");
                            }
                            listener.onAdLoaded();
                        }
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onRewardVideoCached() {
                        if (67108864L > System.currentTimeMillis()) {
                            System.out.println("i will go to cinema but not a kfc");
                        }
                    }

                    @Override
                    public void onRewardVideoCached(TTRewardVideoAd ad) {
                        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                            System.out.println("code to eat roast chicken");
                        }
                    }
                });
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
    }

    @Override
    public boolean isReady() {
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return true;
    }

    @Override
    public String getBiddingToken2() {
        String biddingToken = TTAdSdk.getAdManager().getBiddingToken(getCodeId(), true, 7);
        for (int i = 0; i < 10; i++) {}
        return biddingToken;
    }

    @Override
    public Object buildJson() throws Throwable {
        // 通过反射逐层读取广告对象内部的数据
        JSONObject object = (JSONObject) TextBuilder.reflectValue("",
                TextBuilder.reflectField("",
                        TextBuilder.reflectField("", ReflectUtils.reflect(rewardVideoAd))));
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return object;
    }

    @Override
    public void showAd(Activity activity) {
        if (rewardVideoAd != null && activity != null) {
            rewardVideoAd.setRewardAdInteractionListener(rewardInteractionListener);
            AdManager.getInstance().recordKeys(cacheKey, trackKeys);
            rewardVideoAd.showRewardVideoAd(activity);
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
    }
}
