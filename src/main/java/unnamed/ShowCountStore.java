/*
 * Counts ad shows per key in memory and writes each new count to the ad_show_counts preferences.
 * prepare creates the store lazily from AdEnvironment's context and loads the stored counts first,
 * so counts survive restarts.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** How often each show-count key's ads were shown, kept in prefs. */
public class ShowCountStore {
    public static ShowCountStore instance;
    public final Counts counts = new Counts();
    private final SharedPreferences prefs;

    private ShowCountStore(Context context) {
        prefs = context.getSharedPreferences("ad_show_counts", Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            // Only Integer values are loaded, and entries of any other type are ignored.
            if (entry.getValue() instanceof Integer) {
                counts.map.put(entry.getKey(), (Integer) entry.getValue());
            }
        }
    }

    /**
     * synchronized, so concurrent first calls create only one instance.
     */
    public static synchronized void prepare() {
        if (instance == null) {
            instance = new ShowCountStore(AdEnvironment.getContext());
        }
    }

    public static void record(String key) {
        if (key == null) {
            return;
        }
        prepare();
        // merge adds 1 atomically and starts a new key at 1, so a stored 2 becomes 3 and 3 is
        // written.
        int count = instance.counts.map.merge(key, 1, Integer::sum);
        // apply returns at once and saves to disk in the background.
        instance.prefs.edit().putInt(key, count).apply();
    }

    public static class Counts {
        private final ConcurrentHashMap<String, Integer> map = new ConcurrentHashMap<>();

        public ConcurrentHashMap<String, Integer> getCounts() { return map; }
    }
}
