/*
 * Runnable that tells a simple ad selection result's listener the ad has loaded, and does nothing
 * when no listener is set; unlike AdLoadTask, it writes no log.
 */
package unnamed;

public final class AdLoadedRunnable implements Runnable {

    public final SimpleAdSelectionResult selectionResult;

    @Override // java.lang.Runnable
    public final void run() {
        AdSelectionResult adSelectionResult = this.selectionResult;
        StringResolver.resolve("");
        AdListener adListener = adSelectionResult.adListener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    public AdLoadedRunnable(SimpleAdSelectionResult selectionResult) {
        this.selectionResult = selectionResult;
    }
}
