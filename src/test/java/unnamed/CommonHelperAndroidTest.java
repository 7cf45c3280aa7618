/*
 * Robolectric tests of the Android-facing helpers in CommonHelper: threading, permissions and
 * settings intents, process records, file sizes and APK parsing, preferences and JSON, views and
 * the status bar, routing, and image loading. Under Robolectric the main looper is paused, so
 * posted work runs only when idleMain or idleFor drains it. The tests rely on this to tell work
 * that ran synchronously from work that was queued.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;

import androidx.test.core.app.ApplicationProvider;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CommonHelperAndroidTest {
    private final Application app = ApplicationProvider.getApplicationContext();

    /**
     * Runs every task that is due now on the paused main looper; delayed tasks wait until idleFor
     * advances the clock.
     */
    private static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void threadingRunsOnMainLooperAndWorkers() throws Exception {
        List<String> ran = new ArrayList<>();
        // With false the runnable runs at once on the calling thread, and with true it is posted,
        // which is why only now appears before the idle.
        CommonHelper.runOnMainThread(() -> ran.add("now"), false);
        CommonHelper.runOnMainThread(() -> ran.add("posted"), true);
        CommonHelper.postDelayedOnMain(() -> ran.add("delayed"), 1000);
        // A null runnable posted with true is accepted and adds nothing.
        CommonHelper.runOnMainThread(null, true);
        assertEquals(Collections.singletonList("now"), ran);
        idleMain();
        assertEquals(Arrays.asList("now", "posted"), ran);
        // The one-second delay needs the clock advanced, not just an idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(Arrays.asList("now", "posted", "delayed"), ran);

        // The latch counts one for the looper task and one for the background task, and neither
        // runs on the test thread.
        CountDownLatch latch = new CountDownLatch(2);
        Looper[] looper = new Looper[1];
        CommonHelper.runOnLooper(() -> {
            looper[0] = Looper.myLooper();
            latch.countDown();
        }, false);
        CommonHelper.executeInBackground(latch::countDown);
        assertTrue(latch.await(5, TimeUnit.SECONDS));
        assertNotNull(looper[0]);
        // The looper task ran on a looper of its own, not on the main looper.
        assertNotSame(Looper.getMainLooper(), looper[0]);
    }

    @Test
    public void permissionsAndSettingsIntents() {
        String camera = Manifest.permission.CAMERA;
        assertFalse(CommonHelper.hasPermission(app, camera));
        shadowOf(app).grantPermissions(camera);
        assertTrue(CommonHelper.hasAllPermissions(app, Collections.singletonList(camera)));
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static final field, so it is changed through reflection and restored in
        // finally for later tests.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.N_MR1);
        try { // granted before 8.0, so never denied
            Activity activity = Robolectric.buildActivity(Activity.class).get();
            assertFalse(CommonHelper.isPermissionPermanentlyDenied(activity, Manifest.permission.ANSWER_PHONE_CALLS));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }

        // A runtime permission such as CAMERA leads to the app details screen, whose data is the
        // package: URI of this app.
        Intent details = CommonHelper.getPermissionSettingIntent(app, Collections.singletonList(camera));
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:" + app.getPackageName(), details.getData().toString());
        List<String> overlay = Collections.singletonList(Manifest.permission.SYSTEM_ALERT_WINDOW);
        // no settings screen for it: falls back to the app's details
        assertEquals(details.getAction(), CommonHelper.getPermissionSettingIntent(app, overlay).getAction());
        // Once an activity resolves the overlay action, the overlay permission gets its own
        // settings intent instead of the details fallback.
        ResolveInfo screen = new ResolveInfo();
        screen.activityInfo = new android.content.pm.ActivityInfo();
        screen.activityInfo.packageName = "android";
        screen.activityInfo.name = "Settings";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), screen);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, CommonHelper.getPermissionSettingIntent(app, overlay).getAction());

        // The started intent is recorded on the application, which shows the intent was started
        // from the application context.
        CommonHelper.startIntentSafely(details);
        assertEquals(details.getAction(), shadowOf(app).getNextStartedActivity().getAction());
        // dispatchIntent sends a broadcast, so the last recorded broadcast must be this one.
        CommonHelper.dispatchIntent(new Intent("test.DISPATCH"));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals("test.DISPATCH", sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void processAndBoostRecords() {
        // A null package name yields no record.
        assertNull(CommonHelper.buildProcessInfo(app, 1, null));
        PackageRecord record = CommonHelper.buildProcessInfo(app, Process.myPid(), app.getPackageName());
        assertEquals(Process.myPid(), record.pid);
        assertEquals(app.getPackageName(), record.getPackageName());
        // toBoostAppInfo takes the record's package name and holds the record as its single entry
        // in records.
        BoostAppInfo info = CommonHelper.toBoostAppInfo(record);
        assertEquals(app.getPackageName(), info.getPackageName());
        assertEquals(Collections.singletonList(record), info.records);
    }

    @Test
    public void filesSizesApkAndImageChecks() throws Exception {
        File dir = new File(app.getCacheDir(), "tree");
        new File(dir, "sub").mkdirs();
        // write only sets the file length, so the sizes are exact: 1000 + 2048 = 3048 bytes,
        // summed through the sub folder.
        write(new File(dir, "a.bin"), 1000);
        write(new File(dir, "sub/b.apk"), 2048);
        assertEquals(3048, CommonHelper.getFolderSize(dir.getPath()));
        // A folder that does not exist counts as 0 bytes.
        assertEquals(0, CommonHelper.getFolderSize(new File(dir, "none").getPath()));

        // Units step by 1024: 500 stays in bytes, 2048 is 2 KB with no decimals, and 1572864 is
        // 1.5 × 1048576, shown with two decimals as 1.50 MB.
        SizeInfo bytes = CommonHelper.formatFileSize(500);
        assertEquals("500 Bytes", bytes.size + " " + bytes.unit);
        SizeInfo kb = CommonHelper.formatFileSize(2048);
        assertEquals("2 KB", kb.size + " " + kb.unit);
        SizeInfo mb = CommonHelper.formatFileSize(1572864);
        assertEquals("1.50 MB", mb.size + " " + mb.unit);
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY); // decimals after a comma
        try {
            // 1.239 rounds down to 1.23, not up to 1.24, and the result is still a number where
            // the locale writes a decimal comma.
            assertEquals(1.23, CommonHelper.roundDownTwoDecimals(1.239), 0);
        } finally {
            Locale.setDefault(locale);
        }

        PackageManager pm = app.getPackageManager();
        // a.bin and a missing .apk both give null, while the 2048-byte .apk gives the texts 2.00KB
        // and 2.0KB.
        assertNull(CommonHelper.parseApkFile(pm, new File(dir, "a.bin").getPath()));
        assertNull(CommonHelper.parseApkFile(pm, new File(dir, "gone.apk").getPath()));
        ApkFileInfo apk = CommonHelper.parseApkFile(pm, new File(dir, "sub/b.apk").getPath());
        assertEquals(2048, apk.size);
        assertEquals("2.00KB", apk.sizeText);
        assertEquals("2.0KB", apk.sizeTextScaled);

        // The extension check ignores case, and a name without a dot is not an image.
        assertTrue(CommonHelper.isImageFile("/a/photo.JPG"));
        assertFalse(CommonHelper.isImageFile("/a/notes.txt"));
        assertFalse(CommonHelper.isImageFile("/a/noext"));
    }

    private static void write(File file, int length) throws Exception {
        try (RandomAccessFile out = new RandomAccessFile(file, "rw")) {
            out.setLength(length);
        }
    }

    @Test
    public void prefsPersist() {
        // Keys that were never set return the given default.
        assertEquals(7, CommonHelper.getLong("ch_long", 7));
        CommonHelper.putLong("ch_long", 5);
        assertEquals(5, CommonHelper.getLong("ch_long", 0));
        CommonHelper.putBoolean("ch_flag", true);
        assertTrue(CommonHelper.getBoolean(app, "ch_flag", false));
        assertEquals(3, CommonHelper.getInt("ch_int", 3));
        // An unset string key reads back as an empty string, not null.
        assertEquals("", CommonHelper.getStringValue("ch_text"));
        CommonHelper.setBoostPreCpuTime(42);
        // setBoostPreCpuTime stores its value under key_boost_pre_cpu_time, which getLong reads
        // back.
        assertEquals(42, CommonHelper.getLong("key_boost_pre_cpu_time", 0));
    }

    static class Item {
        String name;
        int count;
    }

    @Test
    public void jsonRoundTrip() {
        Item item = new Item();
        item.name = "photo";
        item.count = 3;
        Item back = CommonHelper.fromJson(CommonHelper.toJson(item), Item.class);
        assertEquals("photo", back.name);
        assertEquals(3, back.count);
    }

    @Test
    public void viewAndStatusBarHelpers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View view = new View(activity);
        CommonHelper.hideView(view);
        assertEquals(View.GONE, view.getVisibility());
        CommonHelper.showView(view);
        assertEquals(View.VISIBLE, view.getVisibility());
        // A last argument of 0 sets a plain ColorDrawable background, while 1 produces a different
        // drawable type.
        CommonHelper.setViewBackground(view, android.R.color.black, 0, 0, 0);
        assertTrue(view.getBackground() instanceof ColorDrawable);
        CommonHelper.setViewBackground(view, android.R.color.black, 0, 0, 1);
        assertFalse(view.getBackground() instanceof ColorDrawable);

        View decor = activity.getWindow().getDecorView();
        // setStatusBarLightMode both sets the given bar color and turns on the light status bar
        // flag.
        CommonHelper.setStatusBarLightMode(activity, 0xff112233);
        assertEquals(0xff112233, activity.getWindow().getStatusBarColor());
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        // With true the light flag is cleared; with false it is set and the bar color becomes 0. A
        // null activity is ignored without throwing.
        CommonHelper.applyStatusBarTheme(activity, true);
        assertEquals(0, decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        CommonHelper.applyStatusBarTheme(activity, false);
        assertTrue((decor.getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        assertEquals(0, activity.getWindow().getStatusBarColor());
        CommonHelper.applyStatusBarTheme(null, false);
    }

    @Test
    public void navigateToRouteWithoutRouteTellsTheUser() {
        // An empty route shows no toast.
        CommonHelper.navigateToRoute("", app);
        idleMain();
        assertNull(ShadowToast.getLatestToast());
        CommonHelper.navigateToRoute("/missing/page", app); // the router, started by the app, finds no page
        idleMain();
        // A missing page is logged under the Navigation tag as lost plus the path, and the user
        // sees the route_unavailable toast.
        assertEquals("lost /missing/page", ShadowLog.getLogsForTag("Navigation").get(0).msg);
        assertEquals(app.getString(R.string.route_unavailable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loadImageShowsPlaceholderThenBitmap() throws Exception {
        File png = new File(app.getCacheDir(), "img.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(app);
        CommonHelper.loadImage("file://" + png.getPath(), view);
        // A ColorDrawable placeholder is set at once, while the bitmap is decoded off the main
        // thread.
        assertTrue(view.getDrawable() instanceof ColorDrawable);
        // Polls up to 100 × 50 ms = 5 s, idling the main looper each time so that the bitmap
        // posted back can be applied.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            idleMain();
        }
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }
}
