package unnamed;

import androidx.lifecycle.Observer;

import com.lorvaria.base.utils.LogUtils;

// Observer of the Integer events posted under EventBus.EVENT_KEY (subscribed by LaunchConfigurer.initLaunch): logs them.
public class IntegerHandler implements Observer<Integer> {
    public static final IntegerHandler INSTANCE = new IntegerHandler();

    @Override
    public void onChanged(Integer value) {
        LogUtils.logd("event: " + value);
    }
}
