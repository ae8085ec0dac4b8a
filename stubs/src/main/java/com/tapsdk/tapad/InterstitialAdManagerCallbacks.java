// Stand-in for the ad SDK's interstitial request context: its manager and request.
package com.tapsdk.tapad;

public final class InterstitialAdManagerCallbacks {
    public final InterstitialAdManager manager;
    public final AdRequest request;

    public InterstitialAdManagerCallbacks(InterstitialAdManager manager, AdRequest request) {
        this.manager = manager;
        this.request = request;
    }
}
