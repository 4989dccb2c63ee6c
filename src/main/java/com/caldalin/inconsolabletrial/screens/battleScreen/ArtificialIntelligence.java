/*
 * Decides what the active unit in a battle does on its computer-controlled turn, writing the
 * choice into the shared BattleParameters and the unit's battleVariables. process first collects
 * candidate targets for each attack and support the unit still has this turn, picks one target per
 * ability, and then tries a line change before committing to an action, a wait, a pass or a
 * defend. autoBattle runs the same logic for both sides until the battle ends. The private helpers
 * narrow candidate lists by effective health, kill chance, unit level, damage output and active
 * buffs, and break ties at random with Math.random.
 */
package com.caldalin.inconsolabletrial.screens.battleScreen;

import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitPositionChangerBattle;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;

import java.util.ArrayList;
import java.util.Iterator;

public class ArtificialIntelligence{

    /**
     * Selects which side's active units process will act for; both drives either side, and none
     * makes process return without changes.
     */
    public enum PartyToProcess {player, enemy, both, none}

    /**
     * Shared repositioning helper; changePositions sets its draggingUnitPosition before asking it
     * which ally slots can be swapped, so its state is rewritten on each repositioning attempt.
     */
    private UnitPositionChangerBattle unitPositionChangerBattle;

    public ArtificialIntelligence(UnitPositionChangerBattle unitPositionChangerBattle){
        this.unitPositionChangerBattle = unitPositionChangerBattle;
    }

