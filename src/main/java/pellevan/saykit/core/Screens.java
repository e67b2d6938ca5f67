package pellevan.saykit.core;

/**
 * Named by the services; this slice of the SDK calls nothing on it.
 */
public final class Screens {
}
