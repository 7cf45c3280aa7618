/*
 * Sends broadcasts limited to the app's own package when an ad is shown or completes; each action
 * is the package name followed by the suffix constant.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;

/**
 * 按应用广播广告展示、完成事件（仅本应用接收）
 */
public class AdNotifier {
    public static final String ACTION_SHOW = ".action.AD_SHOW";
    public static final String ACTION_COMPLETE = ".action.AD_COMPLETE";
    private static AdNotifier instance;

    private final Application application;

    private AdNotifier(Application application) {
        this.application = application;
    }

    public static synchronized AdNotifier from(Application application) {
        // Rebuilt when a different Application is passed, so the held one is always the last
        // passed in.
        if (instance == null || instance.application != application) {
            instance = new AdNotifier(application);
        }
        return instance;
    }

    public void notifyShow() {
        send(ACTION_SHOW);
    }

    public void notifyComplete() {
        send(ACTION_COMPLETE);
    }

    private void send(String action) {
        String pkg = application.getPackageName();
        application.sendBroadcast(new Intent(pkg + action).setPackage(pkg));
    }
}
