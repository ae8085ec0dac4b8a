// Stand-in for the ad service's loader: a space id above 0 loads a placeholder banner, else an error.
package com.tapsdk.tapad;

import android.content.Context;

public final class TapAdNative {
    public interface BannerAdListener {
        void onError(int code, String message);

        void onBannerAdLoad(TapBannerAd ad);
    }

    public final Context context;

    public TapAdNative(Context context) {
        this.context = context;
    }

    public void loadBannerAd(AdRequest request, BannerAdListener listener) {
        if (request.spaceId <= 0) {
            listener.onError(400, "no ad for space id " + request.spaceId);
            return;
        }
        listener.onBannerAdLoad(new TapBannerAd(context, request));
    }

    public void dispose() {
    }
}
