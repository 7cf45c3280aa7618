package unnamed;

import android.app.ActivityManager;
import android.util.Log;

import com.xiang.yun.major.adcore.core.XYAdHandler;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Log lines of the ad pipeline, and the string builders the helpers share.
 */
public final class AdLogger {
    private static final String TAG = "AdLogger";
    private static final Map<String, Integer> COUNTS = new ConcurrentHashMap<>();

    /** Counts one more pass of {@code tag}/{@code step} and logs how many there were so far. */
    public static int getCount(String tag, String step) {
        int count = COUNTS.merge(tag + '/' + step, 1, Integer::sum);
        Log.d(TAG, tag + ' ' + step + " #" + count);
        return count;
    }

    public static void logStep(String tag, String step, String detail) {
        Log.d(TAG, tag + ' ' + step + ' ' + detail);
    }

    public static void logEvent(String tag, String event, String key, String value) {
        Log.d(TAG, tag + ' ' + event + ' ' + key + '=' + value);
    }

    /** Appends the detail to the line and adds it to the handler's own log. */
    public static void appendAndLog(StringBuilder line, Object detail, XYAdHandler handler) {
        String text = line.append(detail).toString();
        Log.d(TAG, text);
        handler.appendLog(text);
    }

    public static ActivityManager.MemoryInfo getMemoryInfo(ActivityManager activityManager) {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(info);
        return info;
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newCharBuilder(char start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builderOf(String first, String second) {
        return new StringBuilder().append(first).append(second);
    }

    public static String concatInt(String text, int value) {
        return text + value;
    }

    public static String concatLong(String text, long value) {
        return text + value;
    }

    public static String concatObject(String text, Object value) {
        return text + value;
    }

    /** {@code text + value} in a builder of the given capacity. */
    public static String formatMessage(int capacity, String text, long value) {
        return new StringBuilder(capacity).append(text).append(value).toString();
    }

    public static StringBuilder appendAll(StringBuilder builder, String a, String b, String c, String d) {
        return builder.append(a).append(b).append(c).append(d);
    }

    public static String appendAndFinish(StringBuilder builder, String a, String b, String c) {
        return builder.append(a).append(b).append(c).toString();
    }
}
