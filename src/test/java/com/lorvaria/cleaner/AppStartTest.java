/*
 * Robolectric test that boots the application, checks that every shown holder returns the same
 * application instance and that startup stored a nonzero long preference, then builds the launcher
 * activity, drains the main looper, prints the visible view trees of it and of the agreement
 * activity it started, and asserts the confirm control is shown.
 */
package com.lorvaria.cleaner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvaria.base.CommonApp;
import com.lorvaria.cleaner.application.CleanerApplication;
import com.lorvaria.home.activity.HomeFeedAdGuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AgreementDialog;
import unnamed.SpHelper;

/** Starts the app as the launcher would and prints what the screen shows. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsTheGuideScreen() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        assertTrue(app instanceof CleanerApplication);
        assertSame(app, CleanerApplication.getInstance());
        assertSame(app, CommonApp.Companion.getInstance().getApplication());
        // Read with default 0, so the test fails if startup never wrote the key or wrote zero.
        assertNotEquals(0L, SpHelper.getLong("kfoat_dkqweqfkdkdf", 0L)); // runStartupTasks: first start

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(HomeFeedAdGuideActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // Draining the main looper runs posted work, such as the start of the agreement screen,
        // before anything is inspected.
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder screen = new StringBuilder("Screen of " + activity.getClass().getSimpleName() + ":\n");
        describe(activity.findViewById(android.R.id.content), "  ", screen);
        // Takes the next start intent the shadow application recorded, so the agreement must be
        // the first one recorded.
        Intent started = shadowOf(app).getNextStartedActivity(); // the launch module's agreement, first start
        assertEquals(AgreementDialog.class.getName(), started.getComponent().getClassName());
        Activity agreement = Robolectric.buildActivity(AgreementDialog.class, started).setup().get();
        screen.append("The start also opened ").append(agreement.getClass().getSimpleName()).append(":\n");
        describe(agreement.findViewById(android.R.id.content), "  ", screen);
        System.out.println(screen);

        View confirm = activity.findViewById(com.lorvaria.home.R.id.ll_dialog_confirm);
        assertTrue(confirm.isShown());
        // Holds only if a visible TextView with that id name exists, since describe writes the
        // quoted text right after the id.
        assertTrue(screen.toString().contains("tv_dialog_confirm \""));
    }

    /**
     * Depth-first dump where an invisible or gone view is skipped with its whole subtree; each
     * line has the indent, class name, id name and, for a TextView, its quoted text, and children
     * indent two more spaces.
     */
    private static void describe(View view, String indent, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException noName) {
                out.append(" #").append(view.getId());
            }
        }
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                describe(group.getChildAt(i), indent + "  ", out);
            }
        }
    }
}
