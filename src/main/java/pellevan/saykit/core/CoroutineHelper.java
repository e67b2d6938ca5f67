/*
 * Launches a coroutine from Java code under a scope taken from a given continuation, with the
 * default start mode.
 */
package pellevan.saykit.core;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public abstract class CoroutineHelper {
    // Bit 0 of flags means "no context given": the empty context is used instead.
    public static Job launch(CoroutineContext context, Function2 function, Continuation continuation, int flags) {
        CoroutineContext ctx = (flags & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // The scope comes from the caller's continuation context, so if that holds a Job the
        // launched job becomes its child and is cancelled with it; ctx is added on top.
        return BuildersKt.launch(CoroutineScopeKt.CoroutineScope(continuation.getContext()), ctx, start, function);
    }
}
