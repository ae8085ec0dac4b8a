// Stand-in for an ad SDK internal that DelayedTask mode 17 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class m5 {
    public static void a(m5 owner, String value) {
    }
}
