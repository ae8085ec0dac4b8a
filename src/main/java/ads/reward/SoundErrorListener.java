/*
 * Handles MediaPlayer errors for a SoundChannel. Type 0 serves the background player and any other
 * type serves the queued one-shot players, and both release the failed player.
 */
package ads.reward;

import android.media.MediaPlayer;

public final class SoundErrorListener implements MediaPlayer.OnErrorListener {
    public final int type;
    public final SoundChannel owner;

    public SoundErrorListener(SoundChannel owner, int type) {
        this.type = type;
        this.owner = owner;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public final boolean onError(MediaPlayer player, int what, int extra) {
        switch (this.type) {
            case 0:
                SoundChannel soundChannel = this.owner;
                // The background fields are cleared only if the failed player is still the current
                // one, so an error from a replaced player leaves the newer one in place.
                if (soundChannel.backgroundPlayer == player) {
                    soundChannel.backgroundPlayer = null;
                    soundChannel.backgroundAsset = null;
                }
                player.release();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            default:
                this.owner.soundQueue.remove(player);
                player.release();
                return true;
        }
    }
}
