/*
 * Singleton state value printed as "Required"; equality goes by type, so any instance equals
 * INSTANCE.
 */
package pellevan.saykit.core;

public final class RequiredState {
    public static final RequiredState INSTANCE = new RequiredState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RequiredState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance hashing alike, matching the type-based equals.
        return 624580888;
    }

    @Override
    public final String toString() {
        return "Required";
    }
}
