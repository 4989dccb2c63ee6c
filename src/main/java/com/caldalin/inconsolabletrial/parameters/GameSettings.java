/*
 * Holds the language, music and sound settings as static flags that all start true. Each change
 * method flips its flag first and then saves the new value under its SettingTypes key, so the
 * stored value matches the one in memory.
 */
package com.caldalin.inconsolabletrial.parameters;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

public class GameSettings {

    //Язык
    public static boolean languageEn = true;

    //Музыка
    public static boolean musicOn = true;

    //Звук
    public static boolean soundOn = true;

    //Список настроек
    public enum SettingTypes {
        /**
         * One key per flag, passed to the saver to name which setting is stored.
         */
        language,
        music,
        sound
    }

    public static void changeLanguage() {
        languageEn = !languageEn;
        GameSaverLoader.saveSettingParameter(SettingTypes.language, languageEn);
    }

    public static void changeMusicParameter() {
        musicOn = !musicOn;
        GameSaverLoader.saveSettingParameter(SettingTypes.music, musicOn);
        // Runs after the flip so the player sees the new musicOn; only the music toggle has this
        // step.
        InconsolableTrial.instance.musicPlayer.refresh();
    }

    public static void changeSoundParameter() {
        soundOn = !soundOn;
        GameSaverLoader.saveSettingParameter(SettingTypes.sound, soundOn);
    }
}
