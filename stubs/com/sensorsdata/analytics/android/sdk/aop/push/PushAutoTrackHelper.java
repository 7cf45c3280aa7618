// Stand-in for the SensorsData analytics SDK's PushAutoTrackHelper (not served by any Maven repository):
// the hook that auto-tracks a received broadcast; it tracks nothing here.
package com.sensorsdata.analytics.android.sdk.aop.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class PushAutoTrackHelper {
    public static void onBroadcastReceiver(BroadcastReceiver receiver, Context context, Intent intent) {
    }
}
