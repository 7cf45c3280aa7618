/*
 * Wraps another selection result: loading, showing and the loader go straight to the wrapped one,
 * while the constructor makes this object its listener, so its events come back here; a failure is
 * re-posted to the app's listener and a load posts an AdLoadedRunnable, both on the main looper.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** The outcome of a request's selection, told to the app's listener on the main thread. */
public class SimpleAdSelectionResult extends AdSelectionResult implements AdListener {
    protected final AdSelectionResult selection;
    private final Handler main = new Handler(Looper.getMainLooper());

    public SimpleAdSelectionResult(XYAdHandler handler, AdSelectionResult selection, AdListener listener) {
        super(null);
        adHandler = handler;
        adListener = listener;
        this.selection = selection;
        // From here on the wrapped selection reports to this wrapper; setting its listener again
        // later would skip the main-thread hop.
        selection.adListener = this;
    }

    @Override
    public AdLoader getAdLoader() { return selection.getAdLoader(); }

    @Override
    public void load() { selection.load(); }

    @Override
    public boolean show(Activity activity) { return selection.show(activity); }

    @Override
    public void onAdLoaded() { post(new AdLoadedRunnable(this)); }

    @Override
    public void onAdFailed(String msg) { post(() -> adListener.onAdFailed(msg)); }

    protected void post(Runnable task) { main.post(task); }
}
