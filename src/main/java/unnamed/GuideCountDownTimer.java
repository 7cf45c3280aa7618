package unnamed;

import android.os.CountDownTimer;

import com.lorvaria.home.activity.HomeFeedAdGuideActivity;

/**
 * 引导倒计时：用户未点击确认时，倒计时结束后自动进入引导广告
 */
public class GuideCountDownTimer extends CountDownTimer {
    private final HomeFeedAdGuideActivity activity;

    public GuideCountDownTimer(HomeFeedAdGuideActivity activity, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        if (!activity.isFinishing()) {
            activity.loadAdWithConfig();
        }
    }
}
