/*
 * Decides, once per trigger, whether to ask the player to rate the app, and opens the store page
 * for it. Two static flags mark events (a loaded game or a victory), and each has a preference key
 * that records that the prompt for that event was already given. rateSuggestionNeeded reads the
 * flags, and for the first event that qualifies it writes the key, so each event can yield true
 * only once.
 */
package com.caldalin.inconsolabletrial.utilities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.caldalin.inconsolabletrial.InconsolableTrial;

//класс предлагающий оценить приложение
public class AppRateSuggester {

    /**
     * Set to true by GameSaverLoader.loadGame after a successful load; nothing in this class
     * resets it.
     */
    public static boolean loadGameWasPerformed = false; //флаг загрузки игры
    public static boolean victoryWasPerformed = false;  //флаг победы

    private static final String RATE_AFTER_LOAD_GAME = "rateAfterLoadGame";
    private static final String RATE_AFTER_VICTORY = "rateAfterVictory";

    //открывает ссылку рынка приложений где можно оценить приложение
    public static void openMarketLink(){
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.caldalin.inconsolabletrial"));
        InconsolableTrial.instance.startActivity(intent);
    }

    //проверяет нужна ли ссылка
    public static boolean rateSuggestionNeeded(){
        // The || short-circuits, so when the load-game check returns true the victory check does
        // not run and its key is not written; it stays available for a later call.
        return rateSuggestionNeeded(loadGameWasPerformed, RATE_AFTER_LOAD_GAME) ||
                rateSuggestionNeeded(victoryWasPerformed, RATE_AFTER_VICTORY);
    }

    //проверка нужна
    private static boolean rateSuggestionNeeded(boolean parameter, String rateActionName){
        // Returns true only when the event flag is set and the stored value for the key is still 0
        // (the default when absent).
        boolean result = false;
        if (parameter){
            SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(InconsolableTrial.instance); //get default shared preferences
            boolean wasNotPerformedEarlier = settings.getInt(rateActionName, 0) == 0;
            if (wasNotPerformedEarlier){
                SharedPreferences.Editor editor = settings.edit();
                // Writing 1 makes every later call for this key return false, so the prompt
                // appears once per preferences store.
                editor.putInt(rateActionName, 1);
                editor.apply();
                result = true;
            }
        }
        return result;
    }

}
