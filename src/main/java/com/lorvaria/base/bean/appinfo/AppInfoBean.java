/*
 * Mutable record of one installed app: its name, package info, system-app and whitelist flags, a
 * whitelist update time and whether its notifications are listened to. Only packageInfo can be
 * read back, and the other fields have setters alone.
 */
package com.lorvaria.base.bean.appinfo;

import android.content.pm.PackageInfo;

/**
 * 已安装应用的记录（库表一行）：名称、包信息、系统应用、白名单与通知监听状态
 */
public class AppInfoBean {
    private long id;
    private String appName;
    private boolean systemApp;
    private boolean inWhiteList;
    private long inWhiteListUpdateTime;
    private boolean needListenNotification;
    private PackageInfo packageInfo;

    public void setId(long id) {
        this.id = id;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setSystemApp(boolean systemApp) {
        this.systemApp = systemApp;
    }

    public void setInWhiteList(boolean inWhiteList) {
        this.inWhiteList = inWhiteList;
    }

    public void setInWhiteListUpdateTime(long inWhiteListUpdateTime) {
        this.inWhiteListUpdateTime = inWhiteListUpdateTime;
    }

    public void setNeedListenNotification(boolean needListenNotification) {
        this.needListenNotification = needListenNotification;
    }

    /**
     * UninstallConfirmDialogAppAdapter reads the package name from this, so it must be set before
     * the bean is bound to an icon row.
     */
    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo packageInfo) {
        this.packageInfo = packageInfo;
    }
}
