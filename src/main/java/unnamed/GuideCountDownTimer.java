/*
 * Runs the guide countdown and, when it ends while the page is still open, loads the guide ad as a
 * confirm tap would.
 */
package unnamed;

import android.os.CountDownTimer;

import com.lorvaria.home.activity.HomeFeedAdGuideActivity;

/**
 * 引导倒计时：页面停留到倒计时结束时，如同点击确认，加载引导广告
 */
public class GuideCountDownTimer extends CountDownTimer {
    private final HomeFeedAdGuideActivity activity;

    public GuideCountDownTimer(HomeFeedAdGuideActivity activity, long millisInFuture) {
        // Ticks every second, but onTick does nothing, so only the finish matters.
        super(millisInFuture, 1000L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        // A page that is already finishing does not load the ad.
        if (!activity.isFinishing()) {
            activity.loadAdWithConfig();
        }
    }
}
