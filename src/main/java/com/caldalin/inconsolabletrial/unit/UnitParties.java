/*
 * Keeps the four unit formations (player, enemy, reserve and hire) as arrays of UnitPosition slots
 * with fixed screen coordinates, and offers static helpers that place, clear and randomly generate
 * units in any such array, plus instance queries over the held arrays. Placement in this class
 * goes through setPartyMember. It checks that all slots share one party tag, stamps the unit with
 * that tag, then hands off to a per-party routine that sets slot size, the player x position and
 * back-slot eviction for two-slot units. fullPartyDispose resets a formation before
 * setPartyWithUnits fills it by class name through reflection. Some methods read the game's global
 * instance rather than this object.
 */
package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;

public class UnitParties implements Serializable {
    /**
     * Pixel layout shared by all formations: rows start at y 128 and step by 266, so the three
     * rows sit at 128, 394 and 660. Columns step by 190 from each formation's starting x.
     */
    private static final int UNITS_BEGINNING_Y = 128;
    private static final int UNIT_VERTICAL_INDENT = 266;
    private static final int PLAYERS_UNITS_BEGINNING_X = 170;
    private static final int RESERVE_UNITS_BEGINNING_X = 690;
    private static final int HIRE_UNITS_BEGINNING_X = 1389;
    private static final int ENEMY_UNITS_BEGINNING_X = 1395;
    private static final int UNIT_HORIZONTAL_INDENT = 190;

    /**
     * Each new instance builds fresh, empty slot arrays: six player and six enemy slots with front
     * indices 0-2 and back indices 3-5, three reserve slots and two hire slots.
     */
    public UnitPosition[] playerParty = createPlayersParty();
    public UnitPosition[] enemyParty = createEnemyParty();
    public UnitPosition[] reserveParty = createReserveParty();
    public UnitPosition[] hireParty = createHireParty();

    public static UnitPosition[] createPlayersParty() {
        UnitPosition[] playerParty = new UnitPosition[]{
                new UnitPosition(null,  Unit.Party.players, 0),
                new UnitPosition(null,  Unit.Party.players, 1),
                new UnitPosition(null,  Unit.Party.players, 2),
                new UnitPosition(null,  Unit.Party.players, 3),
                new UnitPosition(null,  Unit.Party.players, 4),
                new UnitPosition(null,  Unit.Party.players, 5)
        };
        // Player front slots 0-2 get x 360 (170 + 190) and back slots 3-5 get x 170, so the front
        // line is the right-hand column.
        setLeftPartyCoordinates(playerParty);
        return playerParty;
    }

    public static UnitPosition[] createEnemyParty() {
        UnitPosition[] enemyParty = new UnitPosition[]{
                new UnitPosition(null,  Unit.Party.enemy, 0),
                new UnitPosition(null,  Unit.Party.enemy, 1),
                new UnitPosition(null,  Unit.Party.enemy, 2),
                new UnitPosition(null,  Unit.Party.enemy, 3),
                new UnitPosition(null,  Unit.Party.enemy, 4),
                new UnitPosition(null,  Unit.Party.enemy, 5)
        };
        // Enemy front slots 0-2 take x 1395 and back slots 3-5 take x 1585, mirroring the player
        // layout.
        setRightPartyCoordinates(enemyParty);
        return enemyParty;
    }

    /**
     * Reserve slots lie on the bottom row (y 660) at x 690, 880 and 1070, with no front or back
     * split.
     */
    public static UnitPosition[] createReserveParty() {
        return new UnitPosition[]{
                new UnitPosition(null, Unit.Party.reserve, 0, RESERVE_UNITS_BEGINNING_X, UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT),
                new UnitPosition(null, Unit.Party.reserve, 1, RESERVE_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT, UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT),
                new UnitPosition(null, Unit.Party.reserve, 2, RESERVE_UNITS_BEGINNING_X + 2 * UNIT_HORIZONTAL_INDENT, UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT)
        };
    }

