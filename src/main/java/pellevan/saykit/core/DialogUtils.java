/*
 * Dismisses a dialog and swallows any Throwable, so callers never see a failure.
 */
package pellevan.saykit.core;

import android.app.Dialog;

public abstract class DialogUtils {
    public static final void dismissSafely(Dialog dialog) {
        try {
            dialog.dismiss();
        } catch (Throwable unused) {
        }
    }
}
