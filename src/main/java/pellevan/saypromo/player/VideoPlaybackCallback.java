/*
 * Receives a promo video's playback: prepared with duration and position, completed, or failed
 * with a SayPromoThrowable.Video.
 */
package pellevan.saypromo.player;

import pellevan.saypromo.SayPromoThrowable;

/**
 * Hears a promo video's playback; the app hands it to the video player view.
 */
public interface VideoPlaybackCallback {
    void onCompleted();

    void onPrepared(long duration, long position);

    void onError(SayPromoThrowable.Video error);
}
