package unnamed;

// Activities registered with the launch SDK, handed over in LaunchConfig (the app adds none of its own).
public class ActivityRegistry {
    public static final ActivityRegistry INSTANCE = new ActivityRegistry();
}
