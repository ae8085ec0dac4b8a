// Stand-in for a playable stub activity helper that DelayedTask mode 18 calls; the app never runs that mode.
package com.tapsdk.tapad.stub.activity;

import android.app.Activity;

public final class Stub_Playable_Portrait_Activity$b {
    public static void c(Stub_Playable_Portrait_Activity$b owner, Activity activity) {
    }
}
