/*
 * Groups mediation, logging, event sending, UI and screens for mediation code.
 */
package pellevan.saykit.core;

public interface MediationServices {
    Mediation getMediation();

    Logger getLogger();

    EventSender getEventSender();

    Ui getUi();

    Screens getScreens();
}
