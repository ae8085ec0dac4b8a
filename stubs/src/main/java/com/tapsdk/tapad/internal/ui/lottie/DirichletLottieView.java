// Stand-in for the ad SDK's Lottie view that DelayedTask mode 11 calls; the app never runs that mode.
package com.tapsdk.tapad.internal.ui.lottie;

public final class DirichletLottieView {
    public static void f(DirichletLottieView view, String value) {
    }
}
