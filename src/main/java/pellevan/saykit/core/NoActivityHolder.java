/*
 * Shared stateless Holder singleton that carries no Activity, unlike the ActivityHolder types.
 */
package pellevan.saykit.core;

public final class NoActivityHolder implements Holder {
    public static final NoActivityHolder INSTANCE = new NoActivityHolder();
}
