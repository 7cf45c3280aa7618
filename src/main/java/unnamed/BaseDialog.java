/*
 * Dialog base type that adds an empty onViewsReady hook for subclasses to override.
 */
package unnamed;

import android.content.Context;
import android.app.Dialog;

/**
 * 应用弹框的基类
 */
public class BaseDialog extends Dialog {

    public BaseDialog(Context context) {
        super(context);
    }

    /** 子类在控件都找到之后做的事，默认什么都不做 */
    protected void onViewsReady() {
    }
}
