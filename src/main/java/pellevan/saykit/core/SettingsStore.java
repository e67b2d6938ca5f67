package pellevan.saykit.core;

/**
 * Where settings are kept.
 */
public interface SettingsStore {
}
