/*
 * Application entry point. On attach it records itself and hands its context to CommonApp and the
 * launch module. On create it starts ARouter, runs start-up tasks, reads the agreement state, then
 * takes the launch module through its init stages in a fixed order.
 */
package com.lorvaria.cleaner.application;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvaria.base.CommonApp;

import unnamed.AgreementDialog;
import unnamed.AppPrefsKtKt;
import unnamed.LaunchConfigurer;
import unnamed.LaunchModule;

public class CleanerApplication extends Application {
    private static CleanerApplication instance;

    private final LaunchModule launchModule = new LaunchConfigurer();

    public static CleanerApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Set first so getInstance already works while CommonApp and the launch module attach.
        instance = this;
        CommonApp.Companion.init(this);
        launchModule.attachContext(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ARouter.init(this);
        AppPrefsKtKt.runStartupTasks();
        // Read once and passed to both initLaunch and initDelayed, so both stages see the same
        // agreement state.
        boolean agreed = AgreementDialog.isAgreed();
        launchModule.preInit(this);
        launchModule.initLaunch(this, agreed);
        launchModule.initSdk(this);
        launchModule.initAsync(this);
        launchModule.initDelayed(this, agreed);
        launchModule.startModule();
    }
}
