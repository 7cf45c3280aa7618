/*
 * Keeps one process-wide table from route to service object. A lookup of an unknown route returns
 * null, and registering a route again replaces its service.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

// Looks up the services that the started modules registered, by route.
public class ModuleRouter {
    private static final ModuleRouter INSTANCE = new ModuleRouter();
    /**
     * ConcurrentHashMap allows calls from any thread and throws NullPointerException for a null
     * path or service.
     */
    private final Map<String, Object> services = new ConcurrentHashMap<>();

    public static ModuleRouter getInstance() {
        return INSTANCE;
    }

    public Object getService(String path) {
        return services.get(path);
    }

    public void register(String path, Object service) {
        services.put(path, service);
    }

    public void unregister(String path) {
        services.remove(path);
    }
}
