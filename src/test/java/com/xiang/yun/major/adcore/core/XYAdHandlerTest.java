/*
 * Runs one XYAdHandler through load and show under Robolectric, records each listener callback,
 * and checks that they arrive in the order loaded, showed, finish, reward, closed. The ad
 * environment and a fresh AdSourceManager singleton are set up before the handler is built.
 */
package com.xiang.yun.major.adcore.core;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.xiang.yun.common.base.common.ad.XYAdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdCallback;
import unnamed.AdEnvironment;
import unnamed.AdSourceManager;
import unnamed.SimpleAdListener;

@RunWith(RobolectricTestRunner.class)
public class XYAdHandlerTest {
    @Test
    public void loadsThePositionsRewardVideoAndShowsIt() {
        AdEnvironment.init(ApplicationProvider.getApplicationContext());
        // Replacing the static instance gives this test a manager built from the environment's
        // current parameters.
        AdSourceManager.instance = new AdSourceManager(AdEnvironment.getParams());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> events = new ArrayList<>();
        // The one-element array lets the anonymous listener reach the handler, which is only
        // assigned after the listener has been created.
        XYAdHandler[] handler = new XYAdHandler[1];
        handler[0] = new XYAdHandler(activity, new XYAdRequest(""), new AdCallback(), new SimpleAdListener() {
            @Override public void onAdLoaded() {
                events.add("loaded");
                // Showing from inside onAdLoaded chains load into show, so a single idle of the
                // main looper drives the whole sequence.
                handler[0].show(activity);
            }
            @Override public void onAdFailed(String msg) { events.add("failed " + msg); }
            @Override public void onAdShowed() { events.add("showed"); }
            @Override public void onVideoFinish() { events.add("finish"); }
            @Override public void onStimulateSuccess() { events.add("reward"); }
            @Override public void onAdClosed() { events.add("closed"); }
        });
        handler[0].load();
        // Idling runs every queued callback, so the event list is complete before it is compared.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("loaded", "showed", "finish", "reward", "closed"), events);
    }
}
