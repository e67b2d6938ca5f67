// Stand-in for Media3 (served only as an Android AAR, which this Maven build does not unpack): a playback error with its code.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCodeName() {
        // Gives the number, unlike Media3's named codes.
        return "ERROR_CODE_" + errorCode;
    }
}
