/*
 * Sets the view's asset animation and infinite repeat before starting playback, so the very first
 * run already loops.
 */
package unnamed;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class LottieHelper {

    /** 加载 assets 中的动画并循环播放 */
    public static void loadAnimation(LottieAnimationView view, String assetName) {
        view.setAnimation(assetName);
        view.setRepeatCount(LottieDrawable.INFINITE);
        view.playAnimation();
    }
}
