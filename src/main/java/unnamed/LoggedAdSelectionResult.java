package unnamed;

import com.xiang.yun.major.adcore.core.XYAdHandler;

/** A selection outcome that also writes the loaded loader's details to the handler's debug log. */
public class LoggedAdSelectionResult extends SimpleAdSelectionResult {
    public LoggedAdSelectionResult(XYAdHandler handler, AdSelectionResult selection, AdListener listener) {
        super(handler, selection, listener);
    }

    @Override
    public void onAdLoaded() { post(new AdLoadTask(this)); }
}
