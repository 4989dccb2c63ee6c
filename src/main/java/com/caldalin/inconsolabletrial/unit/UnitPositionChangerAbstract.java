/*
 * Lets the player drag a unit portrait from one formation slot to another and then moves the units
 * between the player, reserve, enemy and hire slot arrays held in UnitParties. A touch-down calls
 * setDraggingPositionParameters to pick the source slot, touch moves call startDragging, and
 * drawDraggingUnit draws the floating portrait plus frames around every slot the abstract
 * checkAvailabilityOfSwapping accepts. On release, unitsChangePositions resolves the target slot,
 * snapshots both slots with calculateUnitPositionsInformation, and picks a swap routine based on
 * the two units' sizes (1 or 2). Size-2 units take a slot plus its paired slot, so those routines
 * move whole pairs. initiate must run before drawing or swapping so the empty portrait and the
 * swap sound exist, and dispose releases both.
 */
package com.caldalin.inconsolabletrial.unit;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.framework.impl.AndroidSound;

/**
 * Subclasses supply the swap rule through checkAvailabilityOfSwapping and may set the offsets and
 * the sell, reserve and hire flags, none of which are assigned here.
 */
public abstract class UnitPositionChangerAbstract {

    protected AndroidGraphics graphics;
    protected AndroidAudio audio;

    protected AndroidInput input;
    /**
     * Drawn over the source slot of a dragged size-2 unit, so the unit appears lifted out of its
     * place; created by initiate and released by dispose.
     */
    public AndroidPixmap bigEmptyUnitPortrait;
    private AndroidSound changeUnitPositionSound;

    protected UnitParties unitParties;

    /**
     * Slot picked at touch-down; it is null when the touch hit no slot and after clear, and most
     * methods below read its unit, so they need it non-null.
     */
    public UnitPosition draggingUnitPosition;

    /**
     * Added to every slot's stored coordinates for hit testing and drawing; they are never
     * assigned in this class, so they stay 0 unless a subclass sets them.
     */
    protected int positionsOffsetX;
    protected int positionsOffsetY;

    /**
     * Set only by startDragging once the touch has moved far enough, and reset by clear.
     */
    private boolean draggingUnit = false;

    /**
     * Latest touch point while dragging; the floating frame is centred on it.
     */
    private int draggingUnitX;
    private int draggingUnitY;

    /**
     * Touch-down point, kept so startDragging can measure how far the finger has moved.
     */
    private int initialDraggingUnitX;
    private int initialDraggingUnitY;

    /**
     * Returned by sellDraggingUnitAvailable; when true, hire slots get frames as drop targets for
     * non-hire units.
     */
    protected boolean sellUnitsAvailable;

    /**
     * When true, the three reserve slots get frames during a drag.
     */
    protected boolean includeReserve;

    /**
     * When true, hire slots get frames during a drag.
     */
    protected boolean includeHire;

    /**
     * Only stores references; nothing is loaded until initiate runs.
     */
    public UnitPositionChangerAbstract(AndroidAudio audio, AndroidGraphics graphics,
                                       AndroidInput input, UnitParties unitParties) {
        this.unitParties = unitParties;
        this.audio = audio;
        this.graphics = graphics;
        this.input = input;
    }

    public void initiate() {
        bigEmptyUnitPortrait = graphics.newPixmap("units/bigEmptyUnitPortrait.png", Graphics.PixmapFormat.RGB565);

        // loadSound is called directly rather than through start, so the sound is loaded on the
        // calling thread before initiate returns, and only when audio is non-null.
        ChangeUnitPositionSoundLoader changeUnitPositionSoundLoader = new ChangeUnitPositionSoundLoader();
        changeUnitPositionSoundLoader.loadSound();
    }

    /**
     * Requires initiate to have run first, because the portrait is dereferenced without a null
     * check.
     */
    public void dispose() {
        bigEmptyUnitPortrait.dispose();

        audio.disposeSound(changeUnitPositionSound);
    }

    public void setBigEmptyUnitPortrait(AndroidPixmap bigEmptyUnitPortrait) {
        this.bigEmptyUnitPortrait = bigEmptyUnitPortrait;
    }

    public void setChangeUnitPositionSound(AndroidSound changeUnitPositionSound) {
        this.changeUnitPositionSound = changeUnitPositionSound;
    }

    /**
     * Called at touch-down; it records the slot under the finger (null if none) and the start
     * point, but it does not start the drag itself.
     */
    public void setDraggingPositionParameters(UnitPosition[] screenUnitPositions, Input.TouchEvent event) {
        draggingUnitPosition = input.unitPositionInBound(screenUnitPositions, event,
                positionsOffsetX, positionsOffsetY);

        initialDraggingUnitX = event.x;
        initialDraggingUnitY = event.y;
    }

    /**
     * A drag starts only when the touch has moved more than 5 pixels on either axis from the
     * touch-down point and the picked slot holds a unit. For example, touch-down at (100,100) and
     * a move to (104,106) gives dy 6 > 5, so the drag starts; (104,104) does not.
     */
    public void startDragging(Input.TouchEvent event) {
        if (draggingUnitPosition != null && draggingUnitPosition.unit != null &&
                (Math.abs(event.x - initialDraggingUnitX) > 5 ||
                        Math.abs(event.y - initialDraggingUnitY) > 5)) {
            draggingUnit = true;
            draggingUnitX = event.x;
            draggingUnitY = event.y;
        }
    }

