/*
 * Takes the result of a banner load request and moves it to the UI thread. A loaded ad goes to
 * DelayedTask mode 0, which attaches it to the owner's container, and an error goes to
 * LoadErrorTask in mode 1.
 */
package ads.reward;

import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapBannerAd;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadListener implements TapAdNative.BannerAdListener {
    public final BannerPlatformView owner;

    public BannerLoadListener(BannerPlatformView owner) {
        this.owner = owner;
    }

    @Override // com.tapsdk.tapad.TapAdNative.BannerAdListener
    public final void onBannerAdLoad(TapBannerAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        BannerPlatformView bannerPlatformView = owner;
        // DelayedTask casts its arguments by position, so the view must come first and the ad
        // second.
        bannerPlatformView.activity.runOnUiThread(new DelayedTask(0, bannerPlatformView, ad));
    }

    @Override
    public final void onError(int code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        BannerPlatformView bannerPlatformView = owner;
        bannerPlatformView.activity.runOnUiThread(new LoadErrorTask(code, message, bannerPlatformView, 1));
    }
}
