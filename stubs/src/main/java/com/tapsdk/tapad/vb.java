// Stand-in for an ad SDK internal that DelayedTask mode 12 calls; no job reaches it.
package com.tapsdk.tapad;

public final class vb {
}
