/*
 * Walks a directory tree breadth-first in the background, starting from the first given path, and
 * reads each image's EXIF date and dimensions. It reports progress, and groups of photos taken
 * close together, to a listener. pendingDirs is the work queue: doInBackground seeds and drains
 * it, and scanDirectory appends each subdirectory it finds. Within one directory, dated photos are
 * sorted by time, and neighbours less than 5.1 seconds apart are gathered into a PhotoGroup.
 * fileCount, totalSize and groupCount build up across all directories.
 */
package unnamed;

import android.content.Context;
import android.media.ExifInterface;
import android.os.AsyncTask;

import com.lorvaria.cleaner.R;
import com.lorvaria.cleaner.module.home.duplicate.activity.DuplicatePhotoActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

public class PhotoScanTask extends AsyncTask {
    /**
     * When non-null, this must be a DuplicatePhotoListener, because every callback casts it. Null
     * turns all reporting off.
     */
    public Listener listener = null;
    /**
     * fileCount and totalSize count every image file seen, including those whose EXIF date
     * couldn't be read.
     */
    public int fileCount = 0;
    public long totalSize = 0;
    public Context context;
    /**
     * groupCount drives progressFor. It rises by 1 for every 20 images read in a directory and by
     * 5 for every 5 sorted items compared.
     */
    public int groupCount = 0;
    /**
     * Queue of directories still to scan. remove(0) takes the oldest entry, which makes the walk
     * breadth-first.
     */
    public ArrayList<String> pendingDirs = new ArrayList<>();

    /**
     * Orders PhotoItems by ascending timestamp. Any other element type fails the cast.
     */
    public class TimeComparator implements Comparator<Object> {
        @Override
        public int compare(Object o1, Object o2) {
            Long t1 = ((PhotoItem) o1).timestamp;
            Long t2 = ((PhotoItem) o2).timestamp;
            return t1.compareTo(t2);
        }
    }

    public PhotoScanTask(Listener listener, Context context) {
        this.listener = listener;
        this.context = context;

    }

    @Override
    public Object doInBackground(Object[] objects) {
        // Only dirs[0] is used. A null or empty array skips scanning, but the finish message is
        // still sent.
        String[] dirs = (String[]) objects;
        if (dirs != null && dirs.length > 0) {
            String root = dirs[0];
            pendingDirs.add(root);

            while (pendingDirs.size() > 0) {
                String dir = pendingDirs.remove(0);
                File file = new File(dir);
                scanDirectory(file);
            }
        }
        if (listener != null) {
            // Message 4 goes to the activity's handler, not through a listener callback, and is
            // only sent when a listener is set.
            DuplicatePhotoActivity.getHandler(((DuplicatePhotoActivity.DuplicatePhotoListener) listener).activity).sendEmptyMessage(4);
        }
        return 0L;
    }

    // 将已处理的数量映射为 0 到 1 之间的进度
    public final double progressFor(int count) {
        double x;
        // Up to 100 the ramp is quadratic, then linear. Both give x = 1.0 at 100, so the curve has
        // no jump. atan(x)*2/π maps x ≥ 0 into [0, 1): count 20 gives x = 0.36, about 0.22, and
        // count 100 gives 0.5.
        if (count <= 100) {
            x = count * 0.02 + -0.0001 * count * count;
        } else {
            x = count * 0.01;
        }
        return Math.atan(x) * 2 / Math.PI;
    }