    /**
     * Works only on battleParameters.activeUnitPosition and leaves its decision as flags plus
     * targetUnitPosition and one of the screenBlocked... flags, which the battle loop reads
     * afterwards; nothing is returned.
     */
    public void process (BattleParameters battleParameters, PartyToProcess partyToProcess) {
        // A unit that has already ended its turn gets no new decision, so repeated calls within
        // one turn are harmless.
        if (!battleParameters.activeUnitPosition.battleVariables.endedCurrentTurn) {
            // The party filter returns early when the active unit belongs to a side this AI is not
            // driving, so a human-controlled side keeps its own input.
            switch (partyToProcess) {
                case player:
                    if(battleParameters.activeUnitPosition.party!= Unit.Party.players){
                        return;}
                    break;
                case enemy:
                    if(battleParameters.activeUnitPosition.party!= Unit.Party.enemy){
                        return;}
                    break;
                case both:
                    break;
                case none:
                    return;
                default:
                    throw new java.lang.IllegalArgumentException();
            }
            // The lists start empty so that an ability the unit lacks, or has already used, is
            // skipped by the isEmpty checks below without null checks.
            ArrayList<UnitPosition> attackOneTargets = new ArrayList<UnitPosition>();
            ArrayList<UnitPosition> attackTwoTargets = new ArrayList<UnitPosition>();
            ArrayList<UnitPosition> supportOneTargets = new ArrayList<UnitPosition>();
            ArrayList<UnitPosition> supportTwoTargets = new ArrayList<UnitPosition>();
            UnitPosition attackOneTargetPosition = null;
            UnitPosition attackTwoTargetPosition = null;
            UnitPosition supportOneTargetPosition = null;
            UnitPosition supportTwoTargetPosition = null;

            // Attack targets are computed from the ability's scope and target count against both
            // the ally and enemy party, while support targets only need the ally party; each
            // ability is considered only if the unit has it and has not performed it this turn.
            if (battleParameters.activeUnitPosition.unit.attackOne && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed) {
                attackOneTargets = battleParameters.calculateAttackAvailableTargets(battleParameters.activeUnitPosition,
                        battleParameters.activeUnitPosition.unit.attackOneScope,
                        battleParameters.activeUnitPosition.unit.attackOneNumberOfTargets,
                        battleParameters.calculateAllyParty(battleParameters.activeUnitPosition),
                        battleParameters.calculateEnemyParty(battleParameters.activeUnitPosition));
            }
            if (battleParameters.activeUnitPosition.unit.attackTwo && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed) {
                attackTwoTargets = battleParameters.calculateAttackAvailableTargets(battleParameters.activeUnitPosition,
                        battleParameters.activeUnitPosition.unit.attackTwoScope,
                        battleParameters.activeUnitPosition.unit.attackTwoNumberOfTargets,
                        battleParameters.calculateAllyParty(battleParameters.activeUnitPosition),
                        battleParameters.calculateEnemyParty(battleParameters.activeUnitPosition));
            }
            if (battleParameters.activeUnitPosition.unit.supportOne && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed) {
                supportOneTargets = battleParameters.calculateSupportAvailableTargets(battleParameters.activeUnitPosition,
                        battleParameters.activeUnitPosition.unit.supportOneNumberOfTargets,
                        battleParameters.calculateAllyParty(battleParameters.activeUnitPosition));
            }
            if (battleParameters.activeUnitPosition.unit.supportTwo && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed) {
                supportTwoTargets = battleParameters.calculateSupportAvailableTargets(battleParameters.activeUnitPosition,
                        battleParameters.activeUnitPosition.unit.supportTwoNumberOfTargets,
                        battleParameters.calculateAllyParty(battleParameters.activeUnitPosition));
            }
            // Once the battle passes turn 25 the unit stops choosing targets and is marked to
            // flee, unless it is already fleeing, in which case nothing is set this call.
            if (battleParameters.battleTurnNumber > 25) {
                if (!battleParameters.activeUnitPosition.unit.fleeing) {
                    battleParameters.activeUnitPosition.battleVariables.willBeFleeingThisTurn = true;
                    battleParameters.screenBlockedControlActions = true;
                }
            } else {
                // Each available ability gets its own best target; the same damage, barrier and
                // resist fields of that ability feed the kill and effective-health estimates in
                // chooseAttackTarget.
                if (!attackOneTargets.isEmpty()) {
                    attackOneTargetPosition = chooseAttackTarget(battleParameters.activeUnitPosition, battleParameters.calculateAllyParty(battleParameters.activeUnitPosition), attackOneTargets,
                            battleParameters.activeUnitPosition.unit.attackOneSource, battleParameters.activeUnitPosition.unit.attackOneBarrierDestroy,
                            battleParameters.activeUnitPosition.unit.attackOneBarrierIgnore, battleParameters.activeUnitPosition.unit.attackOneResistIgnore,
                            battleParameters.activeUnitPosition.unit.attackOneDamage, battleParameters.activeUnitPosition.unit.attackOneMaxDamage);
                }
                if (!attackTwoTargets.isEmpty()) {
                    attackTwoTargetPosition = chooseAttackTarget(battleParameters.activeUnitPosition, battleParameters.calculateAllyParty(battleParameters.activeUnitPosition), attackTwoTargets,
                            battleParameters.activeUnitPosition.unit.attackTwoSource, battleParameters.activeUnitPosition.unit.attackTwoBarrierDestroy,
                            battleParameters.activeUnitPosition.unit.attackTwoBarrierIgnore, battleParameters.activeUnitPosition.unit.attackTwoResistIgnore,
                            battleParameters.activeUnitPosition.unit.attackTwoDamage, battleParameters.activeUnitPosition.unit.attackTwoMaxDamage);
                }
                if (!supportOneTargets.isEmpty()) {
                    supportOneTargetPosition = chooseSupportOneTarget(battleParameters.activeUnitPosition, supportOneTargets);
                }
                if (!supportTwoTargets.isEmpty()) {
                    supportTwoTargetPosition = chooseSupportTwoTarget(battleParameters.activeUnitPosition, supportTwoTargets);
                }

                // The first ability the unit still has, in the order attack one, attack two,
                // support one, support two, decides targetUnitPosition, even when that ability's
                // chosen target is null; later abilities are not used as a fallback here.
                if (battleParameters.activeUnitPosition.unit.attackOne && !battleParameters.activeUnitPosition.battleVariables.attackOnePerformed) {
                    battleParameters.targetUnitPosition = attackOneTargetPosition;
                } else {
                    if (battleParameters.activeUnitPosition.unit.attackTwo && !battleParameters.activeUnitPosition.battleVariables.attackTwoPerformed) {
                        battleParameters.targetUnitPosition = attackTwoTargetPosition;
                    } else {
                        if (battleParameters.activeUnitPosition.unit.supportOne && !battleParameters.activeUnitPosition.battleVariables.supportOnePerformed) {
                            battleParameters.targetUnitPosition = supportOneTargetPosition;
                        } else {
                            if (battleParameters.activeUnitPosition.unit.supportTwo && !battleParameters.activeUnitPosition.battleVariables.supportTwoPerformed) {
                                battleParameters.targetUnitPosition = supportTwoTargetPosition;
                            }
                        }
                    }
                }
                // Moving to the preferred line takes precedence over acting; only if no swap
                // happens is the chosen target acted on, and only if there is no target does the
                // unit wait, pass or defend.
                if (changePositions(battleParameters, battleParameters.calculateAllyParty(battleParameters.activeUnitPosition))) {
                    battleParameters.screenBlockedChangePositions = true;
                } else {
                    if (battleParameters.targetUnitPosition != null) {
                        battleParameters.screenBlockedActions = true;
                    } else {
                        // Only the attack two and support targets are passed, so attack one's
                        // target plays no part in choosing between pass and defend.
                        waitPassOrDefend(battleParameters.activeUnitPosition, attackTwoTargetPosition, supportOneTargetPosition, supportTwoTargetPosition);
                        battleParameters.screenBlockedControlActions = true;
                    }
                }
            }
        }
    }

    /**
     * Plays the rest of the battle with both sides controlled by this AI, looping
     * processBattleAction until the status leaves stillGoing.
     */
    public void autoBattle (BattleParameters battleParameters) {
        // Sound is switched off for the whole simulated run and the previous setting restored
        // afterwards, so the many fast actions make no noise.
        boolean soundBeforeAutoBattle = GameSettings.soundOn;
        GameSettings.soundOn = false;
        battleParameters.refresh();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (battleParameters.battleStatus== BattleParameters.BattleStatus.stillGoing) {
            // InfiniteCycleDetector.iterate is called once per battle action so the loop's
            // iteration count is tracked.
            infiniteCycleDetector.iterate();
            battleParameters.processBattleAction(0, this, null, PartyToProcess.both, false);
        }
        GameSettings.soundOn = soundBeforeAutoBattle;
    }

