package com.xiang.yun.major.adcore.source.pangle;

import android.content.Context;

import unnamed.AdContext;
import unnamed.DeviceInfo;

/** Adapter of the Pangle ad network, found by AdSourceManager.registerAdapter for the platform "Pangle". */
public class Pangle implements AdContext {
    public static final String TYPE = "Pangle";
    private boolean ready;

    @Override public String getSourceType() { return TYPE; }
    @Override public boolean isReady() { return ready; }
    @Override public boolean isSupportAsynCallback() { return false; }

    /** the SDK (stand-in) needs no set-up beyond this */
    @Override
    public void init(Context context, DeviceInfo params) {
        ready = true;
    }
}
