// Stand-in for an androidx font callback that DelayedTask mode 25 calls; no job reaches it.
package k;

import android.graphics.Typeface;

public final class V_2 {
    public void b(Typeface typeface) {
    }
}