    /**
     * Hire slots share the bottom row at x 1389 and 1579.
     */
    public static UnitPosition[] createHireParty() {
        return new UnitPosition[]{
                new UnitPosition(null, Unit.Party.hire, 0, HIRE_UNITS_BEGINNING_X, UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT),
                new UnitPosition(null, Unit.Party.hire, 1, HIRE_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT, UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT)
        };
    }

    private static void setLeftPartyCoordinates(UnitPosition[] party) {
        // Slot i and slot i+3 share a row, and the code relies on exactly six slots, rejecting any
        // other length.
        if (party.length != 6) { throw new IllegalArgumentException(); }
        party[0].x = PLAYERS_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT;
        party[0].y = UNITS_BEGINNING_Y;
        party[1].x = PLAYERS_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT;
        party[1].y = UNITS_BEGINNING_Y + UNIT_VERTICAL_INDENT;
        party[2].x = PLAYERS_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT;
        party[2].y = UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT;
        party[3].x = PLAYERS_UNITS_BEGINNING_X;
        party[3].y = UNITS_BEGINNING_Y;
        party[4].x = PLAYERS_UNITS_BEGINNING_X;
        party[4].y = UNITS_BEGINNING_Y + UNIT_VERTICAL_INDENT;
        party[5].x = PLAYERS_UNITS_BEGINNING_X;
        party[5].y = UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT;
    }

    private static void setRightPartyCoordinates(UnitPosition[] party) {
        if (party.length != 6) { throw new IllegalArgumentException(); }
        party[0].x = ENEMY_UNITS_BEGINNING_X;
        party[0].y = UNITS_BEGINNING_Y;
        party[1].x = ENEMY_UNITS_BEGINNING_X;
        party[1].y = UNITS_BEGINNING_Y + UNIT_VERTICAL_INDENT;
        party[2].x = ENEMY_UNITS_BEGINNING_X;
        party[2].y = UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT;
        party[3].x = ENEMY_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT;
        party[3].y = UNITS_BEGINNING_Y;
        party[4].x = ENEMY_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT;
        party[4].y = UNITS_BEGINNING_Y + UNIT_VERTICAL_INDENT;
        party[5].x = ENEMY_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT;
        party[5].y = UNITS_BEGINNING_Y + 2 * UNIT_VERTICAL_INDENT;
    }

    public static void setPartyMember(UnitPosition[] party, int unitPositionNumber, Unit unit, boolean setRandomCurrentExperienceAmount) {
        // party[0] must exist. Its party tag is the reference every other slot must match,
        // otherwise the array is rejected before anything changes.
        Unit.Party unitParty = party[0].party;
        for (UnitPosition unitPosition : party) {
            if (unitParty != unitPosition.party) { throw new IllegalArgumentException(); }
            unitParty = unitPosition.party;
        }

        // A null unit just clears the slot. Only a real unit is retagged with the formation's
        // party, and its artifact effects are recomputed after the tag is set.
        if (unit != null) {
            unit.party = unitParty;
            unit.refreshPartyArtifactEffects();
            if (setRandomCurrentExperienceAmount) { unit.setRandomCurrentExperienceAmount(); }
        }
        // Each formation has its own sizing rules, chosen by the shared party tag.
        switch (unitParty) {
            case players: setPlayersPartyMember(party, unitPositionNumber, unit); break;
            case enemy: setEnemiesPartyMember(party, unitPositionNumber, unit); break;
            case reserve: setReservePartyMember(party, unitPositionNumber, unit); break;
            case hire: setHirePartyMember(party, unitPositionNumber, unit); break;
            default: throw new IllegalArgumentException();
        }
    }

