/*
 * Tests the startup bookkeeping in AppPrefsKt. runStartupTasks records the first and the latest
 * start time, and it resets the daily counters only when the stored day start falls on an earlier
 * day. The image restoration number is picked once and then kept.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    /**
     * Preference keys for the first start time and the latest day start, read directly through
     * SpHelper.
     */
    private static final String FIRST_START = "kfoat_dkqweqfkdkdf";
    private static final String DAY_START = "kfoatid_dkcvdffalsldf";

    @Test
    public void startupResetsDailyCountersOnANewDayOnly() {
        // The application's start has run runStartupTasks once: first start and today's start recorded.
        long firstStart = SpHelper.getLong(FIRST_START, 0L);
        assertTrue(firstStart > 0);
        // After the first start, both keys hold the same time.
        assertEquals(firstStart, SpHelper.getLong(DAY_START, 0L));

        AppPrefsKtKt.setExitAppShowWidget(3);
        AppPrefsKtKt.setResidentNotificationShowNum(2);
        AppPrefsKtKt.setArriveResultPage(4);
        AppPrefsKtKt.setSetWallpaper(true);
        AppPrefsKtKt.setAutoBoostTime(1234L);
        AppPrefsKtKt.runStartupTasks(); // same day: kept
        assertEquals(3, AppPrefsKtKt.getExitAppShowWidget());
        assertEquals(2, AppPrefsKtKt.getResidentNotificationShowNum());
        assertEquals(4, AppPrefsKtKt.getArriveResultPage());
        assertTrue(AppPrefsKtKt.isSetWallpaper());

        // Moving the stored day start back 24 hours makes the next run see a new day.
        long yesterday = System.currentTimeMillis() - 24 * 3600_000L;
        SpHelper.putLong(DAY_START, yesterday); // last start: yesterday
        AppPrefsKtKt.runStartupTasks();
        assertEquals(0, AppPrefsKtKt.getExitAppShowWidget());
        assertEquals(0, AppPrefsKtKt.getResidentNotificationShowNum());
        assertEquals(0, AppPrefsKtKt.getArriveResultPage());
        assertFalse(AppPrefsKtKt.isSetWallpaper());
        assertEquals(1234L, AppPrefsKtKt.getAutoBoostTime()); // not a daily value
        // The first start time is kept across the new-day run.
        assertEquals(firstStart, SpHelper.getLong(FIRST_START, 0L));
        assertTrue(SpHelper.getLong(DAY_START, 0L) > yesterday); // today's start recorded
    }

    @Test
    public void restorationNumberPickedOnceIn20To500() {
        // The first call picks a number in the range 20 to 500 and stores it; the second call
        // returns the stored value.
        int photo = AppPrefsKtKt.getOrInitImageRestorationPhoto();
        assertTrue(photo >= 20 && photo <= 500);
        assertEquals(photo, AppPrefsKtKt.getOrInitImageRestorationPhoto());
    }
}
