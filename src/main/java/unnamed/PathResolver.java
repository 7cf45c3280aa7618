package unnamed;

import android.app.Application;

import java.io.File;

// Where Encryptor writes its debug log: a file in the app's files folder.
public class PathResolver {
    public static File resolve(Application application) {
        return application == null ? null : new File(application.getFilesDir(), "encrypt_debug.log");
    }
}
