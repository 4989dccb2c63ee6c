/*
 * Plays looping background music chosen from the current game variant and state, and fades each
 * new track in. refresh maps the variant and state to a theme, and loads a track only when the
 * theme changed or nothing is playing; any previous track is stopped and disposed, and the new one
 * starts at volume 0. volumeAccretion, called with frame time, then raises the volume linearly
 * toward MAX_VOLUME. stop and resume pause and continue the current track, and resume falls back
 * to refresh when there is no track or music is turned off.
 */
package com.caldalin.inconsolabletrial.utilities;

import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidMusic;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal.gameStates;

//класс используемый для управления музыкой при проигрывании различных музыкальных тем
public class MusicPlayer {

    /**
     * Volume reached at the end of the fade-in.
     */
    private static final float MAX_VOLUME = 0.9f;
    /**
     * Length of the fade-in, in the same units as the deltaTime values passed to volumeAccretion.
     */
    private static final float MAX_VOLUME_TIMER_THRESHOLD = 5;

    private AndroidMusic music;
    private MusicThemes currentMusicThemes;
    private float currentTimer;
    private float currentVolume;


    //стоп
    public void stop(){
        if (music != null){
            music.stop();
        }
    }

    //резюм
    public void resume(){
        if (music != null && GameSettings.musicOn){
            music.play();
        }
        else{
            // When music is off, refresh stops playback; when there is no track yet, it loads one.
            refresh();
        }
    }

    //рефреш
    public void refresh(){
        if (!GameSettings.musicOn){
            stop();
        }
        else {
            MusicThemes requestedMusicTheme;

            final InconsolableTrial game = InconsolableTrial.instance;
            // Any variant besides these four throws IllegalArgumentException.
            switch (game.parametersGlobal.gameVariant) {
                case initialMainMenu:
                    requestedMusicTheme = MusicThemes.menuTheme;
                    break;
                case arena:
                    requestedMusicTheme = MusicThemes.battleTheme;
                    break;
                case standardGame:
                case endlessGame:
                    // In a standard or endless game, battle gives the battle theme, victory or
                    // defeat gives the menu theme, and every other state gives the main theme.
                    if (InconsolableTrial.instance.parametersGlobal.gameState == gameStates.battle) {
                        requestedMusicTheme = MusicThemes.battleTheme;
                    }
                    else if (InconsolableTrial.instance.parametersGlobal.gameState == gameStates.defeat || InconsolableTrial.instance.parametersGlobal.gameState == gameStates.victory) {
                        requestedMusicTheme = MusicThemes.menuTheme;
                    } else {
                        requestedMusicTheme = MusicThemes.mainTheme;
                    }
                    break;
                default:
                    throw new IllegalArgumentException();
            }

            // A new track starts only on a theme change, with no track loaded, or when the current
            // one has stopped; otherwise the playing track continues.
            if (currentMusicThemes != requestedMusicTheme || music == null || !music.isPlaying()) {
                String musicName;
                switch (requestedMusicTheme) {
                    case mainTheme:
                        // The main and battle themes each pick one of two files with equal chance
                        // on every restart.
                        if (Math.random() < 0.5) {
                            musicName = "music/mainTheme1.mp3";
                        }
                        else{
                            musicName = "music/mainTheme2.mp3";
                        }
                        break;
                    case menuTheme:
                         musicName = "music/menuTheme.mp3";
                        break;
                    case battleTheme:
                        if (Math.random() < 0.5) {
                            musicName = "music/battleTheme1.mp3";
                        }
                        else{
                            musicName = "music/battleTheme2.mp3";
                        }
                        break;
                    default:
                        if (Math.random() < 0.5) {
                            musicName = "music/mainTheme1.mp3";
                        }
                        else{
                            musicName = "music/mainTheme2.mp3";
                        }
                }

                // Resetting both fields restarts the fade-in that volumeAccretion performs.
                currentVolume = 0f;
                currentTimer = 0;

                final AndroidAudio audio = InconsolableTrial.instance.getAudio();
                if (music != null) {
                    music.stop();
                    music.dispose();
                }
                music = audio.newMusic(musicName);
                music.setLooping(true);
                music.setVolume(currentVolume);
                music.play();

                currentMusicThemes = requestedMusicTheme;
            }
        }
    }

    //увеличение громкости
    public void volumeAccretion(float deltaTime){
        if (currentTimer < MAX_VOLUME_TIMER_THRESHOLD && music != null) {
            currentTimer += deltaTime;
            // Volume grows linearly with elapsed time. For example, after 2.5 units the result is
            // (2.5 / 5) * 0.9 = 0.45. Updates stop once the timer reaches 5.
            currentVolume = (currentTimer / MAX_VOLUME_TIMER_THRESHOLD) * MAX_VOLUME;
            music.setVolume(currentVolume);
        }
    }

    //темы музыки
    private enum MusicThemes{
        menuTheme, mainTheme, battleTheme
    }

}
