/*
 * Click handler that scrolls the dialog's icon list forward, so the first item not fully shown
 * becomes the first one on screen.
 */
package com.lorvaria.cleaner.module.home.appmanager.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.UninstallConfirmDialogBase;

/**
 * 下一页：图标列表向后翻一屏
 */
public class NextPageClickListener implements View.OnClickListener {
    private final UninstallConfirmDialogBase dialog;

    public NextPageClickListener(UninstallConfirmDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LinearLayoutManager layoutManager = UninstallConfirmDialogBase.getLayoutManager(dialog);
        // With items 0 to 4 fully visible of 10, next is 5. When no item is fully visible, the
        // position is -1, next is 0 and the check skips the scroll.
        int next = layoutManager.findLastCompletelyVisibleItemPosition() + 1;
        if (next > 0 && next < UninstallConfirmDialogBase.getAdapter(dialog).getItemCount()) {
            layoutManager.scrollToPositionWithOffset(next, 0);
        }
    }
}
