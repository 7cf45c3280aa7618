package com.xiang.yun.major.adcore.source.plain;

import android.content.Context;

import unnamed.AdContext;
import unnamed.DeviceInfo;

/** Test adapter of a platform "Plain", found by AdSourceManager's class-name lookup. */
public class Plain implements AdContext {
    public static int inits;
    private boolean ready;

    @Override public String getSourceType() { return "Plain"; }
    @Override public boolean isReady() { return ready; }
    @Override public boolean isSupportAsynCallback() { return false; }

    @Override
    public void init(Context context, DeviceInfo params) {
        inits++;
        ready = true;
    }
}
