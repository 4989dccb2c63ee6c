/*
 * Runs the party management screen, where the player rearranges party and reserve units, equips
 * and removes artifacts, gives potions to units, and expels units or drops items. The constructor
 * loads images and sounds and builds three control buttons and two confirmation dialogs as
 * anonymous subclasses that call back into the screen's drag and dialog state. update() turns
 * touch and key events into drags, drops, dialog clicks and screen switches. present() draws the
 * screen from that same state each frame. dispose() frees what the constructor loaded, and it runs
 * before each switch to another screen.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;

import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.framework.impl.AndroidSound;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleScreen;
import com.caldalin.inconsolabletrial.screens.components.confirmator.Confirmator;
import com.caldalin.inconsolabletrial.screens.components.confirmator.ConfirmatorExtended;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlBlinkingButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlItemBlinkingButton;
import com.caldalin.inconsolabletrial.screens.components.controlButton.ControlUnitBlinkingButton;
import com.caldalin.inconsolabletrial.screens.components.message.MessageGenerator;
import com.caldalin.inconsolabletrial.screens.unitScreen.UnitScreen;
import com.caldalin.inconsolabletrial.screens.utilities.DoubleClicker;
import com.caldalin.inconsolabletrial.screens.utilities.LongClicker;
import com.caldalin.inconsolabletrial.screens.utilities.Rectangle;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerRegular;

import java.util.List;

/**
 * Drag state lives in a few fields shared by update() and present(). A drag starts on touch down,
 * grows on touch dragged, and ends on touch up, where endTouchUppClickEvent() always resets it.
 */
public class PartyScreen extends Screen {
    private AndroidPixmap backgroundPartyParameters;

    private Confirmator disposeUnitConfirmator;
    private ConfirmatorExtended disposeItemConfirmator;

    private ControlButton controlButtonBack;
    private ControlUnitBlinkingButton controlButtonDisposeUnit;
    private ControlItemBlinkingButton controlButtonDisposeItem;

    /**
     * Becomes true only once a finger actually moves over a draggable item. Touch down alone
     * merely selects draggingItemSlot.
     */
    private boolean itemDragging = false;
    /**
     * Set on touch down to the slot under the finger, or null. While it is set, present() shows
     * that item's parameters in place of the party parameters.
     */
    private ItemSlot draggingItemSlot;
    /**
     * Last finger position of an item drag. present() centres the dragged item image on it.
     */
    private int draggingItemX, draggingItemY;
    private AndroidSound drinkPotion;

    private MessageGenerator messageGenerator;

    private DoubleClicker doubleClicker = new DoubleClicker();
    private LongClicker longClicker = new LongClicker();

    private UnitPositionChangerRegular unitPositionChangerRegular;

    /**
     * This placeholder array is replaced in the constructor by unitParties.getPlayersPositions(),
     * which the touch hit tests and the image load and free loops then use.
     */
    private UnitPosition[] partyScreenUnitPositions = new UnitPosition[9];

    private UnitParties unitParties;


