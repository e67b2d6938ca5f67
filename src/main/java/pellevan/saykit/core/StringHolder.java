/*
 * Immutable wrapper around one string, stored as given with no null check.
 */
package pellevan.saykit.core;

public final class StringHolder {
    public final String value;

    public StringHolder(String value) {
        this.value = value;
    }
}
