package ads.reward;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.profileinstaller.ProfileInstallerInitializer;

import com.tapsdk.tapad.TapBannerAd;
import com.tapsdk.tapad.bm;
import com.tapsdk.tapad.d5;
import com.tapsdk.tapad.e5;
import com.tapsdk.tapad.e6;
import com.tapsdk.tapad.ee;
import com.tapsdk.tapad.f6;
import com.tapsdk.tapad.g6;
import com.tapsdk.tapad.i5;
import com.tapsdk.tapad.internal.ui.lottie.DirichletLottieView;
import com.tapsdk.tapad.internal.ui.lottie.DirichletLottieView$a;
import com.tapsdk.tapad.internal.ui.views.video.AvatarSurfaceView$c;
import com.tapsdk.tapad.k8;
import com.tapsdk.tapad.m5;
import com.tapsdk.tapad.oaid.IGetter;
import com.tapsdk.tapad.stub.activity.Stub_Playable_Portrait_Activity$b;
import com.tapsdk.tapad.ul;
import com.tapsdk.tapad.vb;
import com.tapsdk.tapad.w6;
import com.tapsdk.tapad.yd;
import com.tapsdk.tapad.z5;

import io.flutter.plugin.common.MethodChannel;

import java.io.File;
import java.util.Random;
import java.util.concurrent.atomic.AtomicReference;

import k.V_2;

/**
 * Wraps a one-shot action and two arguments in a Runnable that can be posted to a Handler or the
 * UI thread. mode picks the action, and each case casts firstArg and secondArg to its own types,
 * so callers must pass them in the order that case expects. Mode 0 shows a loaded banner in its
 * BannerPlatformView, and modes 1 and 3 answer a MethodChannel call. Mode 2 logs the background
 * sound player's state, and the remaining modes hand the pair to the methods named in their cases.
 */
public final class DelayedTask implements Runnable {
    /**
     * Selects the case in run(). Any value not listed falls to the default case.
     */
    public final int mode;
    public final Object firstArg;
    public final Object secondArg;

