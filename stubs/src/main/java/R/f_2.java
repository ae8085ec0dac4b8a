// Stand-in for a profile installer task that DelayedTask mode 4 calls; the app never runs that mode.
package R;

import android.content.Context;

public final class f_2 implements Runnable {
    public f_2(Context context, int mode) {
    }

    @Override
    public void run() {
    }
}
