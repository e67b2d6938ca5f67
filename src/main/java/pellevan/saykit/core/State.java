package pellevan.saykit.core;

/**
 * Marks a state of a connection to an outside service.
 */
public interface State {
}
