/*
 * One method that hands the promo players their Android Context.
 */
package pellevan.saypromo.player;

import android.content.Context;

/**
 * Gives the Context that the promo players work in.
 */
public interface ContextProvider {
    Context getContext();
}
