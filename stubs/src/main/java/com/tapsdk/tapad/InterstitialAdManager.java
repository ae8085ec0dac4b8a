// Stand-in for the ad service's interstitial manager: logs what it is asked to launch and report.
package com.tapsdk.tapad;

import android.app.Activity;
import android.util.Log;

import com.tapsdk.tapad.model.entities.AdInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class InterstitialAdManager {
    public final Map<String, Boolean> launchedTrackIds = new ConcurrentHashMap<>();

    public void launch(Activity activity, AdInfo adInfo, AdRequest request,
            TapInterstitialAd.InterstitialAdInteractionListener listener) {
        Log.i("TapAd", "launch " + adInfo.trackId + " format=" + adInfo.materialInfo.format);
    }

    public void reportBiddingResult(AdType type, boolean win, AdInfo adInfo, Map<String, Object> extraInfo) {
        Log.i("TapAd", (win ? "win " : "loss ") + type + " " + adInfo.trackId + " price=" + adInfo.bidPrice
                + " " + extraInfo);
    }
}
