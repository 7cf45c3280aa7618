package unnamed;

import android.util.Log;

/**
 * Tracking of an event with one value. The app names no analytics service, so it goes to the log.
 */
public final class Analytics {
    public static void track(String event, String value) {
        Log.i("Analytics", event + ": " + value);
    }
}
