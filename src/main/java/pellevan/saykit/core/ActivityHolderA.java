/*
 * Immutable Holder around one Activity, set once by the constructor without checks; getActivity
 * returns that same reference.
 */
package pellevan.saykit.core;

import android.app.Activity;

public final class ActivityHolderA implements ActivityHolder {
    public final Activity activity;

    public ActivityHolderA(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final Activity getActivity() {
        return this.activity;
    }
}
