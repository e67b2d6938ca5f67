package pellevan.saypromo.player;

/**
 * Marks what gives the app's directories.
 */
public interface DirectoryProvider {
}
