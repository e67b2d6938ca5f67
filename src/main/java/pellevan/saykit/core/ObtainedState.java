/*
 * Singleton state value printed as "Obtained"; equality goes by type, so any instance equals
 * INSTANCE.
 */
package pellevan.saykit.core;

public final class ObtainedState {
    public static final ObtainedState INSTANCE = new ObtainedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ObtainedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance hashing alike, matching the type-based equals.
        return 1390986621;
    }

    @Override
    public final String toString() {
        return "Obtained";
    }
}
