/*
 * Runs the new-game screen where the player picks one of five races, then one of three heroes of
 * that race, then confirms the pair. All three stages share this one screen and are told apart by
 * the raceChosen and heroChosen flags: update reads them to route touches and back-key presses,
 * and present reads them to pick what to draw. A long press on a hero portrait in the hero stage
 * opens a UnitScreen preview instead of choosing that hero. Confirming either opens the nested
 * difficulty chooser (standard game) or fixes normal difficulty (endless game). Both paths reach
 * initiateNewGame, which places the hero in the player party, builds the event maps, grants
 * starting potions, saves and switches to EventScreen, and this screen's pixmaps are disposed
 * before each screen change.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMapGenerator;
import com.caldalin.inconsolabletrial.event.events.EventId1Capital;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId3ResurrectionPotion;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.screens.components.optionChooser.OptionsChooserManager;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.screens.utilities.LongClicker;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.units.Id133VaramTheDeathKnight;
import com.caldalin.inconsolabletrial.unit.units.Id134AarlekTheShredder;
import com.caldalin.inconsolabletrial.unit.units.Id135BenalebTheFury;
import com.caldalin.inconsolabletrial.unit.units.Id181MagineylTheDamned;
import com.caldalin.inconsolabletrial.unit.units.Id182LerinTheSlayer;
import com.caldalin.inconsolabletrial.unit.units.Id183AarrinTheDeathBringer;
import com.caldalin.inconsolabletrial.unit.units.Id1UfthangTheDestroyer;
import com.caldalin.inconsolabletrial.unit.units.Id2NarvagTheShrewd;
import com.caldalin.inconsolabletrial.unit.units.Id3PirkuhtTheWicked;
import com.caldalin.inconsolabletrial.unit.units.Id45GimfurTheAggressor;
import com.caldalin.inconsolabletrial.unit.units.Id46FafurTheGunner;
import com.caldalin.inconsolabletrial.unit.units.Id47NoinTheWise;
import com.caldalin.inconsolabletrial.unit.units.Id92OsrinThePaladin;
import com.caldalin.inconsolabletrial.unit.units.Id93EkrinTheHunter;
import com.caldalin.inconsolabletrial.unit.units.Id94MeonTheWizard;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;
import java.util.List;

/**
 * Positions are laid out for a 1920 by 1080 frame, the size the background is scaled to, so 960 is
 * the horizontal centre used by every heading and by the middle hero slot.
 */
public class RaceAndHeroChooseScreen extends Screen {
    /**
     * Size each hero portrait is scaled to on load. clickOnHero, the stroke rectangles and the
     * confirmation tap box all reuse it, so changing it moves hit areas along with drawings, but
     * the hard-coded slot x values 471, 832 and 1193 do not move.
     */
    private int portraitWidth = 257;
    private int portraitHeight = 322;

    /**
     * Race icon size, used both to scale the icons and as the hit box in update. raceIconStartX
     * below reads raceIconWidth, which works because field initializers run in declaration order.
     */
    private int raceIconWidth = 250;
    private int raceIconHeight = 250;

    /**
     * Top edge of the row of five race icons in the race stage.
     */
    private int raceIconY = 410;
    /**
     * Left edge of the first race icon, chosen so its centre sits at x 360: 360 - 250 / 2 = 235.
     * With the 300 step the icons start at 235, 535, 835, 1135 and 1435 and are centred at 360,
     * 660, 960, 1260 and 1560, the x values where present centres the race names.
     */
    private int raceIconStartX = 360 - raceIconWidth / 2;
    /**
     * Step between neighbouring race icons; 300 minus the 250 width leaves a 50-pixel gap, so the
     * five hit boxes never overlap and a tap matches at most one race.
     */
    private int raceIconStartXIndent = 300;

    /**
     * Top edge of the single race icon shown in the confirmation stage, kept separate from
     * raceIconY, which places the selection row.
     */
    private int raceIconStartY = 440;
    /**
     * Left edge of that confirmation icon; with width 250 it spans 650 to 900, left of the chosen
     * portrait drawn at 986.
     */
    private int chosenRaceIconStartX = 650;

    /**
     * Control button x positions come from the shared GameGlobalParameters tables. Back and cancel
     * both use index 4 but from the ODD and EVEN tables respectively, and confirmation uses index
     * 5 of the EVEN table.
     */
    private int controlBackX = GameGlobalParameters.ODD_CONTROL_ICONS_X[4];
    private int controlCancelX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[4];
    private int controlConfirmationX = GameGlobalParameters.EVEN_CONTROL_ICONS_X[5];


    //STATE:
    //---------------------------------------------
    private Unit.Race chosenRace;
    /**
     * Selected race and hero; each is meaningful only while its flag is true. Back from the hero
     * stage clears raceChosen but leaves chosenRace set, and the next race tap simply overwrites
     * it.
     */
    private Hero chosenHero;

    /**
     * Stage flags: both false is the race stage, raceChosen alone is the hero stage, both true is
     * the confirmation stage. heroChosen is only set while raceChosen is true, and every path that
     * clears raceChosen also leaves heroChosen false, so heroChosen true with raceChosen false
     * never occurs.
     */
    private boolean raceChosen = false;
    private boolean heroChosen = false;
    //---------------------------------------------

    private DifficultyChooser difficultyChooser;
    /**
     * Tracks how long the screen is held: update feeds it the touch-down state at the start of
     * each frame and advances its timer at the end.
     */
    private LongClicker longClicker = new LongClicker();

