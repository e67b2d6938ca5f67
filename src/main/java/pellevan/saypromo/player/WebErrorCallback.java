/*
 * Receives each load error of a promo page as a SayPromoThrowable.Web.
 */
package pellevan.saypromo.player;

import pellevan.saypromo.SayPromoThrowable;

/**
 * Hears the load errors of a promo web page.
 */
public interface WebErrorCallback {
    void onError(SayPromoThrowable.Web error);
}
