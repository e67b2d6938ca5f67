/*
 * Exposes the Android Activity that a Holder carries to code that needs it.
 */
package pellevan.saykit.core;

import android.app.Activity;

public interface ActivityHolder extends Holder {
    Activity getActivity();
}
