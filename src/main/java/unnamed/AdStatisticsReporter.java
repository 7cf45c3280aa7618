package unnamed;

import android.util.Log;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;

/** Reports statistics codes of loaders (501 no adapter, 502 no loader, 508 cannot bid, 4 show limit) to the log. */
public class AdStatisticsReporter {
    public static final String TAG = "AdStatistics";

    public static void report(AdLoader.StatisticsBean bean, int code, String msg) {
        Log.i(TAG, code + " " + bean + " " + msg);
    }

    public static void reportCode(AdLoader.StatisticsBean bean, int code) {
        report(bean, code, "");
    }
}
