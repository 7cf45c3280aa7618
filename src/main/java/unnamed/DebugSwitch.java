package unnamed;

public final class DebugSwitch {
    /** The ad pipeline's detailed logging is on in debug builds. */
    public static boolean isEnabled() {
        return DebugFlags.isDebug();
    }
}
