/*
 * Holds two constant tables: two event-name prefixes and twelve exact event names in alphabetical
 * order.
 */
package pellevan.saykit.core;

public abstract class EventNames {
    public static final String[] eventPrefixes = {"imp_", "ltv_"};
    public static final String[] eventNames = {"app_start", "bonus_level_completed", "bonus_level_failed", "bonus_level_started", "crash_report", "iap_android", "interstitial_imp", "level_completed", "level_failed", "level_started", "rewarded_imp", "unity_engine"};
}
