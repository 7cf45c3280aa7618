package unnamed;

import android.content.Context;

/** The built-in ad source: no SDK of its own, so always ready. */
public class DefaultSourceAdapter implements AdContext {
    @Override public String getSourceType() { return "Default"; }
    @Override public boolean isReady() { return true; }
    @Override public boolean isSupportAsynCallback() { return false; }
    @Override public void init(Context context, DeviceInfo params) {}
}
