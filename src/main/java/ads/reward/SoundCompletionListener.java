/*
 * Cleans up a finished one-shot player by removing it from its SoundChannel's soundQueue and
 * releasing it, so finished players do not pile up in the queue.
 */
package ads.reward;

import android.media.MediaPlayer;

public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SoundChannel owner;

    public SoundCompletionListener(SoundChannel soundChannel) {
        this.owner = soundChannel;
    }

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer player) {
        this.owner.soundQueue.remove(player);
        player.release();
    }
}
