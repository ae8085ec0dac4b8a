/*
 * Handles a failed banner load on whichever thread runs it. It logs the error code and message,
 * hides and empties the owning banner's container, and reports the banner as no longer visible.
 */
package ads.reward;

import android.util.Log;
import android.view.View;

public final class LoadErrorTask implements Runnable {
    public final int code;
    public final String message;
    public final BannerPlatformView owner;
    public final int mode;

    public LoadErrorTask(int code, String message, BannerPlatformView owner, int mode) {
        this.code = code;
        this.message = message;
        this.owner = owner;
        this.mode = mode;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Log.w("BigMoneyBanner", "TapTap banner load error code=" + code + " message=" + message);
        // Gone with no children is the same state a closed banner ends in.
        owner.container.setVisibility(View.GONE);
        owner.container.removeAllViews();
        owner.notifyVisibilityChanged(false);
    }
}
