// Stand-in for a Lottie view helper that DelayedTask mode 12 calls; no job reaches it.
package com.tapsdk.tapad.internal.ui.lottie;

import com.tapsdk.tapad.vb;

public final class DirichletLottieView$a {
    public static void a(DirichletLottieView$a owner, vb value) {
    }
}
