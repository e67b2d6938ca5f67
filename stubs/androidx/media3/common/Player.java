// Stand-in for Media3 (served only as an Android AAR, which this Maven build does not unpack): the player members and states that the SDK uses.
package androidx.media3.common;

public interface Player {
    int STATE_IDLE = 1;
    int STATE_BUFFERING = 2;
    int STATE_READY = 3;
    int STATE_ENDED = 4;

    long getDuration();

    void addListener(Listener listener);

    interface Listener {
        default void onPlaybackStateChanged(int state) {
        }

        default void onPlayerError(PlaybackException error) {
        }
    }
}
