/*
 * Drives a Pangle reward-video loader built by AdFactoryRegistry through its load, show, reward,
 * close and error paths, recording each listener callback in order as a short name. The load
 * helper builds the position item from JSON, creates the loader, calls loadAd and idles the main
 * looper so that queued callbacks run before assertions. Tests then call the loader's
 * rewardInteractionListener directly in place of the SDK.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.Gson;
import com.xiang.yun.major.adcore.ad.data.PositionConfigBean;
import com.xiang.yun.major.adcore.source.pangle.Pangle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RewardVideoLoaderTest {

    /**
     * Records callbacks as names in call order and keeps the last AdError from a reward or show
     * failure, so one assertion can compare a whole sequence.
     */
    static class Recorder extends SimpleAdListener {
        final List<String> events = new ArrayList<>();
        AdError error;

        @Override public void onAdLoaded() { events.add("loaded"); }
        @Override public void onAdFailed(String msg) { events.add("failed"); }
        @Override public void onAdShowed() { events.add("showed"); }
        @Override public void onVideoFinish() { events.add("finish"); }
        @Override public void onStimulateSuccess() { events.add("reward"); }
        @Override public void onStimulateFail(AdError e) { events.add("rewardFail"); error = e; }
        @Override public void onRewardFinish() { events.add("rewardFinish"); }
        @Override public void onAdClosed() { events.add("closed"); }
        @Override public void onAdShowFailed(AdError e) { events.add("showFailed"); error = e; }
        @Override public void onSkippedVideo() { events.add("skipped"); }
    }

    private final Application app = ApplicationProvider.getApplicationContext();

    /** the loader as AdFactoryRegistry makes it for a Pangle reward-video item, loaded */
    private RewardVideoLoader load(String adId, Recorder listener) {
        // Gson accepts the unquoted keys and single-quoted values here. adPositionType is the
        // registry's reward-video constant, which is what makes the cast to RewardVideoLoader
        // hold.
        PositionConfigBean.PositionConfigItem item = new Gson().fromJson("{adPlatform:'Pangle',adId:'" + adId
                + "',adPositionType:'" + AdFactoryRegistry.REWARD_VIDEO + "'}", PositionConfigBean.PositionConfigItem.class);
        RewardVideoLoader loader = (RewardVideoLoader) AdFactoryRegistry.instance.createLoader(
                app, new Pangle(), item, listener, new AdCallback(), "key");
        loader.loadAd();
        // Idling runs the callbacks posted during loadAd before the caller asserts on the recorded
        // events.
        shadowOf(Looper.getMainLooper()).idle();
        return loader;
    }

    @Test
    public void loadShowRewardOnceClose() {
        Recorder listener = new Recorder();
        RewardVideoLoader loader = load("900000001", listener);
        // Loading alone must produce only the loaded event, with nothing from the show path yet.
        assertEquals(Arrays.asList("loaded"), listener.events);
        assertTrue(loader.supportsBidMode());

        loader.showAd(Robolectric.buildActivity(Activity.class).setup().get());
        shadowOf(Looper.getMainLooper()).idle();
        // The expected list contains "reward" only once, so a reward delivered again after close
        // is expected to be ignored.
        loader.rewardInteractionListener.onRewardArrived(true, 0, new Bundle()); // a second reward
        assertEquals(Arrays.asList("loaded", "showed", "finish", "reward", "rewardFinish", "closed"), listener.events);
        // The loader's cache entry is expected to remain valid after showing and closing.
        assertTrue(AdManager.getInstance().isCacheValid(loader.cacheKey));
        List<String> actions = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            actions.add(intent.getAction());
        }
        String pkg = app.getPackageName();
        // Broadcast actions are the package name followed by the notifier suffixes, so the show
        // and complete broadcasts are specific to this app.
        assertTrue(actions.containsAll(Arrays.asList(pkg + AdNotifier.ACTION_SHOW, pkg + AdNotifier.ACTION_COMPLETE)));
    }

    @Test
    public void loadErrorReportsAndFails() {
        Recorder listener = new Recorder();
        // An empty ad id must fail loading: the listener gets onAdFailed, and a line starting with
        // load_error is logged under the RewardVideoLoader tag.
        load("", listener);
        assertEquals(Arrays.asList("failed"), listener.events);
        boolean reported = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("RewardVideoLoader")) {
            reported |= item.msg.startsWith("load_error");
        }
        assertTrue(reported);
    }

    /** what the SDK reports while playing, given to the loader's own interaction listener */
    @Test
    public void playErrorsReachListener() {
        Recorder listener = new Recorder();
        TTRewardVideoAd.RewardAdInteractionListener sdk = load("900000002", listener).rewardInteractionListener;

        // A video error reaches the listener as onAdShowFailed with code -500.
        sdk.onVideoError();
        assertEquals(-500, listener.error.code);

        Bundle info = new Bundle();
        info.putInt(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_CODE, 20001);
        info.putString(TTRewardVideoAd.REWARD_EXTRA_KEY_ERROR_MSG, "not verified");
        // An unverified reward copies the Bundle's error code and message into the AdError passed
        // to onStimulateFail.
        sdk.onRewardArrived(false, 0, info);
        assertEquals(20001, listener.error.code);
        assertEquals("not verified", listener.error.message);

        sdk.onSkippedVideo();
        // Each SDK callback adds exactly one event, and a skip is reported without any close.
        assertEquals(Arrays.asList("loaded", "showFailed", "rewardFail", "skipped"), listener.events);

        // This proxy implements only AdLoadListener, not SimpleAdListener, and answers every call
        // with null.
        AdLoadListener plain = (AdLoadListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{AdLoadListener.class}, (proxy, method, args) -> null);
        RewardVideoLoader loader = load("900000003", listener);
        // No assertion follows: the test passes only if delivering a reward failure to this plain
        // listener throws nothing.
        loader.listener = plain;
        loader.rewardInteractionListener.onRewardArrived(false, 0, info); // no listener of reward failures
    }
}
