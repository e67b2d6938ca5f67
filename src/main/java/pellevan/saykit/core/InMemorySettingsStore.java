/*
 * Any capacity, zero or negative included, builds the same empty store.
 */
package pellevan.saykit.core;

/**
 * Keeps settings in memory only.
 */
public final class InMemorySettingsStore implements SettingsStore {
    public InMemorySettingsStore(int capacity) {
    }
}
