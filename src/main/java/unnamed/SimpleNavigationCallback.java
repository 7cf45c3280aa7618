/*
 * Router callback that logs each outcome with the route path under one tag; a lost route alone
 * does more, posting a short route-unavailable toast to the main thread.
 */
package unnamed;

import android.util.Log;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

/** The default router callback: logs the outcome and tells the user when no page has the route. */
public class SimpleNavigationCallback implements NavigationCallback {
    private static final String TAG = "Navigation";

    @Override
    public void onFound(Postcard postcard) {
        Log.d(TAG, "found " + postcard.getPath());
    }

    @Override
    public void onLost(Postcard postcard) {
        Log.w(TAG, "lost " + postcard.getPath());
        // A postcard without a context has nothing to build the toast from, so that lost route is
        // only logged.
        if (postcard.getContext() != null) {
            CommonHelper.runOnMainThreadAsync(new ShowMessageRunnable(postcard.getContext()));
        }
    }

    @Override
    public void onArrival(Postcard postcard) {
        Log.d(TAG, "arrived " + postcard.getPath());
    }

    @Override
    public void onInterrupt(Postcard postcard) {
        Log.w(TAG, "interrupted " + postcard.getPath());
    }
}
