/*
 * Checks that FocusClickTracker, used as an input field's focus-change listener, logs exactly one
 * pop_click event under the EventReporter tag. That event comes when the field gains focus; losing
 * focus adds nothing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FocusClickTrackerTest {

    @Test
    public void gainingFocusReportsPopClick() {
        EditText height = new EditText(ApplicationProvider.getApplicationContext());
        height.setOnFocusChangeListener(FocusClickTracker.INSTANCE);
        // Clearing the log after setup makes the count below include only events from the two
        // focus changes.
        ShadowLog.reset();

        assertTrue(height.requestFocus());
        height.clearFocus(); // losing focus reports nothing

        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("EventReporter");
        assertEquals(1, events.size());
        // Only the prefix is compared, so whatever the reporter appends after the parameter map is
        // not checked.
        assertTrue(events.get(0).msg.startsWith("pop_click {pop_title=输入身高, ck_module=编辑}"));
    }
}