    /**
     * Ends any drag and forgets the source slot; the touch coordinates are left as they are,
     * because the next touch-down overwrites them.
     */
    public void clear() {
        draggingUnit = false;
        draggingUnitPosition = null;
    }

    /**
     * Checks the unit again, not only the flag, so the method returns false if the source slot has
     * been emptied after the drag began.
     */
    public boolean isUnitDragging() {
        if (draggingUnit && draggingUnitPosition != null && draggingUnitPosition.unit != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reserve counts as the player's side here, so this is true for a unit dragged from either the
     * battle formation or the reserve.
     */
    public boolean isDraggingUnitInPlayersPositions() {
        if (isUnitDragging() && (draggingUnitPosition.unit.party == Unit.Party.players ||
                (draggingUnitPosition.unit.party == Unit.Party.reserve))) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isDraggingUnitInHirePositions() {
        if (isUnitDragging() && draggingUnitPosition.unit.party == Unit.Party.hire) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies both slots' units, parties and indices, and finds each slot's paired index and the
     * unit there, before any slot is rewritten. Both arguments must be non-null. The swap routines
     * rely on this snapshot because setPartyMember changes the arrays while they work.
     */
    protected UnitPositionsInformation calculateUnitPositionsInformation(UnitPosition changedUnitPosition,
                                                                         UnitPosition draggingUnitPosition) {

        UnitPositionsInformation unitPositionsInformation = new UnitPositionsInformation();

        unitPositionsInformation.changedUnit = changedUnitPosition.unit;
        unitPositionsInformation.draggingUnit = draggingUnitPosition.unit;
        unitPositionsInformation.changedUnitParty= changedUnitPosition.party;
        unitPositionsInformation.draggingUnitParty = draggingUnitPosition.party;
        unitPositionsInformation.changedUnitPositionInt = changedUnitPosition.position;
        unitPositionsInformation.draggingUnitPositionInt = draggingUnitPosition.position;

        // Any party other than players or enemy is treated as a three-slot reserve row: index 0
        // pairs with 1, index 1 with 2, and index 2 with 1, and the pair unit is read from
        // reserveParty.
        if (unitPositionsInformation.changedUnitParty != Unit.Party.players && unitPositionsInformation.changedUnitParty != Unit.Party.enemy) {
            if (unitPositionsInformation.changedUnitPositionInt == 0 || unitPositionsInformation.changedUnitPositionInt == 1) {
                unitPositionsInformation.changedUnitPositionPairInt = unitPositionsInformation.changedUnitPositionInt + 1;
            } else if (unitPositionsInformation.changedUnitPositionInt == 2) {
                unitPositionsInformation.changedUnitPositionPairInt = unitPositionsInformation.changedUnitPositionInt - 1;
            }

            unitPositionsInformation.changedUnitPair =
                    unitParties.reserveParty[unitPositionsInformation.changedUnitPositionPairInt].unit;

        } else {
            // Player and enemy formations hold six slots in two rows of three, so a slot pairs
            // with the slot in the same column of the other row: 1 pairs with 4, and 5 pairs with
            // 2.
            if (unitPositionsInformation.changedUnitPositionInt < 3) {
                unitPositionsInformation.changedUnitPositionPairInt = unitPositionsInformation.changedUnitPositionInt + 3;
            } else {
                unitPositionsInformation.changedUnitPositionPairInt = unitPositionsInformation.changedUnitPositionInt - 3;
            }

            // The pair is read from the changed slot's own party array, so this branch works for
            // enemy slots as well as player slots.
            UnitPosition[] swappingParty =
                    unitParties.getPartyByType(changedUnitPosition.party);

            unitPositionsInformation.changedUnitPair =
                    swappingParty[unitPositionsInformation.changedUnitPositionPairInt].unit;
        }


        // Same pairing rules as above, applied to the dragged slot.
        if (unitPositionsInformation.draggingUnitParty != Unit.Party.players && unitPositionsInformation.draggingUnitParty != Unit.Party.enemy) {
            if (unitPositionsInformation.draggingUnitPositionInt == 0 || unitPositionsInformation.draggingUnitPositionInt == 1) {
                unitPositionsInformation.draggingUnitPositionPairInt = unitPositionsInformation.draggingUnitPositionInt + 1;
            } else if (unitPositionsInformation.draggingUnitPositionInt == 2) {
                unitPositionsInformation.draggingUnitPositionPairInt = unitPositionsInformation.draggingUnitPositionInt - 1;
            }

            unitPositionsInformation.draggingUnitPair =
                    unitParties.reserveParty[unitPositionsInformation.draggingUnitPositionPairInt].unit;

        } else {
            if (unitPositionsInformation.draggingUnitPositionInt < 3) {
                unitPositionsInformation.draggingUnitPositionPairInt = unitPositionsInformation.draggingUnitPositionInt + 3;
            } else {
                unitPositionsInformation.draggingUnitPositionPairInt =
                        unitPositionsInformation.draggingUnitPositionInt - 3;
            }

            UnitPosition[] swappingParty = unitParties.getPartyByType(draggingUnitPosition.party);

            unitPositionsInformation.draggingUnitPair =
                    swappingParty[unitPositionsInformation.draggingUnitPositionPairInt].unit;
        }

        return unitPositionsInformation;
    }

    /**
     * The frame is drawn centred on the finger and the portrait is inset 7 pixels, or 7 by 6 for
     * size-2 units. For example, with a 60-pixel-wide small frame and the finger at x 200, the
     * frame's left edge is at 170 and the portrait is at 177. A unit whose size is neither 1 nor 2
     * gets only the target frames.
     */
    public void drawDraggingUnit(UnitPosition[] screenUnitPositions, Unit.Party mainParty) {

        // Only a six-slot battle formation may be the main party, because
        // drawPlayerOrEnemyUnitPositionFrames indexes slots 0 to 5 of it.
        if (mainParty != Unit.Party.players && mainParty != Unit.Party.enemy) {
            throw new IllegalArgumentException();
        }

        if (draggingUnit && draggingUnitPosition != null && draggingUnitPosition.unit != null) {

            // Target frames are drawn first so the floating portrait is painted over them.
            drawChangingUnitsPositionFrames(screenUnitPositions, mainParty);

            if (draggingUnitPosition.unit.size == 1) {

                // Blanks the source slot at its on-screen position, with the same 7-pixel inset
                // the slot frames use.
                graphics.drawPixmap(graphics.smallEmptyUnitPortrait, draggingUnitPosition.x + 7 + positionsOffsetX, draggingUnitPosition.y + 7 + positionsOffsetY);

                graphics.drawPixmap(graphics.smallUnitFrame, draggingUnitX - graphics.smallUnitFrame.getWidth() / 2,
                        draggingUnitY - graphics.smallUnitFrame.getHeight() / 2);

                // Units from the hire party are shown with the reversed portrait.
                if (draggingUnitPosition.unit.party == Unit.Party.hire) {

                    graphics.drawPixmap(draggingUnitPosition.unit.smallScreenPortraitReverse,
                            draggingUnitX - graphics.smallUnitFrame.getWidth() / 2 + 7,
                            draggingUnitY - graphics.smallUnitFrame.getHeight() / 2 + 7);
                } else {

                    graphics.drawPixmap(draggingUnitPosition.unit.smallScreenPortrait,
                            draggingUnitX - graphics.smallUnitFrame.getWidth() / 2 + 7,
                            draggingUnitY - graphics.smallUnitFrame.getHeight() / 2 + 7);
                }

                // Condition and level markers use the frame's top-left corner as their origin, the
                // same corner as the frame.
                graphics.drawUnitCondition(draggingUnitPosition, draggingUnitX - graphics.smallUnitFrame.getWidth() / 2,
                        draggingUnitY - graphics.smallUnitFrame.getHeight() / 2);

                graphics.drawUnitSubLevelAndHeroLevel(
                        draggingUnitPosition.unit, draggingUnitX - graphics.smallUnitFrame.getWidth() / 2,
                        draggingUnitY - graphics.smallUnitFrame.getHeight() / 2, true);

            } else if (draggingUnitPosition.unit.size == 2) {

                // The source blank for a size-2 unit uses the big empty portrait loaded by this
                // class, not a pixmap from graphics.
                graphics.drawPixmap(bigEmptyUnitPortrait, draggingUnitPosition.x + 7 +
                        positionsOffsetX, draggingUnitPosition.y + 6 + positionsOffsetY);
                graphics.drawPixmap(graphics.bigUnitFrame,
                        draggingUnitX - graphics.bigUnitFrame.getWidth() / 2,
                        draggingUnitY - graphics.bigUnitFrame.getHeight() / 2);

                if (draggingUnitPosition.unit.party == Unit.Party.hire) {

                    graphics.drawPixmap(draggingUnitPosition.unit.smallScreenPortraitReverse,
                            draggingUnitX - graphics.bigUnitFrame.getWidth() / 2 + 7,
                            draggingUnitY - graphics.bigUnitFrame.getHeight() / 2 + 6);
                } else {

                    graphics.drawPixmap(draggingUnitPosition.unit.smallScreenPortrait,
                            draggingUnitX - graphics.bigUnitFrame.getWidth() / 2 + 7,
                            draggingUnitY - graphics.bigUnitFrame.getHeight() / 2 + 6);
                }

                graphics.drawUnitCondition(draggingUnitPosition, draggingUnitX - graphics.bigUnitFrame.getWidth() / 2,
                        draggingUnitY - graphics.bigUnitFrame.getHeight() / 2);

                graphics.drawUnitSubLevelAndHeroLevel(
                        draggingUnitPosition.unit,
                        draggingUnitX - graphics.bigUnitFrame.getWidth() / 2,
                        draggingUnitY - graphics.bigUnitFrame.getHeight() / 2, true);
            }
        }
    }

    /**
     * Frames the main formation, then optionally the reserve and hire slots. A reserve slot after
     * slot 0 is framed only when the slot before it is empty or holds a size-1 unit, so the second
     * half of a size-2 unit is not offered as a separate target.
     */
    private void drawChangingUnitsPositionFrames(UnitPosition[] screenUnitPositions, Unit.Party mainParty) {

        UnitPosition[] partyToDraw = unitParties.getPartyByType(mainParty);

        drawPlayerOrEnemyUnitPositionFrames(partyToDraw, screenUnitPositions);

        if (includeReserve) {
            if (checkAvailabilityOfSwapping(unitParties.reserveParty[0], draggingUnitPosition,
                    screenUnitPositions)) {
                drawUnitPositionFrame(unitParties.reserveParty[0]);
            }

            if ((unitParties.reserveParty[0].unit == null ||
                    unitParties.reserveParty[0].unit.size == 1)
                    && checkAvailabilityOfSwapping(unitParties.reserveParty[1], draggingUnitPosition,
                    screenUnitPositions)) {

                drawUnitPositionFrame(unitParties.reserveParty[1]);
            }

            if ((unitParties.reserveParty[1].unit == null ||
                    unitParties.reserveParty[1].unit.size == 1)
                    && checkAvailabilityOfSwapping(unitParties.reserveParty[2], draggingUnitPosition,
                    screenUnitPositions)) {

                drawUnitPositionFrame(unitParties.reserveParty[2]);
            }
        }

        if (includeHire) {
            // A dragged hire unit can only go back to its own hire slot, so only that slot is
            // framed.
            if (draggingUnitPosition.unit.party == Unit.Party.hire) {
                UnitPosition unitPosition;

                // Matched by unit identity; any unit not in hire slot 0 is assumed to be in hire
                // slot 1.
                if (unitParties.hireParty[0].unit == draggingUnitPosition.unit) {
                    unitPosition = unitParties.hireParty[0];
                } else {
                    unitPosition = unitParties.hireParty[1];
                }

                drawUnitPositionFrame(unitPosition);

            } else if (sellDraggingUnitAvailable()) {
                // When selling is allowed, both hire slots are offered unless hire slot 0 holds a
                // size-2 unit, in which case only slot 0 is framed.
                if (unitParties.hireParty[0].unit == null ||
                        unitParties.hireParty[0].unit.size == 1) {
                    drawUnitPositionFrame(unitParties.hireParty[0]);
                    drawUnitPositionFrame(unitParties.hireParty[1]);
                } else {
                    drawUnitPositionFrame(unitParties.hireParty[0]);
                }
            }
        }
    }

    /**
     * The front-row slots 0 to 2 are always checked. A back-row slot 3 to 5 is checked only when
     * the front slot in its column is empty or holds a size-1 unit, so the back half of a size-2
     * unit gets no frame.
     */
    private void drawPlayerOrEnemyUnitPositionFrames(UnitPosition[] partyToDraw,
                                                     UnitPosition[] screenUnitPositions) {
        if (checkAvailabilityOfSwapping(partyToDraw[0], draggingUnitPosition,
                screenUnitPositions)) {
            drawUnitPositionFrame(partyToDraw[0]);
        }

        if (checkAvailabilityOfSwapping(partyToDraw[1], draggingUnitPosition,
                screenUnitPositions)) {
            drawUnitPositionFrame(partyToDraw[1]);
        }

        if (checkAvailabilityOfSwapping(partyToDraw[2], draggingUnitPosition,
                screenUnitPositions)) {
            drawUnitPositionFrame(partyToDraw[2]);
        }

        if ((partyToDraw[0].unit == null || partyToDraw[0].unit.size == 1)
                && checkAvailabilityOfSwapping(partyToDraw[3], draggingUnitPosition,
                screenUnitPositions)) {
            drawUnitPositionFrame(partyToDraw[3]);
        }

        if ((partyToDraw[1].unit == null || partyToDraw[1].unit.size == 1)
                && checkAvailabilityOfSwapping(partyToDraw[4], draggingUnitPosition,
                screenUnitPositions)) {
            drawUnitPositionFrame(partyToDraw[4]);
        }

        if ((partyToDraw[2].unit == null || partyToDraw[2].unit.size == 1)
                && checkAvailabilityOfSwapping(partyToDraw[5], draggingUnitPosition,
                screenUnitPositions)) {
            drawUnitPositionFrame(partyToDraw[5]);
        }
    }

    /**
     * Draws a 3-pixel-margin outline around a slot, 7 pixels larger on each side than the slot,
     * and coloured to warn about line placement for player slots.
     */
    private void drawUnitPositionFrame(UnitPosition unitPosition) {
        int indent = 7;
        // Subtracting the offset here adds it to the slot coordinate below. For example, a slot at
        // x 100 with offset 20 gives a frame at 100 - (7 - 20) = 113.
        int indentX = indent - positionsOffsetX;
        int indentY = indent - positionsOffsetY;

        Color color;
        if (unitPosition.party == Unit.Party.players) {
            // Orange means a size-1 player unit would land outside its preferred line, with slots
            // 0 to 2 treated as the first line and slots 3 to 5 as the second; size-2 units take
            // both lines, so they are always yellow.
            if (draggingUnitPosition.unit.size == 2) {
                color = Colors.YELLOW;
            } else if ((draggingUnitPosition.unit.preferredLine == Unit.PreferredLine.first &&
                    (unitPosition.position >= 3 && unitPosition.position <= 5))
                    || (draggingUnitPosition.unit.preferredLine == Unit.PreferredLine.second &&
                    (unitPosition.position >= 0 && unitPosition.position <= 2))) {
                color = Colors.ORANGE;
            } else {
                color = Colors.YELLOW;
            }
        } else {
            color = Colors.YELLOW;
        }

        graphics.drawStrokeRect(unitPosition.x - indentX, unitPosition.y - indentY,
                unitPosition.sizeX + 14, unitPosition.sizeY + 14, 255, color, 3);
    }


    /**
     * Used when the caller already knows the target slot.
     */
    public boolean unitsChangePositions(UnitPosition[] screenUnitPositions, UnitPosition changedUnitPosition) {
        return unitsChangePositions(screenUnitPositions, changedUnitPosition, null);
    }

    /**
     * Used on touch release; the target slot is resolved from the event.
     */
    public boolean unitsChangePositions(UnitPosition[] screenUnitPositions, Input.TouchEvent event) {
        return unitsChangePositions(screenUnitPositions, null, event);
    }

    /**
     * Returns true only when a swap was made. It returns false when the target is the source slot,
     * when the touch hit no slot, or when checkAvailabilityOfSwapping refuses the swap. The caller
     * must have a drag in progress, because the source slot and its unit are dereferenced.
     */
    private boolean unitsChangePositions(UnitPosition[] screenUnitPositions,
                                         UnitPosition changedUnitPosition, Input.TouchEvent event) {
        if (changedUnitPosition == null) {
            changedUnitPosition = input.unitPositionInBound(screenUnitPositions, event,
                    positionsOffsetX, positionsOffsetY);
        }

        // This also catches the case where both are null.
        if (changedUnitPosition == draggingUnitPosition) {
            return false;
        } else if (changedUnitPosition != null && checkAvailabilityOfSwapping(changedUnitPosition, draggingUnitPosition,
                screenUnitPositions)) {

            audio.playSound(changeUnitPositionSound);

            // The snapshot must be taken before swapBattleVariables and setPartyMember run,
            // because it records the pre-swap units and indices.
            UnitPositionsInformation unitPositionsInformation =
                    calculateUnitPositionsInformation(changedUnitPosition, draggingUnitPosition);

            // Only swaps within one battle formation touch battle state. Both slots are marked as
            // having ended their turn, and their battle variables are exchanged so the variables
            // stay with the slots' new occupants.
            if (draggingUnitPosition.party == Unit.Party.players &&
                    changedUnitPosition.party == Unit.Party.players
                    || (draggingUnitPosition.party == Unit.Party.enemy &&
                    changedUnitPosition.party == Unit.Party.enemy)) {

                endPositionTurn(draggingUnitPosition);
                endPositionTurn(changedUnitPosition);

                draggingUnitPosition.swapBattleVariables(changedUnitPosition);

                // If either unit is size 2, the paired slots are also marked and exchanged,
                // because a size-2 unit's move also rewrites its partner slot.
                if ((draggingUnitPosition.unit != null &&
                        draggingUnitPosition.unit.size == 2)
                        || (changedUnitPosition.unit != null &&
                        changedUnitPosition.unit.size == 2)) {

                    UnitPosition[] swappingParty = unitParties.getPartyByType(draggingUnitPosition.party);

                    // The pair indices come from the snapshot, since the slots themselves have
                    // just been changed.
                    endPositionTurn(swappingParty[unitPositionsInformation.changedUnitPositionPairInt]);
                    endPositionTurn(swappingParty[unitPositionsInformation.draggingUnitPositionPairInt]);

                    swappingParty[unitPositionsInformation.draggingUnitPositionPairInt]
                            .swapBattleVariables(swappingParty[unitPositionsInformation.changedUnitPositionPairInt]);

                }

            }

            // An empty target behaves like a size-1 target. A size-1 unit just trades places; a
            // size-2 unit takes the target slot and its pair.
            if (changedUnitPosition.unit == null) {
                if (draggingUnitPosition.unit.size == 1) {

                    directUnitsChangePositions(unitPositionsInformation.draggingUnitParty,
                            unitPositionsInformation.changedUnitParty,
                            unitPositionsInformation.draggingUnitPositionInt,
                            unitPositionsInformation.changedUnitPositionInt,
                            unitPositionsInformation.draggingUnit, unitPositionsInformation.changedUnit
                    );

                } else if (draggingUnitPosition.unit.size == 2) {
                    draggingBigChangedSmallUnitsChangePositions(unitPositionsInformation.draggingUnitParty,
                            unitPositionsInformation.changedUnitParty,
                            unitPositionsInformation.draggingUnitPositionInt,
                            unitPositionsInformation.draggingUnitPositionPairInt,
                            unitPositionsInformation.changedUnitPositionInt,
                            unitPositionsInformation.changedUnitPositionPairInt,
                            unitPositionsInformation.draggingUnit,
                            unitPositionsInformation.draggingUnitPair,
                            unitPositionsInformation.changedUnit, unitPositionsInformation.changedUnitPair
                    );
                }
            } else if ((changedUnitPosition.unit.size == 1 && draggingUnitPosition.unit.size == 1)
                    || (changedUnitPosition.unit.size == 2 && draggingUnitPosition.unit.size == 2)) {

                // Equal sizes trade slot for slot; for size-2 units this moves only the main
                // slots, since the paired slots were handled above or by the array itself.
                directUnitsChangePositions(unitPositionsInformation.draggingUnitParty,
                        unitPositionsInformation.changedUnitParty,
                        unitPositionsInformation.draggingUnitPositionInt,
                        unitPositionsInformation.changedUnitPositionInt,
                        unitPositionsInformation.draggingUnit, unitPositionsInformation.changedUnit
                );

            } else if (changedUnitPosition.unit.size == 1 && draggingUnitPosition.unit.size == 2) {

                // A big unit dragged onto a small unit moves into the small unit's column or pair,
                // and the two units there move into the big unit's old pair.
                draggingBigChangedSmallUnitsChangePositions(unitPositionsInformation.draggingUnitParty,
                        unitPositionsInformation.changedUnitParty,
                        unitPositionsInformation.draggingUnitPositionInt,
                        unitPositionsInformation.draggingUnitPositionPairInt,
                        unitPositionsInformation.changedUnitPositionInt,
                        unitPositionsInformation.changedUnitPositionPairInt,
                        unitPositionsInformation.draggingUnit,
                        unitPositionsInformation.draggingUnitPair,
                        unitPositionsInformation.changedUnit, unitPositionsInformation.changedUnitPair
                );

            } else if (changedUnitPosition.unit.size == 2 && draggingUnitPosition.unit.size == 1) {

                // A small unit dragged onto a big unit moves the big unit, with its pair, into the
                // dragged slot's column or pair.
                draggingSmallChangedBigUnitsChangePositions(unitPositionsInformation.draggingUnitParty,
                        unitPositionsInformation.changedUnitParty,
                        unitPositionsInformation.draggingUnitPositionInt,
                        unitPositionsInformation.draggingUnitPositionPairInt,
                        unitPositionsInformation.changedUnitPositionInt,
                        unitPositionsInformation.changedUnitPositionPairInt,
                        unitPositionsInformation.draggingUnit,
                        unitPositionsInformation.draggingUnitPair,
                        unitPositionsInformation.changedUnit, unitPositionsInformation.changedUnitPair
                );
            }

            // The sound has already played and the arrays are updated; the caller is left to clear
            // the drag state.
            return true;

        } else {
            return false;
        }
    }

    /**
     * Null-tolerant, so a missing pair slot is ignored.
     */
    private void endPositionTurn(UnitPosition unitPosition) {
        if (unitPosition != null) {
            unitPosition.battleVariables.endedCurrentTurn = true;
        }
    }

    /**
     * Writes each unit into the other's former slot using the snapshot, so the order of the two
     * writes does not matter. Party combinations not listed here, such as hire slots, change
     * nothing.
     */
    private void directUnitsChangePositions(Unit.Party draggingUnitParty, Unit.Party changedUnitParty,
                                            int draggingUnitPositionInt, int changedUnitPositionInt,
                                            Unit draggingUnit, Unit changedUnit) {

        if (draggingUnitParty == Unit.Party.players &&
                changedUnitParty == Unit.Party.players) {

            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionInt, draggingUnit, false);

        } else if (draggingUnitParty == Unit.Party.reserve &&
                changedUnitParty == Unit.Party.reserve) {

            UnitParties.setPartyMember(unitParties.reserveParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.reserveParty,
                    changedUnitPositionInt, draggingUnit, false);

        } else if (draggingUnitParty == Unit.Party.players &&
                changedUnitParty == Unit.Party.reserve) {

            UnitParties.setPartyMember(unitParties.reserveParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionInt, changedUnit, false);

        } else if (draggingUnitParty == Unit.Party.reserve &&
                changedUnitParty == Unit.Party.players) {

            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.reserveParty,
                    draggingUnitPositionInt, changedUnit, false);

        } else if (draggingUnitParty == Unit.Party.enemy &&
                changedUnitParty == Unit.Party.enemy) {

            UnitParties.setPartyMember(unitParties.enemyParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.enemyParty,
                    changedUnitPositionInt, draggingUnit, false);
        }
    }

    /**
     * Moves a dragged size-2 unit and its pair onto a target holding a size-1 unit or nothing.
     * Each branch first normalises the indices or units, then writes four slots (three in the
     * reserve-only branch). Any party combination not listed here throws IllegalArgumentException.
     */
    private void draggingBigChangedSmallUnitsChangePositions(Unit.Party draggingUnitParty, Unit.Party changedUnitParty,
                                                             int draggingUnitPositionInt, int draggingUnitPositionPairInt,
                                                             int changedUnitPositionInt, int changedUnitPositionPairInt,
                                                             Unit draggingUnit, Unit draggingUnitPair,
                                                             Unit changedUnit, Unit changedUnitPair) {
        if (draggingUnitParty == Unit.Party.players &&
                changedUnitParty == Unit.Party.players) {

            // For a back-row target, the index and unit swaps make changedUnitPositionInt the
            // front slot of that column. For example, big at 0 (pair 3) and target 4 (pair 1):
            // slot 0 gets the unit from 1, slot 3 gets the unit from 4, slot 1 gets the big unit
            // and slot 4 gets the old content of 3, so each row is kept.
            if (changedUnitPositionInt > 2) {
                int temp = changedUnitPositionInt;
                changedUnitPositionInt = changedUnitPositionPairInt;
                changedUnitPositionPairInt = temp;

                Unit tempUnit = changedUnit;
                changedUnit = changedUnitPair;
                changedUnitPair = tempUnit;
            }

            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else if (draggingUnitParty == Unit.Party.reserve &&
                changedUnitParty == Unit.Party.reserve) {

            // Within the three reserve slots, the big unit and its pair shift by one and the small
            // unit goes to the other end. For example, big at 0 (pair 1) and target 2: slot 2 gets
            // the old content of 1, slot 0 gets the small unit and slot 1 gets the big unit.
            if (changedUnitPositionInt == 0) {
                UnitParties.setPartyMember(unitParties.reserveParty,
                        changedUnitPositionInt, draggingUnit, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        draggingUnitPositionInt, draggingUnitPair, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        draggingUnitPositionPairInt, changedUnit, false);

            } else if (changedUnitPositionInt == 2) {
                UnitParties.setPartyMember(unitParties.reserveParty,
                        changedUnitPositionInt, draggingUnitPair, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        draggingUnitPositionInt, changedUnit, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        draggingUnitPositionPairInt, draggingUnit, false);
            }

        } else if (draggingUnitParty == Unit.Party.players &&
                changedUnitParty == Unit.Party.reserve) {

            // Normalises so the big unit always lands on the lower reserve index. For example, big
            // from player 0 (pair 3) onto reserve 0: player 0 gets the unit from reserve 1, player
            // 3 gets the unit from reserve 0, reserve 0 gets the big unit and reserve 1 gets the
            // old content of player 3. A target at reserve 2 is remapped to indices 1 and 2.
            if (changedUnitPositionInt == 0 || changedUnitPositionInt == 1) {
                Unit temp = changedUnit;
                changedUnit = changedUnitPair;
                changedUnitPair = temp;
            } else if (changedUnitPositionInt == 2) {
                int temp = changedUnitPositionInt;
                changedUnitPositionInt = changedUnitPositionPairInt;
                changedUnitPositionPairInt = temp;
            }

            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.reserveParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.reserveParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else if (draggingUnitParty == Unit.Party.reserve &&
                changedUnitParty == Unit.Party.players) {

            // Either branch leaves changedUnitPositionInt on the front-row slot, with changedUnit
            // holding the back-row unit. The big unit goes to the front slot, its pair to the back
            // slot, and the back-row and front-row units go to the reserve dragged slot and its
            // pair.
            if (changedUnitPositionInt > 2) {
                int temp = changedUnitPositionInt;
                changedUnitPositionInt = changedUnitPositionPairInt;
                changedUnitPositionPairInt = temp;

            } else {
                Unit temp = changedUnit;
                changedUnit = changedUnitPair;
                changedUnitPair = temp;
            }

            UnitParties.setPartyMember(unitParties.reserveParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.reserveParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else if (draggingUnitParty == Unit.Party.enemy &&
                changedUnitParty == Unit.Party.enemy) {

            // Same column normalisation as the player-to-player branch, applied to the enemy
            // array.
            if (changedUnitPositionInt > 2) {
                int temp = changedUnitPositionInt;
                changedUnitPositionInt = changedUnitPositionPairInt;
                changedUnitPositionPairInt = temp;

                Unit tempUnit = changedUnit;
                changedUnit = changedUnitPair;
                changedUnitPair = tempUnit;
            }

            UnitParties.setPartyMember(unitParties.enemyParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.enemyParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.enemyParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.enemyParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Mirror of the previous routine for a size-1 dragged unit and a size-2 target. Here the
     * dragged side is normalised, so the big unit and its pair land in the dragged slot's column
     * or pair. Any party combination not listed throws IllegalArgumentException.
     */
    private void draggingSmallChangedBigUnitsChangePositions(Unit.Party draggingUnitParty, Unit.Party changedUnitParty,
                                                             int draggingUnitPositionInt, int draggingUnitPositionPairInt,
                                                             int changedUnitPositionInt, int changedUnitPositionPairInt,
                                                             Unit draggingUnit, Unit draggingUnitPair,
                                                             Unit changedUnit, Unit changedUnitPair) {
        if (draggingUnitParty == Unit.Party.players &&
                changedUnitParty == Unit.Party.players) {

            // For a dragged back-row unit, the swaps make the dragged indices point at the front
            // slot first. The big unit then lands in front and its pair behind, while the dragged
            // column's two units move to the big unit's slots in the same order.
            if (draggingUnitPositionInt > 2) {
                int temp = draggingUnitPositionInt;
                draggingUnitPositionInt = draggingUnitPositionPairInt;
                draggingUnitPositionPairInt = temp;

                Unit tempUnit = draggingUnit;
                draggingUnit = draggingUnitPair;
                draggingUnitPair = tempUnit;
            }

            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else if (draggingUnitParty == Unit.Party.reserve &&
                changedUnitParty == Unit.Party.reserve) {

            // Target 0 (pair 1): slot 0 gets the small unit, slot 1 gets the big unit and the
            // dragged slot gets the old content of 1. Target 1 (pair 2): slot 1 gets the old
            // content of 2, slot 2 gets the small unit and the dragged slot gets the big unit.
            if (changedUnitPositionInt == 0) {
                UnitParties.setPartyMember(unitParties.reserveParty,
                        changedUnitPositionInt, draggingUnit, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        changedUnitPositionPairInt, changedUnit, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        draggingUnitPositionInt, changedUnitPair, false);

            } else if (changedUnitPositionInt == 1) {
                UnitParties.setPartyMember(unitParties.reserveParty,
                        changedUnitPositionInt, changedUnitPair, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        changedUnitPositionPairInt, draggingUnit, false);
                UnitParties.setPartyMember(unitParties.reserveParty,
                        draggingUnitPositionInt, changedUnit, false);

            }

        } else if (draggingUnitParty == Unit.Party.players &&
                changedUnitParty == Unit.Party.reserve) {

            // Either branch leaves draggingUnitPositionInt on the front slot, with draggingUnit
            // holding the back-row content. The big unit moves to the player's front slot and its
            // pair behind it, and the back-row and front-row units go to the reserve target slot
            // and its pair.
            if (draggingUnitPositionInt > 2) {
                int temp = draggingUnitPositionInt;
                draggingUnitPositionInt = draggingUnitPositionPairInt;
                draggingUnitPositionPairInt = temp;

            } else {
                Unit temp = draggingUnit;
                draggingUnit = draggingUnitPair;
                draggingUnitPair = temp;
            }

            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.reserveParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.reserveParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else if (draggingUnitParty == Unit.Party.reserve &&
                changedUnitParty == Unit.Party.players) {

            // The big unit always lands on the lower reserve index of the dragged pair. The
            // content of the higher index goes to the target slot, and the content of the lower
            // index goes to the target's pair slot.
            if (draggingUnitPositionInt == 0 || draggingUnitPositionInt == 1) {
                Unit temp = draggingUnit;
                draggingUnit = draggingUnitPair;
                draggingUnitPair = temp;
            } else if (draggingUnitPositionInt == 2) {
                int temp = draggingUnitPositionInt;
                draggingUnitPositionInt = draggingUnitPositionPairInt;
                draggingUnitPositionPairInt = temp;
            }

            UnitParties.setPartyMember(unitParties.reserveParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.reserveParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.playerParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else if (draggingUnitParty == Unit.Party.enemy &&
                changedUnitParty == Unit.Party.enemy) {

            // Same normalisation as the player-to-player branch, applied to the enemy array.
            if (draggingUnitPositionInt > 2) {
                int temp = draggingUnitPositionInt;
                draggingUnitPositionInt = draggingUnitPositionPairInt;
                draggingUnitPositionPairInt = temp;

                Unit tempUnit = draggingUnit;
                draggingUnit = draggingUnitPair;
                draggingUnitPair = tempUnit;
            }

            UnitParties.setPartyMember(unitParties.enemyParty,
                    draggingUnitPositionInt, changedUnit, false);
            UnitParties.setPartyMember(unitParties.enemyParty,
                    draggingUnitPositionPairInt, changedUnitPair, false);

            UnitParties.setPartyMember(unitParties.enemyParty,
                    changedUnitPositionInt, draggingUnit, false);
            UnitParties.setPartyMember(unitParties.enemyParty,
                    changedUnitPositionPairInt, draggingUnitPair, false);

        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Decides whether the dragged slot's unit may go to the target. It is used both to choose
     * which frames are drawn and to accept a drop, so a slot shown with a frame is one the drop
     * will accept.
     */
    public abstract boolean checkAvailabilityOfSwapping(UnitPosition targetUnitPosition,
                                                        UnitPosition draggingUnitPosition, UnitPosition[] screenUnitPositions);

    /**
     * Consulted when deciding whether hire slots are framed for a non-hire unit; subclasses can
     * override it to make the choice per unit.
     */
    public boolean sellDraggingUnitAvailable() {
        return sellUnitsAvailable;
    }

    /**
     * Snapshot of both slots taken before a swap; the pair fields hold the partner index and unit
     * from calculateUnitPositionsInformation.
     */
    protected class UnitPositionsInformation {

        Unit changedUnit;
        Unit changedUnitPair;
        Unit draggingUnit;
        Unit draggingUnitPair;

        Unit.Party changedUnitParty;
        Unit.Party draggingUnitParty;

        int changedUnitPositionInt;
        int changedUnitPositionPairInt;
        int draggingUnitPositionInt;
        int draggingUnitPositionPairInt;
    }

    /**
     * Writes the loaded sound into the outer instance, so it must run before unitsChangePositions
     * plays the sound.
     */
    private class ChangeUnitPositionSoundLoader extends Thread {
        @Override
        public void run() {
            loadSound();
        }

        private void loadSound() {
            // With no audio object, the sound stays null and nothing is loaded.
            if (audio != null) {
                changeUnitPositionSound = audio.newSound("sounds/system/changeUnitPosition.mp3");
            }
        }
    }
}
