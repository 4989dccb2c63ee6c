/*
 * Holds the live state of one battle between a player party and an enemy party and moves it
 * forward frame by frame. refresh() recomputes the battle status, closes the active unit's turn
 * once all its actions are done, and picks the next active unit from an initiative-based turn
 * order, starting a new battle turn with re-rolled initiatives when no fighting unit is left to
 * act. It then rebuilds that unit's selectable targets. processBattleAction() is fed each frame's
 * deltaTime and runs one timed blocking phase at a time: battle start, position change,
 * turn-beginning effects, control action, or attack/support with queued counter-attacks. Each
 * phase applies its effects at fixed fractions of its duration and usually ends by calling
 * refresh(). The screen-blocked flags, their timers and oneActionPerformed are shared by these
 * phases, and the public targeting helpers are reused for counter-attacks so they follow the same
 * reach rules as normal attacks.
 */
package com.caldalin.inconsolabletrial.screens.battleScreen;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;

import java.util.ArrayList;

/**
 * The party arrays are stored by reference, so changes made to them elsewhere are seen here. The
 * merged fightingUnitPositions is what turn order, initiative and drawing resets walk over.
 */
public class BattleParameters {
    /**
     * planning is set only by calculateBattleStatus(true). victory and defeat are derived from
     * which party can still fight.
     */
    public enum BattleStatus {
        planning,
        stillGoing,
        victory, // player won
        defeat // player lost
    }
    /**
     * Stays null until calculateBattleStatus runs. processBattleAction treats any value other than
     * stillGoing, null included, as a finished battle and clears all blocks.
     */
    public BattleStatus battleStatus;
    public UnitPosition[] playerParty;
    public UnitPosition[] enemyParty;
    /**
     * This 12-slot array is replaced in the constructor by the merged party from UnitParties, so
     * its length is whatever getMergedParty returns.
     */
    public UnitPosition[] fightingUnitPositions = new UnitPosition[12];
    /**
     * Set by refresh while the battle is stillGoing, and reset to null by processBattleAction once
     * the battle is over. Many methods here dereference it without a null check.
     */
    public UnitPosition activeUnitPosition; // unit that can act now - the first in turn order among units that have not ended the current turn
    /**
     * Rebuilt on every refresh for the first action the active unit has not performed yet.
     * Multi-target actions hit every entry of this list.
     */
    public ArrayList<UnitPosition> activeUnitAvailableTargets = new ArrayList<>(); // unit positions possible to select as an actor action target
    public UnitPosition targetUnitPosition; // actors action target, not necessarily attack target. Unit position of either enemy or ally. For attacks - the main, clicked target
    /**
     * Filled during an action phase and turned into the counter-attack queue when the phase ends,
     * then cleared. Support actions never add to it, so they cannot trigger counter-attacks.
     */
    public ArrayList<UnitPosition> attackedUnits = new ArrayList<>(); // units that should retrieve damage/affects of currently processed turn.
    /**
     * Used as a stack: the last element becomes counterAttackingUnitPosition and is removed when
     * its counter-attack is applied.
     */
    public ArrayList<UnitPosition> counterAttackingUnits = new ArrayList<>(); // units to counter attack to current active unit
    public UnitPosition counterAttackingUnitPosition; // single currently counter attacking unit
    /**
     * Passed to unitEndsBattleTurn for every position each time it increases.
     */
    public int battleTurnNumber = 0; // increases after all units in current battle turn did something
    /**
     * Read only by setScreenBlockedBattleBegins. processBattleAction takes its own party argument
     * for the AI instead.
     */
    private ArtificialIntelligence.PartyToProcess AIPartyToProcess;
    public boolean screenBlockedActions = false; // attack or support actions of the active unit are being processed
    /**
     * refresh sets this on every call while the battle goes on, so the turn-beginning phase always
     * runs before the unit can act.
     */
    public boolean screenBlockedUnitTurnBeginning = false; // unit performs its turn beginning effects, then the AI processes its party
    /**
     * When false, the turn-beginning phase skips its timed effects and hands control straight to
     * the AI.
     */
    public boolean drawBeginningTurnEffects = false;
    public boolean screenBlockedControlActions = false; // unit performed control action (pass, wait, flee, defend), now wait until action effects are not drawn
    public boolean screenBlockedChangePositions = false;
    /**
     * Shared by the turn-beginning and action phases so that at most one effect or action is
     * applied per timed cycle. It is reset to false at the end of each cycle.
     */
    public boolean oneActionPerformed = false;
    /**
     * Ensures that only one queued counter-attack is applied per action cycle.
     */
    public boolean oneCounterAttackPerformed = false;
    /**
     * Set to true when an action cycle ends with counter-attacks still queued, and to false when
     * it ends with the queue empty.
     */
    public boolean counterAttackPositionSwapped = false;
    public boolean screenBlockedBattleBegins = false;
    /**
     * Reset to false at the end of every action cycle.
     */
    public boolean actionSounded = false;
    /**
     * Copied back into screenBlockDurationActions at the end of every processBattleAction call.
     * Because of this, the zeroing done for calls without pauses lasts only for that one call.
     */
    private static float defaultScreenBlockDurationActions = 2 ; // in seconds
    /**
     * This timer and the ones below add up deltaTime in seconds. Each is reset to 0 when its phase
     * cycle completes.
     */
    private float currentScreenBlockDurationUnitTurnBeginning = 0;
    private float currentScreenBlockDurationOtherActions = 0;
    private float currentScreenBlockDurationChangePositions = 0;
    public float screenBlockDurationActions = defaultScreenBlockDurationActions;
    public float currentScreenBlockDurationActions = 0;
    /**
     * Unlike the other timers, this one is never reset here, so the battle-start block runs only
     * once unless it is reset elsewhere.
     */
    public float currentScreenBlockBattleBegins = 0;

