/*
 * Base FrameLayout for a promo video, whose public fields hold the Player and the callback; both
 * stay null until set from outside.
 */
package pellevan.saypromo.player;

import android.content.Context;
import android.widget.FrameLayout;

import androidx.media3.common.Player;

/**
 * A view that plays a promo video: the callback that hears it and the player that plays it.
 */
public abstract class VideoPlayerHost extends FrameLayout {
    public VideoPlaybackCallback callback;
    public Player player;

    public VideoPlayerHost(Context context) {
        super(context);
    }
}
