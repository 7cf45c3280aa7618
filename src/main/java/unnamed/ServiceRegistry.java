package unnamed;

// Services registered with the launch SDK, handed over in LaunchConfig (the app adds none of its own).
public class ServiceRegistry {
    public static final ServiceRegistry INSTANCE = new ServiceRegistry();
}
