/*
 * Checks that RunningAppAttacher merges process records into BoostAppInfo entries by package name.
 * Entries keep first-seen order, their private dirty sizes are summed, and a null record is
 * ignored.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.pm.PackageInfo;

import androidx.test.core.app.ApplicationProvider;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RunningAppAttacherTest {

    @Test
    public void attachPackageInfoSumsTheProcessesOfOnePackage() {
        Context context = ApplicationProvider.getApplicationContext();
        RunningAppAttacher attacher = new RunningAppAttacher(context);
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        // Input is music 300, mail 50, then music 200. Expected output is music first with 300 +
        // 200 = 500 over two records, then mail with 50.
        attacher.attachPackageInfo(record("com.example.music", 300), apps);
        attacher.attachPackageInfo(record("com.example.mail", 50), apps);
        attacher.attachPackageInfo(record("com.example.music", 200), apps);
        // A null record must add no entry and must not throw.
        attacher.attachPackageInfo(null, apps);

        assertEquals(2, apps.size());
        assertEquals("com.example.music", apps.get(0).getPackageName());
        assertEquals(500, apps.get(0).getTotalSize());
        assertEquals(2, apps.get(0).records.size());
        assertEquals(50, apps.get(1).getTotalSize());
    }

    /**
     * Sets only the package name and the private dirty size, the two values this test varies.
     */
    private static PackageRecord record(String packageName, long size) {
        PackageRecord record = new PackageRecord();
        record.packageInfo = new PackageInfo();
        record.packageInfo.packageName = packageName;
        record.setPrivateDirty(size);
        return record;
    }
}
