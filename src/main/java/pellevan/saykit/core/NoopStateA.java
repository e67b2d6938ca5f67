/*
 * Shared stateless Holder singleton with no fields or behaviour of its own.
 */
package pellevan.saykit.core;

public final class NoopStateA implements Holder {
    public static final NoopStateA INSTANCE = new NoopStateA();
}
