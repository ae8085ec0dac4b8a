// Stand-in for an ad SDK internal that DelayedTask mode 8 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class d5 {
}
