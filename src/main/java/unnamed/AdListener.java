package unnamed;

/** Told when an ad selection has loaded an ad, or found none. */
public interface AdListener {
    void onAdLoaded();

    void onAdFailed(String msg);
}
