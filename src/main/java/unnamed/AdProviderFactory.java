/*
 * Holds one shared instance whose AdStrategy is fixed as online or offline from the useOnline
 * switch when Holder is first loaded.
 */
package unnamed;

public class AdProviderFactory implements AdStrategy {
    public final AdStrategy adStrategy;
    private AdProviderFactory() {
        adStrategy = (AdSwitches.INSTANCE.config.useOnline) ? new OnlineAdStrategy() : new OfflineAdStrategy();
    }

    public static final class Holder {
        public static final AdProviderFactory INSTANCE = new AdProviderFactory();
    }
}
