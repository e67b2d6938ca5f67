/*
 * Supplies the SDK config store and the elapsed-time clock to analytics code.
 */
package pellevan.saykit.core;

public interface AnalyticsServices {
    SdkConfigStore getConfigStore();

    ElapsedClock getElapsedClock();
}
