// Stand-in for an ad SDK internal that DelayedTask modes 14-16 call; the app never runs those modes.
package com.tapsdk.tapad;

import com.tapsdk.tapad.oaid.IGetter;

public final class k8 {
    public static void a(k8 owner, IGetter getter) {
    }

    public static void a(IGetter getter, ee value) {
    }

    public static void a(IGetter getter, String value) {
    }
}
