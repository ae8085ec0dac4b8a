// Stand-in for a Lottie view helper that DelayedTask mode 12 calls; the app never runs that mode.
package com.tapsdk.tapad.internal.ui.lottie;

import com.tapsdk.tapad.vb;

public final class DirichletLottieView$a {
    public static void a(DirichletLottieView$a owner, vb value) {
    }
}
