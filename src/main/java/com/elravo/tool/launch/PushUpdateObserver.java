package com.elravo.tool.launch;

import androidx.lifecycle.Observer;

import com.lorvaria.base.utils.LogUtils;

// Observer of the push-update event (PushEvents.UPDATE_KEY): logs the update it is given.
public class PushUpdateObserver implements Observer<Object> {
    @Override
    public void onChanged(Object update) {
        LogUtils.logd("push update: " + update);
    }
}
