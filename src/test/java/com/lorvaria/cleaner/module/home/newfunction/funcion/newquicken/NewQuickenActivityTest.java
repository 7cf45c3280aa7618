/*
 * Robolectric test of the quicken screen: it installs one fake package, fakes three running
 * processes, two of that package and one of this app, and checks that the list shows the package
 * once and leaves this app out.
 */
package com.lorvaria.cleaner.module.home.newfunction.funcion.newquicken;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class NewQuickenActivityTest {

    @Test
    public void listsRunningAppsOncePerPackageWithoutItself() {
        Application app = ApplicationProvider.getApplicationContext();
        PackageInfo music = new PackageInfo();
        music.packageName = "com.example.music";
        music.applicationInfo = new ApplicationInfo();
        music.applicationInfo.packageName = music.packageName;
        // A non-localized label lets the package manager return Music without string resources;
        // the first row is checked to start with it.
        music.applicationInfo.nonLocalizedLabel = "Music";
        shadowOf(app.getPackageManager()).installPackage(music);
        String[] musicPkg = {music.packageName};
        // Both music processes name the same package, one under a :player process name, so a list
        // with a row per process would fail the count of one.
        shadowOf(app.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(
                new RunningAppProcessInfo(music.packageName, 11, musicPkg),
                new RunningAppProcessInfo(music.packageName + ":player", 12, musicPkg),
                new RunningAppProcessInfo(app.getPackageName(), 13, new String[]{app.getPackageName()})));

        NewQuickenActivity activity = Robolectric.buildActivity(NewQuickenActivity.class).setup().get();

        ListView list = activity.findViewById(R.id.lv_quicken_apps);
        assertEquals(1, list.getAdapter().getCount());
        assertTrue(list.getAdapter().getItem(0).toString().startsWith("Music"));
        TextView summary = activity.findViewById(R.id.tv_quicken_summary);
        // Three processes, one row after merging and dropping this app, so the summary must start
        // with that count.
        assertTrue(summary.getText().toString().startsWith("1 apps running"));
    }
}
