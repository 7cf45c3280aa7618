/*
 * Reacts to a broadcast by handing it to the analytics SDK's push auto-tracking hook, reporting
 * one event through EventReporter with five resolved strings, and then enabling a ShortcutSettings
 * entry.
 */
package com.lorvaria.cleaner.widget.shortcut.desktop;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

import unnamed.EventReporter;
import unnamed.ShortcutSettings;
import unnamed.StringResolver;

public class ShortcutReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs first and unconditionally, so the tracking hook sees every delivered intent.
        PushAutoTrackHelper.onBroadcastReceiver(this, context, intent);
        StringResolver.resolve("");
        String intentDescription = StringResolver.resolve("") + intent;
        EventReporter.report(StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""), StringResolver.resolve(""),
                StringResolver.resolve(""));
        // Always passes true, so repeated broadcasts leave the setting enabled rather than
        // toggling it.
        ShortcutSettings.setEnabled(StringResolver.resolve(""), true);
    }
}
