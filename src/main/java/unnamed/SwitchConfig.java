package unnamed;

/** Switches of the ad code, part of the ad configuration. */
public class SwitchConfig {
    public boolean useOnline;
    private boolean initDeferred;

    public static SwitchConfig getInstance() { return AdSwitches.INSTANCE.config; }

    /** adapters are initialised by the delayed start step, not when the sources are created */
    public boolean isInitDeferred() { return initDeferred; }
}
