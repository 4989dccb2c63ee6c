/*
 * Base for every game screen. The constructor binds the screen to the InconsolableTrial singleton
 * and its graphics, loads five font faces from the assets and refreshes the music player, so the
 * singleton must exist before any screen is built. Subclasses supply present and dispose, while
 * update, pause and resume call the music player's volumeAccretion, stop and resume. getScreen
 * builds a new screen from a Types value and the parameters stored on the game, and
 * getCurrentScreenType maps a live screen back to its Types value. Two inner threads load shared
 * sound effects into this screen's fields.
 */
package com.caldalin.framework;

import android.graphics.Typeface;

import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.framework.impl.AndroidSound;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.ParametersScreens;
import com.caldalin.inconsolabletrial.screens.EventMapScreen;
import com.caldalin.inconsolabletrial.screens.EventScreen;
import com.caldalin.inconsolabletrial.screens.GameEndScreen;
import com.caldalin.inconsolabletrial.screens.ItemShopScreen;
import com.caldalin.inconsolabletrial.screens.MainMenuScreen;
import com.caldalin.inconsolabletrial.screens.PartyScreen;
import com.caldalin.inconsolabletrial.screens.QuestListScreen;
import com.caldalin.inconsolabletrial.screens.RaceAndHeroChooseScreen;
import com.caldalin.inconsolabletrial.screens.SupportScreen;
import com.caldalin.inconsolabletrial.screens.TutorialScreen;
import com.caldalin.inconsolabletrial.screens.UnitPromotionScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.ArenaPlanningScreen;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.screens.hireScreen.ArenaHireScreen;
import com.caldalin.inconsolabletrial.screens.hireScreen.HireScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitCompareScreen;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;

public abstract class Screen {
    /**
     * Set from the singleton in the constructor and used by subclasses and by both loader threads
     * to reach game services.
     */
    protected InconsolableTrial game;

    /**
     * Each constructor call creates all five faces from the assets again, so every new screen
     * holds its own Typeface objects.
     */
    public Typeface arialBlack;
    public Typeface arialBold;
    protected Typeface arialRegular;
    public Typeface wideLatin;
    protected Typeface aantiquetradybrk;

    public AndroidPixmap background;

    /**
     * Both stay null until the matching loader thread below has finished, so code that plays them
     * has to allow for null before then.
     */
    protected AndroidSound coinSound;
    protected AndroidSound changeArtifactSound;
    protected AndroidGraphics graphics;

    /**
     * Has one value per concrete screen. getScreen and getCurrentScreenType each need a branch for
     * every value, and a value that either one lacks makes it throw IllegalArgumentException.
     */
    public enum Types {
        BattleScreen, GameEndScreen, EventMapScreen, EventScreen, HireScreen, ArenaHireScreen, ArenaPlanningScreen,
        ItemShopScreen, MainMenuScreen, PartyScreen, QuestListScreen, RaceAndHeroChooseScreen,
        TutorialScreen, SupportScreen, UnitPromotionScreen, UnitScreen, UnitCompareScreen,
    }

    public Types screenType;

    /**
     * Relies on InconsolableTrial.instance already being set; if it is null, the next line throws
     * NullPointerException before any font loads.
     */
    protected Screen() {

        game = InconsolableTrial.instance;

        // Must be fetched before the fonts, because each createFromAsset call below reads
        // graphics.assets.
        graphics = game.getGraphics();

        // If a font file is missing from the assets, createFromAsset throws, and building the
        // screen fails.
        arialBlack = Typeface.createFromAsset(graphics.assets, "fonts/arialBlack.ttf");
        arialBold = Typeface.createFromAsset(graphics.assets, "fonts/arialBold.ttf");
        arialRegular = Typeface.createFromAsset(graphics.assets, "fonts/arialRegular.ttf");
        wideLatin = Typeface.createFromAsset(graphics.assets, "fonts/wideLatin.ttf");
        aantiquetradybrk = Typeface.createFromAsset(graphics.assets, "fonts/aantiquetradybrk.ttf");

        // Runs after the fonts on every construction, so any screen switch that builds a new
        // screen also refreshes the player.
        game.musicPlayer.refresh();
    }

    public abstract void present(float deltaTime) throws Exception;

    /**
     * An override has to call super.update, or the music player's volumeAccretion stops receiving
     * deltaTime.
     */
    public void update(float deltaTime) throws Exception {
        game.musicPlayer.volumeAccretion(deltaTime);
    }

    /**
     * Pausing stops the music player and resume asks it to continue, so overrides should call
     * super in both to keep the pair matched.
     */
    public void pause() {
        game.musicPlayer.stop();
    }

    public void resume() {
        game.musicPlayer.resume();
    }

    public abstract void dispose();

    public AndroidGraphics getGraphics(){return graphics;}