    public PartyScreen(final Types sourceScreen, UnitParties unitParties) {
        super();
        this.screenType = Types.PartyScreen;
        // Remembered globally so that backButton() can decide whether to go back to the battle
        // screen or to the event map.
        game.parametersScreens.sourceScreen = sourceScreen;

        // run() is called directly, not start(), so the potion sound is loaded on the calling
        // thread before the constructor goes on.
        new SoundLoader().run();

        this.unitParties = unitParties;
        background = graphics.newScaledPixmap("backgrounds/backgroundGame.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
        backgroundPartyParameters = graphics.newScaledPixmap("backgrounds/backgroundPartyParameters.jpg",
                Graphics.PixmapFormat.RGB565, 556, 435);
        // The inventory position must be set before refreshInventoryParameters, which lays out the
        // slots from it.
        game.inventory.setInventoryCoordinates(1316, 163);
        game.parametersParty.refreshPartyParameters();
        game.inventory.refreshInventoryParameters(graphics);
        // start() runs this loader on its own thread, so the constructor does not wait for it to
        // finish.
        new ChangeArtifactSoundLoader().start();


        messageGenerator = new MessageGenerator(graphics, arialBold);

        unitPositionChangerRegular = new UnitPositionChangerRegular(game.getAudio(), graphics, game.getInput(), unitParties,
                game.parametersParty, true, false, false, 0, 0);

        controlButtonDisposeUnit = new ControlUnitBlinkingButton(graphics, game.getInput(), game.getAudio(),
                GameGlobalParameters.ODD_CONTROL_ICONS_X[3],
                "controls/disposeUnit.png",
                "controls/darkDisposeUnit.png",
                unitParties.getPlayersPositions()) {
            // Only occupied positions that UnitParties allows to be expelled blink as targets of
            // the expel mode.
            protected boolean positionAvailabilityCriteria(UnitPosition unitPosition) {
                if (unitPosition != null && unitPosition.unit != null && UnitParties.canUnitBeExpelled(unitPosition)) {
                    return true;
                } else {
                    return false;
                }
            }

            protected boolean buttonAvailabilityCriteria() {
                // The expel button may be pressed only while the item disposal mode is off and no
                // unit or item is being dragged.
                if (noControlBlinkingButtonActiveExceptOne(this) && !somethingIsDragging()) {
                    return true;
                } else {
                    return false;
                }
            }

            protected void availablePositionClickConsequences(UnitPosition unitPosition) {
                // Choosing a blinking unit opens the expel dialog. The unit is removed only if the
                // player confirms.
                disposeUnitConfirmator.activate(0);
            }
        };

        controlButtonDisposeItem = new ControlItemBlinkingButton(graphics, game.getInput(), game.getAudio(),
                GameGlobalParameters.ODD_CONTROL_ICONS_X[4],
                "controls/disposeItem.png",
                "controls/darkDisposeItem.png",
                game.inventory.allItemSlots) {
            protected boolean itemSlotAvailabilityCriteria(ItemSlot itemSlot) {
                // Only slots holding an item flagged as disposable can be chosen in drop mode.
                if (itemSlot != null && itemSlot.item != null && itemSlot.item.isDisposable) {
                    return true;
                } else {
                    return false;
                }
            }

            protected boolean buttonAvailabilityCriteria() {
                if (noControlBlinkingButtonActiveExceptOne(this) && !somethingIsDragging()) {
                    return true;
                } else {
                    return false;
                }
            }

            protected void availableItemSlotClickConsequences(ItemSlot itemSlot) {
                // The dialog is opened with the slot's whole quantity. Its quantity field, read
                // later in confirmationConsequences and additionalDraw, is what actually gets
                // removed.
                disposeItemConfirmator.activate(1, itemSlot.item.quantity, 0);
            }
        };

        controlButtonBack = new ControlButton(graphics, game.getInput(), game.getAudio(),
                GameGlobalParameters.ODD_CONTROL_ICONS_X[5],
                "controls/back.png",
                "controls/darkBack.png") {
            protected void clickConsequences() {
                backButton();
            }

            protected boolean available() {
                // Back is blocked while a drag, a dialog or either disposal mode is active.
                // Passing null demands that both blinking buttons are inactive.
                if (!PartyScreen.this.somethingIsDragging() && !PartyScreen.this.dialogIsActive() &&
                        PartyScreen.this.noControlBlinkingButtonActiveExceptOne(null)) {
                    return true;
                } else {
                    return false;
                }
            }
        };


        int unitConfirmationMessageWidth = 700;
        int unitConfirmationMessageHeight = 480;
        int unitConfirmationMessageOffset = -240;

        // The x of 610 plus half the width of 700 gives 960, so the dialog is centred on the 1920
        // pixel wide screen. Vertically, 250 + 480/2 = 490.
        Rectangle unitConfirmationMessageSize = new Rectangle(610, 250,
                unitConfirmationMessageWidth, unitConfirmationMessageHeight);

        disposeUnitConfirmator = new Confirmator(graphics, game.getInput(), game.getAudio(),
                unitConfirmationMessageSize, unitConfirmationMessageOffset) {
            @Override
            protected boolean confirmationAvailable() {
                return true;
            }

            @Override
            protected void confirmationConsequences() {
                // The unit's party is still read after fullDispose to decide which party array to
                // clear: players go to playerParty, anything else to reserveParty.
                controlButtonDisposeUnit.targetUnitPosition.unit.fullDispose();
                if (controlButtonDisposeUnit.targetUnitPosition.unit.party == Unit.Party.players) {
                    UnitParties.setPartyMember(unitParties.playerParty, controlButtonDisposeUnit.targetUnitPosition.position, null, false);
                } else {
                    UnitParties.setPartyMember(unitParties.reserveParty, controlButtonDisposeUnit.targetUnitPosition.position, null, false);
                }
                // Deactivating the button ends expel mode. This is also what hides the dialog's
                // target from later frames.
                controlButtonDisposeUnit.deactivate();
            }

            @Override
            protected void cancelConsequences() {
                controlButtonDisposeUnit.deactivate();
            }

            @Override
            protected void additionalDraw() {
                // Units of size 1 are drawn at x 879 and larger units at 785, 94 pixels further
                // left, so that both look centred in the dialog.
                graphics.drawUnit(controlButtonDisposeUnit.targetUnitPosition,
                        controlButtonDisposeUnit.targetUnitPosition.unit.size == 1 ? 879 : 785, 435,
                        false, false, false);
            }

            @Override
            protected boolean additionalProcessClick(Input.TouchEvent event) {
                return false;
            }
        };

        int itemConfirmationMessageWidth = 700;
        int itemConfirmationMessageHeight = 375;
        int itemConfirmationMessageOffset = -160;

        // Also centred horizontally (610 + 700/2 = 960). The y of 302 plus 375/2 lands at about
        // 490, level with the unit dialog.
        Rectangle itemConfirmationMessageSize = new Rectangle(610, 302,
                itemConfirmationMessageWidth, itemConfirmationMessageHeight);

        disposeItemConfirmator = new ConfirmatorExtended(graphics, game.getInput(), game.getAudio(),
                itemConfirmationMessageSize, itemConfirmationMessageOffset, 1, null) {
            @Override
            protected boolean confirmationAvailable() {
                return true;
            }

            @Override
            protected void confirmationConsequences() {
                // Bag items lose only the chosen quantity. Anything else must be a worn artifact,
                // which is removed whole.
                if (controlButtonDisposeItem.targetItemSlot.type == ItemSlot.Type.Bag) {
                    game.inventory.playersItemsBag.removeItemFromTheBag(controlButtonDisposeItem.targetItemSlot.item, quantity);
                } else {
                    // The worn slot is found by identity among the hero's slots. The artifact is
                    // taken off so its effect is reverted before its image is freed and the slot
                    // is emptied.
                    for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                        if (itemSlot == controlButtonDisposeItem.targetItemSlot) {
                            Artifact disposingArtifact = (Artifact) controlButtonDisposeItem.targetItemSlot.item;
                            disposingArtifact.takeOff();
                            controlButtonDisposeItem.targetItemSlot.disposeItemImage();
                            controlButtonDisposeItem.targetItemSlot.item = null;
                        }
                    }
                }
                // Recomputed after any drop so that bag contents and slot layout match the new
                // inventory.
                game.inventory.refreshInventoryParameters(graphics);
                controlButtonDisposeItem.deactivate();
            }

            @Override
            protected void cancelConsequences() {
                controlButtonDisposeItem.deactivate();
            }

            @Override
            protected void additionalDraw() {
                graphics.drawItem(controlButtonDisposeItem.targetItemSlot.item, quantity, 900, 480, null);
            }

            @Override
            protected boolean additionalProcessClick(Input.TouchEvent event) {
                return false;
            }
        };

        // Initialised before the positions are fetched and before the small images of occupied
        // positions are loaded. dispose() frees those same images through the same array.
        unitPositionChangerRegular.initiate();
        partyScreenUnitPositions = unitParties.getPlayersPositions();

        game.inventory.loadImages(graphics);
        for (UnitPosition unitPosition : partyScreenUnitPositions) {
            if (unitPosition.unit != null) {
                unitPosition.unit.loadSmallImages();
            }
        }
    }

