package pellevan.saykit.core;

/**
 * Gives the Attribution service to code that needs it.
 */
public interface AttributionServices {
    Attribution getAttribution();
}