    //IMAGES:
    //-------------------------------------------------------------------------------------------------------------------------------------
    private AndroidPixmap undead;
    private AndroidPixmap dwarf;
    private AndroidPixmap ork;
    private AndroidPixmap human;
    private AndroidPixmap elf;

    /**
     * Hero portraits, three per race, each named after the Unit class it depicts.
     */
    private AndroidPixmap Id1UfthangTheDestroyer;
    private AndroidPixmap Id2NarvagTheShrewd;
    private AndroidPixmap Id3PirkuhtTheWicked;
    private AndroidPixmap Id45GimfurTheAggressor;
    private AndroidPixmap Id46FafurTheGunner;
    private AndroidPixmap Id47NoinTheWise;
    private AndroidPixmap Id92OsrinThePaladin;
    private AndroidPixmap Id93EkrinTheHunter;
    private AndroidPixmap Id94MeonTheWizard;
    private AndroidPixmap Id133VaramTheDeathKnight;
    private AndroidPixmap Id134AarlekTheShredder;
    private AndroidPixmap Id135BenalebTheFury;
    private AndroidPixmap Id181MagineylTheDamned;
    private AndroidPixmap Id182LerinTheSlayer;
    private AndroidPixmap Id183AarrinTheDeathBringer;

    /**
     * Control button images; present shows back in the first two stages and cancel plus
     * confirmation in the third.
     */
    private AndroidPixmap back;
    private AndroidPixmap cancel;
    private AndroidPixmap confirmation;


    //Constructor
    public RaceAndHeroChooseScreen() {

        // Field initializers have already run when this body starts, so the layout sizes used to
        // scale the images below are set. graphics and game are not declared in this class and are
        // used as inherited.
        screenType = Types.RaceAndHeroChooseScreen;

        //Background initialization:
        //-------------------------------------------------------------------------------------------------------------------------------------
        background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);

