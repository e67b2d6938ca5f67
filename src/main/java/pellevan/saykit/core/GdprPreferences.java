/*
 * Writes a consent flag into the SharedPreferences supplied by AppServices.
 */
package pellevan.saykit.core;

import android.content.SharedPreferences;

public final class GdprPreferences implements ConsentPreferences, SharedPreferencesProvider {
    public final SharedPreferencesProvider delegate;

    @Override
    public final SharedPreferences getSharedPreferences() {
        return this.delegate.getSharedPreferences();
    }

    public GdprPreferences(AppServices services) {
        this.delegate = services;
    }

    /**
     * Stores "1" under aps_gdpr_pub_pref_li; apply returns at once and writes to disk
     * asynchronously.
     */
    public final void savePersonalizedConsent() {
        SharedPreferences.Editor edit = this.delegate.getSharedPreferences().edit();
        edit.putString("aps_gdpr_pub_pref_li", "1");
        edit.apply();
    }
}
