/*
 * Settings that send events through the AppServices given at construction and start with a fresh
 * InMemorySettingsStore held in a public, replaceable field.
 */
package pellevan.saykit.core;

public final class DelegatingSettings implements Settings {
    public final Settings delegate;
    public SettingsStore settingsStore;

    public DelegatingSettings(AppServices services) {
        this.delegate = services;
        this.settingsStore = new InMemorySettingsStore(0);
    }

    @Override
    public final EventSender getEventSender() {
        return this.delegate.getEventSender();
    }
}
