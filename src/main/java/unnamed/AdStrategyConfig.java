package unnamed;

/** The app's listener of a request. */
public interface AdStrategyConfig extends BaseStrategyConfig {
    void onStimulateFail(AdError error);

    void onAdShowFailed(AdError error);
}
