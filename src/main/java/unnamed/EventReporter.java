package unnamed;

import android.util.Log;

/**
 * Analytics events with their properties. The app names no analytics service, so they go to the log.
 */
public final class EventReporter {
    private static final String TAG = "EventReporter";

    public static void report(String event, String key, String value) {
        Log.i(TAG, event + " {" + key + '=' + value + '}');
    }

    public static void report(String event, String key1, String value1, String key2, String value2) {
        Log.i(TAG, event + " {" + key1 + '=' + value1 + ", " + key2 + '=' + value2 + '}');
    }
}
