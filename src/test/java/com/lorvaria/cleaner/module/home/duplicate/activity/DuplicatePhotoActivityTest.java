/*
 * Robolectric tests of the duplicate-photo screen: each writes small JPEGs into the shared DCIM
 * folder, some with an EXIF capture time, starts the activity, waits until the status text reads
 * as finished and compares the listed groups.
 */
package com.lorvaria.cleaner.module.home.duplicate.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.media.ExifInterface;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class DuplicatePhotoActivityTest {
    private final File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);

    /**
     * Writes a 4x4 JPEG, creating subfolders as needed; all times fall on the same day, and a null
     * time leaves the photo without an EXIF date.
     */
    private void photo(String name, String time) throws Exception {
        File file = new File(dcim, name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        if (time != null) {
            ExifInterface exif = new ExifInterface(file.getPath());
            exif.setAttribute(ExifInterface.TAG_DATETIME, "2024:05:01 " + time);
            exif.saveAttributes();
        }
    }

    /** Runs the screen until it shows the end of the scan, returns the groups it lists. */
    private String scan() throws Exception {
        DuplicatePhotoActivity activity = Robolectric.buildActivity(DuplicatePhotoActivity.class).setup().get();
        TextView status = activity.findViewById(R.id.scan_status);
        String finished = activity.getString(R.string.duplicate_photo_scan_finished);
        // Up to 500 rounds of a 10 ms sleep and a main-looper drain, about five seconds, give the
        // scan time to post its result; the assert below fails if it never finished.
        for (int i = 0; i < 500 && !finished.contentEquals(status.getText()); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(finished, status.getText().toString());
        return ((TextView) activity.findViewById(R.id.scan_groups)).getText().toString();
    }

    @Test
    public void scansPhotoFolderAndShowsGroups() throws Exception {
        photo("a.jpg", "10:00:00");
        photo("b.jpg", "10:00:03");
        photo("c.jpg", "10:00:30");
        photo("d.jpg", "10:00:32");
        photo("e.jpg", null);
        // e.jpg has no date and joins no group; a and b are 3 s apart and c and d 2 s, while b and
        // c are 27 s apart, so two groups form.
        assertEquals("2 photos: a.jpg b.jpg\n2 photos: c.jpg d.jpg\n", scan());
    }

    @Test
    public void groupingRules() throws Exception {
        photo("a.jpg", "10:00:00");
        photo("b.jpg", "10:00:05"); // 5 s: same group
        photo("c.jpg", "10:00:11"); // 6 s: new group
        photo("notes.txt", "10:00:02"); // not an image name
        photo(".hidden/x.jpg", "11:00:00");
        photo(".hidden/y.jpg", "11:00:00");
        photo("sub/x.jpg", "12:00:00");
        photo("sub/y.jpg", "12:00:01");
        // One x.jpg y.jpg group is expected though both folder pairs are close in time, so one of
        // those folders is left out; c has no partner and is not listed.
        assertEquals("2 photos: a.jpg b.jpg\n2 photos: x.jpg y.jpg\n", scan());
    }
}
