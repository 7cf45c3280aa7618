/*
 * Gives each ad callback here an empty body, so a subclass overrides only the events it needs and
 * the rest are silently dropped; both onAdShowFailed overloads and onStimulateFail do nothing
 * either.
 */
package unnamed;

/** Empty listener; UI code overrides what it needs. */
public class SimpleAdListener implements AdStrategyConfig {
    @Override public void onAdLoaded() {}
    @Override public void onAdFailed(String msg) {}
    @Override public void onAdShowed() {}
    @Override public void onAdClicked() {}
    @Override public void onAdClosed() {}
    @Override public void onAdShowFailed() {}
    @Override public void onAdShowFailed(AdError error) {}
    @Override public void onRewardFinish() {}
    @Override public void onStimulateSuccess() {}
    @Override public void onStimulateFail(AdError error) {}
    @Override public void onSkippedVideo() {}
    @Override public void onVideoFinish() {}
}
