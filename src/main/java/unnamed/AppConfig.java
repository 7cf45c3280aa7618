package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.lorvaria.base.CommonApp;

/** App-wide configuration: its settings gate view styling and carry intents out of the app. */
public class AppConfig {
    private static final AppConfig INSTANCE = new AppConfig();
    private final Settings settings = new Settings();

    public static AppConfig getInstance() {
        return INSTANCE;
    }

    public Settings getSettings() {
        return settings;
    }

    public static class Settings {
        /** Whether backgrounds set through the helpers are applied. */
        private boolean enabled = true;

        public boolean isEnabled() {
            return enabled;
        }

        /** Starts the activity the intent names; a missing target is logged, not thrown. */
        public void onIntent(Intent intent) {
            try {
                Context app = CommonApp.Companion.getInstance().getApplication();
                app.startActivity(new Intent(intent).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (ActivityNotFoundException | SecurityException e) {
                Log.w("AppConfig", "cannot start " + intent, e);
            }
        }

        /** Broadcasts the intent inside the app. */
        public void onDispatch(Intent intent) {
            Context app = CommonApp.Companion.getInstance().getApplication();
            app.sendBroadcast(new Intent(intent).setPackage(app.getPackageName()));
        }
    }
}
