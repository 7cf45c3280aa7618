package unnamed;

import android.content.Context;

/** Adapter of a platform whose adapter class is missing: it has no SDK and is never ready. */
public class FallbackSourceAdapter implements AdContext {
    private final String sourceType;

    public FallbackSourceAdapter(String sourceType) {
        this.sourceType = sourceType;
    }

    @Override public String getSourceType() { return sourceType; }
    @Override public boolean isReady() { return false; }
    @Override public boolean isSupportAsynCallback() { return false; }
    @Override public void init(Context context, DeviceInfo params) {}
}
