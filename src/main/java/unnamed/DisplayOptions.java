/*
 * Collects image display settings in a mutable Builder whose build() copies them into an immutable
 * universal-image-loader DisplayImageOptions wrapped here.
 */
package unnamed;

import android.graphics.BitmapFactory;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/** Options for showing a loaded image; built into universal-image-loader's options. */
public class DisplayOptions {
    final DisplayImageOptions options;

    /**
     * Package-private, so outside the package instances come only from Builder.build().
     */
    DisplayOptions(DisplayImageOptions options) {
        this.options = options;
    }

    public static class Builder {
        public boolean considerExifParams;
        /**
         * Each builder starts with its own BitmapFactory.Options, which is passed to the built
         * options.
         */
        public BitmapFactory.Options decodingOptions = new BitmapFactory.Options();
        public boolean cacheInMemory;
        public BitmapDisplayer displayer;
        public boolean cacheOnDisk;
        /**
         * Unless changed, images are decoded downscaled by powers of two.
         */
        public ImageScaleType imageScaleType = ImageScaleType.IN_SAMPLE_POWER_OF_2;
        public int imageResOnLoading;

        public DisplayOptions build() {
            DisplayImageOptions.Builder b = new DisplayImageOptions.Builder()
                    .considerExifParams(considerExifParams)
                    .decodingOptions(decodingOptions)
                    .cacheInMemory(cacheInMemory)
                    .cacheOnDisk(cacheOnDisk)
                    .imageScaleType(imageScaleType)
                    .showImageOnLoading(imageResOnLoading);
            // The displayer is set only when given, so universal-image-loader keeps its default
            // otherwise.
            if (displayer != null) {
                b.displayer(displayer);
            }
            return new DisplayOptions(b.build());
        }
    }
}
