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
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public AdLoadedRunnable(SimpleAdSelectionResult selectionResult) {
        this.selectionResult = selectionResult;
    }
}
