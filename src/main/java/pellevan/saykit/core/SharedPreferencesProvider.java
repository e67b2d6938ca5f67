/*
 * Supplies the Android SharedPreferences instance used for stored settings.
 */
package pellevan.saykit.core;

import android.content.SharedPreferences;

public interface SharedPreferencesProvider {
    SharedPreferences getSharedPreferences();
}
