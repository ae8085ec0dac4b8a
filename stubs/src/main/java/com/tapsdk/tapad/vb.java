// Stand-in for an ad SDK internal that DelayedTask mode 12 calls; the app never runs that mode.
package com.tapsdk.tapad;

public final class vb {
}
