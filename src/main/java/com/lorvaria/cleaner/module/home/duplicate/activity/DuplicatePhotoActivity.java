/*
 * Screen that scans the public DCIM directory on a background task and shows the scan path,
 * progress and photo groups. PhotoScanTask reports through DuplicatePhotoListener on its own
 * thread. The listener posts each event as a Message to a main-looper Handler, and handleMessage
 * updates the matching view for each message code.
 */
package com.lorvaria.cleaner.module.home.duplicate.activity;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lorvaria.cleaner.R;

import java.io.File;

import unnamed.PhotoItem;
import unnamed.PhotoScanTask;

/**
 * 重复照片：扫描相册目录，按拍摄时间把相近的照片分组显示
 */
public class DuplicatePhotoActivity extends Activity {
    /**
     * Message codes shared by the listener and handleMessage; each what value selects one branch
     * of the switch.
     */
    private static final int MSG_SCANNING = 1;
    private static final int MSG_PROGRESS = 2;
    private static final int MSG_GROUP = 3;
    private static final int MSG_FINISHED = 4;

    /**
     * Bound to the main looper, so messages posted from the scan thread are handled on the UI
     * thread, where views may be touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper(), this::handleMessage);
    private ProgressBar progressBar;
    private TextView pathView;
    private TextView statusView;
    private TextView groupsView;

    /**
     * Static accessor used by the nested listener, which reaches the activity through a plain
     * field.
     */
    public static Handler getHandler(DuplicatePhotoActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_photo);
        progressBar = findViewById(R.id.scan_progress);
        pathView = findViewById(R.id.scan_path);
        statusView = findViewById(R.id.scan_status);
        groupsView = findViewById(R.id.scan_groups);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        DuplicatePhotoListener listener = new DuplicatePhotoListener();
        // Must be set before the task starts, because send() reads it for every event.
        listener.activity = this;
        // 任务把参数强转为 String[]，所以这里必须传真正的 String[]
        new PhotoScanTask(listener, this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                (Object[]) new String[]{dir.getAbsolutePath()});
    }

    private boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SCANNING:
                pathView.setText((String) msg.obj);
                break;
            case MSG_PROGRESS:
                // Progress arrives as a Double fraction: 0.375 becomes 37.5 and is truncated to
                // 37.
                progressBar.setProgress((int) ((Double) msg.obj * 100));
                break;
            case MSG_GROUP:
                PhotoScanTask.PhotoGroup group = (PhotoScanTask.PhotoGroup) msg.obj;
                StringBuilder line = new StringBuilder(group.title).append(':');
                for (PhotoItem item : group.getItems()) {
                    line.append(' ').append(new File(item.getPath()).getName());
                }
                // Each group adds one line such as "title: a.jpg b.jpg", and append keeps the
                // lines of earlier groups.
                groupsView.append(line.append('\n'));
                break;
            case MSG_FINISHED:
                progressBar.setProgress(100);
                statusView.setText(R.string.duplicate_photo_scan_finished);
                break;
        }
        // Returns true for every message, so unknown codes are consumed and ignored.
        return true;
    }

    /** 扫描回调，运行在后台线程，转发到界面的 Handler */
    public static class DuplicatePhotoListener implements PhotoScanTask.Listener {
        public DuplicatePhotoActivity activity;

        private void send(int what, Object obj) {
            getHandler(activity).obtainMessage(what, obj).sendToTarget();
        }

        public void onScanning(String path, int state) {
            send(MSG_SCANNING, path);
        }

        /**
         * Added items reuse MSG_SCANNING, so the path line shows the latest added file; the size
         * is not used.
         */
        public void onItemAdded(String path, long size) {
            send(MSG_SCANNING, path);
        }

        public void onProgress(double progress) {
            send(MSG_PROGRESS, progress);
        }

        public void onGroupFound(PhotoScanTask.PhotoGroup group) {
            send(MSG_GROUP, group);
        }
    }
}
