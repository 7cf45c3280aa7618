/*
 * Shows UninstallConfirmDialogBase over a Robolectric activity and checks its app count, total
 * size, list paging and handling of empty or null input. The apps helper installs fake packages
 * whose APKs are 1024-byte files. The show helper sets the listeners and the app list, then waits
 * for the size text. idle advances the main looper 100 ms so that scrolling settles.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class UninstallConfirmDialogBaseTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Both listeners append to this builder, so a single assertion checks which buttons fired and
     * in what order.
     */
    private final StringBuilder clicks = new StringBuilder();

    private ArrayList<AppInfoBean> apps(int count) throws Exception {
        PackageManager pm = activity.getPackageManager();
        ArrayList<AppInfoBean> apps = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            PackageInfo info = new PackageInfo();
            info.packageName = "com.example.app" + i;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = info.packageName;
            // Each APK is a 1024-byte file, so any app's size is predictable and three apps sum to
            // exactly 3 KB.
            File apk = new File(activity.getCacheDir(), info.packageName + ".apk");
            try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
                file.setLength(1024);
            }
            info.applicationInfo.sourceDir = apk.getPath();
            // Installing into the shadow package manager registers the package before
            // toAppInfoBean reads it.
            shadowOf(pm).installPackage(info);
            apps.add(CommonHelper.toAppInfoBean(pm, info));
        }
        return apps;
    }

    private UninstallConfirmDialogBase show(ArrayList<AppInfoBean> apps) throws Exception {
        UninstallConfirmDialogBase dialog = new UninstallConfirmDialogBase(activity);
        dialog.cancelListener = v -> clicks.append("cancel ");
        dialog.confirmListener = v -> clicks.append("confirm");
        dialog.appInfos = apps;
        dialog.show();
        // The size text appears asynchronously, so this waits up to 300 × 10 ms for it. With null
        // apps the loop is skipped, because nothing will be filled in.
        for (int i = 0; i < 300 && apps != null && dialog.totalSizeView.getText().length() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
        return dialog;
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void showsAppsToUninstall() throws Exception {
        UninstallConfirmDialogBase dialog = show(apps(3));
        assertEquals("Uninstall 3 apps", dialog.totalCountView.getText().toString());
        // 3 × 1024 = 3072 bytes, expected to be shown as "3 KB".
        assertEquals("3 KB", dialog.totalSizeView.getText().toString());
        assertEquals(3, dialog.adapter.getItemCount());
        assertTrue(dialog.residualCheckBox.isChecked());
        dialog.cancelButton.performClick();
        dialog.confirmButton.performClick();
        assertEquals("cancel confirm", clicks.toString());
    }

    @Test
    public void pagesIconsAndHandlesMissingApps() throws Exception {
        UninstallConfirmDialogBase dialog = show(apps(12));
        // Twelve items do not all fit, so the first page starts at 0 and ends before the last
        // item.
        int first = dialog.layoutManager.findFirstCompletelyVisibleItemPosition();
        int last = dialog.layoutManager.findLastCompletelyVisibleItemPosition();
        assertEquals(0, first);
        assertTrue(last < 11);
        dialog.prePageView.performClick(); // first page: stays
        idle();
        assertEquals(0, dialog.layoutManager.findFirstCompletelyVisibleItemPosition());
        dialog.nextPageView.performClick();
        idle();
        // Paging forward is expected to start exactly after the last completely visible item of
        // the previous page.
        assertEquals(last + 1, dialog.layoutManager.findFirstCompletelyVisibleItemPosition());
        for (int i = 0; i < 12; i++) {
            dialog.nextPageView.performClick(); // past the last page: stays at the end
            idle();
        }
        assertEquals(11, dialog.layoutManager.findLastCompletelyVisibleItemPosition());
        for (int i = 0; i < 12; i++) {
            // Twelve backward presses is more than the number of pages, so the list must end back
            // at position 0.
            dialog.prePageView.performClick();
            idle();
        }
        assertEquals(0, dialog.layoutManager.findFirstCompletelyVisibleItemPosition());

        // An empty list shows a count of 0 and "0 Bytes".
        dialog = show(new ArrayList<>());
        assertEquals("Uninstall 0 apps", dialog.totalCountView.getText().toString());
        assertEquals("0 Bytes", dialog.totalSizeView.getText().toString());
        // With null apps the count text stays empty, paging clicks must not throw, and the adapter
        // reports zero items.
        dialog = show(null);
        assertEquals("", dialog.totalCountView.getText().toString());
        dialog.nextPageView.performClick();
        dialog.prePageView.performClick();
        idle();
        assertEquals(0, dialog.adapter.getItemCount());
    }
}
