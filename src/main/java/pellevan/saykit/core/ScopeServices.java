/*
 * Supplies the dispatcher, logging, event sending, Activities and a coroutine scope to scoped
 * work.
 */
package pellevan.saykit.core;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeServices {
    Dispatcher getDispatcher();

    Logger getLogger();

    EventSender getEventSender();

    Activities getActivities();

    CoroutineScope getCoroutineScope();
}
