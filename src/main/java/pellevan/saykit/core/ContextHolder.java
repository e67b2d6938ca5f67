/*
 * Groups logger, event sender, error reporter and Android Context for context-bound helpers.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface ContextHolder {
    Logger getLogger();

    EventSender getEventSender();

    ErrorReporter getErrorReporter();

    Context getContext();
}
