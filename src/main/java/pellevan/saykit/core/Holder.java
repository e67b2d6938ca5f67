package pellevan.saykit.core;

/**
 * Marks what the activity state holds: an activity, or none.
 */
public interface Holder {
}
