/*
 * Supplies Activities, the Android Context and coroutine contexts to dependent helpers.
 */
package pellevan.saykit.core;

import android.content.Context;

public interface ContextServices {
    Activities getActivities();

    Context getContext();

    CoroutineContexts getCoroutineContexts();
}
