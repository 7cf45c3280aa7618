/*
 * Merges one PackageRecord into a list of per-package BoostAppInfo entries, keyed by package name.
 * A matching entry gets the record appended and its size added; otherwise the record is converted
 * and added as a new entry. A null record leaves the list unchanged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.lorvaria.cleaner.module.home.boost.data.BoostAppInfo;

import java.util.ArrayList;

public abstract class BoostAppAttacher implements BoostHandler {
    public Context context;

    public BoostAppAttacher(Context context) {
        // The application context lives as long as the process, so holding it does not keep the
        // caller's context alive.
        this.context = context.getApplicationContext();
    }

    public void attachPackageInfo(PackageRecord packageRecord, ArrayList<BoostAppInfo> arrayList) {
        if (packageRecord != null) {
            int found = 0;
            for (BoostAppInfo next : arrayList) {
                String packageName = next.getPackageName();
                PackageInfo packageInfo = packageRecord.packageInfo;
                String str;
                if (packageInfo != null) {
                    str = packageInfo.packageName;
                } else {
                    str = null;
                }
                if (str == null) {
                    str = "";
                }
                if (!packageName.equals(str)) {
                    continue;
                }
                ArrayList<PackageRecord> records = next.records;
                if (records == null) {
                    records = new ArrayList<>();
                }
                records.add(packageRecord);
                // Setting the list back is needed when records was null and a new list was created
                // above.
                next.setRecords(records);
                long totalSize = next.getTotalSize();
                // Sizes accumulate, e.g. an entry at 100 plus a record of size 40 becomes 140.
                next.setTotalSize(packageRecord.getSize() + totalSize);
                found = 1;
                // Only the first entry with a matching name receives the record.
                break;
            }
            if (found == 0) {
                BoostAppInfo boostAppInfo = CommonHelper.toBoostAppInfo(packageRecord);
                // New entries are skipped when conversion returns null or when the package is this
                // app's own.
                if (boostAppInfo != null && !boostAppInfo.getPackageName().equals(this.context.getPackageName())) {
                    arrayList.add(boostAppInfo);
                    return;
                }
            }
            return;
        }
    }
}
