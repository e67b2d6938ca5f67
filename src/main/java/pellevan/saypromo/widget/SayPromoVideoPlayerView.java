/*
 * Video player view: setPlayer stores the Player and subscribes a VideoPlayerListener built on
 * this view. Playback events go through that listener to whatever callback is set at that moment.
 */
package pellevan.saypromo.widget;

import android.content.Context;

import androidx.media3.common.Player;

import pellevan.saypromo.player.VideoPlayerHost;
import pellevan.saypromo.player.VideoPlayerListener;

/**
 * The promo video player view. Set its callback, then its player.
 */
public final class SayPromoVideoPlayerView extends VideoPlayerHost {
    public SayPromoVideoPlayerView(Context context) {
        super(context);
    }

    public void setPlayer(Player player) {
        this.player = player;
        player.addListener(new VideoPlayerListener(this));
    }
}
