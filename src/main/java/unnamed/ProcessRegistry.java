package unnamed;

// Processes registered with the launch SDK, handed over in LaunchConfig (the app adds none of its own).
public class ProcessRegistry {
    public static final ProcessRegistry INSTANCE = new ProcessRegistry();
}
