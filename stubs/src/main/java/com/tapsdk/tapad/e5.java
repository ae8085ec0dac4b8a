// Stand-in for an ad SDK internal that DelayedTask mode 8 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class e5 {
    public static void a(e5 owner, d5 value) {
    }
}
