/*
 * Logs when a player reaches the end of its asset, along with the asset name and the looping flag
 * captured at construction. It neither touches nor releases the player.
 */
package ads.reward;

import android.media.MediaPlayer;
import android.util.Log;

public final class SoundLoopCompletionListener implements MediaPlayer.OnCompletionListener {
    public final String assetName;
    public final boolean looping;

    public SoundLoopCompletionListener(String assetName, boolean looping) {
        this.assetName = assetName;
        this.looping = looping;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        Log.d("BigMoneySound", "MediaPlayer completed asset=" + this.assetName + " looping=" + this.looping);
    }
}
