package unnamed;

import android.app.Application;

// Cleaner-module init: the start-up records of the app's preferences (first start, daily counters).
public class CleanerInitializer {
    public static void init(Application application) {
        AppPrefsKtKt.runStartupTasks();
    }
}
