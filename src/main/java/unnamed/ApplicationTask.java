package unnamed;

import android.app.Application;

// Start-up work off the main thread (LaunchConfigurer.initAsync): loads the ad sources of the source-ID config
// (after LaunchConfigurer.initSdk made AdSourceManager).
public class ApplicationTask implements Runnable {
    public ApplicationTask(Application application) {
    }

    @Override
    public void run() {
        AdSourceManager sources = AdSourceManager.requireInstance();
        synchronized (sources) {
            sources.loadAdapters();
        }
    }
}
