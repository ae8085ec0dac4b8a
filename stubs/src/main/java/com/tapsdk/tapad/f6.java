// Stand-in for an ad SDK internal that DelayedTask mode 9 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class f6 {
    public static final class a_2 {
    }
}
