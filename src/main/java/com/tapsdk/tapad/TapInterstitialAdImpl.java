/*
 * Wraps one interstitial AdInfo together with the manager and request it came from, and uses them
 * to show the ad, report bidding results and post a dismiss event. show checks the ad permission
 * for the track id, then routes by material format: format 1, or format 2 with a nonzero render
 * type, goes to manager.launch, while format 2 with render type 0 or no render styles starts a
 * stub activity directly. The listener is read when show runs, so setInteractionListener has to be
 * called before show for events to reach it.
 */
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.tapsdk.tapad.model.entities.AdInfo;
import com.tapsdk.tapad.model.entities.RenderStyles;
import com.tapsdk.tapad.stub.activity.Stub_Landscape_Activity;
import com.tapsdk.tapad.stub.activity.Stub_Portrait_Activity;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Implementation of TapInterstitialAd.
 */
public final class TapInterstitialAdImpl implements TapInterstitialAd {

    public final AdInfo adInfo;
    public final InterstitialAdManagerCallbacks requestContext;
    public TapInterstitialAd.InterstitialAdInteractionListener listener;

    public TapInterstitialAdImpl(InterstitialAdManagerCallbacks requestContext, AdInfo adInfo) {
        this.requestContext = requestContext;
        this.adInfo = adInfo;
    }

    @Override
    public final boolean isValid() {
        // Multiplying by 1000L promotes the product to long, so a large int expireTime cannot
        // overflow; for example, expireTime 5 gives 5000, and the ad is valid while now() is below
        // that.
        return adInfo.expireTime * 1000L > TimeUtils.now();
    }

    @Override
    public final void show(Activity activity) {
        // When the check fails nothing is shown and the listener is not told.
        if (!AdPermissionChecker.check(AdType.InterstitialAd, adInfo.trackId)) {
            return;
        }

        // Format 1 always goes through the manager. Format 2 uses the stub activity only for
        // render type 0 or no render styles. Any other format shows nothing.
        int format = adInfo.materialInfo.format;
        if (format == 1) {
            requestContext.manager.launch(activity, adInfo, requestContext.request, listener);
        } else if (format == 2) {
            if (adInfo.renderStyles == null || adInfo.renderStyles.type == 0) {
                InterstitialAdManager manager = requestContext.manager;
                AdRequest request = requestContext.request;
                String trackId = adInfo.trackId;
                // A null or empty track id returns silently, since the id is the key for the
                // once-only check below.
                if (trackId == null || trackId.length() == 0) {
                    return;
                }
                // Each track id is launched at most once
                if (manager.launchedTrackIds.containsKey(adInfo.trackId)) {
                    return;
                }
                // The id is marked before the activity starts and is never removed here, so a
                // second show of the same ad does nothing.
                manager.launchedTrackIds.put(adInfo.trackId, Boolean.TRUE);
                RenderStyles renderStyles = adInfo.renderStyles;
                // Orientation 1 picks the landscape stub; any other value, or null render styles,
                // picks portrait.
                Class<?> activityClass = renderStyles != null && renderStyles.orientation == 1
                        ? Stub_Landscape_Activity.class
                        : Stub_Portrait_Activity.class;
                Intent intent = new Intent(activity, activityClass);
                // The listener is held weakly so the registered callback does not keep it
                // reachable.
                WeakReference<TapInterstitialAd.InterstitialAdInteractionListener> listenerRef =
                        new WeakReference<>(listener);
                InterstitialActivityCallback callback =
                        new InterstitialActivityCallback(manager, listenerRef, adInfo);
                Bundle bundle = new Bundle();
                // The stub activity looks the callback up by this id
                if (callback.hashCode() != Integer.MIN_VALUE) {
                    int callbackId = callback.hashCode();
                    CallbackRegistry.callbacks.put(callbackId, callback);
                    bundle.putInt("c_id", callbackId);
                }
                bundle.putParcelable("data", adInfo);
                bundle.putParcelable("request", request);
                bundle.putString("adType", "InterstitialAd");
                intent.putExtras(bundle);
                activity.startActivity(intent);
            } else {
                requestContext.manager.launch(activity, adInfo, requestContext.request, listener);
            }
        }
    }

    @Override
    public final void setInteractionListener(InterstitialAdInteractionListener listener) {
        this.listener = listener;
    }

    @Override
    public final long getPrice() {
        return adInfo.bidPrice;
    }

    @Override
    public final void sendWinNotification(Map<String, Object> extraInfo) {
        // Win and loss both go to reportBiddingResult and differ only in the boolean flag.
        requestContext.manager.reportBiddingResult(
                AdType.InterstitialAd, true, adInfo, extraInfo);
    }

    @Override
    public final void sendLossNotification(Map<String, Object> extraInfo) {
        requestContext.manager.reportBiddingResult(
                AdType.InterstitialAd, false, adInfo, extraInfo);
    }

    @Override
    public final Map<String, Object> getMediaExtraInfo() {
        return adInfo.mediaExtraInfoMap;
    }

    @Override
    public final void dispose() {
        // A dismiss event is posted only for non-format-2 ads whose track id is non-empty and only
        // when the config switch is exactly 1; the default of -1 keeps it off when the key is
        // absent.
        if (adInfo.materialInfo.format != 2
                && ConfigCenter.Holder.INSTANCE.get("interstitial_dismiss_enable_switch",
                Integer.class, -1) == 1
                && !TextUtils.isEmpty(adInfo.trackId)) {
            EventDispatcher.INSTANCE.post(
                    new InterstitialDismissEvent.Dismiss(adInfo.trackId));
        }
    }
}
