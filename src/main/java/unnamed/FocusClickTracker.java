/*
 * A focus listener that reports a pop_click event with fixed title and module values each time a
 * view gains focus; losing focus reports nothing.
 */
package unnamed;

import android.view.View;

import com.image.scanner.dialog.EditCameraHeightDialog;

public final class FocusClickTracker implements View.OnFocusChangeListener {
    /**
     * One shared instance serves every view, since the listener keeps no state.
     */
    public static final FocusClickTracker INSTANCE = new FocusClickTracker();

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int dialogValue = EditCameraHeightDialog.value;
        if (hasFocus) {
            EventReporter.report("pop_click", "pop_title", "输入身高", "ck_module", "编辑");
        }
    }
}