    /**
     * Builds a new screen for screenType, taking its arguments from the game's current
     * parametersScreens, so those fields must match the wanted screen before the call. For
     * example, PartyScreen gets parametersScreens.sourceScreen and game.unitParties, while
     * EventScreen takes no arguments.
     */
    protected static Screen getScreen(Screen.Types screenType) {
        InconsolableTrial game = InconsolableTrial.instance;
        // Read once before the switch. If it is null, only the cases that read its fields fail,
        // such as BattleScreen with NullPointerException, while EventScreen still builds.
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;

        switch (screenType) {
            case MainMenuScreen:
                return new MainMenuScreen(parametersScreens.sourceScreen);
            case UnitScreen:
                return new UnitScreen(parametersScreens.sourceScreen);
            case PartyScreen:
                return new PartyScreen(parametersScreens.sourceScreen, game.unitParties);
            case EventMapScreen:
                return new EventMapScreen();
            case EventScreen:
                return new EventScreen();
            case TutorialScreen:
                // Always rebuilt with false, whatever argument the earlier tutorial screen was
                // built with.
                return new TutorialScreen(false);
            case HireScreen:
                return new HireScreen(game.unitParties);
            case GameEndScreen:
                return new GameEndScreen();
            case BattleScreen:
                // BattleScreen and ArenaPlanningScreen both read the same battleScreenParameters
                // object.
                return new BattleScreen(parametersScreens.battleScreenParameters);
            // The two compared units are not kept, so a UnitCompareScreen opens the arena planning
            // screen that its back control leads to.
            case ArenaPlanningScreen:
            case UnitCompareScreen:
                return new ArenaPlanningScreen(parametersScreens.battleScreenParameters);
            case UnitPromotionScreen:
                return new UnitPromotionScreen(parametersScreens.sourceScreen);
            case ArenaHireScreen:
                return new ArenaHireScreen(parametersScreens.arenaHireScreenParameters, game.unitParties);
            case  ItemShopScreen:
                return new ItemShopScreen();
            case QuestListScreen:
                return new QuestListScreen();
            case RaceAndHeroChooseScreen:
                return new RaceAndHeroChooseScreen();
            case SupportScreen:
                return new SupportScreen();
            // Reached by no current enum value, since every value has a case; a null screenType
            // never gets here because switching on a null enum throws NullPointerException first.
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Works from the runtime class, not from the screenType field. It tests instanceof in a fixed
     * order and returns the first match, so if one listed screen class extends another, the one
     * tested first wins.
     */
    protected Types getCurrentScreenType() {
        if (this instanceof BattleScreen)
            return Types.BattleScreen;
        else
            if (this instanceof GameEndScreen)
                return Types.GameEndScreen;
            else
                if (this instanceof EventMapScreen)
                    return Types.EventMapScreen;
                else
                    if (this instanceof EventScreen)
                        return Types.EventScreen;
                    else
                        if (this instanceof HireScreen)
                            return Types.HireScreen;
                        else
                            if (this instanceof  ItemShopScreen)
                                return Types.ItemShopScreen;
                            else
                                if (this instanceof MainMenuScreen)
                                    return Types.MainMenuScreen;
                                else
                                    if (this instanceof PartyScreen)
                                        return Types.PartyScreen;
                                    else
                                        if (this instanceof QuestListScreen)
                                            return Types.QuestListScreen;
                                        else
                                            if (this instanceof RaceAndHeroChooseScreen)
                                                return Types.RaceAndHeroChooseScreen;
                                            else
                                                if (this instanceof TutorialScreen)
                                                    return Types.TutorialScreen;
                                                else
                                                    if (this instanceof SupportScreen)
                                                        return Types.SupportScreen;
                                                    else
                                                        if (this instanceof UnitPromotionScreen)
                                                            return Types.UnitPromotionScreen;
                                                        else
                                                            if (this instanceof UnitScreen)
                                                                return Types.UnitScreen;
                                                            else
                                                                if (this instanceof UnitCompareScreen)
                                                                    return Types.UnitCompareScreen;
                                                                else
                                                                    if (this instanceof ArenaHireScreen)
                                                                        return Types.ArenaHireScreen;
                                                                    else
                                                                        if (this instanceof ArenaPlanningScreen)
                                                                            return Types.ArenaPlanningScreen;

        // Reached only when the screen is none of the seventeen listed classes, such as a new
        // Screen subclass that has no branch added.
        throw new IllegalArgumentException();
    }

    /**
     * Is an inner, non-static class, so it writes the enclosing screen's coinSound. Calling start
     * loads on a new thread, while calling run directly loads on the caller's thread.
     */
    public class CoinSoundLoader extends Thread{
        @Override
        public void run(){
            loadSound();
        }

        private void loadSound(){
            AndroidAudio audio = game.getAudio();

            // Each run builds a new sound object and overwrites any reference that was stored
            // before.
            coinSound = audio.newSound("sounds/system/coin.mp3");
        }
    }

    /**
     * Follows the same pattern as CoinSoundLoader, but fills changeArtifactSound with its own
     * file.
     */
    public class ChangeArtifactSoundLoader extends Thread{
        @Override
        public void run(){
            loadSound();
        }

        private void loadSound(){
            AndroidAudio audio = game.getAudio();

            changeArtifactSound = audio.newSound("sounds/system/changeArtifact.mp3");
        }
    }
}
