/*
 * Singleton State value printed as "ServiceDisconnected"; equality goes by type, so any instance
 * equals INSTANCE.
 */
package pellevan.saykit.core;

public final class ServiceDisconnectedState implements State {
    public static final ServiceDisconnectedState INSTANCE = new ServiceDisconnectedState();

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ServiceDisconnectedState)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed hash keeps every instance hashing alike, matching the type-based equals.
        return -477518831;
    }

    @Override
    public final String toString() {
        return "ServiceDisconnected";
    }
}
