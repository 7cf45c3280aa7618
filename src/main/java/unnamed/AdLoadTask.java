/*
 * Runnable that, for a logged ad selection result, writes the chosen loader's source type, its
 * primary, secondary and summary details and the handler's debug info to the handler's log, then
 * tells the result's listener the ad has loaded. Logging needs both handler and loader to be
 * non-null; the listener call needs only a non-null listener.
 */
package unnamed;

import com.xiang.yun.major.adcore.ad.loader.AdLoader;
import com.xiang.yun.major.adcore.core.XYAdHandler;

public final class AdLoadTask implements Runnable {

    public final LoggedAdSelectionResult selectionResult;

    @Override // java.lang.Runnable
    public final void run() {
        AdSelectionResult adSelectionResult = this.selectionResult;
        AdLoader adLoader = adSelectionResult.getAdLoader();
        XYAdHandler adHandler = adSelectionResult.adHandler;
        if (adHandler != null && adLoader != null) {
            adHandler.appendLog(StringResolver.resolve("") + adLoader.getSource().getSourceType());
            AdLogger.appendAndLog(new StringBuilder().append(StringResolver.resolve("")), adLoader.primaryDetail, adHandler);
            AdLogger.appendAndLog(new StringBuilder().append(StringResolver.resolve("")), adLoader.secondaryDetail, adHandler);
            adSelectionResult.adHandler.appendLog(StringResolver.resolve("") + adSelectionResult.adHandler.getDebugInfo());
            adSelectionResult.adHandler.appendLog(StringResolver.resolve("") + adLoader.summaryDetail);
        }
        StringResolver.resolve("");
        StringResolver.resolve("");
        // The listener is notified even when logging was skipped, so a missing loader or handler
        // never suppresses onAdLoaded.
        AdListener adListener = adSelectionResult.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdLoadTask(LoggedAdSelectionResult selectionResult) {
        this.selectionResult = selectionResult;
    }
}
