/*
 * Relays banner interaction events from the ad SDK to the owning BannerPlatformView. Show events
 * report visible, and a close hides and empties the container and reports hidden; clicks are
 * ignored.
 */
package ads.reward;

import android.view.View;

import com.tapsdk.tapad.TapBannerAd;

public final class BannerInteractionListener implements TapBannerAd.BannerInteractionListener {
    public final BannerPlatformView owner;

    public BannerInteractionListener(BannerPlatformView owner) {
        this.owner = owner;
    }

    @Override // com.tapsdk.tapad.TapBannerAd.BannerInteractionListener
    public final void onAdClick() {
    }

    @Override // com.tapsdk.tapad.TapBannerAd.BannerInteractionListener
    public final void onAdClose() {
        // The ad object stays referenced in owner.bannerAd and is disposed only when a new ad
        // replaces it or the view is torn down.
        BannerPlatformView bannerPlatformView = this.owner;
        bannerPlatformView.container.setVisibility(View.GONE);
        bannerPlatformView.container.removeAllViews();
        bannerPlatformView.notifyVisibilityChanged(false);
    }

    @Override // com.tapsdk.tapad.TapBannerAd.BannerInteractionListener
    public final void onAdShow() {
        this.owner.notifyVisibilityChanged(true);
    }

    @Override // com.tapsdk.tapad.TapBannerAd.BannerInteractionListener
    public final void onAdValidShow() {
        this.owner.notifyVisibilityChanged(true);
    }
}