    public DelayedTask(int mode, Object firstArg, Object secondArg) {
        this.mode = mode;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
            case 0:
                // Runs on the UI thread, with firstArg as the view and secondArg as the newly
                // loaded ad.
                final BannerPlatformView bannerPlatformView = (BannerPlatformView) firstArg;
                int height = bannerPlatformView.height;
                FrameLayout frameLayout = bannerPlatformView.container;
                TapBannerAd tapBannerAd = bannerPlatformView.bannerAd;
                // The earlier ad is disposed before the new one replaces it, so each view holds at
                // most one ad.
                if (tapBannerAd != null) {
                    tapBannerAd.dispose();
                }
                final TapBannerAd tapBannerAd2 = (TapBannerAd) secondArg;
                bannerPlatformView.bannerAd = tapBannerAd2;
                // Attaching the listener lets this ad's close event hide and empty this container
                // later.
                tapBannerAd2.setBannerInteractionListener(new BannerInteractionListener(bannerPlatformView));
                try {
                    tapBannerAd2.show(bannerPlatformView.activity, bannerPlatformView.width, height);
                    View bannerView = tapBannerAd2.getBannerView();
                    // A View can have only one parent, so the banner view is detached from any
                    // parent it already has. Without this, addView would throw.
                    ViewParent parent = bannerView.getParent();
                    ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
                    if (viewGroup != null) {
                        viewGroup.removeView(bannerView);
                    }
                    bannerView.setBackgroundColor(Color.TRANSPARENT);
                    // Pixel height is logical height × density, clamped to 1, e.g. 60 × 2.75 = 165
                    // px. The same value is computed again for the params passed to addView, and
                    // those are the params the container keeps.
                    int viewHeight = (int) (height * bannerPlatformView.density);
                    if (viewHeight < 1) {
                        viewHeight = 1;
                    }
                    bannerView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, viewHeight));
                    // Clearing first leaves only the new banner in the container.
                    frameLayout.removeAllViews();
                    int containerHeight = (int) (height * bannerPlatformView.density);
                    if (containerHeight < 1) {
                        containerHeight = 1;
                    }
                    frameLayout.addView(bannerView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, containerHeight));
                    // Layout and redraw are requested before the container is made visible and
                    // Dart is told visible=true.
                    frameLayout.requestLayout();
                    frameLayout.invalidate();
                    frameLayout.setVisibility(View.VISIBLE);
                    bannerPlatformView.notifyVisibilityChanged(true);
                    return;
                } catch (Throwable th) {
                    // Any exception from show() or the view setup hides and empties the container
                    // and reports hidden. bannerAd still holds the new ad, which the next load or
                    // teardown disposes.
                    Log.w("BigMoneyBanner", "TapTap banner show exception", th);
                    frameLayout.setVisibility(View.GONE);
                    frameLayout.removeAllViews();
                    bannerPlatformView.notifyVisibilityChanged(false);
                    return;
                }
            // Modes 1 and 3 answer a pending MethodChannel call with secondArg. Mode 3 casts it to
            // Long and is used by TimeCallback, where null means no timestamp.
            case 1:
                ((MethodChannel.Result) firstArg).success(secondArg);
                return;
            case 2:
                // firstArg is the SoundChannel and secondArg is a label for the log line. A null
                // background player only logs player=null.
                MediaPlayer mediaPlayer = ((SoundChannel) firstArg).backgroundPlayer;
                String str = (String) secondArg;
                if (mediaPlayer == null) {
                    Log.d("BigMoneySound", "Background state[" + str + "]: player=null");
                    return;
                }
                // MediaPlayer getters throw IllegalStateException in some states, e.g. after
                // release, so that case logs a warning instead of crashing.
                try {
                    Log.d("BigMoneySound", "Background state[" + str + "]: isPlaying=" + mediaPlayer.isPlaying() + " position=" + mediaPlayer.getCurrentPosition() + " duration=" + mediaPlayer.getDuration());
                    return;
                } catch (IllegalStateException e) {
                    Log.w("BigMoneySound", "Background state[" + str + "] unavailable", e);
                    return;
                }
            case 3:
                ((MethodChannel.Result) firstArg).success((Long) secondArg);
                return;
            case 4:
                // Schedules a runnable built from the context on a main-looper handler after 5000
                // ms plus nextInt(1000), i.e. 0–999 ms, giving 5.0 to just under 6.0 s. On API 28
                // and above, the handler is obtained through a separate call.
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) firstArg;
                profileInstallerInitializer.getClass();
                Handler handler;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = R.i_2.a(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                Context context = (Context) secondArg;
                handler.postDelayed(new R.f_2(context, 0), nextInt + 5000);
                return;
            // Cases 5 to 23 only cast the two arguments and pass them on, so the constructor call
            // must supply them in the parameter order used here.
            case 5:
                bm.d_2.a((bm.d_2) firstArg, (AtomicReference) secondArg);
                return;
            case 6:
                bm.d_2.a((bm.b_2) firstArg, secondArg);
                return;
            case 7:
                bm.d_2.a((bm.b_2) firstArg, (Exception) secondArg);
                return;
            case 8:
                e5.a((e5) firstArg, (d5) secondArg);
                return;
            case 9:
                e6.a((f6.a_2) firstArg, (g6) secondArg);
                return;
            case 10:
                i5.a((i5) firstArg, (i5.k_2) secondArg);
                return;
            case 11:
                DirichletLottieView.f((DirichletLottieView) firstArg, (String) secondArg);
                return;
            case 12:
                DirichletLottieView$a.a((DirichletLottieView$a) firstArg, (vb) secondArg);
                return;
            case 13:
                AvatarSurfaceView$c.a((AvatarSurfaceView$c) firstArg, (File) secondArg);
                return;
            case 14:
                k8.a((k8) firstArg, (IGetter) secondArg);
                return;
            case 15:
                k8.a((IGetter) firstArg, (ee) secondArg);
                return;
            case 16:
                k8.a((IGetter) firstArg, (String) secondArg);
                return;
            case 17:
                m5.a((m5) firstArg, (String) secondArg);
                return;
            case 18:
                Stub_Playable_Portrait_Activity$b.c((Stub_Playable_Portrait_Activity$b) firstArg, (Activity) secondArg);
                return;
            case 19:
                ul.a((ul) firstArg, (ViewGroup) secondArg);
                return;
            case 20:
                w6.c((Context) firstArg, (String) secondArg);
                return;
            case 21:
                yd.c((yd) firstArg, (Exception) secondArg);
                return;
            case 22:
                yd.b((yd) firstArg, (File) secondArg);
                return;
            case 23:
                z5.a((z5.b_2) firstArg, secondArg);
                return;
            // Runs the given runnable and then calls a() on task in a finally block. a() runs even
            // if the runnable throws, and the exception still propagates.
            case 24:
                g.p_2 task = (g.p_2) firstArg;
                Runnable runnable = (Runnable) secondArg;
                task.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    task.a();
                }
            // Every unlisted mode casts firstArg to V_2 and passes it the Typeface.
            default:
                ((V_2) firstArg).b((Typeface) secondArg);
                return;
        }
    }
}
