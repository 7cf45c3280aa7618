/*
 * Click handler that scrolls the dialog's icon list back by one screenful of fully visible items.
 */
package com.lorvaria.cleaner.module.home.appmanager.dialog;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import unnamed.UninstallConfirmDialogBase;

/**
 * 上一页：图标列表向前翻一屏
 */
public class PrePageClickListener implements View.OnClickListener {
    private final UninstallConfirmDialogBase dialog;

    public PrePageClickListener(UninstallConfirmDialogBase dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        LinearLayoutManager layoutManager = UninstallConfirmDialogBase.getLayoutManager(dialog);
        int first = layoutManager.findFirstCompletelyVisibleItemPosition();
        // Page size comes from the current screen: first 8 and last 11 give page 4, so the list
        // scrolls to 4. With first 2, Math.max clamps the target to 0. first > 0 skips the start
        // of the list and the -1 of nothing fully visible.
        int page = layoutManager.findLastCompletelyVisibleItemPosition() - first + 1;
        if (first > 0) {
            layoutManager.scrollToPositionWithOffset(Math.max(0, first - page), 0);
        }
    }
}