    @Override
    public void update(float deltaTime) throws Exception {
        super.update(deltaTime);

        AndroidInput input = game.getInput();
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        // The long click detector needs the raw held state each frame, not only the discrete
        // events.
        longClicker.setScreenTouched(input.isTouchDown());

        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event;
            // If the event list shrinks during the loop, the missing index is skipped rather than
            // ending the update.
            try {
                event = touchEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            // A visible message consumes the touch. While it is shown, nothing else on the screen
            // reacts.
            if (messageGenerator.processMessage(event, true)) {

            } else {
                // touch down
                if (event.type == Input.TouchEvent.TOUCH_DOWN) {
                    // A new drag candidate is picked only when the screen is idle: nothing
                    // dragging, no disposal mode and no dialog. Both an item slot and a unit
                    // position are recorded, and whichever actually moves becomes the drag.
                    if (!somethingIsDragging() && noControlBlinkingButtonActiveExceptOne(null)
                            && !dialogIsActive()) {
                        draggingItemSlot = input.itemInBound(game.inventory.allItemSlots, event);
                        unitPositionChangerRegular.setDraggingPositionParameters(partyScreenUnitPositions, event);
                    }
                }

                // touch dragged
                if (event.type == Input.TouchEvent.TOUCH_DRAGGED) {
                    // The unit changer itself decides whether its recorded touch down turns into a
                    // unit drag.
                    unitPositionChangerRegular.startDragging(event);

                    if (draggingItemSlot != null && draggingItemSlot.item != null) {
                        if (!itemDragging) {
                            boolean abort = false;
                            // A cursed artifact worn on the hero can't be dragged off. Cursed
                            // artifacts still in the bag can be dragged.
                            if (draggingItemSlot.item.type == Item.Type.Artifact) {
                                if (draggingItemSlot.type != ItemSlot.Type.Bag) {
                                    Artifact artifact = (Artifact) draggingItemSlot.item;
                                    if (artifact.cursed) {
                                        abort = true;
                                    }
                                }
                            }
                            if (!abort) {
                                itemDragging = true;
                            }
                        }
                        // The position is tracked even when the drag was refused. present() draws
                        // the item only while itemDragging is true.
                        draggingItemX = event.x;
                        draggingItemY = event.y;
                    }
                }

                // touch up
                if (event.type == Input.TouchEvent.TOUCH_UP) {
                    // Touch up is handled by priority: an open dialog first, then the two disposal
                    // buttons, then back, and only then drops and taps. An active disposal mode
                    // swallows taps elsewhere, which keeps drops from happening in that mode.
                    if (disposeUnitConfirmator.isActive()) {
                        disposeUnitConfirmator.processClick(event);
                        endTouchUppClickEvent();
                    } else if (disposeItemConfirmator.isActive()) {
                        disposeItemConfirmator.processClick(event);
                        endTouchUppClickEvent();
                    } else if (controlButtonDisposeUnit.processClick(event)) {
                        endTouchUppClickEvent();
                    } else if (controlButtonDisposeUnit.isActive()) {
                        endTouchUppClickEvent();
                    } else if (controlButtonDisposeItem.processClick(event)) {
                        endTouchUppClickEvent();
                    } else if (controlButtonDisposeItem.isActive()) {
                        endTouchUppClickEvent();
                    } else if (controlButtonBack.processClick(event)) {
                        endTouchUppClickEvent();
                    } else {
                        if (unitPositionChangerRegular.isUnitDragging()) {
                            unitPositionChangerRegular.unitsChangePositions(partyScreenUnitPositions, event);
                        } else if (itemDragging) {
                            // Items dragged from the bag can go onto a hero slot (artifacts) or
                            // onto a unit (potions). Items dragged from a hero slot can only go
                            // back to the bag.
                            if (draggingItemSlot != null && draggingItemSlot.type == ItemSlot.Type.Bag) {
                                ItemSlot changedItemSlot = input.itemInBound(game.inventory.allItemSlots, event);
                                UnitPosition potionDrinkerPosition = input.unitPositionInBound(partyScreenUnitPositions, event);
                                // An equip needs an artifact dropped onto a slot of a different
                                // slot type (so not back into the bag) with the same subtype, and
                                // the inventory must agree that it fits.
                                if (changedItemSlot != null && draggingItemSlot.item.type == Item.Type.Artifact &&
                                        draggingItemSlot.type != changedItemSlot.type &&
                                        draggingItemSlot.subType == changedItemSlot.subType &&
                                        game.inventory.artifactCanBePutOnCheck(draggingItemSlot, changedItemSlot)) {

                                    if (artifactsCanBeChanged()) {

                                        game.getAudio().playSound(changeArtifactSound);

                                        // Any artifact already worn there is swapped out: it is
                                        // taken off and returned to the bag with its whole
                                        // quantity.
                                        if (changedItemSlot.item != null) {
                                            Artifact changedArtifact = (Artifact) changedItemSlot.item;
                                            changedArtifact.takeOff();
                                            game.inventory.playersItemsBag.addItemInTheBag(changedArtifact,
                                                    changedArtifact.quantity);
                                        }

                                        try {
                                            // A one-item clone is worn, so a stack of two in the
                                            // bag leaves one in the bag and one on the hero.
                                            changedItemSlot.item = draggingItemSlot.item.clone(1);
                                            Artifact artifact = (Artifact) changedItemSlot.item;
                                            artifact.putOn();
                                            game.inventory.playersItemsBag.removeItemFromTheBag(draggingItemSlot.item, 1);
                                        } catch (CloneNotSupportedException e) {
                                            e.printStackTrace();
                                        }

                                    } else {
                                        addArtifactsCantBeChangedMessage();
                                    }

                                } else if (potionDrinkerPosition != null && potionDrinkerPosition.unit != null &&
                                        draggingItemSlot.item instanceof Potion) {
                                    Potion draggingPotion = (Potion) draggingItemSlot.item;
                                    // The potion decides for itself whether it applies to the unit
                                    // under the finger. If it doesn't, the drop does nothing and
                                    // the potion stays in the bag.
                                    if (draggingPotion.potionCanBeUsedOnUnitCheck(potionDrinkerPosition.unit)) {
                                        game.getAudio().playSound(drinkPotion);
                                        draggingPotion.usePotion(potionDrinkerPosition.unit);
                                        game.inventory.playersItemsBag.removeItemFromTheBag(draggingItemSlot.item, 1);
                                    }
                                }
                            } else {
                                // Worn artifacts go back to the bag when released anywhere inside
                                // a 361 by 238 area that starts one pixel inside the first bag
                                // slot, whatever slot the finger is over.
                                if (input.inBounds(event, game.inventory.playersItemsBag.itemsBagSlots[0].x + 1,
                                        game.inventory.playersItemsBag.itemsBagSlots[0].y + 1, 361, 238)) {
                                    if (artifactsCanBeChanged()) {

                                        game.getAudio().playSound(changeArtifactSound);

                                        Artifact draggingArtifact = (Artifact) draggingItemSlot.item;
                                        draggingArtifact.takeOff();
                                        game.inventory.playersItemsBag.addItemInTheBag(draggingItemSlot.item, 1);
                                        draggingItemSlot.item = null;

                                    } else {
                                        addArtifactsCantBeChangedMessage();
                                    }
                                }
                            }

                            game.inventory.refreshInventoryParameters(graphics);
                        } else {
                            // A tap with no drag opens the unit's detail screen if it was a long
                            // or double click on an occupied position. The current screen is
                            // disposed first, and screenType is passed so the unit screen knows
                            // where it came from.
                            if (longClicker.isLongClick() || doubleClicker.isDoubleClick()) {
                                UnitPosition touchedUnitPosition =
                                        input.unitPositionInBound(partyScreenUnitPositions, event);
                                if (touchedUnitPosition != null && touchedUnitPosition.unit != null) {
                                    game.getAudio().playSound(GameGlobalParameters.clickSound);
                                    game.getCurrentScreen().dispose();
                                    game.setScreen(new UnitScreen(touchedUnitPosition.unit, true, screenType));
                                }
                            } else {
                                // Any other plain tap goes to the bag, which handles its own arrow
                                // controls.
                                game.inventory.playersItemsBag.arrowClick(graphics, input, game.getAudio(), event);
                            }
                        }

                        // Runs after every drop or tap so drag state is cleared and the disposal
                        // buttons re-scan their targets.
                        endTouchUppClickEvent();
                    }
                }
            }
        }

        // The long click timer only advances while the screen is idle, so holding a finger during
        // a drag or a dialog never counts as a long click.
        longClicker.updateTimer(deltaTime, !somethingIsDragging() &&
                !dialogIsActive() && noControlBlinkingButtonActiveExceptOne(null));
        doubleClicker.updateTimer(deltaTime);

        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event = keyEvents.get(i);
            // key up
            if (event.type == Input.KeyEvent.KEY_UP) {
                // back key
                if (event.keyCode == 4) {
                    // Back first dismisses a shown message and is ignored during a drag. After
                    // that, it cancels an active disposal mode together with its dialog, and only
                    // otherwise leaves the screen.
                    if (!messageGenerator.processMessage(null, true)) {
                        if (!unitPositionChangerRegular.isUnitDragging() && !itemDragging) {
                            if (controlButtonDisposeUnit.isActive()) {
                                disposeUnitConfirmator.deactivate();
                                controlButtonDisposeUnit.deactivate();
                            } else if (controlButtonDisposeItem.isActive()) {
                                disposeItemConfirmator.deactivate();
                                controlButtonDisposeItem.deactivate();
                            } else {
                                backButton();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        graphics.drawPixmap(background, 0, 0);

        if (GameSettings.languageEn) {
            graphics.drawText("PARTY", 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
        } else {
            graphics.drawText("ОТРЯД", 960, GameGlobalParameters.SCREEN_NAME_TEXT_BEGIN_Y, GameGlobalParameters.SCREEN_NAME_TEXT_SIZE, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY);
        }

        // The parameters panel is darkened with a black fill at alpha 160 and framed with a 3
        // pixel grey stroke.
        graphics.drawPixmap(backgroundPartyParameters, 682, 129);
        graphics.drawRect(682, 129, backgroundPartyParameters.getWidth(),
                backgroundPartyParameters.getHeight(), 160, Colors.BLACK);
        graphics.drawStrokeRect(681, 129, backgroundPartyParameters.getWidth(),
                backgroundPartyParameters.getHeight(), 255, Colors.GREY, 3);
        // While an item is touched or dragged, the panel describes that item instead of the party.
        if (draggingItemSlot != null && draggingItemSlot.item != null) {
            draggingItemSlot.item.drawItemParameters(graphics, arialBold, arialRegular);
        } else {
            graphics.drawPartyParameters(arialBold, arialRegular, 796, 190);
        }

        game.inventory.drawInventory();
        // The bag is told whether it may react, using the same idle test used elsewhere, so its
        // controls look inactive while the screen is busy.
        game.inventory.playersItemsBag.drawItemsBag(graphics, draggingItemSlot, !itemDragging &&
                !unitPositionChangerRegular.isUnitDragging() &&
                noControlBlinkingButtonActiveExceptOne(null) &&
                !dialogIsActive());

        // Both parties receive the long click state so that a held unit can be highlighted before
        // the finger lifts.
        graphics.drawParty(unitParties.playerParty, 0, 0, longClicker.isLongClick(), false, true);
        graphics.drawParty(unitParties.reserveParty, 0, 0, longClicker.isLongClick(), false, true);

        // An open dialog is drawn in place of the control buttons, so the buttons are hidden while
        // it is shown.
        if (disposeUnitConfirmator.isActive()) {
            disposeUnitConfirmator.drawConfirmator(GameSettings.languageEn ? "Expel unit?" : "Выгнать юнита?");
        } else if  (disposeItemConfirmator.isActive()) {
            String itemType;
            // The dialog text uses a token chosen by item class: artifacts get one token and
            // everything else the potion token.
            if (controlButtonDisposeItem.targetItemSlot.item instanceof Artifact) {
                itemType = "<qArtifact>";
            } else {
                itemType = "<qPotion>";
            }
            disposeItemConfirmator.drawConfirmator(GameSettings.languageEn ? "Drop " + itemType + "?" : "Выбросить " + itemType + "?");
        } else {
            controlButtonDisposeUnit.draw(deltaTime);
            controlButtonDisposeItem.draw(deltaTime);
            controlButtonBack.draw(deltaTime);
        }



        // Dragged unit and item are drawn after the parties and panels so they appear on top.
        unitPositionChangerRegular.drawDraggingUnit(partyScreenUnitPositions, Unit.Party.players);

        if (itemDragging && draggingItemSlot != null && draggingItemSlot.item != null) {
            game.inventory.drawItemDraggingFrames(graphics, draggingItemSlot, partyScreenUnitPositions);
            // The frame is a 123 pixel square offset by 61 so it sits roughly centred on the
            // finger. The image is offset by 58, placing it 3 pixels inside the frame.
            graphics.drawStrokeRect(draggingItemX - 61, draggingItemY - 61, 123, 123, 255, Colors.BRIGHTEST_GREY, 6);
            graphics.drawPixmap(draggingItemSlot.item.itemImage, draggingItemX - 58, draggingItemY - 58);
        }

        // Drawn last so that a message covers everything else.
        messageGenerator.show(true);
    }

    @Override
    public void dispose() {
        // Frees both sounds, images, buttons, dialogs, the message generator and the unit changer.
        // It also frees the inventory and small unit images loaded in the constructor, through the
        // same position array.
        game.getAudio().disposeSound(drinkPotion);

        background.dispose();
        backgroundPartyParameters.dispose();

        controlButtonDisposeUnit.dispose();
        controlButtonDisposeItem.dispose();
        controlButtonBack.dispose();

        disposeUnitConfirmator.dispose();
        disposeItemConfirmator.dispose();

        messageGenerator.dispose();
        game.getAudio().disposeSound(changeArtifactSound);

        unitPositionChangerRegular.dispose();

        game.inventory.disposeImages();
        for (UnitPosition unitPosition : partyScreenUnitPositions) {
            if (unitPosition.unit != null) {
                unitPosition.unit.disposeSmallImages();
            }
        }
    }

    /**
     * The current screen is disposed before the next one is built. It returns to battle if the
     * screen was opened from battle or the game is in the battle state, and to the event map
     * otherwise.
     */
    private void backButton () {
        game.getCurrentScreen().dispose();
        if (game.parametersScreens.sourceScreen == Types.BattleScreen ||
                game.parametersGlobal.gameState == ParametersGlobal.gameStates.battle) {
            game.setScreen(new BattleScreen(game.parametersScreens.battleScreenParameters));
        } else {
            game.setScreen(new EventMapScreen());
        }
    }

    /**
     * Artifacts can be swapped in any game state except battle. In battle, update() shows a
     * message instead.
     */
    private boolean artifactsCanBeChanged() {
        if (game.parametersGlobal.gameState != ParametersGlobal.gameStates.battle) {
            return true;
        } else {
            return false;
        }
    }

    private void addArtifactsCantBeChangedMessage() {
        messageGenerator.addMessage("You can't change artifacts before battle",
                "Вы не можете менять артефакты перед боем");
    }

    /**
     * Besides clearing both kinds of drag, it recomputes party parameters and makes the two
     * disposal buttons refresh their candidate slots and positions, since a drop may have changed
     * them.
     */
    private void endTouchUppClickEvent() {
        unitPositionChangerRegular.clear();
        itemDragging = false;
        draggingItemSlot = null;

        game.parametersParty.refreshPartyParameters();
        controlButtonDisposeItem.refreshAvailableItemSlots();
        controlButtonDisposeUnit.refreshAvailablePosition();
    }

    /**
     * With null, returns true only if neither disposal button is active. With one of the two
     * buttons, returns true unless the other one is active. Any other button throws
     * IllegalArgumentException.
     */
    private boolean noControlBlinkingButtonActiveExceptOne(ControlBlinkingButton blinkingButton) {
        boolean available = true;


        if (blinkingButton == null) {
            if (controlButtonDisposeUnit.isActive()) {
                available = false;
            }
            if (controlButtonDisposeItem.isActive()) {
                available = false;
            }
        } else if (blinkingButton == controlButtonDisposeUnit) {
            if (controlButtonDisposeItem.isActive()) {
                available = false;
            }
        } else if (blinkingButton == controlButtonDisposeItem) {
            if (controlButtonDisposeUnit.isActive()) {
                available = false;
            }
        } else {
            throw new IllegalArgumentException();
        }

        return available;
    }

    private boolean dialogIsActive() {
        // True while either confirmation dialog is open.
        return disposeUnitConfirmator.isActive() || disposeItemConfirmator.isActive();
    }

    private boolean somethingIsDragging() {
        // True while a unit or an item drag is in progress. A selected but unmoved item slot does
        // not count.
        return unitPositionChangerRegular.isUnitDragging() || itemDragging;
    }

    /**
     * Loads the potion drinking sound into the screen's field. The constructor runs it on its own
     * thread rather than starting a new one.
     */
    private class SoundLoader extends Thread {
        @Override
        public void run() {
            AndroidAudio audio = game.getAudio();
            drinkPotion = audio.newSound("sounds/system/drinkPotion.mp3");
        }
    }
}
