package unnamed;

import com.elravo.tool.launch.LaunchModuleServiceImpl;

// Starts and stops the app's modules: a started module's services can be found through ModuleRouter.
public class ModuleLoader {
    public static void start() {
        ModuleRouter.getInstance().register(LaunchModuleServiceImpl.PATH, new LaunchModuleServiceImpl());
    }

    public static void stop() {
        ModuleRouter.getInstance().unregister(LaunchModuleServiceImpl.PATH);
    }
}
