// Stand-in for the ad SDK's event bus: logs each event posted.
package com.tapsdk.tapad;

import android.util.Log;

public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    public void post(Object event) {
        Log.i("TapAd", "event " + event);
    }
}
