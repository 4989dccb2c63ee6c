/*
 * Decides whether two unit positions may trade places during a battle. The constructor turns off
 * reserve, hire and selling and zeroes the position offsets. checkAvailabilityOfSwapping first
 * requires both positions to be on screen. A player or enemy target then only accepts a position
 * from its own party. The two positions must also be near each other by positionsAreNear, and
 * every unit involved, including the partner slot of a size-2 unit, must pass canSwap.
 */
package com.caldalin.inconsolabletrial.unit;

import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;

public class UnitPositionChangerBattle extends UnitPositionChangerAbstract{

    public UnitPositionChangerBattle(AndroidAudio audio, AndroidGraphics graphics, AndroidInput input,
                                     UnitParties unitParties) {
        super(audio, graphics, input, unitParties);
        this.includeReserve = false;
        this.includeHire = false;
        this.sellUnitsAvailable = false;
        this.positionsOffsetX = 0;
        this.positionsOffsetY = 0;
    }

    @Override
    public boolean checkAvailabilityOfSwapping(UnitPosition changedUnitPosition,
                                               UnitPosition draggingUnitPosition, UnitPosition[] screenUnitPositions) {
        boolean result = true;
        boolean changedUnitPositionInList = false;
        boolean draggingUnitPositionInList = false;
        // Membership is tested by reference, so an equal but distinct UnitPosition object does not
        // count as being on screen.
        for (UnitPosition unitPosition: screenUnitPositions) {
            if (unitPosition == changedUnitPosition) {
                changedUnitPositionInList = true;
            }
            if (unitPosition == draggingUnitPosition) {
                draggingUnitPositionInList = true;
            }
        }
        if ((!changedUnitPositionInList || !draggingUnitPositionInList)) {
            result = false;
        } else if (changedUnitPosition != draggingUnitPosition) {
            if ((changedUnitPosition.party == Unit.Party.players
                    && draggingUnitPosition.party != Unit.Party.players) ||
                    (changedUnitPosition.party == Unit.Party.enemy
                            && draggingUnitPosition.party != Unit.Party.enemy)) {
                result = false;
            } else {
                // draggingUnitPosition.unit is read without a null check, so the dragged position
                // must hold a unit. When either unit occupies two slots, the partner slot it would
                // also displace is taken from the changed position's party at the index reported
                // by calculateUnitPositionsInformation, and that slot must pass canSwap too.
                UnitPosition swappingPair = null;
                UnitPosition[] swappingParty = this.unitParties.getPartyByType(changedUnitPosition.party);
                UnitPositionChangerAbstract.UnitPositionsInformation unitPositionsInformation =
                        this.calculateUnitPositionsInformation(changedUnitPosition, draggingUnitPosition);
                if (draggingUnitPosition.unit.size == 2) {
                    swappingPair = swappingParty[unitPositionsInformation.changedUnitPositionPairInt];
                } else if (changedUnitPosition.unit != null && changedUnitPosition.unit.size == 2) {
                    swappingPair = swappingParty[unitPositionsInformation.draggingUnitPositionPairInt];
                }
                if (!this.positionsAreNear(changedUnitPosition, draggingUnitPosition) ||
                        !this.canSwap(changedUnitPosition) ||
                        !this.canSwap(draggingUnitPosition) ||
                        (swappingPair != null && !this.canSwap(swappingPair))) {
                    result = false;
                }
            }
        }
        return result;
    }

    /**
     * Positions 0 to 2 form the first line and every other position counts as the other line.
     * Within one line the positions must differ by exactly one, so 0 and 2 are not near. Across
     * lines with a size-2 unit involved, they must differ by 2 or 4 in either direction: 5 and 1
     * pass, and so do 1 and 3. Otherwise they must differ by exactly three, as 0 and 3 do.
     */
    private boolean positionsAreNear(UnitPosition changedUnitPosition, UnitPosition draggingUnitPosition) {
        boolean near = false;
        int positionOne = changedUnitPosition.position;
        int positionTwo = draggingUnitPosition.position;
        if (this.isFirstLinePosition(positionOne) ==
                this.isFirstLinePosition(positionTwo)) {
            if ((positionOne - 1 == positionTwo ||
                    positionOne + 1 == positionTwo)) {
                near = true;
            }
        } else if (draggingUnitPosition.unit.size == 2 ||
                (changedUnitPosition.unit != null &&
                        changedUnitPosition.unit.size == 2)) {
            if ((positionOne - 4 == positionTwo ||
                    positionOne + 2 == positionTwo) ||
                    (positionOne == positionTwo - 4 ||
                            positionOne == positionTwo + 2)) {
                near = true;
            }
        } else {
            if ((positionOne - 3 == positionTwo ||
                    positionOne + 3 == positionTwo)) {
                near = true;
            }
        }
        return near;
    }

    private boolean isFirstLinePosition(int position) {
        return (position == 0 || position == 1 || position == 2);
    }

    /**
     * An empty slot can always be swapped. An occupied one can be swapped only while its unit has
     * not ended the current turn and is neither stunned nor petrified.
     */
    private boolean canSwap(UnitPosition unitPosition) {
        return (unitPosition.unit == null ||
                (!unitPosition.battleVariables.endedCurrentTurn &&
                !unitPosition.unit.stunStatus && !unitPosition.unit.petrificationStatus));
    }
}
