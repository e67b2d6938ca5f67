/*
 * State carrying a raw integer code; equality, hashing and text all depend only on that code.
 */
package pellevan.saykit.core;

public final class UnknownState implements State {
    public final int code;

    public UnknownState(int code) {
        this.code = code;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof UnknownState)) {
            return false;
        }
        UnknownState other = (UnknownState) o;
        // Two instances with the same code are equal, e.g. both holding 3.
        return code == other.code;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(code);
    }

    @Override
    public final String toString() {
        // For example, code 3 prints as Unknown(code=3).
        return "Unknown(code=" + code + ")";
    }
}
