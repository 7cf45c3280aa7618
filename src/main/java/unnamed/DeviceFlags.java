package unnamed;

public final class DeviceFlags {
    /** Debug builds talk to the test environment, release builds to production. */
    public static boolean isTestEnv() {
        return DebugFlags.isDebug();
    }
}
