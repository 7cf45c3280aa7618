/*
 * Reads the switches once at class load; if the config could not be read then, they stay empty
 * defaults.
 */
package unnamed;

/** The global switches. */
public class AdSwitches {
    public static final AdSwitches INSTANCE = new AdSwitches();
    public final SwitchConfig config = AdConfigManager.getInstance().switches;
}