    public final void scanDirectory(File file) {
        // A hidden directory is never listed, so its whole subtree is skipped.
        if (file.isDirectory() && file.isHidden()) {
            return;
        }

        if (listener != null) {
            ((DuplicatePhotoActivity.DuplicatePhotoListener) listener).onScanning(file.getAbsolutePath(), 0);
        }

        ArrayList<PhotoItem> photos = new ArrayList<PhotoItem>();
        if (file.isDirectory()) {
            int count = 0;
            File[] list = file.listFiles();
            // listFiles returns null when the directory can't be read, and such a directory then
            // adds nothing.
            if (list != null) {
                for (File f : list) {
                    if (f.isDirectory()) {
                        pendingDirs.add(f.getAbsolutePath());
                    } else if (CommonHelper.isImageFile(f.getName())) {
                        String timestamp = null;
                        try {
                            // If the EXIF read fails, timestamp stays null, so the image counts
                            // toward the totals but is left out of grouping.
                            ExifInterface exifInterface = new ExifInterface(f.getAbsolutePath());

                            timestamp = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        String sizeString = null;
                        // Dimensions come from a second EXIF parse, and sizeString stays null if
                        // that parse fails.
                        try {
                            ExifInterface exif = new ExifInterface(f.getAbsolutePath());

                            String w = exif.getAttribute(ExifInterface.TAG_IMAGE_WIDTH);
                            String h = exif.getAttribute(ExifInterface.TAG_IMAGE_LENGTH);
                            sizeString = w + "X" + h;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        long size = f.length();
                        totalSize += size;
                        ++fileCount;

                        ++count;
                        // Every 20th image in this directory reports that image and raises
                        // groupCount by one. The counter restarts for each directory, so a
                        // directory with 19 images reports nothing here.
                        if (count == 20) {
                            groupCount += 1;
                            count = 0;
                            if (listener != null) {
                                ((DuplicatePhotoActivity.DuplicatePhotoListener) listener).onItemAdded(f.getAbsolutePath(), f.length());
                                ((DuplicatePhotoActivity.DuplicatePhotoListener) listener).onProgress(progressFor(groupCount));
                            }
                        }

                        if (timestamp != null) {
                            PhotoItem item = new PhotoItem(f.getAbsolutePath(), timestamp, size, sizeString);

                            photos.add(item);
                        }
                    }
                }
            }
        }
        // photos is local to this call, so photos are only ever grouped with others in the same
        // directory.
        Object[] array = photos.toArray();
        Arrays.sort(array, new TimeComparator());
        // A single photo can't form a group, so with fewer than two the comparison is skipped.
        if (array.length > 1) {
            int count = 0;
            // duplicates holds the current run and starts with the earliest photo. last is the
            // most recent item with a nonzero timestamp.
            PhotoItem last = (PhotoItem) array[0];
            ArrayList<PhotoItem> duplicates = new ArrayList<PhotoItem>();
            duplicates.add(last);
            for (int i = 1; i < array.length; ++i) {
                PhotoItem item = (PhotoItem) array[i];

                // Every sorted item except the first is reported here, whether or not it joins a
                // group.
                if (listener != null) {
                    ((DuplicatePhotoActivity.DuplicatePhotoListener) listener).onItemAdded(item.getPath(), item.getSize());
                }

                ++count;
                // Every 5 items, groupCount rises by 5 and the thread sleeps 1 ms between progress
                // updates.
                if (count == 5) {
                    count = 0;
                    groupCount += 5;
                    if (listener != null) {
                        ((DuplicatePhotoActivity.DuplicatePhotoListener) listener).onProgress(progressFor(groupCount));
                    }
                    try {
                        Thread.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // An item with timestamp 0 joins no run and doesn't move last.
                if (item.timestamp != 0) {
                    long timeDelta = item.timestamp - last.timestamp;
                    long second = 1000;
                    // The gap is measured from the previous kept item, not from the start of the
                    // run, with a threshold of 5100 timestamp units. For example, items at 0, 4000
                    // and 8000 form one run of three, while a gap of 5100 or more closes the run
                    // and starts a new one.
                    if (timeDelta < second * 5.1) {
                        duplicates.add(item);
                    } else {
                        // Only runs of two or more are reported, titled with the count followed by
                        // the photos string resource.
                        if (listener != null && duplicates.size() > 1) {
                            PhotoGroup group = new PhotoGroup(duplicates.size() + " " + context.getString(R.string.photos), duplicates);
                            ((DuplicatePhotoActivity.DuplicatePhotoListener) listener).onGroupFound(group);
                        }
                        duplicates = new ArrayList<PhotoItem>();
                        duplicates.add(item);
                    }
                    last = item;
                }
            }

            // The loop leaves the last run open, so it is flushed here under the same rule of at
            // least two photos.
            if (listener != null && duplicates.size() > 1) {
                PhotoGroup group = new PhotoGroup(duplicates.size() + " " + context.getString(R.string.photos), duplicates);
                ((DuplicatePhotoActivity.DuplicatePhotoListener) listener).onGroupFound(group);
            }
        }
    }

    /**
     * Stores the title and list exactly as passed, and getItems returns that same list.
     */
    public static class PhotoGroup {
        public String title;

        public ArrayList<PhotoItem> getItems() {
            return items;
        }

        public ArrayList<PhotoItem> items;

        public PhotoGroup(String title, ArrayList<PhotoItem> items) {
            this.title = title;
            this.items = items;
        }
    }

    /**
     * Declares no methods. Callers must pass a DuplicatePhotoListener, which is the type the
     * callbacks are cast to.
     */
    public interface Listener {

    }
}
