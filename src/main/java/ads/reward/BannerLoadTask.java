/*
 * Runs on the UI thread in one of two modes for a BannerPlatformView. Mode 0 requests a banner
 * from the ad SDK, and any other mode tears down the current banner and loader. The
 * BannerPlatformView constructor starts mode 0 and its dispose() starts mode 1. Every early exit,
 * load exception and teardown ends with a visibility=false event, so the Dart side learns that the
 * slot is empty.
 */
package ads.reward;

import android.util.Log;

import com.tapsdk.tapad.AdRequest;
import com.tapsdk.tapad.TapAdNative;
import com.tapsdk.tapad.TapBannerAd;

public final class BannerLoadTask implements Runnable {
    public final int mode;
    public final BannerPlatformView owner;

    public BannerLoadTask(BannerPlatformView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                BannerPlatformView bannerPlatformView = owner;
                // Without SDK initialization no request is made, and Dart is told the banner is
                // hidden.
                if (!TapAdInitializer.initialized) {
                    bannerPlatformView.notifyVisibilityChanged(false);
                    return;
                }
                TapAdNative createAdNative = TapAdInitializer.createAdNative(bannerPlatformView.activity);
                if (createAdNative == null) {
                    bannerPlatformView.notifyVisibilityChanged(false);
                    return;
                }
                // The loader is stored so teardown can dispose it. The request asks for width ×
                // height in the logical units parsed from the creation map, e.g. the defaults 320
                // × 60.
                bannerPlatformView.adLoader = createAdNative;
                AdRequest build = new AdRequest.Builder().withSpaceId(bannerPlatformView.spaceId).withExpressViewAcceptedSize(bannerPlatformView.width, bannerPlatformView.height).build();
                try {
                    createAdNative.loadBannerAd(build, new BannerLoadListener(bannerPlatformView));
                    return;
                } catch (Throwable th) {
                    Log.w("BigMoneyBanner", "TapTap banner load exception", th);
                    bannerPlatformView.notifyVisibilityChanged(false);
                    return;
                }
            default:
                BannerPlatformView bannerPlatformView2 = owner;
                // Disposes the banner before the loader, nulls both references, clears the
                // container and reports hidden. Every mode other than 0 lands here.
                TapBannerAd tapBannerAd = bannerPlatformView2.bannerAd;
                if (tapBannerAd != null) {
                    tapBannerAd.dispose();
                }
                bannerPlatformView2.bannerAd = null;
                TapAdNative tapAdNative = bannerPlatformView2.adLoader;
                if (tapAdNative != null) {
                    tapAdNative.dispose();
                }
                bannerPlatformView2.adLoader = null;
                bannerPlatformView2.container.removeAllViews();
                bannerPlatformView2.notifyVisibilityChanged(false);
                return;
        }
    }
}
