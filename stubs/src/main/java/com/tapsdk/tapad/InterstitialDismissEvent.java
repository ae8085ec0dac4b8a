// Stand-in for the ad SDK's interstitial dismiss event.
package com.tapsdk.tapad;

public final class InterstitialDismissEvent {
    public static final class Dismiss {
        public final String trackId;

        public Dismiss(String trackId) {
            this.trackId = trackId;
        }

        @Override
        public String toString() {
            return "Dismiss " + trackId;
        }
    }
}