    private static void setPlayersPartyMember(UnitPosition[] playerParty, int unitPositionNumber, Unit unit) {
        // A null or one-slot unit in a front slot restores the front x of 360 and the small size.
        // Back slots keep their layout.
        if (unit == null || unit.size == 1) {
            if (unitPositionNumber < 3) {
                playerParty[unitPositionNumber].x = PLAYERS_UNITS_BEGINNING_X + UNIT_HORIZONTAL_INDENT;
                playerParty[unitPositionNumber].sizeX = UnitPosition.SMALL_UNIT_SIZE_X;
                playerParty[unitPositionNumber].sizeY = UnitPosition.SMALL_UNIT_SIZE_Y;
            }
        } else if (unit.size == 2) {
            // A two-slot unit in front slot i is placed at the back column x of 170 at big size,
            // covering slot i+3 too. For example, placing one at slot 1 empties slot 4.
            if (unitPositionNumber < 3) {
                playerParty[unitPositionNumber].x = PLAYERS_UNITS_BEGINNING_X;
                playerParty[unitPositionNumber].sizeX = UnitPosition.BIG_UNIT_SIZE_X;
                playerParty[unitPositionNumber].sizeY = UnitPosition.BIG_UNIT_SIZE_Y;

                // a big unit occupies the back position as well
                int backUnitPosition = unitPositionNumber + 3;
                // The covered back unit is removed by a recursive call with null, which for a back
                // slot only clears the unit reference. The unit itself is not disposed.
                Unit backUnit = playerParty[backUnitPosition].unit;
                if (backUnit != null) {
                    setPlayersPartyMember(playerParty, backUnitPosition, null);
                }
            }
        }
        // The unit is stored whatever its size. Units of any other size, or placed in back slots,
        // change no layout.
        playerParty[unitPositionNumber].unit = unit;
    }

    private static void setEnemiesPartyMember(UnitPosition[] enemyParty, int unitPositionNumber, Unit unit) {
        // Enemy slots never move horizontally, because the front column at x 1395 is already left
        // of the back column. Only the size changes.
        if (unit == null || unit.size == 1) {
            if (unitPositionNumber < 3) {
                enemyParty[unitPositionNumber].sizeX = UnitPosition.SMALL_UNIT_SIZE_X;
                enemyParty[unitPositionNumber].sizeY = UnitPosition.SMALL_UNIT_SIZE_Y;
            }
        } else if (unit.size == 2) {
            if (unitPositionNumber < 3) {
                enemyParty[unitPositionNumber].sizeX = UnitPosition.BIG_UNIT_SIZE_X;
                enemyParty[unitPositionNumber].sizeY = UnitPosition.BIG_UNIT_SIZE_Y;

                // As for the player, a two-slot front unit empties the matching back slot i+3 by
                // clearing its reference.
                int backUnitPosition = unitPositionNumber + 3;
                Unit backUnit = enemyParty[backUnitPosition].unit;
                if (backUnit != null) {
                    setEnemiesPartyMember(enemyParty, backUnitPosition, null);
                }
            }
        }
        enemyParty[unitPositionNumber].unit = unit;
    }

    private static void setReservePartyMember(UnitPosition[] reserveParty, int unitPositionNumber, Unit unit) {
        // Reserve slots have no back line, so nothing is evicted. Sizing is applied to slots 0 and
        // 1 only, and slot 2 keeps whatever size it had.
        if (unit == null || unit.size == 1) {
            if (unitPositionNumber < 2) {
                reserveParty[unitPositionNumber].sizeX = UnitPosition.SMALL_UNIT_SIZE_X;
                reserveParty[unitPositionNumber].sizeY = UnitPosition.SMALL_UNIT_SIZE_Y;
            }
        } else if (unit.size == 2) {
            if (unitPositionNumber < 2) {
                reserveParty[unitPositionNumber].sizeX = UnitPosition.BIG_UNIT_SIZE_X;
                reserveParty[unitPositionNumber].sizeY = UnitPosition.BIG_UNIT_SIZE_Y;
            }
        }
        reserveParty[unitPositionNumber].unit = unit;
    }

