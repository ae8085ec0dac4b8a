// Stand-in for a video view helper that DelayedTask mode 13 calls; the app never runs that mode.
package com.tapsdk.tapad.internal.ui.views.video;

import java.io.File;

public final class AvatarSurfaceView$c {
    public static void a(AvatarSurfaceView$c owner, File file) {
    }
}
