/*
 * Supplies event sending and the Installer lookup to code that reports the install source.
 */
package pellevan.saykit.core;

public interface InstallerServices {
    EventSender getEventSender();

    Installer getInstaller();
}
