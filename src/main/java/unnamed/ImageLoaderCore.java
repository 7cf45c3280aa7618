/*
 * Shows images through universal-image-loader's global loader. Each call first makes sure that
 * loader is initialised with the library's default configuration for the application, then hands
 * it the uri, the view and the wrapped options.
 */
package unnamed;

import android.widget.ImageView;

import com.lorvaria.base.CommonApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/** The app's image loader: universal-image-loader, set up with its defaults on first use. */
public class ImageLoaderCore {
    private static final ImageLoaderCore INSTANCE = new ImageLoaderCore();

    public static ImageLoaderCore getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView, DisplayOptions options) {
        ImageLoader loader = ImageLoader.getInstance();
        // The check and init are done under one lock, so two first calls cannot both run init.
        synchronized (this) {
            if (!loader.isInited()) {
                loader.init(ImageLoaderConfiguration.createDefault(CommonApp.Companion.getInstance().getApplication()));
            }
        }
        loader.displayImage(uri, imageView, options.options);
    }
}
