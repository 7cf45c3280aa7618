/*
 * Subclasses start loaders through start(), which wraps each loader's listener in a Relay. The
 * Relay turns a loader's first load result into onAnswer, which keeps the best loaded loader and
 * counts down waiting. When waiting reaches zero, done() passes the best to finish(), which stores
 * it as adLoader and tells adListener. Subclasses must set waiting to the number of expected
 * answers before any loader can answer, and show() later plays the stored loader.
 */
package unnamed;

import android.app.Activity;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

/** A selection of loaders: loads them and holds the loader whose ad is shown. */
public abstract class AdSelectionResult {
    public XYAdHandler adHandler;
    public AdListener adListener;
    public int planIndex;
    protected final AdSelectionBuilder builder;
    protected AdLoader adLoader;
    /** best loaded loader so far */
    protected AdLoader best;
    /** answers still awaited */
    protected int waiting;
    protected String failure;

    protected AdSelectionResult(AdSelectionBuilder builder) {
        this.builder = builder;
        if (builder != null) {
            adHandler = builder.handler;
        }
    }

    public AdLoader getAdLoader() { return adLoader; }

    /** starts loading; ends in finish() */
    public abstract void load();

    public boolean canShow() { return true; }

    public boolean isExpired() { return false; }

    public void onShow(AdLoader ad) {}

    /** shows the loaded ad; false when there is none to show */
    public boolean show(Activity activity) {
        AdLoader loader = getAdLoader();
        // Any one check can stop the show; canShow and isExpired are hooks that let subclasses
        // block a loaded ad.
        if (loader == null || !canShow() || isExpired() || !loader.isReady()) {
            return false;
        }
        loader.showAd(activity);
        onShow(loader);
        return true;
    }

    /** a loader has loaded its ad: the highest eCPM wins, the earlier one on a tie */
    public void onLoad(AdLoader ad) {
        // Example: eCPMs 3, 5, 5 arrive in turn, and best ends on the first loader with 5.
        if (best == null || ad.getEcpm() > best.getEcpm()) {
            best = ad;
        }
    }

    protected void onAnswer(AdLoader loader, boolean loaded) {
        if (loaded) {
            onLoad(loader);
        }
        answered();
    }

    protected void answered() {
        // Finishes only when the count reaches exactly zero; answers beyond the expected count
        // drive it negative, and it never finishes again.
        if (--waiting == 0) {
            done();
        }
    }

    protected void done() { finish(best); }

    protected void finish(AdLoader winner) {
        adLoader = winner;
        // The winner is stored even with no listener, so show() still works.
        if (adListener == null) {
            return;
        }
        if (winner != null) {
            adListener.onAdLoaded();
        } else {
            // failure holds the latest loader failure message; if none was recorded, a generic
            // text is sent.
            adListener.onAdFailed(failure == null ? "no ad loaded" : failure);
        }
    }

    /** loads one loader, its answer coming back through onAnswer() */
    protected void start(AdLoader loader) {
        // The loader's existing listener is kept as the Relay's target, so the app still receives
        // show, click and reward events.
        loader.listener = new Relay(loader, loader.listener);
        loader.loadAd();
    }

    /** Takes a loader's load answer for this selection and passes every other event to the app's listener. */
    final class Relay implements AdStrategyConfig {
        private final AdLoader loader;
        private final AdLoadListener target;
        private boolean answered;

        Relay(AdLoader loader, AdLoadListener target) {
            this.loader = loader;
            this.target = target;
        }

        private void answer(boolean loaded) {
            // A loader that reports its load twice, or reports both loaded and failed, is counted
            // once.
            if (!answered) {
                answered = true;
                onAnswer(loader, loaded);
            }
        }

        @Override public void onAdLoaded() { answer(true); }

        @Override
        public void onAdFailed(String msg) {
            // Recorded before answering, so finish() can quote it if this was the last answer and
            // nothing loaded.
            failure = msg;
            answer(false);
        }

        @Override
        public void onAdShowed() {
            // Show counts are recorded by the selection whether or not the app has a listener.
            ShowCountStore.record(loader.item.getRecordShowCountKey());
            if (target != null) target.onAdShowed();
        }

        @Override public void onAdClicked() { if (target != null) target.onAdClicked(); }
        @Override public void onAdClosed() { if (target != null) target.onAdClosed(); }
        @Override public void onAdShowFailed() { if (target != null) target.onAdShowFailed(); }
        @Override public void onRewardFinish() { if (target != null) target.onRewardFinish(); }
        @Override public void onStimulateSuccess() { if (target != null) target.onStimulateSuccess(); }
        @Override public void onSkippedVideo() { if (target != null) target.onSkippedVideo(); }
        @Override public void onVideoFinish() { if (target != null) target.onVideoFinish(); }

        @Override
        public void onStimulateFail(AdError error) {
            if (target instanceof AdStrategyConfig) ((AdStrategyConfig) target).onStimulateFail(error);
        }

        @Override
        public void onAdShowFailed(AdError error) {
            // Listeners without the error-taking method get the plain onAdShowFailed instead.
            if (target instanceof AdStrategyConfig) {
                ((AdStrategyConfig) target).onAdShowFailed(error);
            } else if (target != null) {
                target.onAdShowFailed();
            }
        }
    }
}
