// Stand-in for the ad SDK's interstitial ad interface.
package com.tapsdk.tapad;

import android.app.Activity;

import java.util.Map;

public interface TapInterstitialAd {
    interface InterstitialAdInteractionListener {
    }

    boolean isValid();

    void show(Activity activity);

    void setInteractionListener(InterstitialAdInteractionListener listener);

    long getPrice();

    void sendWinNotification(Map<String, Object> extraInfo);

    void sendLossNotification(Map<String, Object> extraInfo);

    Map<String, Object> getMediaExtraInfo();

    void dispose();
}
