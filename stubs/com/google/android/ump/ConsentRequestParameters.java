// Stand-in for Google's User Messaging Platform (not served by Maven Central): parameters of a consent update.
package com.google.android.ump;

public final class ConsentRequestParameters {
    public static final class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
