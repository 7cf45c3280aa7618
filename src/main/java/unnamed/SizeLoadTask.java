/*
 * Sums the package file sizes of the dialog's apps on the calling thread, formats the total, then
 * on the main thread writes it into the dialog's size view and hands the same list to its adapter.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import com.lorvaria.base.bean.appinfo.AppInfoBean;

import java.io.File;
import java.util.ArrayList;

/**
 * 后台算出要卸载的应用（安装包）总大小，回到主线程显示，并把应用交给图标列表
 */
public class SizeLoadTask implements Runnable {
    private final UninstallConfirmDialogBase dialog;
    private final Context context;

    public SizeLoadTask(UninstallConfirmDialogBase dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void run() {
        ArrayList<AppInfoBean> apps = dialog.appInfos;
        PackageManager pm = context.getPackageManager();
        long total = 0;
        for (AppInfoBean app : apps) {
            try {
                // Counts only the base package file at sourceDir; an app no longer installed
                // throws and adds nothing, so 30 MB plus a removed app still gives 30 MB.
                total += new File(pm.getApplicationInfo(app.getPackageInfo().packageName, 0).sourceDir).length();
            } catch (PackageManager.NameNotFoundException e) {
                // 已经不在了，不计大小
            }
        }
        SizeInfo size = CommonHelper.formatFileSize(total);
        CommonHelper.runOnMainThreadAsync(() -> {
            dialog.totalSizeView.setText(size.size + " " + size.unit);
            UninstallConfirmDialogBase.getAdapter(dialog).setData(apps);
        });
    }
}
