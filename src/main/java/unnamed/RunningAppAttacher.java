/*
 * Builds the boost list from running processes first, then running services. One shared pid set
 * lets each pid through only once. Each kept pid becomes a PackageRecord through CommonHelper, and
 * only records with package info reach attachPackageInfo.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 列出正在运行的应用（进程与服务），同一应用的进程合并为一项
 */
public class RunningAppAttacher extends BoostAppAttacher {

    public RunningAppAttacher(Context context) {
        super(context);
    }

    @Override
    public ArrayList<BoostAppInfo> scanApps() {
        ArrayList<BoostAppInfo> apps = new ArrayList<>();
        Set<Integer> pids = new HashSet<>();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // This may be null, in which case processes are skipped rather than failing.
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                // Takes the first entry of pkgList, or else the process name up to its first
                // colon, so com.example.app:remote gives com.example.app.
                String packageName = info.pkgList != null && info.pkgList.length > 0
                        ? info.pkgList[0] : info.processName.split(":")[0];
                // add returns false for a pid seen before, so that entry is skipped.
                if (pids.add(info.pid)) {
                    attach(CommonHelper.buildProcessInfo(context, info.pid, packageName), apps);
                }
            }
        }
        // Integer.MAX_VALUE asks for all running services without a cap.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        if (services != null) {
            for (ActivityManager.RunningServiceInfo info : services) {
                // A service whose process was already listed above is skipped, because its pid is
                // already in the set.
                if (pids.add(info.pid)) {
                    attach(CommonHelper.buildServiceProcessInfo(context, info), apps);
                }
            }
        }
        return apps;
    }

    // 找不到安装信息的进程无法显示，跳过
    private void attach(PackageRecord record, ArrayList<BoostAppInfo> apps) {
        if (record != null && record.packageInfo != null) {
            attachPackageInfo(record, apps);
        }
    }
}