    private static void setHirePartyMember(UnitPosition[] hireParty, int unitPositionNumber, Unit unit) {
        // Only hire slot 0 has its size updated. Slot 1 only receives the unit.
        if (unit == null || unit.size == 1) {
            if (unitPositionNumber == 0) {
                hireParty[unitPositionNumber].sizeX = UnitPosition.SMALL_UNIT_SIZE_X;
                hireParty[unitPositionNumber].sizeY = UnitPosition.SMALL_UNIT_SIZE_Y;
            }
        } else if (unit.size == 2) {
            if (unitPositionNumber == 0) {
                hireParty[unitPositionNumber].sizeX = UnitPosition.BIG_UNIT_SIZE_X;
                hireParty[unitPositionNumber].sizeY = UnitPosition.BIG_UNIT_SIZE_Y;
            }
        }
        hireParty[unitPositionNumber].unit = unit;
    }

    public static void fullPartyDispose(UnitPosition[] party) {
        // Coordinates are reset first, undoing any x shift made by two-slot player units, while
        // reserve and hire arrays keep their fixed coordinates. party[0] must be non-null for the
        // tag check, and a player or enemy array must have six slots.
        if (party[0].party == Unit.Party.players) {
            setLeftPartyCoordinates(party);
        } else if (party[0].party == Unit.Party.enemy) {
            setRightPartyCoordinates(party);
        }

        // Every slot returns to small size, and its unit is fully disposed before the reference is
        // dropped.
        for (UnitPosition unitPosition : party) {
            if (unitPosition != null) {
                unitPosition.sizeX = UnitPosition.SMALL_UNIT_SIZE_X;
                unitPosition.sizeY = UnitPosition.SMALL_UNIT_SIZE_Y;
                if (unitPosition.unit != null) {
                    unitPosition.unit.fullDispose();
                    unitPosition.unit = null;
                }
            }
        }
    }

    /**
     * Global party parameters are recomputed before the per-unit refresh. Only player and reserve
     * units are refreshed; enemy and hire units are left as they are.
     */
    public void refreshUnitsPartyArtifactEffects() {
        InconsolableTrial.instance.parametersParty.refreshPartyParameters();
        for (UnitPosition unitPosition : playerParty) {
            if (unitPosition.unit != null) {
                unitPosition.unit.refreshPartyArtifactEffects();
            }
        }
        for (UnitPosition unitPosition : reserveParty) {
            if (unitPosition.unit != null) {
                unitPosition.unit.refreshPartyArtifactEffects();
            }
        }
    }

    /**
     * Counts occupied slots whose unit reports it can gain experience. A party with no such units
     * gives 0.
     */
    public int getNumberOfUnitsThatCanBeGainedExperience(UnitPosition[] party) {
        int unitsQuantity = 0;
        for (UnitPosition unitPosition : party) {
            if (unitPosition.unit != null && unitPosition.unit.canGainExperience()) {
                unitsQuantity ++;
            }
        }
        return unitsQuantity;
    }

    /**
     * Stops at the first occupied slot whose unit is not flagged dead. Empty slots never count as
     * alive.
     */
    public boolean checkIfThereIsSomeOneAlive(UnitPosition[] party) {
        boolean someOneAlive = false;
        for (UnitPosition unitPosition : party) {
            if (unitPosition.unit != null && !unitPosition.unit.dead) {
                someOneAlive = true;
                break;
            }
        }
        return someOneAlive;
    }

    /**
     * Adds the change to each unit able to gain experience and clamps the result to the range 0
     * through nextLevelExperience - 1, so this never levels a unit up. For example, 90 plus 20
     * with nextLevelExperience 100 ends at 99, and 10 minus 30 ends at 0.
     */
    public void changePartyExperienceAmount(UnitPosition[] party, int unitExperienceChangeAmount) {
        for (UnitPosition unitPosition : party) {
            if (unitPosition.unit != null && unitPosition.unit.canGainExperience()) {
                unitPosition.unit.currentExperience += unitExperienceChangeAmount;
                if (unitPosition.unit.currentExperience > unitPosition.unit.nextLevelExperience - 1) {
                    unitPosition.unit.currentExperience = unitPosition.unit.nextLevelExperience - 1;
                }
                if (unitPosition.unit.currentExperience < 0) { unitPosition.unit.currentExperience = 0; }
            }
        }
    }

