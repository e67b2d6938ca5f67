/*
 * Singleton state value printed as "NotRequired"; equality goes by type, so any instance equals
 * INSTANCE.
 */
package pellevan.saykit.core;

public final class NotRequiredState {
    public static final NotRequiredState INSTANCE = new NotRequiredState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NotRequiredState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance hashing alike, matching the type-based equals.
        return 753757049;
    }

    @Override
    public final String toString() {
        return "NotRequired";
    }
}