        //Race icons and hero portraits initialization:
        //-------------------------------------------------------------------------------------------------------------------------------------
        undead = graphics.newScaledPixmap("races/undead.png", Graphics.PixmapFormat.RGB565, raceIconWidth, raceIconHeight);
        // Each race icon is scaled to raceIconWidth by raceIconHeight so its drawn size matches
        // the hit boxes tested in update; RGB565 stores no alpha channel.
        dwarf = graphics.newScaledPixmap("races/dwarf.png", Graphics.PixmapFormat.RGB565, raceIconWidth, raceIconHeight);
        ork = graphics.newScaledPixmap("races/orc.png", Graphics.PixmapFormat.RGB565, raceIconWidth, raceIconHeight);
        human = graphics.newScaledPixmap("races/human.png", Graphics.PixmapFormat.RGB565, raceIconWidth, raceIconHeight);
        elf = graphics.newScaledPixmap("races/elf.png", Graphics.PixmapFormat.RGB565, raceIconWidth, raceIconHeight);
        // Portraits are scaled to portraitWidth by portraitHeight, the same box clickOnHero tests,
        // so a visible portrait and its tap area coincide.
        Id1UfthangTheDestroyer = graphics.newScaledPixmap("units/Id1UfthangTheDestroyer.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id2NarvagTheShrewd = graphics.newScaledPixmap("units/Id2NarvagTheShrewd.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id3PirkuhtTheWicked = graphics.newScaledPixmap("units/Id3PirkuhtTheWicked.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id45GimfurTheAggressor = graphics.newScaledPixmap("units/Id45GimfurTheAggressor.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id46FafurTheGunner = graphics.newScaledPixmap("units/Id46FafurTheGunner.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id47NoinTheWise = graphics.newScaledPixmap("units/Id47NoinTheWise.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id92OsrinThePaladin = graphics.newScaledPixmap("units/Id92OsrinThePaladin.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id93EkrinTheHunter = graphics.newScaledPixmap("units/Id93EkrinTheHunter.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id94MeonTheWizard = graphics.newScaledPixmap("units/Id94MeonTheWizard.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id133VaramTheDeathKnight = graphics.newScaledPixmap("units/Id133VaramTheDeathKnight.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id134AarlekTheShredder = graphics.newScaledPixmap("units/Id134AarlekTheShredder.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id135BenalebTheFury = graphics.newScaledPixmap("units/Id135BenalebTheFury.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id181MagineylTheDamned = graphics.newScaledPixmap("units/Id181MagineylTheDamned.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id182LerinTheSlayer = graphics.newScaledPixmap("units/Id182LerinTheSlayer.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);
        Id183AarrinTheDeathBringer = graphics.newScaledPixmap("units/Id183AarrinTheDeathBringer.jpg", Graphics.PixmapFormat.RGB565, portraitWidth, portraitHeight);

        //controls initialization:
        //-------------------------------------------------------------------------------------------------------------------------------------
        back = graphics.newPixmap("controls/back.png", Graphics.PixmapFormat.RGB565);
        // Control images are loaded at natural size; drawControlButton and controlButtonClick
        // position them from the x values held in the control fields.
        cancel = graphics.newPixmap("controls/cancel.png", Graphics.PixmapFormat.RGB565);
        confirmation = graphics.newPixmap("controls/confirmation.png", Graphics.PixmapFormat.RGB565);

        //Difficulty chooser initialization:
        //-------------------------------------------------------------------------------------------------------------------------------------
        difficultyChooser = new DifficultyChooser(graphics, game.getInput(), game.getAudio());
    }

    /**
     * Handles one frame of input. Only touch-ups act, in this priority: the open difficulty
     * chooser, then a long press on a portrait, then the choice for the current stage, then that
     * stage's control buttons. A state change made by one touch is seen by the following touches
     * in the same list, and afterwards the Android back key is handled with the same stage rules.
     */
    @Override
    public void update(float deltaTime) throws Exception {

        // The superclass update runs before this screen reads any input.
        super.update(deltaTime);

        // The input object is captured once; the event lists are fetched for this frame and walked
        // by index below.
        AndroidInput input = game.getInput();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        //-------------------------------------------------------------------------------------------------------------------------------------
        //Long click processing:
        //-------------------------------------------------------------------------------------------------------------------------------------
        longClicker.setScreenTouched(input.isTouchDown());

        // len is read once before the loop; if the list is shorter when an index is read, get
        // throws IndexOutOfBoundsException and the catch skips that entry instead of ending the
        // frame.
        int len = touchEvents.size();
        for(int i = 0; i < len; i++) {

            Input.TouchEvent event;
            try {
                event = touchEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }

            // Only finger-lift events are handled, so a long press is judged when the finger
            // leaves the screen, and a touch that lifts over a target counts even if it started
            // elsewhere.
            if(event.type == Input.TouchEvent.TOUCH_UP) {

                //Click on difficulty chooser options:
                if(difficultyChooser.isActive()) {
                    // While the chooser is open it receives every touch-up, and nothing beneath it
                    // reacts to that touch.
                    difficultyChooser.processClick(event);
                } else {

                    //Long click on a hero portrait opens its unit screen:
                    if(longClicker.isLongClick()) {
                        // clickOnHero returns null when the lift misses all three portraits, so a
                        // long press elsewhere does nothing. On a hit, getHeroByType builds a
                        // fresh Unit for the preview, and the selection flags stay as they were.
                        Hero hero = clickOnHero(event);
                        if(hero != null) {
                            game.getAudio().playSound(GameGlobalParameters.clickSound);
                            // This screen is disposed before the UnitScreen is built; the
                            // UnitScreen receives the preview unit, true and this screen's type.
                            game.getCurrentScreen().dispose();
                            game.setScreen(new UnitScreen(getHeroByType(hero), true, Screen.Types.RaceAndHeroChooseScreen));
                        }
                    }
                    else {
                        if(!raceChosen) { //Choose race:

                            // Five race hit boxes share raceIconY and start at x = 235 + 300 * i.
                            // For example, a lift at (700, 500) lands in the i = 1 box spanning
                            // 535 to 785 and 410 to 660, which selects Dwarf.
                            if (input.inBounds(event, raceIconStartX, raceIconY, raceIconWidth, raceIconHeight)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                chosenRace = Unit.Race.Undead;
                                raceChosen = true;
                                // continue ends handling of this touch, so the hero stage that has
                                // just been entered does not also test the same touch against its
                                // back button.
                                continue;
                            } else if (input.inBounds(event, raceIconStartX + raceIconStartXIndent, raceIconY, raceIconWidth, raceIconHeight)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                chosenRace = Unit.Race.Dwarf;
                                raceChosen = true;
                                continue;
                            } else if (input.inBounds(event, raceIconStartX + raceIconStartXIndent * 2, raceIconY, raceIconWidth, raceIconHeight)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                chosenRace = Unit.Race.Orc;
                                raceChosen = true;
                                continue;
                            } else if (input.inBounds(event, raceIconStartX + raceIconStartXIndent * 3, raceIconY, raceIconWidth, raceIconHeight)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                chosenRace = Unit.Race.Human;
                                raceChosen = true;
                                continue;
                            } else if (input.inBounds(event, raceIconStartX + raceIconStartXIndent * 4, raceIconY, raceIconWidth, raceIconHeight)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                chosenRace = Unit.Race.Elf;
                                raceChosen = true;
                                continue;
                            }

                        } else if(!heroChosen) { //Choose hero:

                            // In the hero stage a tap that misses every portrait leaves chosenHero
                            // null, so heroChosen stays false and the control checks below run for
                            // that touch.
                            chosenHero = clickOnHero(event);
                            if(chosenHero != null) {
                                heroChosen = true;
                                continue;
                            }

                        }

                        //Controls:
                        if(!raceChosen) {
                            // Each stage tests the touch only against its own buttons; in the race
                            // stage, back leaves for the main menu.
                            if (input.controlButtonClick(event, controlBackX)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                goToMainMenuScreen();
                            }
                        } else if(!heroChosen) {
                            // Back in the hero stage returns to the race stage; chosenRace stays
                            // set until the next race tap replaces it.
                            if (input.controlButtonClick(event, controlBackX)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                raceChosen = false;
                            }
                        } else {
                            // Cancel clears all four selection fields, returning directly to the
                            // race stage rather than to the hero stage.
                            if(input.controlButtonClick(event, controlCancelX)) {
                                game.getAudio().playSound(GameGlobalParameters.clickSound);
                                raceChosen = false;
                                chosenRace = null;
                                heroChosen = false;
                                chosenHero = null;
                            } else if(input.controlButtonClick(event, controlConfirmationX)) {
                                confirmRaceAndHeroChoose();
                            } else {
                                //Click on hero for confirmation:
                                if (input.inBounds(event, 986, 400, portraitWidth, portraitHeight)) {
                                    // Tapping the chosen portrait confirms just like the
                                    // confirmation button; the box at (986, 400) with portrait
                                    // size is exactly where present draws that portrait.
                                    confirmRaceAndHeroChoose();
                                }
                            }
                        }
                    }
                }

            }
        }

        // The timer is advanced after all touches, and its flag is true only in the hero stage,
        // the one stage where portraits show long-press strokes.
        longClicker.updateTimer(deltaTime, raceChosen && !heroChosen);

        //-------------------------------------------------------------------------------------------------------------------------------------
        //Android processing:
        //-------------------------------------------------------------------------------------------------------------------------------------
        len = keyEvents.size();
        // Key events are handled after touches, so a back press in the same frame sees any stage
        // change a touch just made.
        for(int i = 0; i < len; i++) {

            Input.KeyEvent event = keyEvents.get(i);

            if(event.type == Input.KeyEvent.KEY_UP) {
                // Keycode 4 is Android's back key. It mirrors the on-screen controls: race stage
                // goes to the main menu, hero stage returns to the race stage, confirmation stage
                // clears everything.
                if (event.keyCode == 4) { // keycode == 4 - button back

                    if(difficultyChooser.isActive()) {
                        // With the chooser open, back goes to the onBackPressed override in
                        // DifficultyChooser, which clears the whole selection and closes the
                        // chooser.
                        difficultyChooser.optionsChooserManager.onBackPressed();
                    }
                    else {
                        if (!raceChosen) {
                            goToMainMenuScreen();
                        } else if (!heroChosen) {
                            raceChosen = false;
                        } else {
                            raceChosen = false;
                            chosenRace = null;
                            heroChosen = false;
                            chosenHero = null;
                        }
                    }
                }
            }

        }

    }

    /**
     * Draws the frame from the current state without changing it: background and title first, then
     * the content of the current stage, then either the open chooser or the control buttons on
     * top.
     */
    @Override
    public void present(float deltaTime) {

        //-------------------------------------------------------------------------------------------------------------------------------------
        //Drawing:
        //-------------------------------------------------------------------------------------------------------------------------------------
        graphics.drawPixmap(background, 0, 0);
        // The title is drawn in every stage, centred at x 960, with a dark red fill and a light
        // grey stroke.
        graphics.drawStrokedText("Fate of disciples", 960, 200, 80, Paint.Align.CENTER, wideLatin, 255, Colors.DARKEST_RED,
                255, Colors.BRIGHTEST_GREY, 3);

        if(!raceChosen) {

            // Each heading picks English or the other language from GameSettings.languageEn each
            // frame, so a language change shows at once.
            graphics.drawText(GameSettings.languageEn ? "Choose race" : "Выберите расу", 960, 340, 56, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

            //Icons:
            graphics.drawPixmap(undead, raceIconStartX, raceIconY);
            // Icon positions repeat the expressions used by the hit tests in update; both places
            // must change together or taps will miss the drawn icons.
            graphics.drawPixmap(dwarf, raceIconStartX + raceIconStartXIndent, raceIconY);
            graphics.drawPixmap(ork, raceIconStartX + raceIconStartXIndent * 2, raceIconY);
            graphics.drawPixmap(human, raceIconStartX + raceIconStartXIndent * 3, raceIconY);
            graphics.drawPixmap(elf, raceIconStartX + raceIconStartXIndent * 4, raceIconY);

            //Text:
            graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Undead, GameSettings.languageEn), 360, 717, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            // Race names are centred at 360 + 300 * i, the icon centres, at y 717, below the icon
            // bottom at 410 + 250 = 660.
            graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Dwarf, GameSettings.languageEn), 660, 717, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Orc, GameSettings.languageEn), 960, 717, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Human, GameSettings.languageEn), 1260, 717, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Elf, GameSettings.languageEn), 1560, 717, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

        } else if(!heroChosen) {

            if(GameSettings.languageEn) {
                graphics.drawText("Choose hero", 960, 340, 56, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            } else {
                graphics.drawText("Выберите героя", 960, 340, 56, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            }

            // Each race shows its three portraits in the left, middle and right slots, in the same
            // order clickOnHero maps those slots back to heroes.
            if(chosenRace == Unit.Race.Undead) {
                graphics.drawPixmap(Id133VaramTheDeathKnight, 471, 400);
                graphics.drawPixmap(Id134AarlekTheShredder, 832, 400);
                graphics.drawPixmap(Id135BenalebTheFury, 1193, 400);

                // Class labels are centred under the slots: 471 + 257 / 2 is about 599, and
                // likewise 960 and 1321. They sit at y 780, below the portrait bottom at 400 + 322
                // = 722.
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 599, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 960, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Archer, GameSettings.languageEn), 1321, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            } else if(chosenRace == Unit.Race.Dwarf) {
                graphics.drawPixmap(Id45GimfurTheAggressor, 471, 400);
                graphics.drawPixmap(Id46FafurTheGunner, 832, 400);
                graphics.drawPixmap(Id47NoinTheWise, 1193, 400);

                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 599, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Archer, GameSettings.languageEn), 960, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1321, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            } else if(chosenRace == Unit.Race.Orc) {
                graphics.drawPixmap(Id1UfthangTheDestroyer, 471, 400);
                graphics.drawPixmap(Id2NarvagTheShrewd, 832, 400);
                graphics.drawPixmap(Id3PirkuhtTheWicked, 1193, 400);

                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 599, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 960, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1321, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            } else if(chosenRace == Unit.Race.Human) {
                graphics.drawPixmap(Id92OsrinThePaladin, 471, 400);
                graphics.drawPixmap(Id93EkrinTheHunter, 832, 400);
                graphics.drawPixmap(Id94MeonTheWizard, 1193, 400);

                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 599, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Archer, GameSettings.languageEn), 960, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1321, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            } else if(chosenRace == Unit.Race.Elf) {
                graphics.drawPixmap(Id181MagineylTheDamned, 471, 400);
                graphics.drawPixmap(Id182LerinTheSlayer, 832, 400);
                graphics.drawPixmap(Id183AarrinTheDeathBringer, 1193, 400);

                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 599, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 960, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1321, 780, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            }

            //Strokes on longClick:
            if(longClicker.isLongClick()) {
                // While the long-press state holds, the frames turn thick purple to show that
                // lifting now opens the preview; otherwise they are thin grey.
                graphics.drawStrokeRect(471, 400, portraitWidth, portraitHeight, 255, Colors.PURPLE, 6);
                graphics.drawStrokeRect(832, 400, portraitWidth, portraitHeight, 255, Colors.PURPLE, 6);
                graphics.drawStrokeRect(1193, 400, portraitWidth, portraitHeight, 255, Colors.PURPLE, 6);
            } else {
                graphics.drawStrokeRect(471, 400, portraitWidth, portraitHeight, 255, Colors.BRIGHTEST_GREY, 2);
                graphics.drawStrokeRect(832, 400, portraitWidth, portraitHeight, 255, Colors.BRIGHTEST_GREY, 2);
                graphics.drawStrokeRect(1193, 400, portraitWidth, portraitHeight, 255, Colors.BRIGHTEST_GREY, 2);
            }

        } else {

            // Confirmation stage: the chosen race icon on the left and the chosen portrait on the
            // right, with a label under each.
            if(GameSettings.languageEn) {
                graphics.drawText("Are you sure?", 960, 340, 56, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            } else {
                graphics.drawText("Вы уверены?", 960, 340, 56, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
            }

            if(chosenRace == Unit.Race.Undead) {
                // The race icon is drawn at (650, 440) and its name at x 763. The race and class
                // labels share y 781, below both the icon bottom at 690 and the portrait bottom at
                // 722.
                graphics.drawPixmap(undead, chosenRaceIconStartX, raceIconStartY);
                graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Undead, GameSettings.languageEn), 763, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

                if(chosenHero == Hero.Id133VaramTheDeathKnight) {
                    // The chosen portrait is always drawn at (986, 400), the box update tests for
                    // a confirming tap; its class label at x 1115 is about 986 + 257 / 2.
                    graphics.drawPixmap(Id133VaramTheDeathKnight, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id134AarlekTheShredder) {
                    graphics.drawPixmap(Id134AarlekTheShredder, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id135BenalebTheFury) {
                    graphics.drawPixmap(Id135BenalebTheFury, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Archer, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                }
            } else if(chosenRace == Unit.Race.Dwarf) {
                graphics.drawPixmap(dwarf, chosenRaceIconStartX, raceIconStartY);
                graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Dwarf, GameSettings.languageEn), 763, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

                if(chosenHero == Hero.Id45GimfurTheAggressor) {
                    graphics.drawPixmap(Id45GimfurTheAggressor, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id46FafurTheGunner) {
                    graphics.drawPixmap(Id46FafurTheGunner, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Archer, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id47NoinTheWise) {
                    graphics.drawPixmap(Id47NoinTheWise, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                }
            } else if(chosenRace == Unit.Race.Orc) {
                graphics.drawPixmap(ork, chosenRaceIconStartX, raceIconStartY);
                graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Orc, GameSettings.languageEn), 763, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

                if(chosenHero == Hero.Id1UfthangTheDestroyer) {
                    graphics.drawPixmap(Id1UfthangTheDestroyer, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id2NarvagTheShrewd) {
                    graphics.drawPixmap(Id2NarvagTheShrewd, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id3PirkuhtTheWicked) {
                    graphics.drawPixmap(Id3PirkuhtTheWicked, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                }
            } else if(chosenRace == Unit.Race.Human) {
                graphics.drawPixmap(human, chosenRaceIconStartX, raceIconStartY);
                graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Human, GameSettings.languageEn), 763, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

                if(chosenHero == Hero.Id92OsrinThePaladin) {
                    graphics.drawPixmap(Id92OsrinThePaladin, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id93EkrinTheHunter) {
                    graphics.drawPixmap(Id93EkrinTheHunter, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Archer, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id94MeonTheWizard) {
                    graphics.drawPixmap(Id94MeonTheWizard, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                }
            } else if(chosenRace == Unit.Race.Elf) {
                graphics.drawPixmap(elf, chosenRaceIconStartX, raceIconStartY);
                graphics.drawText(UtilityFunctions.unitRaceToString(Unit.Race.Elf, GameSettings.languageEn), 763, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);

                if(chosenHero == Hero.Id181MagineylTheDamned) {
                    graphics.drawPixmap(Id181MagineylTheDamned, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Warrior, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id182LerinTheSlayer) {
                    graphics.drawPixmap(Id182LerinTheSlayer, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Burglar, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                } else if(chosenHero == Hero.Id183AarrinTheDeathBringer) {
                    graphics.drawPixmap(Id183AarrinTheDeathBringer, 986, 400);
                    graphics.drawText(UtilityFunctions.unitClassToString(Unit.UnitClass.Mage, GameSettings.languageEn), 1115, 781, 36, Paint.Align.CENTER, arialBlack, 255, Colors.BRIGHTEST_GREY);
                }
            }

            //Stroke:
            graphics.drawStrokeRect(986, 400, portraitWidth, portraitHeight, 255, Colors.BRIGHTEST_GREY, 2);
        }

        // The chooser is drawn last so it covers the stage content. Control buttons are hidden
        // while it is open, matching update, which then sends every touch to the chooser.
        if(difficultyChooser.isActive()) {
            difficultyChooser.optionsChooserManager.drawChooser(deltaTime);
        } else {
            //Controls:
            if(raceChosen && heroChosen) {
                // Cancel and confirmation appear only when both a race and a hero are chosen; the
                // first two stages show only the back button.
                graphics.drawControlButton(cancel, controlCancelX);
                graphics.drawControlButton(confirmation, controlConfirmationX);
            } else {
                graphics.drawControlButton(back, controlBackX);
            }
        }

    }

    /**
     * Frees every pixmap the constructor loaded plus the chooser's manager. Each screen change
     * made here calls it on the current screen first, so nothing on this screen may be drawn
     * afterwards.
     */
    @Override
    public void dispose() {

        background.dispose();

        undead.dispose();
        dwarf.dispose();
        ork.dispose();
        human.dispose();
        elf.dispose();

        back.dispose();
        cancel.dispose();
        confirmation.dispose();

        Id1UfthangTheDestroyer.dispose();
        Id2NarvagTheShrewd.dispose();
        Id3PirkuhtTheWicked.dispose();
        Id45GimfurTheAggressor.dispose();
        Id46FafurTheGunner.dispose();
        Id47NoinTheWise.dispose();
        Id92OsrinThePaladin.dispose();
        Id93EkrinTheHunter.dispose();
        Id94MeonTheWizard.dispose();
        Id133VaramTheDeathKnight.dispose();
        Id134AarlekTheShredder.dispose();
        Id135BenalebTheFury.dispose();
        Id181MagineylTheDamned.dispose();
        Id182LerinTheSlayer.dispose();
        Id183AarrinTheDeathBringer.dispose();

        // The chooser's manager has its own dispose, which is called here alongside this screen's
        // pixmaps.
        difficultyChooser.optionsChooserManager.dispose();
    }

    /**
     * Maps a touch to a hero by slot (left, middle, right) and chosenRace. The click sound plays
     * whenever the touch lands in a slot. If chosenRace matches no branch, for example null,
     * control falls through to the later slot checks and ends at null. The slots span 471 to 728,
     * 832 to 1089 and 1193 to 1450, so at most one slot matches.
     */
    private Hero clickOnHero(Input.TouchEvent event) {

        AndroidInput input = game.getInput();

        // Left slot: the first hero of each race, the one present draws at x 471.
        if(input.inBounds(event, 471, 400, portraitWidth, portraitHeight)) {
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            if(chosenRace == Unit.Race.Undead) {
                return Hero.Id133VaramTheDeathKnight;
            } else if(chosenRace == Unit.Race.Dwarf) {
                return Hero.Id45GimfurTheAggressor;
            } else if(chosenRace == Unit.Race.Orc) {
                return Hero.Id1UfthangTheDestroyer;
            } else if(chosenRace == Unit.Race.Human) {
                return Hero.Id92OsrinThePaladin;
            } else if(chosenRace == Unit.Race.Elf) {
                return Hero.Id181MagineylTheDamned;
            }
        }

        if(input.inBounds(event, 832, 400, portraitWidth, portraitHeight)) {
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            if(chosenRace == Unit.Race.Undead) {
                return Hero.Id134AarlekTheShredder;
            } else if(chosenRace == Unit.Race.Dwarf) {
                return Hero.Id46FafurTheGunner;
            } else if(chosenRace == Unit.Race.Orc) {
                return Hero.Id2NarvagTheShrewd;
            } else if(chosenRace == Unit.Race.Human) {
                return Hero.Id93EkrinTheHunter;
            } else if(chosenRace == Unit.Race.Elf) {
                return Hero.Id182LerinTheSlayer;
            }
        }

        if(input.inBounds(event, 1193, 400, portraitWidth, portraitHeight)) {
            game.getAudio().playSound(GameGlobalParameters.clickSound);
            if(chosenRace == Unit.Race.Undead) {
                return Hero.Id135BenalebTheFury;
            } else if(chosenRace == Unit.Race.Dwarf) {
                return Hero.Id47NoinTheWise;
            } else if(chosenRace == Unit.Race.Orc) {
                return Hero.Id3PirkuhtTheWicked;
            } else if(chosenRace == Unit.Race.Human) {
                return Hero.Id94MeonTheWizard;
            } else if(chosenRace == Unit.Race.Elf) {
                return Hero.Id183AarrinTheDeathBringer;
            }
        }

        // Null means no portrait was hit; update treats it as no choice and no preview.
        return null;
    }

    /**
     * Places a new instance of the chosen hero into playerParty. Heroes labelled Warrior or
     * Burglar on this screen go to position 1, those labelled Archer or Mage to position 4; for
     * example Id46FafurTheGunner, labelled Archer, goes to 4. With chosenHero null no branch
     * matches and the party is unchanged.
     */
    private void addHeroToParty() {

        if(chosenHero == Hero.Id1UfthangTheDestroyer) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id1UfthangTheDestroyer(), false);
        } else if(chosenHero == Hero.Id2NarvagTheShrewd) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id2NarvagTheShrewd(), false);
        } else if(chosenHero == Hero.Id3PirkuhtTheWicked) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id3PirkuhtTheWicked(), false);
        } else if(chosenHero == Hero.Id45GimfurTheAggressor) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id45GimfurTheAggressor(), false);
        } else if(chosenHero == Hero.Id46FafurTheGunner) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id46FafurTheGunner(), false);
        } else if(chosenHero == Hero.Id47NoinTheWise) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id47NoinTheWise(), false);
        }else if(chosenHero == Hero.Id92OsrinThePaladin) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id92OsrinThePaladin(), false);
        } else if(chosenHero == Hero.Id93EkrinTheHunter) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id93EkrinTheHunter(), false);
        } else if(chosenHero == Hero.Id94MeonTheWizard) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id94MeonTheWizard(), false);
        }else if(chosenHero == Hero.Id133VaramTheDeathKnight) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id133VaramTheDeathKnight(), false);
        } else if(chosenHero == Hero.Id134AarlekTheShredder) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id134AarlekTheShredder(), false);
        } else if(chosenHero == Hero.Id135BenalebTheFury) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id135BenalebTheFury(), false);
        } else if(chosenHero == Hero.Id181MagineylTheDamned) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id181MagineylTheDamned(), false);
        } else if(chosenHero == Hero.Id182LerinTheSlayer) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 1, new Id182LerinTheSlayer(), false);
        } else if(chosenHero == Hero.Id183AarrinTheDeathBringer) {
            UnitParties.setPartyMember(game.unitParties.playerParty, 4, new Id183AarrinTheDeathBringer(), false);
        }
    }

    /**
     * Builds a new Unit for an enum value through a chain of conditionals and returns null for
     * null or an unmatched value. It serves only the long-press preview, so the previewed unit is
     * a separate object from the one addHeroToParty creates.
     */
    private Unit getHeroByType(Hero hero) {

        return (hero == Hero.Id1UfthangTheDestroyer ? new Id1UfthangTheDestroyer()
                                                    : hero == Hero.Id2NarvagTheShrewd ? new Id2NarvagTheShrewd()
                                                    : hero == Hero.Id3PirkuhtTheWicked ? new Id3PirkuhtTheWicked()
                                                    : hero == Hero.Id45GimfurTheAggressor ? new Id45GimfurTheAggressor()
                                                    : hero == Hero.Id46FafurTheGunner ? new Id46FafurTheGunner()
                                                    : hero == Hero.Id47NoinTheWise ? new Id47NoinTheWise()
                                                    : hero == Hero.Id92OsrinThePaladin ? new Id92OsrinThePaladin()
                                                    : hero == Hero.Id93EkrinTheHunter ? new Id93EkrinTheHunter()
                                                    : hero == Hero.Id94MeonTheWizard ? new Id94MeonTheWizard()
                                                    : hero == Hero.Id133VaramTheDeathKnight ? new Id133VaramTheDeathKnight()
                                                    : hero == Hero.Id134AarlekTheShredder ? new Id134AarlekTheShredder()
                                                    : hero == Hero.Id135BenalebTheFury ? new Id135BenalebTheFury()
                                                    : hero == Hero.Id181MagineylTheDamned ? new Id181MagineylTheDamned()
                                                    : hero == Hero.Id182LerinTheSlayer ? new Id182LerinTheSlayer()
                                                    : hero == Hero.Id183AarrinTheDeathBringer ? new Id183AarrinTheDeathBringer()
                                                    : null);
    }

    /**
     * Makes the capital event current and attaches the same instance to the party's current
     * position, marking that position visited. initiateNewGame calls it only after the event maps
     * are created.
     */
    private void setStartEvent() {

        Event event = new EventId1Capital();
        game.parametersEventMap.currentEvent = event;
        game.parametersEventMap.currentPartyPosition.event = event;
        game.parametersEventMap.currentPartyPosition.visited = true;
    }

    /**
     * Fifteen heroes, three per race; the code compares values with == and maps each to its Unit
     * class by hand, so a new hero needs entries in clickOnHero, present, addHeroToParty and
     * getHeroByType.
     */
    private enum Hero {
        Id1UfthangTheDestroyer,
        Id2NarvagTheShrewd,
        Id3PirkuhtTheWicked,
        Id45GimfurTheAggressor,
        Id46FafurTheGunner,
        Id47NoinTheWise,
        Id92OsrinThePaladin,
        Id93EkrinTheHunter,
        Id94MeonTheWizard,
        Id133VaramTheDeathKnight,
        Id134AarlekTheShredder,
        Id135BenalebTheFury,
        Id181MagineylTheDamned,
        Id182LerinTheSlayer,
        Id183AarrinTheDeathBringer
    }


    //Movement:
    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void goToMainMenuScreen() throws Exception {
        // This screen is disposed before the main menu is created; MainMenuScreen receives null.
        game.getCurrentScreen().dispose();
        game.setScreen(new MainMenuScreen(null));
    }

    /**
     * Builds a fresh game in a fixed order: party hero, hero base parameters, event maps, start
     * event, starting items, quest bundle, game state, save, then screen switch. The state must be
     * complete before saveGame runs, since the save happens before EventScreen is created.
     */
    private void initiateNewGame() {

        // The loading label is drawn first because the remaining steps all run inside the current
        // frame.
        graphics.drawLoadingLabel();

        addHeroToParty();
        game.parametersArtifactInfluence.setHeroBaseParameters();

        EventMapGenerator eventMapGenerator = new EventMapGenerator();

        // The maps are created for the current variant; any other variant throws after the hero
        // has already been added but before anything is saved.
        switch (game.parametersGlobal.gameVariant) {
            case standardGame:
                eventMapGenerator.createEventMapsForStandardGame(game.parametersEventMap);
                break;
            case endlessGame:
                eventMapGenerator.createEventMapsForEndlessGame(game.parametersEventMap);
                break;
            default:
                throw new IllegalArgumentException();
        }
        // This runs only once the maps exist, since it works on the positions they hold.
        game.parametersEventMap.setNearBlockedEventPositionsVisible();

        setStartEvent();

        // Starting items: three healing potions and one resurrection potion, the counts passed to
        // addItemInTheBag.
        game.inventory.playersItemsBag.addItemInTheBag(new PotionId1HealingPotion(), 3);
        game.inventory.playersItemsBag.addItemInTheBag(new PotionId3ResurrectionPotion(), 1);

        if(game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.standardGame) {
            // Only the standard game gets a random quest bundle; the index passed ranges from 0 to
            // length - 1, so with four bundles the helper is asked for 0 to 3. The endless game
            // leaves questBundle unchanged.
            game.parametersParty.questBundle = Quest.Bundle.values()[UtilityFunctions.intRandomBetween(0, Quest.Bundle.values().length-1)];
        }

        // The game state is set before saving so the saved game records the events state.
        game.parametersGlobal.gameState = ParametersGlobal.gameStates.events;
        // Saves to the slot already held in parametersGlobal.saveSlot.
        GameSaverLoader.saveGame(game.parametersGlobal.saveSlot);

        // The screen changes only after the save, and this screen's resources are freed first.
        game.getCurrentScreen().dispose();
        game.setScreen(new EventScreen());
    }

    /**
     * Called from both the confirmation button and a tap on the chosen portrait; it plays the
     * click sound, then starts the game by variant.
     */
    private void confirmRaceAndHeroChoose() {

        game.getAudio().playSound(GameGlobalParameters.clickSound);

        switch (game.parametersGlobal.gameVariant) {
            case standardGame:
                // Standard game: the chooser opens, and the game starts later from
                // DifficultyChooser.processClick once a difficulty is picked.
                difficultyChooser.activate();
                break;
            case endlessGame:
                // Endless game: no chooser; difficulty is fixed at normal and the game starts at
                // once.
                game.parametersGlobal.difficulty = ParametersGlobal.Difficulty.normal;
                initiateNewGame();
                break;
            default:
                // Any other variant throws before the chooser opens or the game starts.
                throw new IllegalArgumentException();
        }
    }
    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------


    //Classes:
    //-----------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private class DifficultyChooser {

        /**
         * The outer screen reaches this manager directly for back presses, drawing and disposal.
         */
        private OptionsChooserManager optionsChooserManager;
        /**
         * The only gate update and present check before handing input and drawing to the chooser;
         * it starts false and changes only through activate and deactivate.
         */
        private boolean active;

        /**
         * As a non-static inner class it can write the outer screen's selection fields, which the
         * anonymous manager below relies on.
         */
        private DifficultyChooser(AndroidGraphics graphics, AndroidInput input, AndroidAudio audio) {

            active = false;

            // The anonymous subclass overrides back handling so closing the chooser also discards
            // the race and hero choice.
            optionsChooserManager = new OptionsChooserManager(graphics, input, audio) {
                @Override
                public void onBackPressed() {

                    // Back in the chooser returns to the race stage rather than the confirmation
                    // stage, then closes the chooser.
                    raceChosen = false;
                    chosenRace = null;
                    heroChosen = false;
                    chosenHero = null;

                    deactivate();
                }
            };

            // Layout values are set once here; activate later only replaces the options and the
            // title.
            optionsChooserManager.setParameters(35, 35, 10, 700, 500);
        }

        /**
         * Forwards a touch to the manager and starts the game as soon as an option is picked.
         */
        public void processClick(Input.TouchEvent event) {

            // The manager returns the picked option or null; on null nothing changes and the
            // chooser stays open.
            OptionsChooserManager.ChooserOption chosenOption = optionsChooserManager.processClick(event);

            if(chosenOption != null) {
                // The chooser is closed before the difficulty is written and initiateNewGame runs,
                // which ends with the switch to EventScreen.
                deactivate();
                // The cast holds because every option built by getDifficultyFilterOptions carries
                // a Difficulty constant as its value.
                game.parametersGlobal.difficulty = (ParametersGlobal.Difficulty)chosenOption.value;
                initiateNewGame();
            }
        }

        public boolean isActive() {
            return active;
        }

        private void deactivate() {
            this.active = false;
        }

        /**
         * Builds one option per Difficulty constant in declaration order, each with two labels:
         * difficultyToString called with true and with false, the same flag position other helpers
         * here fill from GameSettings.languageEn.
         */
        private ArrayList<OptionsChooserManager.ChooserOption> getDifficultyFilterOptions() {

            ArrayList<OptionsChooserManager.ChooserOption> chooserOptionList = new ArrayList<>();

            // Iterating values() means a new Difficulty constant appears in the chooser without
            // further changes here.
            for(ParametersGlobal.Difficulty difficulty : ParametersGlobal.Difficulty.values()) {
                chooserOptionList.add(optionsChooserManager.createChooserOption(
                        UtilityFunctions.difficultyToString(difficulty, true),
                        UtilityFunctions.difficultyToString(difficulty, false),
                        difficulty));
            }

            return chooserOptionList;
        }

        /**
         * Each call rebuilds the option list, and the title follows the current language setting.
         */
        public void activate() {
            active = true;
            optionsChooserManager.setChooserOptions(
                    getDifficultyFilterOptions(),
                    GameSettings.languageEn ? "Difficulty" : "Уровень сложности",
                    false);
        }
    }
}