    /**
     * Clears statuses on every occupied player, reserve and enemy slot, whether or not the unit
     * can fight. Hire slots are skipped.
     */
    public void removeStatusesAndTemporalEffectsFromAllParties() {
        for (UnitPosition unitPosition : playerParty) {
            if (unitPosition.unit != null) {
                unitPosition.unit.removeStatusesAndTemporalEffects();
            }
        }
        for (UnitPosition unitPosition : reserveParty) {
            if (unitPosition.unit != null) {
                unitPosition.unit.removeStatusesAndTemporalEffects();
            }
        }
        for (UnitPosition unitPosition : enemyParty) {
            if (unitPosition.unit != null) {
                unitPosition.unit.removeStatusesAndTemporalEffects();
            }
        }
    }

    /**
     * Unlike the method above, units for which canFight is false keep their statuses.
     */
    public static void removeStatusesAndTemporalEffectsFromUnitPositions(UnitPosition[] party) {
        for (UnitPosition unitPosition : party) {
            if (unitPosition.unit != null && unitPosition.unit.canFight()) {
                unitPosition.unit.removeStatusesAndTemporalEffects();
            }
        }
    }

    /**
     * Checks all nine player and reserve slots and counts occupied ones whose level is at or above
     * the threshold.
     */
    public int countPlayersCreaturesWithLevelHigherOrEquals(int levelThreshold) {
        int count = 0;
        for (UnitPosition playersPosition : getPlayersPositions()) {
            if (playersPosition.unit != null && playersPosition.unit.level >= levelThreshold) {
                count++;
            }
        }
        return count;
    }

    /**
     * Effective level adds one per two sub-levels above the first, using integer division: level 3
     * at subLevel 4 gives 3 + 3/2 = 4, and at subLevel 2 gives 3 + 0 = 3. Returns 0 when no player
     * or reserve slot is occupied.
     */
    public int getHighestLevelOfPlayersUnits() {
        int highestLevel = 0;
        for (UnitPosition playersPosition : getPlayersPositions()) {
            if (playersPosition.unit != null && playersPosition.unit.level + ((playersPosition.unit.subLevel - 1) / 2) > highestLevel) {
                highestLevel = (playersPosition.unit.level + ((playersPosition.unit.subLevel - 1) / 2));
            }
        }
        return highestLevel;
    }

    /**
     * Each unit counts as its level plus any sub-levels beyond 4, and the mean is rounded up. For
     * example, level 5 at subLevel 6 counts 7 and level 4 at subLevel 2 counts 4, so (7 + 4) / 2 =
     * 5.5 gives 6.
     */
    public int getAverageLevelOfPlayersUnitsForEndlessMode() {
        float levelsSum = 0f;
        int unitsCount = 0;
        for (UnitPosition playersPosition : getPlayersPositions()) {
            if (playersPosition.unit != null) {
                int i = playersPosition.unit.subLevel - 4 > 0 ? playersPosition.unit.subLevel - 4 : 0;
                levelsSum += playersPosition.unit.level + i;
                unitsCount++;
            }
        }
        // With no units the division is a float 0/0, giving NaN, which the int cast turns into 0.
        return (int) Math.ceil(levelsSum/unitsCount);
    }

    /**
     * Scans the player and reserve slots, where empty slots count as dead, so this returns true
     * when no unit is present at all.
     */
    public boolean allPlayersUnitsAreDead() {
        boolean allPlayersUnitsAreDead = true;
        for (UnitPosition unitPosition : playerParty) {
            if (unitPosition.unit != null && !unitPosition.unit.dead) {
                allPlayersUnitsAreDead = false;
            }
        }
        for (UnitPosition unitPosition : reserveParty) {
            if (unitPosition.unit != null && !unitPosition.unit.dead) {
                allPlayersUnitsAreDead = false;
            }
        }
        return allPlayersUnitsAreDead;
    }

