// Stand-in for the ad SDK's OAID getter that DelayedTask modes 14-16 call; the app never runs those modes.
package com.tapsdk.tapad.oaid;

public interface IGetter {
}