    /**
     * Returns true only when a swap was actually performed; allyParty is the active unit's own
     * side as given by calculateAllyParty.
     */
    private boolean changePositions(BattleParameters battleParameters, UnitPosition[] allyParty){
        boolean changed = false;
        // Repositioning is attempted only when the active unit stands outside its preferred line;
        // otherwise the method returns false at once.
        if(battleParameters.activeUnitPosition.unit.preferredLine != battleParameters.activeUnitPosition.getPositionLine()){
            // The helper's dragging position must be the active unit before
            // checkAvailabilityOfSwapping is called, because the availability check is asked about
            // swaps with that unit.
            unitPositionChangerBattle.draggingUnitPosition = battleParameters.activeUnitPosition;
            ArrayList<UnitPosition> availableToSwapPositions = new ArrayList<UnitPosition>();
            for(UnitPosition unitPosition : allyParty){
                if(unitPositionChangerBattle.checkAvailabilityOfSwapping(unitPosition, battleParameters.activeUnitPosition, allyParty)){
                    availableToSwapPositions.add(unitPosition);
                }
            }
            // A candidate slot is used only if it is on the other line and either is empty while
            // the unit has no available targets, or holds an ally that is itself out of its
            // preferred line, so that both units move toward where they belong.
            for(UnitPosition unitPosition : availableToSwapPositions){
                // Swap only into an empty slot (when no targets are available) or with a misplaced ally, and only across lines
                if(!(unitPosition.unit==null&&battleParameters.activeUnitAvailableTargets==null ||
                        (unitPosition.unit!=null&&unitPosition.unit.preferredLine!=unitPosition.getPositionLine()&&battleParameters.activeUnitPosition.unit.preferredLine!=battleParameters.activeUnitPosition.getPositionLine())) ||
                        unitPosition.getPositionLine()==battleParameters.activeUnitPosition.getPositionLine()){
                    continue;
                }
                else {
                    // The first successful swap ends the search, so at most one position change
                    // happens per call.
                    if(unitPositionChangerBattle.unitsChangePositions(allyParty, unitPosition)){
                        changed = true;
                        break;
                    }
                }
            }
        }
        return changed;
    }

    /**
     * Sets exactly one of willWaitThisTurn, willPassThisTurn or willDefendThisTurn for a unit that
     * has no usable target.
     */
    private void waitPassOrDefend(UnitPosition activeUnitPosition, UnitPosition attackTwoTargetPosition, UnitPosition supportOneTargetPosition, UnitPosition supportTwoTargetPosition){
        // A unit with no support abilities that has not waited yet waits first, giving allies a
        // chance to act before it.
        if (!activeUnitPosition.battleVariables.wasWaiting && !activeUnitPosition.unit.supportOne && !activeUnitPosition.unit.supportTwo) {
            activeUnitPosition.battleVariables.willWaitThisTurn = true;
        } else {
            // Passing is chosen when the unit still has another ability with a target or has
            // already performed any action this turn; defending is left for a unit that did
            // nothing and has nothing else to do.
            if (activeUnitPosition.unit.attackTwo && !activeUnitPosition.battleVariables.attackTwoPerformed && attackTwoTargetPosition != null ||
                    activeUnitPosition.unit.supportOne && !activeUnitPosition.battleVariables.supportOnePerformed && supportOneTargetPosition != null ||
                    activeUnitPosition.unit.supportTwo && !activeUnitPosition.battleVariables.supportTwoPerformed && supportTwoTargetPosition != null ||
                    activeUnitPosition.battleVariables.attackOnePerformed ||
                    activeUnitPosition.battleVariables.attackTwoPerformed ||
                    activeUnitPosition.battleVariables.supportOnePerformed ||
                    activeUnitPosition.battleVariables.supportTwoPerformed) {
                activeUnitPosition.battleVariables.willPassThisTurn = true;
            } else {
                activeUnitPosition.battleVariables.willDefendThisTurn = true;
            }
        }
    }

    /**
     * Estimates how much raw damage it would take to kill the target: current hit points, plus
     * barrier unless the attack destroys or ignores it, scaled up by the resist the attack does
     * not ignore.
     */
    private int calculateRelativeHP(Unit targetUnit, Unit.AttackSource attackSource, boolean barrierDestroy, boolean barrierIgnore, boolean resistIgnore){
        int health = targetUnit.currentHitPoints;
        // The barrier counts as extra health only when the attack neither destroys nor ignores it.
        if(!barrierDestroy && !barrierIgnore){
            health += targetUnit.currentBarrier;
        }
        if(!resistIgnore){
            float resist = 0;
            // The resist matching the attack source is used; a source not listed here keeps a
            // resist of 0, which leaves health unchanged.
            if(attackSource == Unit.AttackSource.PhysicalDamage){
                resist = targetUnit.currentPhysicalDamageResist;
            }
            else if(attackSource == Unit.AttackSource.Fire){
                resist = targetUnit.currentFireResist;
            }
            else if(attackSource == Unit.AttackSource.Air){
                resist = targetUnit.currentAirResist;
            }
            else if(attackSource == Unit.AttackSource.Earth){
                resist = targetUnit.currentEarthResist;
            }
            else if(attackSource == Unit.AttackSource.Water){
                resist = targetUnit.currentWaterResist;
            }
            else if(attackSource == Unit.AttackSource.Death){
                resist = targetUnit.currentDeathResist;
            }
            // Capping the resist at MAX_RESIST keeps the divisor 1 - resist away from zero.
            if((resist > GameGlobalParameters.MAX_RESIST)){
                resist = GameGlobalParameters.MAX_RESIST;
            }
            // Float division then rounding; for example 40 hit points plus 10 barrier against a
            // 0.5 fire resist gives round(50 / 0.5) = 100.
            health = Math.round(health/(1 - resist));
        }
        return health;
    }