    /**
     * Returns false at the first occupied slot whose unit can fight, and true otherwise, including
     * for a party with no units.
     */
    public static boolean partyCannotFight(UnitPosition[] party) {
        boolean cannotFight = false;
        for (UnitPosition unitPosition : party) {
            if (unitPosition.unit != null && unitPosition.unit.canFight()) {
                return cannotFight;
            }
        }
        cannotFight = true;
        return cannotFight;
    }

    /**
     * Reads the global instance's positions rather than this object's. With no early exit, it
     * returns the last hero in player-then-reserve order, or null if there is none.
     */
    public Unit getPlayersHero() {
        Unit playersHero = null;
        for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
            if (unitPosition.unit != null && unitPosition.unit.unitType == Unit.UnitType.Hero) {
                playersHero = unitPosition.unit;
            }
        }
        return playersHero;
    }

    /**
     * Fixed layout: indices 0-5 are player slots and 6-8 are reserve slots. Only references are
     * copied, so changing a returned slot alters the party itself, and arrays shorter than six or
     * three slots make the copy throw.
     */
    public UnitPosition[] getPlayersPositions() {
        UnitPosition[] playersPositions = new UnitPosition[9];

        System.arraycopy(playerParty, 0, playersPositions, 0, 6);
        System.arraycopy(reserveParty, 0, playersPositions, 6, 3);

        return playersPositions;
    }

    /**
     * The result holds the same slot objects, with the first array's slots before the second's.
     */
    public static UnitPosition[] getMergedParty(UnitPosition[] firstParty, UnitPosition[] secondParty) {
        UnitPosition[] mergedParty = new UnitPosition[firstParty.length + secondParty.length];

        System.arraycopy(firstParty, 0, mergedParty, 0, firstParty.length);
        System.arraycopy(secondParty, 0, mergedParty, firstParty.length, secondParty.length);

        return mergedParty;
    }

    /**
     * Indices 0-5 hold player slots, 6-8 reserve slots and 9-10 hire slots, all shared by
     * reference.
     */
    public UnitPosition[] getHireScreenPositions() {
        UnitPosition[] hireScreenUnitPositions = new UnitPosition[11];

        System.arraycopy(playerParty, 0, hireScreenUnitPositions, 0, 6);
        System.arraycopy(reserveParty, 0, hireScreenUnitPositions, 6, 3);
        System.arraycopy(hireParty, 0, hireScreenUnitPositions, 9, 2);

        return hireScreenUnitPositions;
    }

    /**
     * Flags every player and enemy slot, empty ones included, as having ended its turn. Each
     * slot's battleVariables must be non-null.
     */
    public void endBattlePositionsTurns() {
        for (UnitPosition unitPosition : playerParty) {
            unitPosition.battleVariables.endedCurrentTurn = true;
        }
        for (UnitPosition unitPosition : enemyParty) {
            unitPosition.battleVariables.endedCurrentTurn = true;
        }
    }

    /**
     * The caller's list is cleared, then refilled with occupied slots whose unit is not the hero,
     * in the order of the given array.
     */
    public void calculateDisposeAvailablePositions(ArrayList<UnitPosition> disposeAvailablePositions, UnitPosition[] screenUnitPositions) {
        disposeAvailablePositions.clear();

        for (UnitPosition unitPosition : screenUnitPositions) {
            if (unitPosition.unit != null && canUnitBeExpelled(unitPosition)) {
                disposeAvailablePositions.add(unitPosition);
            }
        }
    }

    /**
     * Only the hero is protected. The slot must hold a unit, which the caller checks first.
     */
    public static boolean canUnitBeExpelled(UnitPosition unitPosition) {
        return unitPosition.unit.unitType != Unit.UnitType.Hero;
    }

    /**
     * Becomes true as soon as any occupied slot holds a unit of hero type.
     */
    public boolean heroAmongParty(UnitPosition[] party) {
        boolean heroFound = false;
        for (UnitPosition unitPosition : party) {
            if (unitPosition.unit != null && unitPosition.unit.unitType == Unit.UnitType.Hero) {
                heroFound = true;
                break;
            }
        }
        return heroFound;
    }

    /**
     * Returns the held array itself, so changes made through it affect this object.
     */
    public UnitPosition[] getPartyByType(Unit.Party partyType) {
        UnitPosition[] partyByType;

        switch (partyType) {
            case players:
                partyByType = playerParty;
                break;

            case enemy:
                partyByType = enemyParty;
                break;

            case reserve:
                partyByType = reserveParty;
                break;

            case hire:
                partyByType = hireParty;
                break;

            default: throw new IllegalArgumentException();
        }

        return partyByType;
    }

    /**
     * Copies slots 0 to 5 in order through setPartyMember, so units are retagged with the
     * destination's party and laid out by its rules, without random experience. Front slots 0-2
     * are set before back slots 3-5, so a two-slot unit's back-slot eviction happens first and
     * that back slot is then filled with whatever the source held there. Both arrays need at least
     * six slots.
     */
    public static void setPositionsOfOnePartyToAnother(UnitPosition[] sourceParty, UnitPosition[] destinationParty) {
        setPartyMember(destinationParty, 0, sourceParty[0].unit, false);
        setPartyMember(destinationParty, 1, sourceParty[1].unit, false);
        setPartyMember(destinationParty, 2, sourceParty[2].unit, false);
        setPartyMember(destinationParty, 3, sourceParty[3].unit, false);
        setPartyMember(destinationParty, 4, sourceParty[4].unit, false);
        setPartyMember(destinationParty, 5, sourceParty[5].unit, false);
    }

    public static void setPartyWithUnits(UnitPosition[] party, ArrayList<String> firstLinePossibleUnitsClasses, ArrayList<String> secondLinePossibleUnitsClasses, int firstLineUnitsQuantity, int secondLineUnitsQuantity, boolean setRandomCurrentExperienceAmount) {
        // The formation is emptied and its layout reset before being filled, so any previous units
        // are disposed.
        fullPartyDispose(party);

        int firstLineUnitsSet = 0;
        int secondLineUnitsSet = 0;
        // Slot indices already taken. Back slots covered by two-slot front units also go into the
        // second list, so the back-line pass skips them.
        ArrayList<Integer> firstLinePositionsSet = new ArrayList<>();
        ArrayList<Integer> secondLinePositionsSet = new ArrayList<>();

        // Advanced on every attempt, including attempts that hit an already taken slot and are
        // retried.
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // Front units are placed until the front quota is met or the combined quota is reached.
        // With quotas 2 and 2 and a two-slot first pick, room is left for one more front unit and
        // one back unit.
        while (firstLineUnitsSet < firstLineUnitsQuantity && firstLineUnitsSet + secondLineUnitsSet < firstLineUnitsQuantity + secondLineUnitsQuantity) {
            // A null or empty candidate list ends the front pass without placing anything.
            if (firstLinePossibleUnitsClasses == null || firstLinePossibleUnitsClasses.isEmpty()) { break; }

            infiniteCycleDetector.iterate();

            // Picks front slot 0, 1 or 2 at random, and a taken slot is simply retried.
            int positionRandomizer = (int) (Math.random() * 3);
            boolean positionAlreadySet = false;
            for (Integer integer : firstLinePositionsSet) {
                if (integer == positionRandomizer) {
                    positionAlreadySet = true;
                }
            }
            if (!positionAlreadySet) {
                int unitRandomizer = (int) (Math.random() * firstLinePossibleUnitsClasses.size());
                try {
                    // Candidates are simple class names resolved in the units package and built
                    // with their public no-argument constructor.
                    Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.unit.units." + firstLinePossibleUnitsClasses.get(unitRandomizer));
                    Class[] paramTypes = {};
                    Constructor<?> constructor = cls.getConstructor(paramTypes);
                    Object[] args = {};
                    Unit unit = (Unit) constructor.newInstance(args);
                    // a big unit also takes the second line position behind it
                    if (unit.size == 2) {
                        // The covered back slot counts toward the back-line quota.
                        secondLineUnitsSet ++;
                        secondLinePositionsSet.add(positionRandomizer + 3);
                    }
                    setPartyMember(party, positionRandomizer, unit, setRandomCurrentExperienceAmount);
                } catch (Exception e) { e.printStackTrace(); }

                // Counting happens outside the try, so a name that fails to resolve still uses up
                // a slot and one unit of the quota, leaving that slot empty.
                firstLineUnitsSet ++;
                firstLinePositionsSet.add(positionRandomizer);
            }
        }

        // Back slots only take one-slot units, since there is no slot behind them to cover.
        secondLinePossibleUnitsClasses = filterBigUnits(secondLinePossibleUnitsClasses);
        InfiniteCycleDetector secondLineInfiniteCycleDetector = new InfiniteCycleDetector();
        while (secondLineUnitsSet < secondLineUnitsQuantity) {
            if (secondLinePossibleUnitsClasses == null || secondLinePossibleUnitsClasses.isEmpty()) { break; }

            secondLineInfiniteCycleDetector.iterate();

            // Picks back slot 3, 4 or 5 at random, skipping slots already taken or covered by
            // two-slot front units.
            int positionRandomizer = (int) (Math.random() * 3 + 3);
            boolean positionAlreadySet = false;
            for (Integer integer : secondLinePositionsSet) {
                if (integer == positionRandomizer) {
                    positionAlreadySet = true;
                }
            }
            if (!positionAlreadySet) {
                int unitRandomizer = (int) (Math.random() * secondLinePossibleUnitsClasses.size());
                try {
                    Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.unit.units." + secondLinePossibleUnitsClasses.get(unitRandomizer));
                    Class[] paramTypes = {};
                    Constructor<?> constructor = cls.getConstructor(paramTypes);
                    Object[] args = {};
                    Unit unit = (Unit) constructor.newInstance(args);
                    setPartyMember(party, positionRandomizer, unit, setRandomCurrentExperienceAmount);
                } catch (Exception e) { e.printStackTrace(); }

                // As in the front pass, a failed construction still counts toward the quota and
                // marks the slot taken.
                secondLineUnitsSet ++;
                secondLinePositionsSet.add(positionRandomizer);
            }
        }
    }

    /**
     * Builds one instance of each named class to read its size, and keeps names of one-slot units.
     * Names that fail to resolve or construct are dropped after the stack trace is printed, and a
     * null list stays null.
     */
    private static ArrayList<String> filterBigUnits(ArrayList<String> unitsClasses) {
        ArrayList<String> filteredUnitClasses;
        if (unitsClasses == null) {
            filteredUnitClasses = null;
        } else {
            filteredUnitClasses = new ArrayList<>();
            for (String unitClass : unitsClasses) {
                try {
                    Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.unit.units." + unitClass);
                    Class[] paramTypes = {};
                    Constructor<?> constructor = cls.getConstructor(paramTypes);
                    Object[] args = {};
                    Unit unit = (Unit) constructor.newInstance(args);
                    if (unit.size == 1) {
                        // The stored name comes from the built class's simple name, not from the
                        // list entry.
                        filteredUnitClasses.add(unit.getClass().getSimpleName());
                    }
                } catch (Exception e) { e.printStackTrace(); }
            }
        }
        return filteredUnitClasses;
    }

    /**
     * Works on the global instance's player slots only, not the reserve. Every occupied slot is
     * marked alive and restored to full hitPoints.
     */
    public static void revealAndHealAllPlayerUnits() {
        for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.playerParty) {
            if (unitPosition.unit != null) {
                unitPosition.unit.dead = false;
                unitPosition.unit.currentHitPoints = unitPosition.unit.hitPoints;
            }
        }
    }
}