    /**
     * battleTurnNumber lets a battle resume at a given turn. battleStatus stays null until refresh
     * or calculateBattleStatus is called.
     */
    public BattleParameters(int battleTurnNumber, UnitPosition[] playerParty, UnitPosition[] enemyParty, ArtificialIntelligence.PartyToProcess AIPartyToProcess) {
        this.battleTurnNumber = battleTurnNumber;
        this.playerParty = playerParty;
        this.enemyParty = enemyParty;
        this.AIPartyToProcess = AIPartyToProcess;
        this.fightingUnitPositions = UnitParties.getMergedParty(this.playerParty, this.enemyParty);
    }

    /**
     * Advances the battle to the next unit that should act. It does nothing beyond the status
     * update when the battle is over or in planning.
     */
    public void refresh() {
        calculateBattleStatus(false);
        if (battleStatus == BattleStatus.stillGoing) {
            // This must run before calculateActiveUnit so that a unit that has used all its
            // actions is marked as ended and skipped in the turn-order search.
            checkActiveUnitEndedCurrentTurn();
            activeUnitPosition = calculateActiveUnit();
            // A unit that is waiting gets its turn beginning again when it is picked a second
            // time.
            if (!activeUnitPosition.battleVariables.beganCurrentTurn || activeUnitPosition.unit.waiting) {
                screenBlockedActions = false; // set it to false just in case, for example when waiting, to make sure that someone will be able to check new action after waiting one turn
                activeUnitPosition.unitBeginsHisTurn(this);
            }
            screenBlockedUnitTurnBeginning = true;
            // Computed after the active unit is chosen, because the reach rules depend on its
            // party and position.
            calculateAvailableTargetsForActiveUnit();
        }
    }

    /**
     * The turn counts as ended when each of the four actions is either absent from the unit or
     * already performed. A unit with none of the four ends its turn at once. An empty position is
     * never marked.
     */
    private void checkActiveUnitEndedCurrentTurn() {
        if (this.activeUnitPosition != null && this.activeUnitPosition.unit != null
                && (!this.activeUnitPosition.unit.attackOne || this.activeUnitPosition.battleVariables.attackOnePerformed)
                && (!this.activeUnitPosition.unit.attackTwo || this.activeUnitPosition.battleVariables.attackTwoPerformed)
                && (!this.activeUnitPosition.unit.supportOne || this.activeUnitPosition.battleVariables.supportOnePerformed)
                && (!this.activeUnitPosition.unit.supportTwo || this.activeUnitPosition.battleVariables.supportTwoPerformed)) {
            this.activeUnitPosition.battleVariables.endedCurrentTurn = true;
            this.activeUnitPosition.unitEndsHisTurn();
        }
    }

    /**
     * Repeats until it finds a living unit that has not fled and has not ended its turn. Each pass
     * may start a new battle turn, recomputes turn numbers, and keeps the unit with the lowest
     * turn. InfiniteCycleDetector.iterate() is called on every pass so the loop cannot spin
     * forever.
     */
    private UnitPosition calculateActiveUnit() {
        UnitPosition activeUnitPosition = null;
        int maxTurn;
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        while (activeUnitPosition == null || activeUnitPosition.unit.dead || activeUnitPosition.unit.fled || activeUnitPosition.battleVariables.endedCurrentTurn) {
            infiniteCycleDetector.iterate();
            // Runs before the turns are recomputed so that, once every fighting unit has ended,
            // the new battle turn's initiatives and resets are in place before the next unit is
            // chosen.
            turnEndCheck();
            calculateUnitsTurns(fightingUnitPositions);
            // maxTurn starts as the count of units that can fight. This is an upper bound, because
            // every turn number is at most the count of units that have not ended yet.
            maxTurn = 0;
            for (UnitPosition unitPosition: fightingUnitPositions) {
                if (unitPosition.unit != null && unitPosition.unit.canFight()) {
                    maxTurn++;
                }
            }
            // Each match lowers maxTurn to its own turn, so the result is the unit with the
            // smallest turn number. On equal turns the later array slot wins. Example: with turns
            // A=2, B=1, C=3, A is taken first, then B replaces it, and C fails because 3 > 1, so B
            // is returned.
            for (UnitPosition unitPosition: fightingUnitPositions) {
                if (unitPosition.unit != null && unitPosition.battleVariables.turn <= maxTurn
                        && unitPosition.unit.canFight() && !unitPosition.battleVariables.endedCurrentTurn) {
                    activeUnitPosition = unitPosition;
                    maxTurn = unitPosition.battleVariables.turn;
                }
            }
        }
        return activeUnitPosition;
    }

    /**
     * A new battle turn starts only when no fighting unit with a unit present still has
     * endedCurrentTurn false.
     */
    private void turnEndCheck() {
        int unitsNotEndedCurrentTurn = 0;
        for (UnitPosition unitPosition: this.fightingUnitPositions) {
            if (unitPosition.unit != null && !unitPosition.battleVariables.endedCurrentTurn && unitPosition.unit.canFight()) {
                unitsNotEndedCurrentTurn++;
            }
        }
        if (unitsNotEndedCurrentTurn == 0) {
            this.battleTurnNumber++;
            // Initiatives are re-rolled only here, so each battle turn uses one random roll per
            // unit.
            calculateUnitsInitiativesForCurrentTurn();
            // unitEndsBattleTurn is called on every position, including empty ones.
            for (UnitPosition unitPosition : this.fightingUnitPositions) {
                unitPosition.unitEndsBattleTurn(this.battleTurnNumber);
            }
        }
    }

