package unnamed;

import android.content.Context;

/** Adapter of one ad network SDK. */
public interface AdContext {
    String getSourceType();

    boolean isReady();

    /** the SDK initialises itself and reports back, so it is not initialised by AdSourceManager */
    boolean isSupportAsynCallback();

    void init(Context context, DeviceInfo params);
}
