// Stand-in for the ad service's banner: a solid "Ad" placeholder with a close control.
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class TapBannerAd {
    public interface BannerInteractionListener {
        void onAdClick();

        void onAdClose();

        void onAdShow();

        void onAdValidShow();
    }

    public final FrameLayout view;
    public BannerInteractionListener listener;

    public TapBannerAd(Context context, AdRequest request) {
        float density = context.getResources().getDisplayMetrics().density;
        view = new FrameLayout(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(
                (int) (request.width * density), (int) (request.height * density)));
        TextView label = new TextView(context);
        label.setText("Ad");
        label.setTextColor(Color.WHITE);
        label.setBackgroundColor(Color.rgb(33, 150, 83));
        label.setGravity(Gravity.CENTER);
        view.addView(label, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        Button close = new Button(context);
        close.setText("Close");
        close.setTag("close");
        close.setOnClickListener(v -> listener.onAdClose());
        view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
    }

    public void setBannerInteractionListener(BannerInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the activity and size and only fires onAdShow; onAdValidShow and onAdClick never
     * come.
     */
    public void show(Activity activity, int width, int height) {
        listener.onAdShow();
    }

    public View getBannerView() {
        return view;
    }

    public void dispose() {
    }
}
