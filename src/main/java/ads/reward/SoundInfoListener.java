/*
 * Logs every MediaPlayer info event together with the asset name it was built for, which traces
 * playback in logcat.
 */
package ads.reward;

import android.media.MediaPlayer;
import android.util.Log;

public final class SoundInfoListener implements MediaPlayer.OnInfoListener {
    public final String assetName;

    public SoundInfoListener(String assetName) {
        this.assetName = assetName;
    }

    @Override // android.media.MediaPlayer.OnInfoListener
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        Log.d("BigMoneySound", "MediaPlayer info what=" + what + " extra=" + extra + " asset=" + this.assetName);
        // Returning false reports the event as not handled and changes nothing about playback.
        return false;
    }
}
