/*
 * Tests that an explicit broadcast to ShortcutReceiver, once the main looper has been drained,
 * logs exactly one event under the EventReporter tag and sets a preference flag to true.
 */
package com.lorvaria.cleaner.widget.shortcut.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import unnamed.SpHelper;
import unnamed.StringResolver;

@RunWith(RobolectricTestRunner.class)
public class ShortcutReceiverTest {

    @Test
    public void broadcastReportsAndEnablesTheShortcut() {
        Application app = ApplicationProvider.getApplicationContext();
        String key = StringResolver.resolve("");
        // The flag is forced to false first, so a true value afterwards can only come from the
        // receiver.
        SpHelper.putBoolean(key, false);
        // Clearing the captured logs makes the count of one refer to this broadcast alone.
        ShadowLog.reset();

        app.sendBroadcast(new Intent(app, ShortcutReceiver.class));
        // Broadcast delivery is queued on the paused main looper, and idling runs the receiver
        // before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, ShadowLog.getLogsForTag("EventReporter").size());
        assertTrue(SpHelper.getBoolean(key, false));
    }
}
