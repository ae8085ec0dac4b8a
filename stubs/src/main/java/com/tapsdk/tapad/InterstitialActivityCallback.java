// Stand-in for the ad SDK's callback from a stub activity to the interstitial's listener.
package com.tapsdk.tapad;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.lang.ref.WeakReference;

public final class InterstitialActivityCallback {
    public final InterstitialAdManager manager;
    public final WeakReference<TapInterstitialAd.InterstitialAdInteractionListener> listener;
    public final AdInfo adInfo;

    public InterstitialActivityCallback(InterstitialAdManager manager,
            WeakReference<TapInterstitialAd.InterstitialAdInteractionListener> listener, AdInfo adInfo) {
        this.manager = manager;
        this.listener = listener;
        this.adInfo = adInfo;
    }
}
