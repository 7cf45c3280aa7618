// Stand-in for the Pangle ad SDK (com.bytedance.sdk.openadsdk), which no registry serves. Not the SDK: a plain ad
// service that answers loads on the main looper with a reward video built from the slot (a slot without a code id
// fails) and, when shown, plays show -> video complete -> reward arrived -> close.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A single Service acts as both manager and native; each load posts to the main looper and hands
 * the ad to onRewardVideoAdLoad, then to the cached callback that takes the ad.
 */
public final class TTAdSdk {
    private static final int ERROR_NO_CODE_ID = 40006;
    private static final long AD_VALID_MS = 60 * 60 * 1000L; // 广告有效期
    public static String sdkVersion = "5.0.0.0"; // a test may set another
    private static final Service SERVICE = new Service();

    private TTAdSdk() {
    }

    /** 应用启动时初始化；本替身无需应用ID，不做任何事 */
    public static void init(Context context, TTAdConfig config) {
    }

    public static TTAdManager getAdManager() {
        return SERVICE;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    private static final class Service implements TTAdManager, TTAdNative {
        @Override
        public TTAdNative createAdNative(Context context) {
            return this;
        }

        @Override
        public String getBiddingToken(AdSlot adSlot, boolean bidding, int adType) {
            if (TextUtils.isEmpty(adSlot.getCodeId())) {
                return null;
            }
            return adSlot.getCodeId() + "_" + adType + "_" + System.currentTimeMillis();
        }

        @Override
        public String getSDKVersion() {
            return sdkVersion;
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            post(() -> {
                if (TextUtils.isEmpty(adSlot.getCodeId())) {
                    listener.onError(ERROR_NO_CODE_ID, "code id is empty");
                    return;
                }
                RewardVideoAd ad = new RewardVideoAd(adSlot, System.currentTimeMillis() + AD_VALID_MS);
                listener.onRewardVideoAdLoad(ad);
                listener.onRewardVideoCached(ad);
            });
        }
    }

    private static final class RewardVideoAd implements TTRewardVideoAd {
        private final AdSlot slot;
        private final long expiration;
        private RewardAdInteractionListener listener;

        RewardVideoAd(AdSlot slot, long expiration) {
            this.slot = slot;
            this.expiration = expiration;
        }

        @Override
        public Map<String, Object> getMediaExtraInfo() {
            Map<String, Object> info = new HashMap<>();
            info.put("code_id", slot.getCodeId());
            return info;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public long getExpirationTimestamp() {
            return expiration;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            // The activity is ignored and no player opens, unlike the SDK; the listener is read
            // when this post runs, so one set just after the call still gets the callbacks.
            post(() -> {
                RewardAdInteractionListener l = listener;
                if (l == null) {
                    return;
                }
                l.onAdShow();
                l.onVideoComplete();
                // 奖励有效，奖励类型 0：基础奖励
                l.onRewardArrived(true, 0, new Bundle());
                l.onAdClose();
            });
        }
    }
}
