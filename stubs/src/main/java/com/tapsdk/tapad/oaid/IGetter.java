// Stand-in for the ad SDK's OAID getter that DelayedTask modes 14-16 call; no job reaches it.
package com.tapsdk.tapad.oaid;

public interface IGetter {
}