    /**
     * Each eligible unit's turn is 1 plus the number of eligible units ranked ahead of it, because
     * the comparison also meets the unit itself. Non-waiting units act first, highest initiative
     * first. Waiting units act after all non-waiting ones, with the lowest initiative first among
     * them. Example: non-waiting A=10, B=12, C=8 give B=1, A=2, C=3.
     */
    private void calculateUnitsTurns(UnitPosition[] fightingUnitPositions) { // decides for an acting turn order for units that have not ended the current turn. Units with same initiative are ordered by turn assignment order
        // All turns and assignment marks are cleared first, so ties are broken afresh on every
        // call in array order.
        dropUnitsTurns();
        for (UnitPosition unitPosition: fightingUnitPositions) {
            if (unitPosition.unit != null && unitPosition.unit.canFight() && !unitPosition.battleVariables.endedCurrentTurn) {
                int turn = 0;
                for (UnitPosition unitPositionSecondCycle: fightingUnitPositions) {
                    if (unitPositionSecondCycle.unit != null && unitPositionSecondCycle.unit.canFight() && !unitPositionSecondCycle.battleVariables.endedCurrentTurn) {
                        // The unit has higher initiative. The other unit counts as ahead only if
                        // this unit is waiting, since waiting puts it behind non-waiting units
                        // and, among waiting units, behind lower initiative.
                        if (unitPosition.battleVariables.currentPositionInitiative > unitPositionSecondCycle.battleVariables.currentPositionInitiative) {
                            if (unitPosition.unit.waiting) {
                                    turn++;
                            }
                        } else if (unitPosition.battleVariables.currentPositionInitiative < unitPositionSecondCycle.battleVariables.currentPositionInitiative) {
                            if (!unitPositionSecondCycle.unit.waiting) {
                                turn++;
                            }
                        } else if (unitPosition.battleVariables.currentPositionInitiative == unitPositionSecondCycle.battleVariables.currentPositionInitiative) {
                            // Equal initiative: a waiting unit yields to a non-waiting one.
                            if (unitPosition.unit.waiting && !unitPositionSecondCycle.unit.waiting) {
                                turn++;
                            } else if (unitPosition.unit.waiting == unitPositionSecondCycle.unit.waiting && !unitPositionSecondCycle.battleVariables.turnAssigned) { // tie goes to the unit not yet assigned a turn
                                turn++;
                            }
                        }
                    }
                }
                unitPosition.battleVariables.turn = turn;
                unitPosition.battleVariables.turnAssigned = true;
            }
        }
    }
    /**
     * Adds a uniform offset in [-5, 5) to each present unit's currentInitiative. Example:
     * currentInitiative 20 gives a value from 15 up to, but not including, 25.
     */
    private void calculateUnitsInitiativesForCurrentTurn() { // imprecision < +- 4.999(9)
        for (UnitPosition unitPosition: fightingUnitPositions) {
            if (unitPosition.unit != null) {
                unitPosition.battleVariables.currentPositionInitiative = (float) (unitPosition.unit.currentInitiative + Math.random() * 10 - 5);
            }
        }
    }
    /**
     * Clears the turn data of every present unit, including units that have ended or cannot fight,
     * so that stale numbers do not take part in the search.
     */
    private void dropUnitsTurns() {
        for (UnitPosition unitPosition : this.fightingUnitPositions) {
            if (unitPosition.unit != null) {
                unitPosition.battleVariables.turn = 0;
                unitPosition.battleVariables.turnAssigned = false;
            }
        }
    }
    /**
     * Uses the same action priority as the action phase: attackOne, then attackTwo, then
     * supportOne, then supportTwo. Only the first action not yet performed decides the targets.
     */
    private void calculateAvailableTargetsForActiveUnit() {
        // Clearing matters only when no action is left. Otherwise the list is replaced by a new
        // one.
        this.activeUnitAvailableTargets.clear();
        if (this.activeUnitPosition != null) {
            if (this.activeUnitPosition.unit.attackOne && !this.activeUnitPosition.battleVariables.attackOnePerformed) {
                this.activeUnitAvailableTargets = calculateAttackAvailableTargets(this.activeUnitPosition, this.activeUnitPosition.unit.attackOneScope,
                        this.activeUnitPosition.unit.attackOneNumberOfTargets, this.calculateAllyParty(this.activeUnitPosition), this.calculateEnemyParty(this.activeUnitPosition));
            } else if (this.activeUnitPosition.unit.attackTwo && !this.activeUnitPosition.battleVariables.attackTwoPerformed) {
                this.activeUnitAvailableTargets = calculateAttackAvailableTargets(this.activeUnitPosition, this.activeUnitPosition.unit.attackTwoScope,
                        this.activeUnitPosition.unit.attackTwoNumberOfTargets, this.calculateAllyParty(this.activeUnitPosition), this.calculateEnemyParty(this.activeUnitPosition));
            } else if (this.activeUnitPosition.unit.supportOne && !this.activeUnitPosition.battleVariables.supportOnePerformed) {
                this.activeUnitAvailableTargets = calculateSupportAvailableTargets(this.activeUnitPosition, this.activeUnitPosition.unit.supportOneNumberOfTargets, this.calculateAllyParty(this.activeUnitPosition));
            } else if (this.activeUnitPosition.unit.supportTwo && !this.activeUnitPosition.battleVariables.supportTwoPerformed) {
                this.activeUnitAvailableTargets = calculateSupportAvailableTargets(this.activeUnitPosition, this.activeUnitPosition.unit.supportTwoNumberOfTargets, this.calculateAllyParty(this.activeUnitPosition));
            }
        }
    }

    /**
     * Identifies the side by comparing the unit's party with the party of slot 0 of each array, so
     * slot 0 of both arrays must be non-null. A unit matching neither side throws.
     */
    public UnitPosition[] calculateAllyParty(UnitPosition activeUnitPosition) {
        UnitPosition[] allyParty;
        if (activeUnitPosition.party == this.playerParty[0].party) {
            allyParty = this.playerParty;
        } else if (activeUnitPosition.party == this.enemyParty[0].party) {
            allyParty = this.enemyParty;
        } else {
            throw new IllegalArgumentException();
        }
        return allyParty;
    }

