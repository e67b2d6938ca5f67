package pellevan.saykit.core;

/**
 * Marks what tells which package installed the app.
 */
public interface Installer {
}
