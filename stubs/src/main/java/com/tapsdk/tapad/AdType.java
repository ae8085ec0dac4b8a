// Stand-in for the ad SDK's ad types.
package com.tapsdk.tapad;

public enum AdType {
    InterstitialAd
}