    /**
     * Returns the array whose slot-0 party differs from the unit's, checking the player party
     * first. It throws only if the unit's party equals the party of both arrays.
     */
    public UnitPosition[] calculateEnemyParty(UnitPosition activeUnitPosition) {
        UnitPosition[] enemiesParty;
        if (activeUnitPosition.party != this.playerParty[0].party) {
            enemiesParty = this.playerParty;
        } else if (activeUnitPosition.party != this.enemyParty[0].party) {
            enemiesParty = this.enemyParty;
        } else {
            throw new IllegalArgumentException();
        }
        return enemiesParty;
    }

    /**
     * Only enemy units that can fight are candidates. AnyUnit adds them all, and NearestUnits adds
     * them by slot reach. Any other scope, or an attacker slot outside 0–5, yields an empty list.
     * The checks read enemyParty and allyParty by index up to 5, so both arrays need at least six
     * non-null positions.
     */
    public ArrayList<UnitPosition> calculateAttackAvailableTargets(UnitPosition activeUnitPosition, Unit.Scope attackScope, int numberOfTargets, UnitPosition[] allyParty, UnitPosition[] enemyParty) {
        ArrayList<UnitPosition> availableTargets = new ArrayList<>();
        for (UnitPosition unitPosition : enemyParty) {
            // Units with a nonzero currentObscurityDuration cannot be picked by single-target
            // attacks, but they are still hit by multi-target ones.
            if (unitPosition.unit != null && unitPosition.unit.canFight() && !(numberOfTargets == 1 && unitPosition.unit.currentObscurityDuration != 0)) {
                if (attackScope == Unit.Scope.AnyUnit) {
                    availableTargets.add(unitPosition);
                }
                if (attackScope == Unit.Scope.NearestUnits) {
                    // Example for an attacker in slot 0: slots 0 and 1 are always reachable; slot
                    // 2 only if 0 and 1 cannot fight; slots 3 and 4 only if 0–2 cannot fight; slot
                    // 5 only if 0–4 cannot fight.
                    if (activeUnitPosition.position == 0) {
                        if (unitPosition.position == 0 || unitPosition.position == 1) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 2 && (enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight())) {
                            availableTargets.add(unitPosition);
                        } else if ((unitPosition.position == 3 || unitPosition.position == 4) && ((enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight()))) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 5 && ((enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight()) && (enemyParty[3].unit == null || !enemyParty[3].unit.canFight()) && (enemyParty[4].unit == null || !enemyParty[4].unit.canFight()))) {
                            availableTargets.add(unitPosition);
                        }
                    } else if (activeUnitPosition.position == 1) {
                        if (unitPosition.position == 0 || unitPosition.position == 1 || unitPosition.position == 2) {
                            availableTargets.add(unitPosition);
                        } else if ((unitPosition.position == 3 || unitPosition.position == 4 || unitPosition.position == 5) && (enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight())) {
                            availableTargets.add(unitPosition);
                        }
                    } else if (activeUnitPosition.position == 2) {
                        if (unitPosition.position == 1 || unitPosition.position == 2) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 0 && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight())) {
                            availableTargets.add(unitPosition);
                        } else if ((unitPosition.position == 4 || unitPosition.position == 5) && ((enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight()))) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 3 && ((enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight()) && (enemyParty[4].unit == null || !enemyParty[4].unit.canFight()) && (enemyParty[5].unit == null || !enemyParty[5].unit.canFight()))) {
                            availableTargets.add(unitPosition);
                        }
                    } else if (activeUnitPosition.position == 3 && ((allyParty[0].unit == null || !allyParty[0].unit.canFight()) && (allyParty[1].unit == null || !allyParty[1].unit.canFight()) && (allyParty[2].unit == null || !allyParty[2].unit.canFight()))) {
                        if (unitPosition.position == 0 || unitPosition.position == 1) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 2 && ((enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()))) {
                            availableTargets.add(unitPosition);
                        } else if ((unitPosition.position == 3 || unitPosition.position == 4) && ((enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight()))) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 5 && ((enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight()) && (enemyParty[3].unit == null || !enemyParty[3].unit.canFight()) && (enemyParty[4].unit == null || !enemyParty[4].unit.canFight()))) {
                            availableTargets.add(unitPosition);
                        }
                    } else if (activeUnitPosition.position == 4 && ((allyParty[0].unit == null || !allyParty[0].unit.canFight()) && (allyParty[1].unit == null || !allyParty[1].unit.canFight()) && (allyParty[2].unit == null || !allyParty[2].unit.canFight()))) {
                        if (unitPosition.position == 0 || unitPosition.position == 1 || unitPosition.position == 2) {
                            availableTargets.add(unitPosition);
                        } else if ((unitPosition.position == 3 || unitPosition.position == 4 || unitPosition.position == 5) && (enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight())) {
                            availableTargets.add(unitPosition);
                        }
                    } else if (activeUnitPosition.position == 5 && ((allyParty[0].unit == null || !allyParty[0].unit.canFight()) && (allyParty[1].unit == null || !allyParty[1].unit.canFight()) && (allyParty[2].unit == null || !allyParty[2].unit.canFight()))) {
                        if (unitPosition.position == 1 || unitPosition.position == 2) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 0 && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight())) {
                            availableTargets.add(unitPosition);
                        } else if ((unitPosition.position == 4 || unitPosition.position == 5) && (enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight())) {
                            availableTargets.add(unitPosition);
                        } else if (unitPosition.position == 3 && (enemyParty[0].unit == null || !enemyParty[0].unit.canFight()) && (enemyParty[1].unit == null || !enemyParty[1].unit.canFight()) && (enemyParty[2].unit == null || !enemyParty[2].unit.canFight()) && (enemyParty[4].unit == null || !enemyParty[4].unit.canFight()) && (enemyParty[5].unit == null || !enemyParty[5].unit.canFight())) {
                            availableTargets.add(unitPosition);
                        }
                    }
                }
            }
        }
        return availableTargets;
    }
    /**
     * Only allies that can fight are included. A count of 1 or 6 offers every such ally, and 5
     * offers all but the actor (compared by reference). Any other count yields an empty list.
     */
    public ArrayList<UnitPosition> calculateSupportAvailableTargets(UnitPosition activeUnitPosition, int numberOfTargets, UnitPosition[] allyParty) {
        ArrayList<UnitPosition> availableTargets = new ArrayList<>();
        for (UnitPosition unitPosition : allyParty) {
            if (unitPosition.unit != null && unitPosition.unit.canFight()) {
                if (numberOfTargets == 6 || numberOfTargets == 1) {
                    availableTargets.add(unitPosition);
                } else if (numberOfTargets == 5) { // every ally except the acting unit
                    if (activeUnitPosition != unitPosition) {
                        availableTargets.add(unitPosition);
                    }
                }
            }
        }
        return availableTargets;
    }

    /**
     * Runs one step of the current blocking phase per call. The checks go in priority order, so
     * only the first active flag among battle start, position change, turn beginning, control
     * action and action is handled. Effects fire once the phase timer passes set fractions of the
     * phase duration.
     */
    public void processBattleAction(float deltaTime, ArtificialIntelligence artificialIntelligence, BattleScreen.UnitTurnBeginEffectSounds unitTurnBeginEffectSounds, ArtificialIntelligence.PartyToProcess partyToProcess, boolean withPauses) {
        float screenBlockDurationUnitTurnBeginning, screenBlockDurationChangePositions, screenBlockDurationOtherActions, screenBlockDurationBattleBegins;
        // With pauses the durations are in seconds. Without pauses they are all 0, so every ">="
        // check passes at once and a whole cycle resolves in a single call.
        if (withPauses) {
            screenBlockDurationBattleBegins = 2f;
            screenBlockDurationUnitTurnBeginning = 1.3f;
            screenBlockDurationOtherActions = 1.3f;
            screenBlockDurationChangePositions = 0.5f;
        } else {
            screenBlockDurationBattleBegins = 0f;
            screenBlockDurationUnitTurnBeginning = 0;
            screenBlockDurationOtherActions = 0;
            screenBlockDurationChangePositions = 0;
            // Only the action duration is a field. It is restored from the default at the end of
            // this call.
            this.screenBlockDurationActions = 0;
        }

        if (screenBlockedBattleBegins) {
            if (currentScreenBlockBattleBegins >= screenBlockDurationBattleBegins) {
                screenBlockedBattleBegins = false;
            } else {
                currentScreenBlockBattleBegins += deltaTime;
            }
        } else if (screenBlockedChangePositions) {
            if (currentScreenBlockDurationChangePositions >= screenBlockDurationChangePositions) {
                screenBlockedChangePositions = false;
                currentScreenBlockDurationChangePositions = 0;
                // After a position change, refresh picks the active unit again, since the reach
                // and turn state may have changed.
                refresh();
            } else {
                currentScreenBlockDurationChangePositions += deltaTime;
            }
        } else if (screenBlockedUnitTurnBeginning) {
            if (drawBeginningTurnEffects) {
                InconsolableTrial game = InconsolableTrial.instance;
                // Effects start at 20% of the phase, which is 0.26 s when the phase lasts 1.3 s.
                if (currentScreenBlockDurationUnitTurnBeginning >= screenBlockDurationUnitTurnBeginning * 0.2) {
                    // Effects are checked in the order regeneration, stun, petrification, fear,
                    // poison, bleeding, burning, and one is applied per call. Each applied effect
                    // decrements beginningTurnEffectsLeft. Regeneration does not check
                    // oneActionPerformed; the other six effects are skipped once any effect has
                    // run in this cycle.
                    if (activeUnitPosition.unit.currentRegeneration > 0 && !activeUnitPosition.battleVariables.regeneratedThisTurn) {
                        if (unitTurnBeginEffectSounds != null) game.getAudio().playSound(unitTurnBeginEffectSounds.regeneration);
                        activeUnitPosition.regenerate();
                        oneActionPerformed = true; activeUnitPosition.battleVariables.beginningTurnEffectsLeft--;
                    } else if (activeUnitPosition.unit.stunStatus && !activeUnitPosition.battleVariables.stunnedThisTurn && !oneActionPerformed) {
                        if (unitTurnBeginEffectSounds != null) game.getAudio().playSound(unitTurnBeginEffectSounds.stun);
                        activeUnitPosition.stunEffected();
                        oneActionPerformed = true; activeUnitPosition.battleVariables.beginningTurnEffectsLeft--;
                    } else if (activeUnitPosition.unit.petrificationStatus && !activeUnitPosition.battleVariables.petrifiedThisTurn && !oneActionPerformed) {
                        if (unitTurnBeginEffectSounds != null) game.getAudio().playSound(unitTurnBeginEffectSounds.petrification);
                        activeUnitPosition.petrificationEffected();
                        oneActionPerformed = true; activeUnitPosition.battleVariables.beginningTurnEffectsLeft--;
                    } else if (activeUnitPosition.unit.fearStatus && !activeUnitPosition.battleVariables.fearedThisTurn && !oneActionPerformed) {
                        if (unitTurnBeginEffectSounds != null) game.getAudio().playSound(unitTurnBeginEffectSounds.fear);
                        activeUnitPosition.fearEffected();
                        oneActionPerformed = true; activeUnitPosition.battleVariables.beginningTurnEffectsLeft--;
                    } else if (activeUnitPosition.unit.poisonStatus && !activeUnitPosition.battleVariables.poisonedThisTurn && !oneActionPerformed) {
                        if (unitTurnBeginEffectSounds != null) game.getAudio().playSound(unitTurnBeginEffectSounds.poison);
                        activeUnitPosition.poisonEffected();
                        oneActionPerformed = true; activeUnitPosition.battleVariables.beginningTurnEffectsLeft--;
                    } else if (activeUnitPosition.unit.bleedingStatus && !activeUnitPosition.battleVariables.bleedThisTurn && !oneActionPerformed) {
                        if (unitTurnBeginEffectSounds != null) game.getAudio().playSound(unitTurnBeginEffectSounds.bleeding);
                        activeUnitPosition.bleedingEffected();
                        oneActionPerformed = true; activeUnitPosition.battleVariables.beginningTurnEffectsLeft--;
                    } else if (activeUnitPosition.unit.burningStatus && !activeUnitPosition.battleVariables.burnedThisTurn && !oneActionPerformed) {
                        if (unitTurnBeginEffectSounds != null) game.getAudio().playSound(unitTurnBeginEffectSounds.burning);
                        activeUnitPosition.burnEffected();
                        oneActionPerformed = true; activeUnitPosition.battleVariables.beginningTurnEffectsLeft--;
                    }
                    if (activeUnitPosition.unit.dead) activeUnitPosition.battleVariables.beginningTurnEffectsLeft = 0; // a dead unit processes no further turn beginning effects
                }
                // At 80% of the phase (1.04 s with pauses), the unit's turn-beginning drawing
                // state is cleared before the cycle ends.
                if (currentScreenBlockDurationUnitTurnBeginning >= screenBlockDurationUnitTurnBeginning * 0.8) {
                    activeUnitPosition.resetTurnBeginningDrawingVariables();
                }
                // When the cycle ends, the timer and oneActionPerformed reset. A new 1.3 s cycle
                // then follows unless beginningTurnEffectsLeft has reached 0.
                if (currentScreenBlockDurationUnitTurnBeginning >= screenBlockDurationUnitTurnBeginning) {
                    oneActionPerformed = false;
                    currentScreenBlockDurationUnitTurnBeginning = 0;
                    if (activeUnitPosition.battleVariables.beginningTurnEffectsLeft == 0) {
                        // refresh sets screenBlockedUnitTurnBeginning again while the battle goes
                        // on. The next call therefore comes back to this branch, which takes the
                        // else path unless drawBeginningTurnEffects has been set again.
                        screenBlockedUnitTurnBeginning = false; drawBeginningTurnEffects = false; refresh();
                        // The AI receives the partyToProcess argument, not the AIPartyToProcess
                        // field.
                        artificialIntelligence.process(this, partyToProcess);
                    }
                } else {
                    currentScreenBlockDurationUnitTurnBeginning += deltaTime;
                }
            } else {
                // When no effects are drawn, the block is lifted without waiting and control
                // passes straight to the AI.
                screenBlockedUnitTurnBeginning = false;
                artificialIntelligence.process(this, partyToProcess);
            }
        } else if (screenBlockedControlActions) {
            // Each will… flag is cleared before its action is called, so the action runs only once
            // even though this check passes on every later call of the cycle.
            if (currentScreenBlockDurationOtherActions >= screenBlockDurationOtherActions * 0.2) {
                // Passing is checked on its own, while wait, defend, flee and fled exclude one
                // another in that order.
                if (activeUnitPosition.battleVariables.willPassThisTurn) {
                    activeUnitPosition.battleVariables.willPassThisTurn = false;
                    activeUnitPosition.passing();
                }
                if (activeUnitPosition.battleVariables.willWaitThisTurn) {
                    activeUnitPosition.battleVariables.willWaitThisTurn = false;
                    activeUnitPosition.waiting();
                } else if (activeUnitPosition.battleVariables.willDefendThisTurn) {
                    activeUnitPosition.battleVariables.willDefendThisTurn = false;
                    activeUnitPosition.defend();
                } else if (activeUnitPosition.battleVariables.willBeFleeingThisTurn) {
                    activeUnitPosition.battleVariables.willBeFleeingThisTurn = false;
                    activeUnitPosition.flee();
                } else if (activeUnitPosition.battleVariables.willFledThisTurn) {
                    activeUnitPosition.battleVariables.willFledThisTurn = false;
                    activeUnitPosition.fled();
                }

            }
            if (currentScreenBlockDurationOtherActions >= screenBlockDurationOtherActions * 0.8) {
                activeUnitPosition.resetActionsDrawingVariables();
            }
            if (currentScreenBlockDurationOtherActions >= screenBlockDurationOtherActions) {
                screenBlockedControlActions = false; currentScreenBlockDurationOtherActions = 0;
                // refresh either ends the unit's turn or picks up the same unit again, depending
                // on which actions it has left.
                refresh();
            } else {
                currentScreenBlockDurationOtherActions += deltaTime;
            }
        } else if (screenBlockedActions) {
            // The action or counter-attack lands at 40% of the phase, which is 0.8 s with the
            // default 2 s.
            if (currentScreenBlockDurationActions >= this.screenBlockDurationActions * 0.4) {
                // A normal action runs only when no counter-attack is queued and none has been
                // applied in this cycle.
                if (counterAttackingUnits.size() == 0 && !oneCounterAttackPerformed) {
                    if (this.activeUnitPosition != null) {
                        // attackOnePerformed is set before the attack, so a later call in the same
                        // cycle skips this branch and moves on to the checks guarded by
                        // oneActionPerformed.
                        if (this.activeUnitPosition.unit.attackOne && !this.activeUnitPosition.battleVariables.attackOnePerformed) {
                            if (this.activeUnitPosition.unit.attackOneNumberOfTargets == 1) {
                                this.activeUnitPosition.battleVariables.attackOnePerformed = true;
                                this.activeUnitPosition.attackOne(this.targetUnitPosition, 1f); attackedUnits.add(this.targetUnitPosition);
                                // The pass-through and ruinous extras apply only to the
                                // single-target form of attackOne.
                                if (this.activeUnitPosition.unit.passThroughAttack) {
                                    this.activeUnitPosition.pathTroughAttack(this.targetUnitPosition);
                                }

                                if (this.activeUnitPosition.unit.ruinousAttack) {
                                    this.activeUnitPosition.ruinousAttack(this.targetUnitPosition);
                                }

                            } else {
                                this.activeUnitPosition.battleVariables.attackOnePerformed = true;
                                for (UnitPosition unitPosition : this.activeUnitAvailableTargets) {
                                    this.activeUnitPosition.attackOne(unitPosition, 1f); attackedUnits.add(unitPosition);
                                }
                            }
                            oneActionPerformed = true;
                        } else if (this.activeUnitPosition.unit.attackTwo && !this.activeUnitPosition.battleVariables.attackTwoPerformed && !oneActionPerformed) {
                            if (this.activeUnitPosition.unit.attackTwoNumberOfTargets == 1) {
                                this.activeUnitPosition.attackTwo(this.targetUnitPosition, 1f); attackedUnits.add(this.targetUnitPosition);
                            } else {
                                for (UnitPosition unitPosition : this.activeUnitAvailableTargets) {
                                    this.activeUnitPosition.attackTwo(unitPosition, 1f); attackedUnits.add(unitPosition);
                                }
                            }
                            oneActionPerformed = true;
                        } else if (this.activeUnitPosition.unit.supportOne && !this.activeUnitPosition.battleVariables.supportOnePerformed && !oneActionPerformed) {
                            if (this.activeUnitPosition.unit.supportOneNumberOfTargets == 1) {
                                this.activeUnitPosition.supportOne(this.targetUnitPosition);
                            } else {
                                for (UnitPosition unitPosition : this.activeUnitAvailableTargets) {
                                    this.activeUnitPosition.supportOne(unitPosition);
                                }
                            }
                            oneActionPerformed = true;
                        } else if (this.activeUnitPosition.unit.supportTwo && !this.activeUnitPosition.battleVariables.supportTwoPerformed && !oneActionPerformed) {
                            if (this.activeUnitPosition.unit.supportTwoNumberOfTargets == 1) {
                                this.activeUnitPosition.supportTwo(this.targetUnitPosition);
                            } else {
                                for (UnitPosition unitPosition : this.activeUnitAvailableTargets) {
                                    this.activeUnitPosition.supportTwo(unitPosition);
                                }
                            }
                            oneActionPerformed = true;
                        }
                    }
                } else if (!oneCounterAttackPerformed) {
                    // The removed last element is the same unit that was stored in
                    // counterAttackingUnitPosition when this cycle was set up.
                    counterAttackingUnits.remove(counterAttackingUnits.size() - 1);
                    this.counterAttackingUnitPosition.battleDrawVariables.counterAttack = false; this.counterAttackingUnitPosition.battleDrawVariables.drawConditionRects = true;
                    // A single-target counter always strikes the active unit, scaled by
                    // counterAttackDamagePercentage. A multi-target counter recomputes its own
                    // reach and hits every target in it.
                    if (this.counterAttackingUnitPosition.unit.attackOneNumberOfTargets == 1) {
                        this.counterAttackingUnitPosition.attackOne(activeUnitPosition, this.counterAttackingUnitPosition.unit.counterAttackDamagePercentage);
                        this.counterAttackingUnitPosition.unit.currentCounterAttackNumberOfHits--;
                        oneCounterAttackPerformed = true;
                    } else {
                        ArrayList<UnitPosition> counterAttackingTargets = calculateAttackAvailableTargets(this.counterAttackingUnitPosition, this.counterAttackingUnitPosition.unit.attackOneScope, this.counterAttackingUnitPosition.unit.attackOneNumberOfTargets, this.calculateAllyParty(this.counterAttackingUnitPosition), this.calculateEnemyParty(this.counterAttackingUnitPosition));
                        for (UnitPosition unitPosition: counterAttackingTargets) {
                            this.counterAttackingUnitPosition.attackOne(unitPosition, this.counterAttackingUnitPosition.unit.counterAttackDamagePercentage);
                        }
                        this.counterAttackingUnitPosition.unit.currentCounterAttackNumberOfHits--;
                        oneCounterAttackPerformed = true;
                    }
                }
            }
            // Drawing state is reset on all positions at 80% of the phase, so the next cycle
            // starts with clean visuals.
            if (currentScreenBlockDurationActions >= this.screenBlockDurationActions * 0.8) {
                for (UnitPosition unitPosition : this.fightingUnitPositions) {
                    unitPosition.resetActionsDrawingVariables();
                }
            }
            if (currentScreenBlockDurationActions >= this.screenBlockDurationActions) {
                // Builds the counter queue from this cycle's targets. A unit must be alive, have
                // counter hits left and have attackOne. A single-target unit is queued only if the
                // active unit is within its own reach, while multi-target units are always queued.
                for (UnitPosition unitPosition: attackedUnits) {
                    if (!unitPosition.unit.dead && unitPosition.unit.currentCounterAttackNumberOfHits != 0 && unitPosition.unit.attackOne) {
                        if (unitPosition.unit.attackOneNumberOfTargets == 1) {
                            ArrayList<UnitPosition> counterAttackingTargets = calculateAttackAvailableTargets(unitPosition, unitPosition.unit.attackOneScope, unitPosition.unit.attackOneNumberOfTargets, this.calculateAllyParty(unitPosition), this.calculateEnemyParty(unitPosition));
                            for (UnitPosition targetUnitPosition: counterAttackingTargets) {
                                if (targetUnitPosition == this.activeUnitPosition) {
                                    counterAttackingUnits.add(unitPosition);
                                }
                            }
                        } else {
                            counterAttackingUnits.add(unitPosition);
                        }
                    }
                }
                // Clearing here means a counter-attack cycle, which adds nothing to attackedUnits,
                // cannot trigger further counters.
                attackedUnits.clear();
                // The block is lifted only when no counter is queued and no follow-up action is
                // due. A follow-up counts as due when the unit has attackTwo (or supportTwo), has
                // performed the first action but not the second, the second action has its
                // NewTarget flag false, and, for attacks, the unit is alive. In that case the
                // block stays on and the next cycle runs the second action on the same target.
                if (this.activeUnitPosition != null && (!this.activeUnitPosition.unit.attackTwo || this.activeUnitPosition.battleVariables.attackTwoPerformed || this.activeUnitPosition.unit.attackTwoNewTarget || !this.activeUnitPosition.battleVariables.attackOnePerformed || this.activeUnitPosition.unit.dead) && (!this.activeUnitPosition.unit.supportTwo || this.activeUnitPosition.battleVariables.supportTwoPerformed || this.activeUnitPosition.unit.supportTwoNewTarget || !this.activeUnitPosition.battleVariables.supportOnePerformed) && counterAttackingUnits.isEmpty()) {
                    this.screenBlockedActions = false; // if all actions performed
                }
                // If no counter is queued and noAliveTargetForSecondAction reports that nothing is
                // left alive to hit, attackTwo is marked performed and the block is lifted, so no
                // attack is made on dead targets.
                if (this.activeUnitPosition != null && counterAttackingUnits.isEmpty() && (!this.activeUnitPosition.unit.attackTwo || this.activeUnitPosition.battleVariables.attackTwoPerformed || !this.activeUnitPosition.unit.attackTwoNewTarget || !this.activeUnitPosition.battleVariables.attackOnePerformed || this.activeUnitPosition.unit.dead) && noAliveTargetForSecondAction()) {
                    this.activeUnitPosition.battleVariables.attackTwoPerformed = true;
                    this.screenBlockedActions = false; // if no target for second action
                }
                // All per-cycle flags and the timer are reset, so the next cycle, whether a
                // counter, a second action or a new phase, starts at 0.
                currentScreenBlockDurationActions = 0; oneActionPerformed = false; actionSounded = false; oneCounterAttackPerformed = false;
                // An empty queue ends the action phase through refresh. Otherwise the last queued
                // unit becomes the next counter-attacker and the block stays on.
                if (counterAttackingUnits.isEmpty()) {
                    counterAttackPositionSwapped = false;
                    refresh();
                } else {
                    counterAttackPositionSwapped = true;
                    this.counterAttackingUnitPosition = counterAttackingUnits.get(counterAttackingUnits.size() - 1);
                    this.counterAttackingUnitPosition.battleDrawVariables.counterAttack = true; this.counterAttackingUnitPosition.battleDrawVariables.drawConditionRects = false;
                }
            } else {
                currentScreenBlockDurationActions += deltaTime;
            }
        }
        // Restoring the default here keeps the zeroing from the no-pause path limited to a single
        // call.
        this.screenBlockDurationActions = defaultScreenBlockDurationActions;
        // Any status other than stillGoing lifts every block and drops the active unit, so no
        // later phase can act once the battle is over.
        if (this.battleStatus != BattleParameters.BattleStatus.stillGoing) {
            this.screenBlockedActions = false;
            this.screenBlockedControlActions = false;
            this.screenBlockedUnitTurnBeginning = false;
            this.screenBlockedChangePositions = false;
            this.activeUnitPosition = null;
        }
    }

    /**
     * With a single-target attackTwo, this reports whether the chosen target is dead. Otherwise it
     * returns true only if every entry of activeUnitAvailableTargets is dead, so an empty list
     * also counts as having no living target.
     */
    private boolean noAliveTargetForSecondAction() {
        boolean someoneAlive, noAliveTarget = true;
        if (this.activeUnitPosition.unit.attackTwoNumberOfTargets == 1) {
            noAliveTarget = this.targetUnitPosition.unit.dead;
        } else {
            someoneAlive = false;
            for (UnitPosition unitPosition: this.activeUnitAvailableTargets) {
                if (!unitPosition.unit.dead) {
                    someoneAlive = true;
                }
            }
            if (someoneAlive) noAliveTarget = false;
        }
        return noAliveTarget;
    }

    /**
     * When battlePlanning is true, the status is set to planning without looking at either party.
     */
    public void calculateBattleStatus(boolean battlePlanning) {
        if (battlePlanning) {
            battleStatus = BattleStatus.planning;
        } else {
            boolean playerPartyDefeated = UnitParties.partyCannotFight(this.playerParty);
            boolean enemyPartyDefeated = UnitParties.partyCannotFight(this.enemyParty);
            if (!playerPartyDefeated && !enemyPartyDefeated) {
                this.battleStatus = BattleParameters.BattleStatus.stillGoing; // battle still goes
            } else if (!playerPartyDefeated) {
                this.battleStatus = BattleParameters.BattleStatus.victory; // player won battle
            } else if (!enemyPartyDefeated) {
                this.battleStatus = BattleParameters.BattleStatus.defeat; // enemy won battle
            } else {
                // Throws when neither party can fight.
                throw new RuntimeException(); // both parties cannot fight
            }
        }
    }

    /**
     * Sets the battle-start block only when the active unit belongs to a side the AI controls,
     * according to AIPartyToProcess. activeUnitPosition must be set first, for example by refresh.
     */
    public void setScreenBlockedBattleBegins() {
        switch (AIPartyToProcess) {
            case player:
                if (this.activeUnitPosition.party == Unit.Party.players) {
                    screenBlockedBattleBegins = true;
                }
                break;
            case enemy:
                if (this.activeUnitPosition.party == Unit.Party.enemy) {
                    screenBlockedBattleBegins = true;
                }
                break;
            case both:
                // With both, the block is set for either party value.
                if (this.activeUnitPosition.party == Unit.Party.players || this.activeUnitPosition.party == Unit.Party.enemy) {
                    screenBlockedBattleBegins = true;
                }
                break;
            // With none, the battle-start block is never set.
            case none:
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
}
