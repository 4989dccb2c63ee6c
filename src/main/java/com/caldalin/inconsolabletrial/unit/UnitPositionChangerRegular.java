/*
 * Decides whether two unit positions may trade places outside battle, where units move between the
 * player party, the reserve and a hire list. Party limits come from the ParametersParty passed in,
 * and the reserve, hire, selling and offset settings are taken from the caller rather than fixed.
 * checkAvailabilityOfSwapping projects the player and reserve sizes the move would produce. It
 * sums unit sizes, so a size-2 unit counts twice, and rejects the move if either total exceeds its
 * limit.
 */
package com.caldalin.inconsolabletrial.unit;

import com.caldalin.framework.impl.AndroidAudio;
import com.caldalin.framework.impl.AndroidGraphics;
import com.caldalin.framework.impl.AndroidInput;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;

public class UnitPositionChangerRegular extends UnitPositionChangerAbstract{

    private ParametersParty parametersParty;

    public UnitPositionChangerRegular(AndroidAudio audio, AndroidGraphics graphics, AndroidInput input,
                                      UnitParties unitParties, ParametersParty parametersParty,
                                      boolean includeReserve, boolean includeHire, boolean sellUnitsAvailable,
                                      int positionsOffsetX, int positionsOffsetY) {
        super(audio, graphics, input, unitParties);
        this.parametersParty = parametersParty;
        this.includeReserve = includeReserve;
        this.includeHire = includeHire;
        this.sellUnitsAvailable = sellUnitsAvailable;
        this.positionsOffsetX = positionsOffsetX;
        this.positionsOffsetY = positionsOffsetY;
    }

    @Override
    public boolean checkAvailabilityOfSwapping(UnitPosition changedUnitPosition,
                                               UnitPosition draggingUnitPosition, UnitPosition[] screenUnitPositions) {
        int playersPartySize = 0, reservePartySize = 0;
        // The pair information is computed once and used by both branches.
        // draggingUnitPosition.unit is dereferenced below without a null check, so the dragged
        // position must hold a unit.
        UnitPositionChangerAbstract.UnitPositionsInformation unitPositionsInformation =
                this.calculateUnitPositionsInformation(changedUnitPosition, draggingUnitPosition);
        // Hiring: every on-screen player and reserve unit is counted, then the hired unit's size
        // is added to the party it lands in. The target slot must be empty, and a size-2 hire is
        // refused if the target already has a pair unit. For example, with on-screen players
        // summing 3, a size-2 hire dropped into an empty players slot projects a players size of
        // 5.
        if (draggingUnitPosition.unit.party == Unit.Party.hire) {
            for (UnitPosition unitPosition: screenUnitPositions) {
                if (unitPosition.unit != null) {
                    if (unitPosition.unit.party == Unit.Party.players) {
                        playersPartySize += unitPosition.unit.size;
                    } else if (unitPosition.unit.party == Unit.Party.reserve) {
                        reservePartySize += unitPosition.unit.size;
                    }
                }
            }
            if (changedUnitPosition.party == Unit.Party.players) {
                playersPartySize += draggingUnitPosition.unit.size;
            } else if (changedUnitPosition.party == Unit.Party.reserve) {
                reservePartySize += draggingUnitPosition.unit.size;
            }
            if (changedUnitPosition.unit != null ||
                    (draggingUnitPosition.unit.size == 2 &&
                            unitPositionsInformation.changedUnitPair != null) ||
                    playersPartySize > this.parametersParty.playersPartySizeLimit ||
                    reservePartySize > this.parametersParty.reservePartySizeLimit) {
                return false;
            }
        } else if (draggingUnitPosition.party != changedUnitPosition.party) {
            for (UnitPosition unitPosition: screenUnitPositions) {
                if (unitPosition.unit != null &&
                        unitPosition != changedUnitPosition &&
                        unitPosition != draggingUnitPosition &&
                        unitPosition.unit != unitPositionsInformation.changedUnitPair &&
                        unitPosition.unit != unitPositionsInformation.draggingUnitPair) {
                    if (unitPosition.unit.party == Unit.Party.players) {
                        playersPartySize += unitPosition.unit.size;
                    } else if (unitPosition.unit.party == Unit.Party.reserve) {
                        reservePartySize += unitPosition.unit.size;
                    }
                }
            }
            int changedUnitSize = 0, changedUnitPairSize = 0, draggingUnitPairSize = 0;
            if (changedUnitPosition.unit != null) {
                changedUnitSize = changedUnitPosition.unit.size;
            }
            if (unitPositionsInformation.changedUnitPair != null) {
                changedUnitPairSize = unitPositionsInformation.changedUnitPair.size;
            }
            if (unitPositionsInformation.draggingUnitPair != null) {
                draggingUnitPairSize = unitPositionsInformation.draggingUnitPair.size;
            }
            // When a size-2 unit is involved, each unit's pair moves with it to the other party.
            // Otherwise each pair stays in its own party and only the two units cross.
            if (draggingUnitPosition.unit.size == 2 ||
                    (changedUnitPosition.unit != null && changedUnitPosition.unit.size == 2)) {
                // A changed position in players sends its contents to the reserve and receives the
                // dragged unit. For any other changed party the directions are reversed, so the
                // dragged unit is counted in the reserve.
                if (changedUnitPosition.party == Unit.Party.players) {
                    reservePartySize += changedUnitSize + changedUnitPairSize;
                    playersPartySize += draggingUnitPosition.unit.size + draggingUnitPairSize;
                } else {
                    reservePartySize += draggingUnitPosition.unit.size + draggingUnitPairSize;
                    playersPartySize += changedUnitSize + changedUnitPairSize;
                }
            } else {
                if (changedUnitPosition.party == Unit.Party.players) {
                    reservePartySize += changedUnitSize + draggingUnitPairSize;
                    playersPartySize += draggingUnitPosition.unit.size + changedUnitPairSize;
                } else {
                    reservePartySize += draggingUnitPosition.unit.size + changedUnitPairSize;
                    playersPartySize += changedUnitSize + draggingUnitPairSize;
                }
            }
            // A move is also refused when it would leave the player party with total size zero.
            // For example, dragging the only player unit, size 1 and without a pair, into an empty
            // reserve slot gives players 0 and is rejected.
            if (playersPartySize > this.parametersParty.playersPartySizeLimit ||
                    reservePartySize > this.parametersParty.reservePartySizeLimit ||
                    playersPartySize == 0) {
                return false;
            }
        }
        // A swap inside one party that is not a hire passes without any size check.
        return true;
    }
}
