// Stand-in for a profile installer helper that DelayedTask mode 4 calls; no job reaches it.
package R;

import android.os.Handler;
import android.os.Looper;

public final class i_2 {
    public static Handler a(Looper looper) {
        return Handler.createAsync(looper);
    }
}
