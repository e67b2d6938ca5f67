/*
 * SdkServices supplies these through AppServices, so consent code can depend on just these four
 * getters.
 */
package pellevan.saykit.core;

import android.content.Context;

/**
 * Context, activities, logger and coroutine contexts used by ConsentPopupController.
 */
public interface ConsentServices {
    Context getContext();

    Activities getActivities();

    Logger getLogger();

    CoroutineContexts getCoroutineContexts();
}
