/*
 * Turns Media3 player events into calls on the host view's VideoPlaybackCallback: playback end
 * becomes onCompleted, readiness becomes onPrepared with the duration, and player errors become
 * onError. The callback and player are read from the host on every event, so either can be
 * replaced or cleared without registering the listener again.
 */
package pellevan.saypromo.player;

import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;

import pellevan.saypromo.SayPromoThrowable;
import pellevan.saypromo.widget.SayPromoVideoPlayerView;

public final class VideoPlayerListener implements Player.Listener {

    public final VideoPlayerHost view;

    public VideoPlayerListener(SayPromoVideoPlayerView view) {
        this.view = view;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        final VideoPlaybackCallback callback = view.callback;
        // With no callback attached the event is dropped, not queued.
        if (callback == null) return;

        switch (state) {
            case Player.STATE_ENDED:
                callback.onCompleted();
                return;

            case Player.STATE_READY:
                final Player player = view.player;
                if (player == null) return;

                // READY can come again after buffering, so onPrepared may fire more than once.
                callback.onPrepared(player.getDuration(), 0L);
                break;

            case Player.STATE_BUFFERING:
            case Player.STATE_IDLE:
            default:
                break;
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        final VideoPlaybackCallback callback = view.callback;
        if (callback == null) return;

        callback.onError(new SayPromoThrowable.Video("[VideoPlayerView]"
                + "[onPlayerError]"
                + " error=" + error.getErrorCodeName()
                + ", message=" + error.getMessage()));
    }
}
