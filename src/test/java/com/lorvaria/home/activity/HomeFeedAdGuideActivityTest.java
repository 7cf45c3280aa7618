/*
 * Tests that HomeFeedAdGuideActivity ends each path by starting NewQuickenActivity, finishing
 * itself and clearing a preference flag. The paths are the confirm tap with a guide ad that loads
 * and shows, a guide ad that is clicked and then closed, a guide ad that fails, and the countdown
 * running out. launch() builds the activity and drops its start-up intent so that only intents
 * started afterwards are seen. assertSpeedUpOpened then checks all three outcomes on the next
 * started intent.
 */
package com.lorvaria.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken.NewQuickenActivity;
import com.lorvaria.home.R;
import com.xiang.yun.major.adcore.core.XYAdHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.AdNotifier;
import unnamed.SpHelper;

@RunWith(RobolectricTestRunner.class)
public class HomeFeedAdGuideActivityTest {

    @Test
    public void confirmShowsGuideAdThenOpensSpeedUp() {
        HomeFeedAdGuideActivity activity = launch();
        activity.findViewById(R.id.ll_dialog_confirm).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity()); // the guide ad is loading
        // Draining the looper lets the guide ad load, show and close, and the activity then opens
        // the speed-up screen.
        shadowOf(Looper.getMainLooper()).idle();
        assertSpeedUpOpened(activity);
    }

    @Test
    public void clickedThenClosedGuideAdOpensSpeedUpOnce() throws Exception {
        HomeFeedAdGuideActivity activity = launch();
        activity.findViewById(R.id.ll_dialog_confirm).performClick();
        // The private guideAdHandler field is read by reflection so that the test can fire the
        // click callback of its strategy config directly.
        Field guide = HomeFeedAdGuideActivity.class.getDeclaredField("guideAdHandler");
        guide.setAccessible(true);
        ((XYAdHandler) guide.get(activity)).getStrategyConfig().onAdClicked();
        shadowOf(Looper.getMainLooper()).idle(); // the ad shows and closes
        assertSpeedUpOpened(activity);
        // A second null intent shows that the click and the close did not each start the speed-up
        // screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void failedGuideAdStillOpensSpeedUp() {
        Context context = ApplicationProvider.getApplicationContext();
        // The false PANGLE flag is committed before launch, so the guide ad fails and the confirm
        // click must open the screen without any looper idle.
        context.getSharedPreferences("", Context.MODE_PRIVATE).edit().putBoolean("PANGLE", false).commit();
        HomeFeedAdGuideActivity activity = launch();
        activity.findViewById(R.id.ll_dialog_confirm).performClick();
        assertSpeedUpOpened(activity);
    }

    @Test
    public void countdownShowsGuideAdThenOpensSpeedUp() {
        HomeFeedAdGuideActivity activity = launch();
        shadowOf(Looper.getMainLooper()).idle(); // the feed ad plays and closes
        // Idling alone lets the feed ad finish but does not expire the countdown, so nothing has
        // been started yet.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // The show count taken before the countdown lets the next check see exactly one new ad
        // show.
        int shows = adShows();
        // Advancing the clock by five seconds expires the countdown, which shows the guide ad and
        // then opens the speed-up screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shows + 1, adShows());
        assertSpeedUpOpened(activity);
    }

    /**
     * Counts the recorded broadcasts whose action is the package name followed by
     * AdNotifier.ACTION_SHOW; each one counts as one ad shown.
     */
    private static int adShows() {
        Context context = ApplicationProvider.getApplicationContext();
        int shows = 0;
        for (Intent intent : shadowOf((Application) context).getBroadcastIntents()) {
            if ((context.getPackageName() + AdNotifier.ACTION_SHOW).equals(intent.getAction())) {
                shows++;
            }
        }
        return shows;
    }

    private static HomeFeedAdGuideActivity launch() {
        // setup() drives the activity through create, start and resume before it is returned.
        HomeFeedAdGuideActivity activity = Robolectric.buildActivity(HomeFeedAdGuideActivity.class).setup().get();
        shadowOf(activity).clearNextStartedActivities(); // the agreement screen of the app's start
        // Stores true under the flag that assertSpeedUpOpened later expects to be false.
        SpHelper.putBoolean("", true);
        return activity;
    }

    private static void assertSpeedUpOpened(HomeFeedAdGuideActivity activity) {
        // getNextStartedActivity removes the intent it returns, so a later null result means no
        // further activity was started.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewQuickenActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Because the read defaults to true, only a stored false passes this check.
        assertFalse(SpHelper.getBoolean("", true));
    }
}
