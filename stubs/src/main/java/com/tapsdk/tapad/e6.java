// Stand-in for an ad SDK internal that DelayedTask mode 9 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class e6 {
    public static void a(f6.a_2 owner, g6 value) {
    }
}
