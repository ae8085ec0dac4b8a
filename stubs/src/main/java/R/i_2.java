// Stand-in for a profile installer helper that DelayedTask mode 4 calls; the app never runs that mode.
package R;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
