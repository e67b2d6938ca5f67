/*
 * Static debug flags and tag; getLogger returns the shared, lazily created logger.
 */
package pellevan.saykit.core;

public abstract class SayKitDebug {
    public static boolean enabled;
    public static final String TAG;
    public static boolean verbose;

    static {
        // Reading ServiceRegistry.instance forces that class to initialise first.
        ServiceRegistry instance = ServiceRegistry.instance;
        TAG = "sayKitDebugFlag";
        verbose = true;
    }

    public static Logger getLogger() {
        return ServiceRegistry.loggerLazy.getValue();
    }
}