    /**
     * Predicts a kill by comparing the effective health from calculateRelativeHP with the attack's
     * damage.
     */
    private boolean willKill(Unit targetUnit, int health, int damage, int maxDamage){
        int relativeDamage = damage;
        // Damage is clamped to the range 0..maxDamage before use, so a damage above the cap counts
        // only as the cap.
        if(relativeDamage > maxDamage){
            relativeDamage = maxDamage;
        }
        else if(relativeDamage < 0){
            relativeDamage = 0;
        }
        // A defending target takes half, rounded; for example damage 30 with maxDamage 25 becomes
        // 25, then round(12.5) = 13, which does not kill a target with health 20.
        if(targetUnit.defending){
            relativeDamage = (int)Math.round(relativeDamage*0.5);
        }
        // Strictly less than: health equal to the damage is not counted as a kill.
        if(health < relativeDamage){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * Picks one target from a non-empty candidate list, preferring a target it can kill, then the
     * weakest by effective health; returns null only in the crowd-control branch when no ally can
     * deal damage.
     */
    private UnitPosition chooseAttackTarget(UnitPosition activeUnitPosition, UnitPosition[] allyParty, ArrayList<UnitPosition> targets, Unit.AttackSource attackOneSource,
                                                   boolean barrierDestroy, boolean barrierIgnore, boolean resistIgnore, int damage, int maxDamage){
        // A unit whose attack one deals no damage but applies fear, stun or petrification takes
        // this branch; note it tests attack one's damage whichever attack is being chosen.
        if(activeUnitPosition.unit.attackOneDamage == 0 && (activeUnitPosition.unit.fear || activeUnitPosition.unit.stun || activeUnitPosition.unit.petrification)){
            ArrayList<UnitPosition> unitsWithMaxDamage;
            boolean activeAllyAlive = false;
            // The ally scan includes the active unit itself, so its own attack two damage can make
            // this true.
            for(UnitPosition unitPosition : allyParty ){
                if(unitPosition.unit!=null && unitPosition.unit.canFight()){
                    if(unitPosition.unit.attackOneDamage >0 || unitPosition.unit.attackTwoDamage >0){
                        activeAllyAlive = true;
                        break;
                    }
                }
            }
            if(activeAllyAlive){
                // Disabling is aimed at the target with the highest damage score; if that filter
                // returns nothing, any candidate is picked at random.
                unitsWithMaxDamage = highestDamagePositionsFilter(targets);
                if(unitsWithMaxDamage.isEmpty()){
                    unitsWithMaxDamage = targets;
                }
                return unitsWithMaxDamage.get((int) (Math.random() * unitsWithMaxDamage.size()));
            }
            else{
                // With no ally able to deal damage, disabling is pointless, so no target is
                // returned.
                return null;
            }
        }
        // Tracks the lowest effective health; the first candidate is the default and ties keep the
        // earliest one, since only a strictly smaller value replaces it.
        int minHealth = 100000;
        UnitPosition targetUnitPosition = targets.get(0);
        ArrayList<UnitPosition> canKillPositions = new ArrayList<UnitPosition>();
        int health;
        for(UnitPosition unitPosition : targets){
            health = calculateRelativeHP(unitPosition.unit, attackOneSource, barrierDestroy, barrierIgnore, resistIgnore);
            if(willKill(unitPosition.unit, health, damage, maxDamage)){
                canKillPositions.add(unitPosition);
            }
            if(minHealth > health){
                minHealth = health;
                targetUnitPosition = unitPosition;
            }
        }
        // Killable targets override the weakest one: the highest-level killable unit wins, and if
        // several tie, a random one is taken.
        if(!canKillPositions.isEmpty()){
            ArrayList<UnitPosition> levelSelectedTargets = highestLevelPositionsFilter(canKillPositions);
            if(levelSelectedTargets.size()==1){
                targetUnitPosition = levelSelectedTargets.get(0);
            }
            else if(levelSelectedTargets.size()>1){
                ArrayList<UnitPosition> bigUnits = new ArrayList<UnitPosition>();
                for(UnitPosition unitPosition : levelSelectedTargets){
                    // Among tied killable targets, units of size 2 are preferred over smaller
                    // ones.
                    if(unitPosition.unit.size==2){
                        bigUnits.add(unitPosition);
                    }
                }
                if(bigUnits.isEmpty()){
                    targetUnitPosition = levelSelectedTargets.get((int) (Math.random() * levelSelectedTargets.size()));
                }
                else{
                    targetUnitPosition = bigUnits.get((int) (Math.random() * bigUnits.size()));
                }
            }
        }
        return targetUnitPosition;
    }

    /**
     * Each support effect the unit has is checked in turn and every successful check overwrites
     * the previous choice, so the later checks win: heal over barrier, barrier over obscurity, and
     * so on back to death resist, which has the lowest priority.
     */
    private UnitPosition chooseSupportOneTarget(UnitPosition activeUnitPosition, ArrayList<UnitPosition> supportOneTargets){
        UnitPosition supportOneTargetPosition = null;
        ArrayList<UnitPosition> unitsDeathResistCanBeGiven;
        ArrayList<UnitPosition> unitsEarthResistCanBeGiven;
        ArrayList<UnitPosition> unitsAirResistCanBeGiven;
        ArrayList<UnitPosition> unitsFireResistCanBeGiven;
        ArrayList<UnitPosition> unitsPhysicalDamageResistCanBeGiven;
        ArrayList<UnitPosition> unitsInitiativeCanBeGiven;
        ArrayList<UnitPosition> unitsAccuracyCanBeGiven;
        ArrayList<UnitPosition> unitsDamageCanBeGiven;
        ArrayList<UnitPosition> unitsObscurityCanBeGiven;
        ArrayList<UnitPosition> unitsWaterResistCanBeGiven;
        ArrayList<UnitPosition> unitsTimeWarpCanBeGiven;
        UnitPosition temporalTarget;
        if(activeUnitPosition.unit.deathResistIncrease){
            // effectPositionsFilter uses a numeric effect code, 8 here for death resist; each
            // resist branch keeps allies whose current bonus is below what this unit grants, then
            // prefers those under half health.
            unitsDeathResistCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.deathResistIncreaseAmount, 8);
            if(unitsDeathResistCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsDeathResistCanBeGiven,0.5f);
                // The caster is removed from the wounded shortlist so an injured ally is preferred
                // to buffing itself.
                unitsWithLessHealth.remove(activeUnitPosition);
                if(unitsWithLessHealth.isEmpty()){
                    // If no one else is wounded, the full eligible list is used again, which can
                    // include the caster itself.
                    unitsWithLessHealth = unitsDeathResistCanBeGiven;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                supportOneTargetPosition = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        if(activeUnitPosition.unit.waterResistIncrease){
            unitsWaterResistCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.waterResistIncreaseAmount, 7);
            if(unitsWaterResistCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsWaterResistCanBeGiven,0.5f);
                unitsWithLessHealth.remove(activeUnitPosition);
                if(unitsWithLessHealth.isEmpty()){
                    unitsWithLessHealth = unitsWaterResistCanBeGiven;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                supportOneTargetPosition = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        if(activeUnitPosition.unit.earthResistIncrease){
            unitsEarthResistCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.earthResistIncreaseAmount, 6);
            if(unitsEarthResistCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsEarthResistCanBeGiven,0.5f);
                unitsWithLessHealth.remove(activeUnitPosition);
                if(unitsWithLessHealth.isEmpty()){
                    unitsWithLessHealth = unitsEarthResistCanBeGiven;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                supportOneTargetPosition = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        if(activeUnitPosition.unit.airResistIncrease){
            unitsAirResistCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.airResistIncreaseAmount, 5);
            if(unitsAirResistCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsAirResistCanBeGiven,0.5f);
                unitsWithLessHealth.remove(activeUnitPosition);
                if(unitsWithLessHealth.isEmpty()){
                    unitsWithLessHealth = unitsAirResistCanBeGiven;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                supportOneTargetPosition = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        if(activeUnitPosition.unit.fireResistIncrease){
            unitsFireResistCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.fireResistIncreaseAmount, 4);
            if(unitsFireResistCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsFireResistCanBeGiven,0.5f);
                unitsWithLessHealth.remove(activeUnitPosition);
                if(unitsWithLessHealth.isEmpty()){
                    unitsWithLessHealth = unitsFireResistCanBeGiven;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                supportOneTargetPosition = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        if(activeUnitPosition.unit.physicalDamageResistIncrease){
            unitsPhysicalDamageResistCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.physicalDamageResistIncreaseAmount, 3);
            if(unitsPhysicalDamageResistCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsPhysicalDamageResistCanBeGiven,0.5f);
                unitsWithLessHealth.remove(activeUnitPosition);
                if(unitsWithLessHealth.isEmpty()){
                    unitsWithLessHealth = unitsPhysicalDamageResistCanBeGiven;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                supportOneTargetPosition = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        if(activeUnitPosition.unit.initiativeIncrease){
            unitsInitiativeCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.initiativeIncreaseAmount, 2);
            // Initiative goes to allies other than the caster who lack the bonus, preferring the
            // highest damage score, with any of them as fallback when that filter is empty.
            unitsInitiativeCanBeGiven = excludeActivePositionFromList(unitsInitiativeCanBeGiven, activeUnitPosition);
            if(unitsInitiativeCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithMaxDamage = highestDamagePositionsFilter(unitsInitiativeCanBeGiven);
                if(unitsWithMaxDamage.isEmpty()){
                    unitsWithMaxDamage = unitsInitiativeCanBeGiven;
                }
                supportOneTargetPosition = unitsWithMaxDamage.get((int) (Math.random() * unitsWithMaxDamage.size()));
            }
        }
        if(activeUnitPosition.unit.accuracyIncrease){
            unitsAccuracyCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.accuracyIncreaseAmount, 1);
            unitsAccuracyCanBeGiven = excludeActivePositionFromList(unitsAccuracyCanBeGiven, activeUnitPosition);
            // Accuracy, and damage below, additionally skip allies whose two attack damages add up
            // to 0, since the buff would not change their output.
            unitsAccuracyCanBeGiven = excludeUnitsWithNoDamage(unitsAccuracyCanBeGiven);
            if(unitsAccuracyCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithMaxDamage = highestDamagePositionsFilter(unitsAccuracyCanBeGiven);
                if(unitsWithMaxDamage.isEmpty()){
                    unitsWithMaxDamage = unitsAccuracyCanBeGiven;
                }
                supportOneTargetPosition = unitsWithMaxDamage.get((int) (Math.random() * unitsWithMaxDamage.size()));
            }
        }
        if(activeUnitPosition.unit.damageIncrease){
            unitsDamageCanBeGiven = effectPositionsFilter(supportOneTargets, activeUnitPosition.unit.damageIncreaseAmount, 0);
            unitsDamageCanBeGiven = excludeActivePositionFromList(unitsDamageCanBeGiven, activeUnitPosition);
            unitsDamageCanBeGiven = excludeUnitsWithNoDamage(unitsDamageCanBeGiven);
            if(unitsDamageCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithMaxDamage = highestDamagePositionsFilter(unitsDamageCanBeGiven);
                if(unitsWithMaxDamage.isEmpty()){
                    unitsWithMaxDamage = unitsDamageCanBeGiven;
                }
                supportOneTargetPosition = unitsWithMaxDamage.get((int) (Math.random() * unitsWithMaxDamage.size()));
            }
        }
        if(activeUnitPosition.unit.timeWarp){
            // Time warp has no bonus amount to compare, so every other ally with attack damage is
            // eligible, and the highest damage score is preferred.
            unitsTimeWarpCanBeGiven = excludeActivePositionFromList(supportOneTargets, activeUnitPosition);
            unitsTimeWarpCanBeGiven = excludeUnitsWithNoDamage(unitsTimeWarpCanBeGiven);
            if(unitsTimeWarpCanBeGiven.size()!=0){
                ArrayList<UnitPosition> unitsWithMaxDamage = highestDamagePositionsFilter(unitsTimeWarpCanBeGiven);
                if(unitsWithMaxDamage.isEmpty()){
                    unitsWithMaxDamage = unitsTimeWarpCanBeGiven;
                }
                supportOneTargetPosition = unitsWithMaxDamage.get((int) (Math.random() * unitsWithMaxDamage.size()));
            }
        }
        if(activeUnitPosition.unit.supportOneObscurity){
            unitsObscurityCanBeGiven = new ArrayList<UnitPosition>();
            for(UnitPosition unitPosition : supportOneTargets){
                // Obscurity is offered to any ally, the caster included, whose remaining obscurity
                // is shorter than the duration this unit grants.
                if(unitPosition.unit.currentObscurityDuration < activeUnitPosition.unit.supportOneObscurityDuration){
                    unitsObscurityCanBeGiven.add(unitPosition);
                }
            }
            if(!unitsObscurityCanBeGiven.isEmpty()){
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsObscurityCanBeGiven,0.5f);
                if(unitsWithLessHealth.isEmpty()){
                    unitsWithLessHealth = unitsObscurityCanBeGiven;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                supportOneTargetPosition = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        // Barrier and then heal run last, so a valid heal target overrides every other support
        // choice made above.
        temporalTarget = chooseBarrierGainTarget(supportOneTargets, activeUnitPosition.unit.supportOneBarrierCreation);
        if(temporalTarget!=null){
            supportOneTargetPosition = temporalTarget;
        }
        temporalTarget = chooseHealTarget(supportOneTargets, activeUnitPosition.unit.supportOneHeal);
        if(temporalTarget!=null){
            supportOneTargetPosition = temporalTarget;
        }
        return supportOneTargetPosition;
    }

    /**
     * Support two only knows barrier creation and healing, with healing taking priority when both
     * find a target.
     */
    private UnitPosition chooseSupportTwoTarget(UnitPosition activeUnitPosition, ArrayList<UnitPosition> supportTwoTargets){
        UnitPosition supportTwoTargetPosition = null;
        UnitPosition temporalTarget = chooseBarrierGainTarget(supportTwoTargets, activeUnitPosition.unit.supportTwoBarrierCreation);
        if(temporalTarget!=null){
            supportTwoTargetPosition = temporalTarget;
        }
        temporalTarget = chooseHealTarget(supportTwoTargets, activeUnitPosition.unit.supportTwoHeal);
        if(temporalTarget!=null){
            supportTwoTargetPosition = temporalTarget;
        }
        return supportTwoTargetPosition;
    }

    /**
     * Returns a new list holding every position tied for the highest level score; ties are kept so
     * callers can choose among them at random.
     */
    private ArrayList<UnitPosition> highestLevelPositionsFilter(ArrayList<UnitPosition> positionsToFilter){
        float maxRelativeLevel = 0;
        float relativeLevel;
        ArrayList<UnitPosition> filteredUnitPositions = new ArrayList<UnitPosition>();
        for(UnitPosition unitPosition : positionsToFilter){
            // Heroes weigh sub-level fully and level by a third; other units the reverse, so a
            // hero at level 3, sub-level 2 scores 3.0 while another unit with the same numbers
            // scores about 3.67.
            if(unitPosition.unit.unitType == Unit.UnitType.Hero){
                relativeLevel = unitPosition.unit.subLevel+ unitPosition.unit.level/3.0f;
            }
            else {
                relativeLevel = unitPosition.unit.level + unitPosition.unit.subLevel/3.0f;
            }
            // The maximum starts at 0, so a score of 0 is kept but a negative score is never
            // included and the result can be empty.
            if(relativeLevel>= maxRelativeLevel){
                if(relativeLevel>maxRelativeLevel){
                    maxRelativeLevel = relativeLevel;
                    filteredUnitPositions.clear();
                }
                filteredUnitPositions.add(unitPosition);
            }
        }
        return filteredUnitPositions;
    }

    /**
     * Returns a copy without the caster; removal compares references, so only that exact position
     * object is dropped and the input list is left unchanged.
     */
    private ArrayList<UnitPosition> excludeActivePositionFromList(ArrayList<UnitPosition> positionsToFilter, UnitPosition activeUnitPosition){
        ArrayList<UnitPosition> filteredUnitPositions = cloneUnitPositionsList(positionsToFilter);
        Iterator<UnitPosition> iterator = filteredUnitPositions.iterator();
        while (iterator.hasNext()) {
            UnitPosition unitPosition = iterator.next();
            if (unitPosition == activeUnitPosition) {
                iterator.remove();
            }
        }
        return filteredUnitPositions;
    }

    /**
     * Returns a copy without units whose attack one and attack two damage sum to 0; the sum
     * ignores whether the unit actually has those attacks.
     */
    private ArrayList<UnitPosition> excludeUnitsWithNoDamage(ArrayList<UnitPosition> positionsToFilter){
        ArrayList<UnitPosition> filteredUnitPositions = cloneUnitPositionsList(positionsToFilter);
        Iterator<UnitPosition> iterator = filteredUnitPositions.iterator();
        int damage;
        while (iterator.hasNext()) {
            UnitPosition unitPosition = iterator.next();
            damage = unitPosition.unit.attackOneDamage + unitPosition.unit.attackTwoDamage;
            if (damage == 0) {
                iterator.remove();
            }
        }
        return filteredUnitPositions;
    }

    /**
     * Scores each unit's offensive value and returns every unit tied for the best score; callers
     * fall back to their full list when this comes back empty.
     */
    private ArrayList<UnitPosition> highestDamagePositionsFilter(ArrayList<UnitPosition> positionsToFilter){
        int maxRelativeDamage = 0;
        int relativeDamage;
        ArrayList<UnitPosition> filteredUnitPositions = new ArrayList<UnitPosition>();
        for(UnitPosition unitPosition : positionsToFilter){
            relativeDamage = 0;
            if(unitPosition.unit.attackOne){
                // Single-target damage counts once and six-target damage counts double, while
                // other target counts add nothing; for example 30 on one target plus 10 on six
                // targets scores 30 + 20 = 50.
                if(unitPosition.unit.attackOneNumberOfTargets==1){
                    relativeDamage+=unitPosition.unit.attackOneDamage;
                }
                else if(unitPosition.unit.attackOneNumberOfTargets==6){
                    relativeDamage+=unitPosition.unit.attackOneDamage*2;
                }
            }
            if(unitPosition.unit.attackTwo){
                if(unitPosition.unit.attackTwoNumberOfTargets==1){
                    relativeDamage+=unitPosition.unit.attackTwoDamage;
                }
                else if(unitPosition.unit.attackTwoNumberOfTargets==6){
                    relativeDamage+=unitPosition.unit.attackTwoDamage*2;
                }
            }
            // Scores start the maximum at 0, so units with negative totals are dropped, while an
            // all-zero list is returned whole.
            if(relativeDamage>= maxRelativeDamage){
                if(relativeDamage>maxRelativeDamage){
                    maxRelativeDamage = relativeDamage;
                    filteredUnitPositions.clear();
                }
                filteredUnitPositions.add(unitPosition);
            }
        }
        return filteredUnitPositions;
    }

    /**
     * Copies the list and removes units whose current bonus of the selected kind already reaches
     * effectAmount, since giving it again would add nothing.
     */
    private ArrayList<UnitPosition> effectPositionsFilter(ArrayList<UnitPosition> positionsToFilter, float effectAmount, int effect){
        ArrayList<UnitPosition> filteredUnitPositions = cloneUnitPositionsList(positionsToFilter);
        Iterator<UnitPosition> iterator = filteredUnitPositions.iterator();
        while (iterator.hasNext()) {
            UnitPosition unitPosition = iterator.next();
            // Codes run 0 damage, 1 accuracy, 2 initiative, 3 physical resist, 4 fire, 5 air, 6
            // earth, 7 water, 8 death; any other code removes nothing.
            if(effect==0){
                if(unitPosition.unit.currentDamageIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==1){
                if(unitPosition.unit.currentAccuracyIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==2){
                if(unitPosition.unit.currentInitiativeIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==3){
                if(unitPosition.unit.currentPhysicalDamageResistIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==4){
                if(unitPosition.unit.currentFireResistIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==5){
                if(unitPosition.unit.currentAirResistIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==6){
                if(unitPosition.unit.currentEarthResistIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==7){
                if(unitPosition.unit.currentWaterResistIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
            else if(effect==8){
                if(unitPosition.unit.currentDeathResistIncreaseAmount >= effectAmount) {
                    iterator.remove();
                }
            }
        }
        return filteredUnitPositions;
    }

    /**
     * Keeps units whose current-to-maximum hit point ratio is strictly below the threshold; 0.5
     * selects units under half health.
     */
    private ArrayList<UnitPosition> healthPositionsFilter(ArrayList<UnitPosition> positionsToFilter, float healthThreshold){
        ArrayList<UnitPosition> filteredUnitPositions = new ArrayList<UnitPosition> ();
        for(UnitPosition unitPosition : positionsToFilter){
            // The cast makes this a float division, so a unit at full health has ratio 1.0, and a
            // maximum of 0 yields a non-finite value that fails the comparison and excludes the
            // unit.
            if((float) unitPosition.unit.currentHitPoints / unitPosition.unit.hitPoints < healthThreshold){
                filteredUnitPositions.add(unitPosition);
            }
        }
        return filteredUnitPositions;
    }

    /**
     * Shallow copy so the filters can remove entries through an iterator without altering the
     * caller's list; the UnitPosition objects themselves are shared.
     */
    private ArrayList<UnitPosition> cloneUnitPositionsList(ArrayList<UnitPosition> listToClone){
        ArrayList<UnitPosition> newList = new ArrayList<UnitPosition>();
        for(UnitPosition unitPosition : listToClone){
            newList.add(unitPosition);
        }
        return newList;
    }

    /**
     * Returns null when the ability creates no barrier or no ally is below that barrier; otherwise
     * narrows by low barrier, then low health, then level, choosing randomly among ties.
     */
    private UnitPosition chooseBarrierGainTarget(ArrayList<UnitPosition> targets, int supportBarrierCreation){
        ArrayList<UnitPosition> unitsBarrierCanBeGiven;
        ArrayList<UnitPosition> unitsMoreEffectivelyBarrierToGive;
        UnitPosition target = null;
        if(supportBarrierCreation!=0){
            unitsBarrierCanBeGiven = new ArrayList<UnitPosition>();
            for(UnitPosition unitPosition : targets){
                if(unitPosition.unit.currentBarrier < supportBarrierCreation){
                    unitsBarrierCanBeGiven.add(unitPosition);
                }
            }
            if(!unitsBarrierCanBeGiven.isEmpty()){
                unitsMoreEffectivelyBarrierToGive = new ArrayList<UnitPosition>();
                for(UnitPosition unitPosition : unitsBarrierCanBeGiven){
                    // Integer division: with a barrier creation of 5, units below 2 are preferred
                    // because the new barrier replaces more.
                    if(unitPosition.unit.currentBarrier < supportBarrierCreation/2){
                        unitsMoreEffectivelyBarrierToGive.add(unitPosition);
                    }
                }
                if(unitsMoreEffectivelyBarrierToGive.isEmpty()){
                    unitsMoreEffectivelyBarrierToGive = unitsBarrierCanBeGiven;
                }
                ArrayList<UnitPosition> unitsWithLessHealth = healthPositionsFilter(unitsMoreEffectivelyBarrierToGive,0.5f);
                if(unitsWithLessHealth.isEmpty()){
                    unitsWithLessHealth = unitsMoreEffectivelyBarrierToGive;
                }
                ArrayList<UnitPosition> levelFilteredUnits = highestLevelPositionsFilter(unitsWithLessHealth);
                target = levelFilteredUnits.get((int) (Math.random() * levelFilteredUnits.size()));
            }
        }
        return target;
    }

    /**
     * Returns null when the ability heals nothing or everyone is at full health; otherwise aims at
     * the most wounded allies.
     */
    private UnitPosition chooseHealTarget(ArrayList<UnitPosition> targets, int supportHeal){
        UnitPosition target = null;
        ArrayList<UnitPosition> unitsThatCanBeHealed;
        ArrayList<UnitPosition> unitsToHeal;
        float healthThreshold;
        if(supportHeal!=0){
            unitsThatCanBeHealed = new ArrayList<UnitPosition>();
            for(UnitPosition unitPosition : targets){
                if(unitPosition.unit.currentHitPoints!=unitPosition.unit.hitPoints){
                    unitsThatCanBeHealed.add(unitPosition);
                }
            }
            if(!unitsThatCanBeHealed.isEmpty()){
                unitsToHeal = new ArrayList<UnitPosition>();
                healthThreshold = 0;
                InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
                // The threshold climbs by 0.1 until some unit's health ratio falls below it, so
                // ratios 0.35 and 0.42 stop at about 0.4 and select only the 0.35 unit.
                while(unitsToHeal.isEmpty()){
                    infiniteCycleDetector.iterate();
                    healthThreshold += 0.1f;
                    unitsToHeal = healthPositionsFilter(unitsThatCanBeHealed,healthThreshold);
                }
                // Among units in the same lowest health band, the highest level score wins, and
                // ties are broken at random.
                unitsToHeal = highestLevelPositionsFilter(unitsToHeal);
                target = unitsToHeal.get((int) (Math.random() * unitsToHeal.size()));
            }
        }
        return target;
    }
}
