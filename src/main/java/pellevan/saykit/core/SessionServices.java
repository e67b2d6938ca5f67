/*
 * SdkServices supplies its main-thread supervisor scope and the shared ServiceRegistry logger
 * here.
 */
package pellevan.saykit.core;

import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine scope and logger that SessionScope runs the session in.
 */
public interface SessionServices {
    CoroutineScope getScope();

    Logger getLogger();
}
