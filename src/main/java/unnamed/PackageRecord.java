/*
 * Holds one running process: its pid, label, system flag, package info and private dirty memory.
 * getSize and getPrivateDirty return the same stored value.
 */
package unnamed;

import android.content.pm.PackageInfo;

/**
 * 一个运行中的进程：所属应用及其私有内存
 */
public class PackageRecord {
    public int pid;
    public String label;
    public boolean systemApp;
    public PackageInfo packageInfo;
    private long privateDirty;

    public long getPrivateDirty() {
        return privateDirty;
    }

    public void setPrivateDirty(long privateDirty) {
        this.privateDirty = privateDirty;
    }

    /** 进程占用的内存，即其私有脏页 */
    public long getSize() {
        return privateDirty;
    }

    public String getPackageName() {
        // Null until packageInfo is assigned.
        return packageInfo != null ? packageInfo.packageName : null;
    }
}
