/*
 * One app of the boost list: its name, package, system-app flag, its process records and a memory
 * total.
 */
package com.lorvaria.cleaner.module.home.boost.data;

import java.util.ArrayList;

import unnamed.PackageRecord;

/**
 * 加速列表中的一个应用：它的进程及这些进程占用的内存总和
 */
public class BoostAppInfo {
    public boolean systemApp;
    public ArrayList<PackageRecord> records;
    private String appName;
    private String packageName;
    private long totalSize;

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    /** 第一个进程的内存，作为总和的起点 */
    public void setMemorySize(long memorySize) {
        // Overwrites rather than adds, the same as setTotalSize, so any summing over processes
        // must be done by the caller through getTotalSize.
        this.totalSize = memorySize;
    }

    public void setRecords(ArrayList<PackageRecord> records) {
        this.records = records;
    }

    /**
     * Same field as setRecords: both replace records with the list given, without copying it.
     */
    public void setProcessList(ArrayList<PackageRecord> processList) {
        this.records = processList;
    }
}
