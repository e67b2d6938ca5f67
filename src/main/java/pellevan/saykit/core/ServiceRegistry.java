/*
 * LazyKt.lazy synchronizes its first build, so only one Logger results even if threads race to
 * read it.
 */
package pellevan.saykit.core;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds what the SDK shares beside its services: the one Logger, made on first use.
 */
public final class ServiceRegistry {
    public static final ServiceRegistry instance = new ServiceRegistry();
    public static final Lazy<Logger> loggerLazy = LazyKt.lazy(Logger::new);
}
