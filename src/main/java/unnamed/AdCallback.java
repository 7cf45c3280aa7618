package unnamed;

import android.view.ViewGroup;

/** UI side of a request: the container a feed ad is shown in. */
public class AdCallback {
    public ViewGroup adContainer;

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }
}
