/*
 * Thin ContextServices view over the AppServices passed in: Activities, the Android Context and
 * coroutine contexts are fetched from that object on each call, never cached. It also carries two
 * public mutable flags, both starting false.
 */
package pellevan.saykit.core;

import android.content.Context;

public final class ContextProvider implements ContextServices {
    public boolean flagB;
    public boolean flagC;
    public final ContextServices delegate;

    @Override
    public final Activities getActivities() {
        return this.delegate.getActivities();
    }

    @Override
    public final Context getContext() {
        return this.delegate.getContext();
    }

    public ContextProvider(AppServices services) {
        this.delegate = services;
    }

    @Override
    public final CoroutineContexts getCoroutineContexts() {
        return this.delegate.getCoroutineContexts();
    }
}
