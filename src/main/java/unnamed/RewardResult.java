/*
 * Copies both values out of the bundle at construction, so later changes to the bundle are not
 * seen.
 */
package unnamed;

import android.os.Bundle;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 解析激励回调 onRewardArrived 的附加信息：错误码与错误信息
 */
public class RewardResult {
    private final int errorCode;
    private final String errorMessage;

    public RewardResult(Bundle extraInfo) {
        // A null bundle is read as Bundle.EMPTY, so the code is 0 and the message null, just as
        // for absent keys.
        Bundle info = extraInfo != null ? extraInfo : Bundle.EMPTY;
        errorCode = info.getInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE);
        errorMessage = info.getString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
