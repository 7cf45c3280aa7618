/*
 * Callbacks for a loaded ad's show, click, close, reward and video stages, beyond the load result
 * itself.
 */
package unnamed;

/** Events of one loader's ad. */
public interface AdLoadListener extends AdListener {
    void onAdShowed();

    void onAdClicked();

    void onAdClosed();

    void onAdShowFailed();

    void onRewardFinish();

    void onStimulateSuccess();

    void onSkippedVideo();

    void onVideoFinish();
}
