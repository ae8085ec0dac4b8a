// Stand-in for an ad SDK internal that DelayedTask mode 8 calls; no job reaches it.
package com.tapsdk.tapad;

public final class d5 {
}
