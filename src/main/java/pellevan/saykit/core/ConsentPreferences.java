package pellevan.saykit.core;

/**
 * Marks what stores the user's consent choices.
 */
public interface ConsentPreferences {
}
