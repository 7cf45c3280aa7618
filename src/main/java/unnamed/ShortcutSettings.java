package unnamed;

/**
 * Settings of the desktop shortcuts, kept in SpHelper.
 */
public final class ShortcutSettings {
    public static void setEnabled(String key, boolean enabled) {
        SpHelper.putBoolean(key, enabled);
    }
}
