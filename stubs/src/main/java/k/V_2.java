// Stand-in for an androidx font callback that DelayedTask mode 25 calls; the app never runs that mode.
package k;

import android.graphics.Typeface;

public final class V_2 {
    public void b(Typeface typeface) {
    }
}
