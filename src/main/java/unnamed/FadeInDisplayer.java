package unnamed;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;

/** Shows a loaded image with a fade-in of the given length (ms). */
public class FadeInDisplayer extends FadeInBitmapDisplayer {
    public FadeInDisplayer(int durationMillis) {
        super(durationMillis);
    }
}
