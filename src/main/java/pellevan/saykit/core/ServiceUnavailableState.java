/*
 * Singleton State value printed as "ServiceUnavailable"; equality goes by type, so any instance
 * equals INSTANCE.
 */
package pellevan.saykit.core;

public final class ServiceUnavailableState implements State {
    public static final ServiceUnavailableState INSTANCE = new ServiceUnavailableState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceUnavailableState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance hashing alike, matching the type-based equals.
        return -497758278;
    }

    @Override
    public final String toString() {
        return "ServiceUnavailable";
    }
}
