/*
 * Carries out one battle slot's actions and turn upkeep; the slot holds a unit, its party, an
 * index 0 to 5 and a box size. attackOne and attackTwo roll accuracy, with a bonus after the
 * party's last damaging miss, then evasion and elemental blocks, and scale damage through
 * defending, critical hits, barrier and resist; supports heal, shield, cleanse and buff. Results
 * go into the affected slot's BattleDrawVariables until the reset methods clear them, while
 * BattleVariables tracks turn progress. unitBeginsHisTurn counts pending start-of-turn effects,
 * the Effected methods apply them, and the two end-of-turn methods count durations down.
 */
package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersScreens;
import com.caldalin.inconsolabletrial.screens.battleScreen.BattleParameters;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;

/**
 * Serializable together with its two state classes; because those are non-static inner classes,
 * each of their instances holds an implicit reference to the UnitPosition that created it, so
 * serializing either one also pulls in the enclosing position.
 */
public class UnitPosition implements Serializable {
    /**
     * Box sizes for large and small units. Both constructors start every position with the small
     * size, so a large unit's box has to be set on sizeX and sizeY afterwards.
     */
    public static final int BIG_UNIT_SIZE_X = 352;
    public static final int BIG_UNIT_SIZE_Y = 241;
    public static final int SMALL_UNIT_SIZE_X = 162;
    public static final int SMALL_UNIT_SIZE_Y = 244;

    /**
     * The occupying unit, which may be null for an empty slot: unitEndsBattleTurn and the
     * follow-up attack lookups test for null, while the action and effect methods dereference it
     * directly and so need an occupied slot.
     */
    public Unit unit;

    /**
     * party and position describe the slot itself and are what getPositionLine reads, whereas the
     * attack, vampirism, miss bookkeeping and follow-up lookups go by unit.party instead.
     */
    public Unit.Party party;
    /**
     * Index into the party array: 0 to 2 form the first line and 3 to 5 the second, and
     * pathTroughAttack and ruinousAttack map a target's index onto another slot by this layout.
     */
    public int position;
    /**
     * Placement coordinates; the three-argument constructor leaves x and y at 0.
     */
    public int x;
    public int y;
    public int sizeX;
    public int sizeY;
    /**
     * Turn progress for this slot, replaced wholesale by resetAllBattleScreenVariables and
     * exchanged with another slot by swapBattleVariables.
     */
    public BattleVariables battleVariables;
    /**
     * What the battle screen should show for this slot. Actions started by other slots write into
     * it too (the target of an attack or support), and the two reset methods clear it again.
     */
    public BattleDrawVariables battleDrawVariables;

    // constructor
    public UnitPosition(Unit unit, Unit.Party party, int position) {

        // Fresh state objects start with endedCurrentTurn and criticalMissAvailable set, every
        // counter at 0 and every marker off except drawConditionRects.
        battleVariables = new BattleVariables();
        battleDrawVariables = new BattleDrawVariables();

        this.unit = unit;
        this.party = party;
        this.position = position;

        // Every position starts with the small box regardless of the unit it holds.
        this.sizeX = SMALL_UNIT_SIZE_X;
        this.sizeY = SMALL_UNIT_SIZE_Y;
    }

    // constructor
    public UnitPosition(Unit unit, Unit.Party party, int position, int x, int y) {
        // Delegates so both constructors share the same state setup, then places the box.
        this(unit, party, position);

        this.x = x;
        this.y = y;
    }

    /**
     * Uses up exactly one remaining action: the first that the unit has and has not yet performed,
     * in the order attackOne, attackTwo, supportOne, supportTwo. For example, with attackOne
     * already done and attackTwo still open, only attackTwo is marked. If nothing is left, no
     * action flag changes, but the pass marker is still raised.
     */
    public void passing() {
        // Hides this slot's condition boxes while the pass marker is shown;
        // resetActionsDrawingVariables turns them back on. Every action and effect method below
        // does the same on the slot whose marker it raises.
        battleDrawVariables.drawConditionRects = false;

        // the first available action is marked as performed
        if (unit.attackOne && !battleVariables.attackOnePerformed) {
            battleVariables.attackOnePerformed = true;
        }
        else if (unit.attackTwo && !battleVariables.attackTwoPerformed) {
            battleVariables.attackTwoPerformed = true;
        }
        else if (unit.supportOne && !battleVariables.supportOnePerformed) {
            battleVariables.supportOnePerformed = true;
        }
        else if (unit.supportTwo && !battleVariables.supportTwoPerformed) {
            battleVariables.supportTwoPerformed = true;
        }

        battleDrawVariables.passing = true;
    }

    /**
     * Unlike defend and flee, waiting does not set endedCurrentTurn; it marks the unit and
     * wasWaiting, and unitEndsBattleTurn clears both again.
     */
    public void waiting() {
        battleDrawVariables.drawConditionRects = false;
        unit.waiting = true;
        battleVariables.wasWaiting = true;
        battleDrawVariables.waiting = true;
    }

    /**
     * Ends the turn with unit.defending set, which halves the damage of later attackOne and
     * attackTwo hits on this unit until unitBeginsHisTurn clears it at the unit's next turn.
     */
    public void defend() {
        battleDrawVariables.drawConditionRects = false;
        unit.defending = true;
        battleVariables.endedCurrentTurn = true;
        battleDrawVariables.defending = true;
    }

    /**
     * Ends the turn with unit.fleeing set; on the unit's next unitBeginsHisTurn that flag skips
     * all start-of-turn effects and raises willFledThisTurn instead.
     */
    public void flee() {
        battleDrawVariables.drawConditionRects = false;
        unit.fleeing = true;
        battleVariables.endedCurrentTurn = true;
        battleDrawVariables.fleeing = true;
    }

    /**
     * Strips the unit's statuses and temporary effects through the unit before marking it fled;
     * ruinousAttack then no longer picks it as a neighbour target.
     */
    public void fled() {
        battleDrawVariables.drawConditionRects = false;
        battleVariables.endedCurrentTurn = true;
        battleDrawVariables.fled = true;
        unit.removeStatusesAndTemporalEffects();
        unit.fled = true;
    }

    /**
     * Resolves one hit of the first attack on enemyUnit, scaled by attackDamagePercentage. The
     * first outcome that applies wins: a miss, an evasion, a consumed elemental block, or a full
     * hit that runs damage, defending, critical hit, barrier, statuses, debuffs, resist, resist
     * debuffs and vampirism in that order. pathTroughAttack and ruinousAttack call it again for
     * follow-up hits. It does not touch attackOnePerformed.
     */
    public void attackOne(UnitPosition enemyUnit, float attackDamagePercentage) {
        // The shared game instance supplies the audio, and its unit parties are needed only for
        // mass vampirism, which heals every able unit of the attacker's own party.
        InconsolableTrial main = InconsolableTrial.instance;

        // get unit parties
        UnitParties unitParties = main.unitParties;

        // The target's condition boxes are hidden whatever the outcome, so that its miss, evasion,
        // block or damage marker can be shown in their place.
        enemyUnit.battleDrawVariables.drawConditionRects = false;
        // A party whose last damaging action missed adds 1.1 times the base accuracy before the
        // cap: 0.4 becomes 0.4 + 0.44 = 0.84.
        float accuracy = unit.currentAttackOneAccuracy  + additionalAccuracyCalculation(unit.currentAttackOneAccuracy);
        if (accuracy > GameGlobalParameters.MAX_ATTACK_ACCURACY) {
            accuracy = GameGlobalParameters.MAX_ATTACK_ACCURACY;
        }
        // One roll is kept so the miss test and attackMiss use the same value, which decides
        // whether a miss turns critical.
        double currentAccuracyRandom = Math.random();

        // accuracy problems
        if (accuracy <= currentAccuracyRandom && !unit.attackOneNeverMisses) {
                // Missed when the accuracy is at or below the roll: with 0.84, a roll of 0.9
                // misses and 0.5 hits. attackOneNeverMisses bypasses the roll. The miss memory
                // that feeds the bonus is written on both paths, but only for an attack with
                // positive damage.
                attackMiss(enemyUnit, currentAccuracyRandom, unit.currentAttackOneDamage, unit.attackOneMaxDamage);
                setMissedLastAction(true, unit.currentAttackOneDamage);
            }
            // attack hit
        else {
            setMissedLastAction(false, unit.currentAttackOneDamage);

            // Evasion is rolled only after the accuracy test has passed, capped at MAX_EVASION,
            // and succeeds when it is at or above a fresh roll; an evaded hit deals nothing and
            // applies no status.
            float evasion = enemyUnit.unit.evasion;
            if (evasion > GameGlobalParameters.MAX_EVASION) {
                evasion = GameGlobalParameters.MAX_EVASION;
            }

            if (evasion >= Math.random()) {
                enemyUnit.battleDrawVariables.evasion = true;
            }
            else if (unit.attackOneSource == Unit.AttackSource.PhysicalDamage && enemyUnit.unit.currentPhysicalDamageBlock && !unit.attackOneBlockIgnore) {
                // A block on the target that matches the attack's source absorbs the whole hit and
                // is used up, unless attackOneBlockIgnore is set. Each of the six sources has its
                // own one-shot block, and a source outside these six falls through to the full
                // hit.
                enemyUnit.unit.currentPhysicalDamageBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackOneSource == Unit.AttackSource.Fire && enemyUnit.unit.currentFireBlock && !unit.attackOneBlockIgnore) {
                enemyUnit.unit.currentFireBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackOneSource == Unit.AttackSource.Air && enemyUnit.unit.currentAirBlock && !unit.attackOneBlockIgnore) {
                enemyUnit.unit.currentAirBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackOneSource == Unit.AttackSource.Earth && enemyUnit.unit.currentEarthBlock && !unit.attackOneBlockIgnore) {
                enemyUnit.unit.currentEarthBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackOneSource == Unit.AttackSource.Water && enemyUnit.unit.currentWaterBlock && !unit.attackOneBlockIgnore) {
                enemyUnit.unit.currentWaterBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackOneSource == Unit.AttackSource.Death && enemyUnit.unit.currentDeathBlock && !unit.attackOneBlockIgnore) {
                enemyUnit.unit.currentDeathBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else {
                // Full hit: both the target's groan and the attack's hit sound play, before any
                // damage is known.
                main.getAudio().playSound(enemyUnit.unit.groan);
                main.getAudio().playSound(unit.attackOneHit);

                // calculate damage
                int damage = 0;
                // A base damage of 0 or less leaves damage at 0 and skips the random bonus, so a
                // pure status attack deals nothing here.
                if (unit.currentAttackOneDamage > 0) {
                    // Base times percentage plus a random 0 to under 5, rounded: 20 at 1.0 with a
                    // roll of 0.62 gives round(23.1) = 23.
                    damage = (int) Math.round((unit.currentAttackOneDamage * attackDamagePercentage) + (Math.random() * 5));
                }

                // check max damage
                if (damage > unit.attackOneMaxDamage)
                {
                    // Clamped to attackOneMaxDamage and to 0 before any reduction, so the later
                    // critical multiplier can still push the result past the maximum.
                    damage = unit.attackOneMaxDamage;
                }
                else if (damage < 0) {
                    damage = 0;
                }

                // Defending halves the hit with halves rounding up: 23 becomes round(11.5) = 12.
                if (enemyUnit.unit.defending) {
                    damage = (int)Math.round((damage * 0.5));
                }

                // Total shown to the player, built from the part the barrier absorbs plus the
                // damage that finally reaches hit points.
                int damageDraw = 0;

                // critical hit
                if (unit.attackOneCriticalHitChance > 0 && unit.attackOneCriticalHitChance > Math.random()) {
                    // A chance of 0 never crits; otherwise the multiplier applies after defending:
                    // 12 × 1.5 = 18.
                    damage = Math.round(damage * unit.attackOneCriticalHitMultiplier);
                    enemyUnit.battleDrawVariables.getsCriticalHit = true;
                }

                // Zeroing the barrier before the absorption step means that step passes the damage
                // on whole.
                if (unit.attackOneBarrierDestroy) {
                    enemyUnit.unit.currentBarrier = 0;
                }

                // barrier
                if (!unit.attackOneBarrierIgnore) {
                    // The barrier absorbs first. With damage 18 and barrier 5, the barrier drops
                    // to 0, 13 goes on and damageDraw starts at 5; with barrier 30 it drops to 12
                    // and nothing goes on. The shown total still counts the absorbed part.
                    // attackOneBarrierIgnore skips this step and leaves the barrier as it is.
                    if (damage == enemyUnit.unit.currentBarrier) {
                        damageDraw = damage;
                        damage = 0;
                        enemyUnit.unit.currentBarrier = 0;
                    } else if (damage < enemyUnit.unit.currentBarrier) {
                        damageDraw = damage;
                        enemyUnit.unit.currentBarrier -= damage;
                        damage = 0;
                    } else if (damage > enemyUnit.unit.currentBarrier) {
                        damageDraw = enemyUnit.unit.currentBarrier;
                        damage -= enemyUnit.unit.currentBarrier;
                        enemyUnit.unit.currentBarrier = 0;
                    }
                }

                // Each status rolls its own accuracy independently of the others. Immunity is
                // checked before a one-shot status block, and a block that stops the status is
                // used up; only then does the status apply.
                if (unit.stun && unit.stunAccuracy > Math.random()) {
                    if (enemyUnit.unit.stunImmunity) {
                        enemyUnit.battleDrawVariables.statusImmunity = true;
                    }
                    else if (enemyUnit.unit.currentStunBlock) {
                        enemyUnit.battleDrawVariables.statusBlock = true;
                        enemyUnit.unit.currentStunBlock = false;
                    }
                    else {
                        enemyUnit.battleDrawVariables.getsStun = true;
                        enemyUnit.unit.addStunStatus(unit.stunDuration);
                    }
                }
                // For petrification, fear, poison, bleeding and burning, the marker is raised even
                // when the target already carries a stronger status that is kept unchanged.
                if (unit.petrification && unit.petrificationAccuracy > Math.random()) {
                    if (enemyUnit.unit.petrificationImmunity) {
                        enemyUnit.battleDrawVariables.statusImmunity = true;
                    }
                    else if (enemyUnit.unit.currentPetrificationBlock) {
                        enemyUnit.battleDrawVariables.statusBlock = true;
                        enemyUnit.unit.currentPetrificationBlock = false;
                    }
                    else {
                        enemyUnit.battleDrawVariables.getsPetrification = true;
                        // A new petrification replaces the current one only if its break chance is
                        // at least as high, and the physical resist bonus is added only when the
                        // unit was not yet petrified, so the bonus is never stacked. Since this
                        // runs before the resist step, the bonus already lowers this very hit when
                        // its source is physical.
                        if (unit.petrificationChanceToBreak >= enemyUnit.unit.currentPetrificationChanceToBreak) {
                            if (!enemyUnit.unit.petrificationStatus) {
                                enemyUnit.unit.currentPhysicalDamageResist += Unit.PETRIFICATION_PHYSICAL_DEFENCE_INCREASE;
                            }
                            enemyUnit.unit.petrificationStatus = true;
                            enemyUnit.unit.currentPetrificationChanceToBreak = unit.petrificationChanceToBreak;
                        }
                    }
                }
                if (unit.fear && unit.fearAccuracy > Math.random()) {
                    if (enemyUnit.unit.fearImmunity) {
                        enemyUnit.battleDrawVariables.statusImmunity = true;
                    }
                    else if (enemyUnit.unit.currentFearBlock) {
                        enemyUnit.battleDrawVariables.statusBlock = true;
                        enemyUnit.unit.currentFearBlock = false;
                    }
                    else {
                        enemyUnit.battleDrawVariables.getsFear = true;
                        // Fear only lengthens: a duration of 2 overrides 1 turn left but not 3.
                        if (unit.fearDuration >= enemyUnit.unit.fearDurationLeft) {
                            enemyUnit.unit.fearStatus = true;
                            enemyUnit.unit.fearDurationLeft = unit.fearDuration;
                       }
                    }
                }
                if (unit.poison && unit.poisonAccuracy > Math.random()) {
                    if (enemyUnit.unit.poisonImmunity) {
                        enemyUnit.battleDrawVariables.statusImmunity = true;
                    }
                    else if (enemyUnit.unit.currentPoisonBlock) {
                        enemyUnit.battleDrawVariables.statusBlock = true;
                        enemyUnit.unit.currentPoisonBlock = false;
                    }
                    else {
                        enemyUnit.battleDrawVariables.getsPoison = true;
                        // A poison at least as strong replaces the current one and restarts its
                        // full duration; a weaker one is dropped, even if it would last longer.
                        if (unit.poisonDamage >= enemyUnit.unit.currentPoisonDamage) {
                           enemyUnit.unit.poisonStatus = true;
                           enemyUnit.unit.poisonDurationLeft = unit.poisonDuration;
                           enemyUnit.unit.currentPoisonDamage = unit.poisonDamage;
                        }
                    }
                }
                if (unit.bleeding && unit.bleedingAccuracy > Math.random()) {
                    if (enemyUnit.unit.bleedingImmunity) {
                        enemyUnit.battleDrawVariables.statusImmunity = true;
                    }
                    else if (enemyUnit.unit.currentBleedingBlock) {
                        enemyUnit.battleDrawVariables.statusBlock = true;
                        enemyUnit.unit.currentBleedingBlock = false;
                    }
                    else {
                        enemyUnit.battleDrawVariables.getsBleeding = true;
                        // Bleeding also copies the amplifier that bleedingEffected adds to the
                        // tick damage after every tick.
                        if (unit.bleedingDamage >= enemyUnit.unit.currentBleedingDamage) {
                           enemyUnit.unit.bleedingStatus = true;
                           enemyUnit.unit.bleedingDurationLeft = unit.bleedingDuration;
                           enemyUnit.unit.currentBleedingDamage = unit.bleedingDamage;
                           enemyUnit.unit.currentBleedingDamageAmplifier = unit.bleedingDamageAmplifier;
                        }
                    }
                }
                if (unit.burning && unit.burningAccuracy > Math.random()) {
                    if (enemyUnit.unit.burningImmunity) {
                        enemyUnit.battleDrawVariables.statusImmunity = true;
                    }
                    else if (enemyUnit.unit.currentBurningBlock) {
                        enemyUnit.battleDrawVariables.statusBlock = true;
                        enemyUnit.unit.currentBurningBlock = false;
                    }
                    else {
                        enemyUnit.battleDrawVariables.getsBurning = true;
                        // Same replacement rule as poison: stronger or equal burning damage
                        // replaces the current one and restarts its duration.
                        if (unit.burningDamage >= enemyUnit.unit.currentBurningDamage) {
                           enemyUnit.unit.burningStatus = true;
                           enemyUnit.unit.burningDurationLeft = unit.burningDuration;
                           enemyUnit.unit.currentBurningDamage = unit.burningDamage;
                        }
                    }
                }
                // The three reductions here skip the immunity and block checks and go through the
                // unit's add methods only when their amount is not below the current one.
                if (unit.damageReduction && unit.damageReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsDamageReduction = true;
                    if (unit.damageReductionAmount >= enemyUnit.unit.currentDamageReductionAmount) {
                       enemyUnit.unit.addDamageReductionStatus(unit.damageReductionDuration, unit.damageReductionAmount);
                    }
                }
                if (unit.accuracyReduction && unit.accuracyReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsAccuracyReduction = true;
                    if (unit.accuracyReductionAmount >= enemyUnit.unit.currentAccuracyReductionAmount) {
                        enemyUnit.unit.addAccuracyReductionStatus(unit.accuracyReductionDuration, unit.accuracyReductionAmount);
                    }
                }
                if (unit.initiativeReduction && unit.initiativeReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsInitiativeReduction = true;
                    if (unit.initiativeReductionAmount >= enemyUnit.unit.currentInitiativeReductionAmount) {
                        enemyUnit.unit.addInitiativeReductionStatus(unit.initiativeReductionDuration, unit.initiativeReductionAmount);
                    }
                }

                // resist
                if (!unit.attackOneResistIgnore) {
                    // Resist is picked by the attack's source and defaults to 0 for any other
                    // source. It is capped at MAX_RESIST but has no lower bound, so a negative
                    // resist raises damage. attackOneResistIgnore skips the step.
                    float resist = 0;
                    if (unit.attackOneSource == Unit.AttackSource.PhysicalDamage) {
                        resist = enemyUnit.unit.currentPhysicalDamageResist;
                    } else if (unit.attackOneSource == Unit.AttackSource.Fire) {
                        resist = enemyUnit.unit.currentFireResist;
                    } else if (unit.attackOneSource == Unit.AttackSource.Air) {
                        resist = enemyUnit.unit.currentAirResist;
                    } else if (unit.attackOneSource == Unit.AttackSource.Earth) {
                        resist = enemyUnit.unit.currentEarthResist;
                    } else if (unit.attackOneSource == Unit.AttackSource.Water) {
                        resist = enemyUnit.unit.currentWaterResist;
                    } else if (unit.attackOneSource == Unit.AttackSource.Death) {
                        resist = enemyUnit.unit.currentDeathResist;
                    }

                    if (resist > GameGlobalParameters.MAX_RESIST) {
                        resist = GameGlobalParameters.MAX_RESIST;
                    }
                    // 13 with resist 0.25 gives 13 × 0.75 = 9.75, rounded to 10.
                    damage = Math.round(damage * (1 - resist));
                }

                // The resist reductions are applied after the resist step, so they weaken only
                // later hits, not this one.
                if (unit.physicalDamageResistReduction && unit.physicalDamageResistReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsResistanceReduction = true;
                    if (unit.physicalDamageResistReductionAmount >= enemyUnit.unit.currentPhysicalDamageResistReductionAmount) {
                        enemyUnit.unit.addPhysicalDamageResistReductionStatus(unit.physicalDamageResistReductionDuration, unit.physicalDamageResistReductionAmount);
                    }
                }

                if (unit.fireResistReduction && unit.fireResistReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsResistanceReduction = true;
                    if (unit.fireResistReductionAmount >= enemyUnit.unit.currentFireResistReductionAmount) {
                        enemyUnit.unit.addFireResistReductionStatus(unit.fireResistReductionDuration, unit.fireResistReductionAmount);
                    }
                }

                if (unit.airResistReduction && unit.airResistReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsResistanceReduction = true;
                    if (unit.airResistReductionAmount >= enemyUnit.unit.currentAirResistReductionAmount) {
                        enemyUnit.unit.addAirResistReductionStatus(unit.airResistReductionDuration, unit.airResistReductionAmount);
                    }
                }

                if (unit.earthResistReduction && unit.earthResistReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsResistanceReduction = true;
                    if (unit.earthResistReductionAmount >= enemyUnit.unit.currentEarthResistReductionAmount) {
                        enemyUnit.unit.addEarthResistReductionStatus(unit.earthResistReductionDuration, unit.earthResistReductionAmount);
                    }
                }
                if (unit.waterResistReduction && unit.waterResistReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsResistanceReduction = true;
                    if (unit.waterResistReductionAmount >= enemyUnit.unit.currentWaterResistReductionAmount) {
                        enemyUnit.unit.addWaterResistReductionStatus(unit.waterResistReductionDuration, unit.waterResistReductionAmount);
                    }
                }
                if (unit.deathResistReduction && unit.deathResistReductionAccuracy > Math.random()) {
                    enemyUnit.battleDrawVariables.getsResistanceReduction = true;
                    if (unit.deathResistReductionAmount >= enemyUnit.unit.currentDeathResistReductionAmount) {
                        enemyUnit.unit.addDeathResistReductionStatus(unit.deathResistReductionDuration, unit.deathResistReductionAmount);
                    }
                }

                // Vampirism heals from the damage left after barrier and resist, so a hit fully
                // absorbed by a barrier heals nothing.
                if (unit.selfVampirism) {
                    vampirism(this, damage, unit.selfVampirismHealPercentage);
                }
                // Self and mass vampirism both apply when both are set, so the attacker is healed
                // twice if it also stands in its own party array and can fight.
                if (unit.massVampirism) {
                    if (unit.party == Unit.Party.players) {
                        for (UnitPosition unitPosition : unitParties.playerParty) {
                            // Empty slots and units that cannot fight are skipped.
                            if (unitPosition.unit != null && unitPosition.unit.canFight()) {
                                vampirism(unitPosition, damage, unit.massVampirismHealPercentage);
                            }
                        }
                    }
                    else if (unit.party == Unit.Party.enemy) {
                        for (UnitPosition unitPosition : unitParties.enemyParty) {
                            if (unitPosition.unit != null && unitPosition.unit.canFight()) {
                                vampirism(unitPosition, damage, unit.massVampirismHealPercentage);
                            }
                        }
                    }
                }

                damageDraw += damage;
                // Only the damage after barrier and resist lowers hit points, which can go below 0
                // here.
                enemyUnit.unit.currentHitPoints -= damage;

                // The amount shown includes the absorbed barrier part: 5 absorbed plus 10 after
                // resist shows 15.
                enemyUnit.battleDrawVariables.tackingDamage = true;
                enemyUnit.battleDrawVariables.tackingDamageAmount = damageDraw;
            }
        }

        // death
        if (enemyUnit.unit.currentHitPoints <= 0) {
            // The death check runs after every outcome, not only after a full hit.
            enemyUnit.unit.die();
        }
    }

    /**
     * Follows attackOne's steps for accuracy, evasion, blocks, damage, defending, critical hit,
     * barrier and resist, but marks attackTwoPerformed itself, checks no block-ignore flag, and
     * applies no statuses, debuffs or vampirism.
     */
    public void attackTwo(UnitPosition enemyUnit, float attackDamagePercentage) {
        InconsolableTrial main = InconsolableTrial.instance;

        // Marked before the accuracy roll, so a miss still uses up the second attack.
        battleVariables.attackTwoPerformed = true;
        enemyUnit.battleDrawVariables.drawConditionRects = false;

        // Same catch-up bonus and cap as attackOne, computed from the second attack's accuracy.
        float accuracy = unit.currentAttackTwoAccuracy  + additionalAccuracyCalculation(unit.currentAttackTwoAccuracy);

        if (accuracy > GameGlobalParameters.MAX_ATTACK_ACCURACY) {
            accuracy = GameGlobalParameters.MAX_ATTACK_ACCURACY;
        }

        double currentAccuracyRandom = Math.random();

        // accuracy problems
        if (accuracy <= currentAccuracyRandom && !unit.attackTwoNeverMisses) {
            // attackTwoNeverMisses bypasses the roll above; a miss hands the second attack's
            // damage values to attackMiss, so a critical self-hit scales from this attack.
            attackMiss(enemyUnit, currentAccuracyRandom, unit.currentAttackTwoDamage, unit.attackTwoMaxDamage);
            setMissedLastAction(true, unit.currentAttackTwoDamage);
        }
        else {
            // A hit clears the party's miss memory when this attack has positive damage, which
            // removes the accuracy bonus for the next action.
            setMissedLastAction(false, unit.currentAttackTwoDamage);

            // Evasion is capped and rolled exactly as in attackOne.
            float evasion = enemyUnit.unit.evasion;
            if (evasion > GameGlobalParameters.MAX_EVASION) {
                evasion = GameGlobalParameters.MAX_EVASION;
            }

            if (evasion >= Math.random()) {
                enemyUnit.battleDrawVariables.evasion = true;
            }
            else if (unit.attackTwoSource == Unit.AttackSource.PhysicalDamage && enemyUnit.unit.currentPhysicalDamageBlock) {
                // Each matching block on the target absorbs the hit and is used up, with no flag
                // that ignores it.
                enemyUnit.unit.currentPhysicalDamageBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackTwoSource == Unit.AttackSource.Fire && enemyUnit.unit.currentFireBlock) {
                enemyUnit.unit.currentFireBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackTwoSource == Unit.AttackSource.Air && enemyUnit.unit.currentAirBlock) {
                enemyUnit.unit.currentAirBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackTwoSource == Unit.AttackSource.Earth && enemyUnit.unit.currentEarthBlock) {
                enemyUnit.unit.currentEarthBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackTwoSource == Unit.AttackSource.Water && enemyUnit.unit.currentWaterBlock) {
                enemyUnit.unit.currentWaterBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else if (unit.attackTwoSource == Unit.AttackSource.Death && enemyUnit.unit.currentDeathBlock) {
                enemyUnit.unit.currentDeathBlock = false;
                enemyUnit.battleDrawVariables.block = true;
            }
            else {
                // Both sounds play before the damage is known, as in attackOne.
                main.getAudio().playSound(enemyUnit.unit.groan);

                main.getAudio().playSound(unit.attackTwoHit);

                // calculate damage
                int damage = 0;
                if (unit.currentAttackTwoDamage > 0) {
                    // Same rounding and random bonus as attackOne: 15 at 0.8 with a roll of 0.4
                    // gives round(12 + 2) = 14.
                    damage = (int) Math.round((unit.currentAttackTwoDamage * attackDamagePercentage) + (Math.random() * 5));
                }

                // check max damage
                if (damage > unit.attackTwoMaxDamage)
                {
                    // Capped before defending and critical hits, so the multiplier can exceed
                    // attackTwoMaxDamage.
                    damage = unit.attackTwoMaxDamage;
                }
                else if (damage < 0) {
                    damage = 0;
                }

                if (enemyUnit.unit.defending) {
                    // Half rounding up: 7 becomes round(3.5) = 4.
                    damage = (int)Math.round((damage * 0.5));
                }

                int damageDraw = 0;

                // critical hit
                if (unit.attackTwoCriticalHitChance > 0 && unit.attackTwoCriticalHitChance > Math.random()) {
                    // A chance of 0 never crits; 4 × 2.0 gives 8.
                    damage = Math.round(damage * unit.attackTwoCriticalHitMultiplier);
                    enemyUnit.battleDrawVariables.getsCriticalHit = true;
                }

                // Zeroing the barrier first lets the following step pass the whole hit on.
                if (unit.attackTwoBarrierDestroy) {
                    enemyUnit.unit.currentBarrier = 0;
                }
                // barrier
                if (!unit.attackTwoBarrierIgnore) {
                    // Same split as attackOne: damage 7 against barrier 10 leaves barrier 3, shows
                    // 7 and deals nothing to hit points.
                    if (damage == enemyUnit.unit.currentBarrier) {
                        damageDraw = damage;
                        damage = 0;
                        enemyUnit.unit.currentBarrier = 0;
                    }
                    else if (damage < enemyUnit.unit.currentBarrier)
                    {
                        damageDraw = damage;
                        enemyUnit.unit.currentBarrier -= damage;
                        damage = 0;
                    }
                    else if (damage > enemyUnit.unit.currentBarrier)
                    {
                        damageDraw = enemyUnit.unit.currentBarrier;
                        damage -= enemyUnit.unit.currentBarrier;
                        enemyUnit.unit.currentBarrier = 0;
                    }
                }

                // resist
                if (!unit.attackTwoResistIgnore) {
                    // Resist by source, defaulting to 0 for an unknown source, capped at
                    // MAX_RESIST but not floored; attackTwoResistIgnore skips it.
                    float resist = 0;
                    if (unit.attackTwoSource == Unit.AttackSource.PhysicalDamage) {
                        resist = enemyUnit.unit.currentPhysicalDamageResist;
                    }
                    else if (unit.attackTwoSource == Unit.AttackSource.Fire) {
                        resist = enemyUnit.unit.currentFireResist;
                    }
                    else if (unit.attackTwoSource == Unit.AttackSource.Air) {
                        resist = enemyUnit.unit.currentAirResist;
                    }
                    else if (unit.attackTwoSource == Unit.AttackSource.Earth) {
                        resist = enemyUnit.unit.currentEarthResist;
                    }
                    else if (unit.attackTwoSource == Unit.AttackSource.Water) {
                        resist = enemyUnit.unit.currentWaterResist;
                    }
                    else if (unit.attackTwoSource == Unit.AttackSource.Death) {
                        resist = enemyUnit.unit.currentDeathResist;
                    }

                    if (resist > GameGlobalParameters.MAX_RESIST) {
                        resist = GameGlobalParameters.MAX_RESIST;
                    }

                    // Damage 8 with resist 0.5 gives 4.
                    damage = Math.round(damage * (1 - resist));
                }

                // The shown total is the barrier part plus the damage that reaches hit points.
                damageDraw += damage;
                enemyUnit.unit.currentHitPoints -= damage;

                enemyUnit.battleDrawVariables.tackingDamage = true;
                enemyUnit.battleDrawVariables.tackingDamageAmount = damageDraw;

            }
        }
        // death
        if (enemyUnit.unit.currentHitPoints <= 0) {
                // Checked after every outcome of the second attack too.
                enemyUnit.unit.die();
            }
    }

    /**
     * Applies the first support skill to a target slot chosen by the caller. One accuracy roll
     * decides every effect at once; on success each configured effect is applied in turn, and each
     * buff only replaces an active one of at least equal strength.
     */
    public void supportOne(UnitPosition supportingUnit) {
        InconsolableTrial main = InconsolableTrial.instance;

        // Marked before the roll, so a failed support still uses up the action.
        battleVariables.supportOnePerformed = true;
        supportingUnit.battleDrawVariables.drawConditionRects = false;

        // Support accuracy gets the same miss-memory bonus as attacks but has its own cap; a
        // support never writes that memory, as setMissedLastAction is not called here.
        float accuracy = unit.supportOneAccuracy + additionalAccuracyCalculation(unit.supportOneAccuracy);

        if (accuracy > GameGlobalParameters.MAX_SUPPORT_ACCURACY) {
            accuracy = GameGlobalParameters.MAX_SUPPORT_ACCURACY;
        }

        // A failed support only shows a miss marker on the target; unlike attacks, it never turns
        // critical.
        if (accuracy <= Math.random()) {
            supportingUnit.battleDrawVariables.miss = true;
        }
        else {
            // Only the skill's own hit sound plays; the target does not groan.
            main.getAudio().playSound(unit.supportOneHit);

            // Healing is capped at maximum hit points, but the shown amount is the full heal: 30
            // on a unit at 90 of 100 shows 30 while adding 10.
            if (unit.supportOneHeal > 0) {
                supportingUnit.battleDrawVariables.healing = true;
                supportingUnit.battleDrawVariables.healingAmount = unit.supportOneHeal;
                supportingUnit.unit.currentHitPoints += unit.supportOneHeal;
                if (supportingUnit.unit.currentHitPoints >  supportingUnit.unit.hitPoints) {
                    supportingUnit.unit.currentHitPoints =  supportingUnit.unit.hitPoints;
                }
            }
            // Barriers do not stack; the larger of the current and the new value is kept. With a
            // barrier of 20 and a creation of 15 it stays 20, though 15 is shown.
            if (unit.supportOneBarrierCreation > 0) {
                supportingUnit.battleDrawVariables.barrierCreating = true;
                supportingUnit.battleDrawVariables.barrierCreatingAmount = unit.supportOneBarrierCreation;
                if (supportingUnit.unit.currentBarrier < unit.supportOneBarrierCreation) {
                    supportingUnit.unit.currentBarrier = unit.supportOneBarrierCreation;
                }
            }
            // Cleanses harmful statuses and debuffs through purification; buffs stay.
            if (unit.supportOnePurification) {
                supportingUnit.battleDrawVariables.getsPurification = true;
                purification(supportingUnit.unit);
            }
            // Time warp clears all four action flags and endedCurrentTurn on the target, which
            // lets it act again within the same turn.
            if (unit.timeWarp) {
                supportingUnit.battleDrawVariables.getsTimeWarp = true;
                supportingUnit.battleVariables.attackOnePerformed = false;
                supportingUnit.battleVariables.attackTwoPerformed = false;
                supportingUnit.battleVariables.supportOnePerformed = false;
                supportingUnit.battleVariables.supportTwoPerformed = false;
                supportingUnit.battleVariables.endedCurrentTurn = false;
            }
            if (unit.supportOneObscurity) {
                supportingUnit.battleDrawVariables.getsObscurity = true;
                // Obscurity keeps the longer duration; unitEndsBattleTurn counts it down from the
                // second battle turn on.
                if (supportingUnit.unit.currentObscurityDuration < unit.supportOneObscurityDuration) {
                    supportingUnit.unit.currentObscurityDuration = unit.supportOneObscurityDuration;
                }
            }
            if (unit.damageIncrease) {
                // buffing marks that at least one buff was cast, even if an equal or stronger one
                // already active means nothing is replaced.
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsDamageIncrease = true;
                // Equal amounts replace, so recasting the same buff refreshes it through the
                // unit's add method.
                if (unit.damageIncreaseAmount >= supportingUnit.unit.currentDamageIncreaseAmount) {
                    supportingUnit.unit.addDamageIncreaseStatus(unit.damageIncreaseDuration, unit.damageIncreaseAmount);
                }
            }
            if (unit.accuracyIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsAccuracyIncrease = true;
                if (unit.accuracyIncreaseAmount >= supportingUnit.unit.currentAccuracyIncreaseAmount) {
                    supportingUnit.unit.addAccuracyIncreaseStatus(unit.accuracyIncreaseDuration, unit.accuracyIncreaseAmount);
                }
            }
            if (unit.initiativeIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsInitiativeIncrease = true;
                if (unit.initiativeIncreaseAmount >= supportingUnit.unit.currentInitiativeIncreaseAmount) {
                    supportingUnit.unit.addInitiativeIncreaseStatus(unit.initiativeIncreaseDuration, unit.initiativeIncreaseAmount);
                }
            }

            // The six resist increases share one marker, getsResistanceIncrease, whichever element
            // they raise.
            if (unit.physicalDamageResistIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsResistanceIncrease = true;
                if (unit.physicalDamageResistIncreaseAmount >= supportingUnit.unit.currentPhysicalDamageResistIncreaseAmount) {
                    supportingUnit.unit.addPhysicalDamageResistIncreaseStatus(unit.physicalDamageResistIncreaseDuration, unit.physicalDamageResistIncreaseAmount);
                }
            }
            if (unit.fireResistIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsResistanceIncrease = true;
                if (unit.fireResistIncreaseAmount >= supportingUnit.unit.currentFireResistIncreaseAmount) {
                    supportingUnit.unit.addFireResistIncreaseStatus(unit.fireResistIncreaseDuration, unit.fireResistIncreaseAmount);
                }
            }
            if (unit.airResistIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsResistanceIncrease = true;
                if (unit.airResistIncreaseAmount >= supportingUnit.unit.currentAirResistIncreaseAmount) {
                    supportingUnit.unit.addAirResistIncreaseStatus(unit.airResistIncreaseDuration, unit.airResistIncreaseAmount);
                }
            }
            if (unit.earthResistIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsResistanceIncrease = true;
                if (unit.earthResistIncreaseAmount >= supportingUnit.unit.currentEarthResistIncreaseAmount) {
                    supportingUnit.unit.addEarthResistIncreaseStatus(unit.earthResistIncreaseDuration, unit.earthResistIncreaseAmount);
                }
            }
            if (unit.waterResistIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsResistanceIncrease = true;
                if (unit.waterResistIncreaseAmount >= supportingUnit.unit.currentWaterResistIncreaseAmount) {
                    supportingUnit.unit.addWaterResistIncreaseStatus(unit.waterResistIncreaseDuration, unit.waterResistIncreaseAmount);
                }
            }
            if (unit.deathResistIncrease) {
                supportingUnit.battleDrawVariables.buffing = true;
                supportingUnit.battleDrawVariables.getsResistanceIncrease = true;
                if (unit.deathResistIncreaseAmount >= supportingUnit.unit.currentDeathResistIncreaseAmount) {
                    supportingUnit.unit.addDeathResistIncreaseStatus(unit.deathResistIncreaseDuration, unit.deathResistIncreaseAmount);
                }
            }
        }
    }

    /**
     * Second support skill, limited to heal, barrier and purification, with the same accuracy,
     * capping and stacking rules as supportOne.
     */
    public void supportTwo(UnitPosition supportingUnit) {
        InconsolableTrial main = InconsolableTrial.instance;

        // Marked before the roll, so a failed attempt still uses up the action.
        battleVariables.supportTwoPerformed = true;
        supportingUnit.battleDrawVariables.drawConditionRects = false;

        float accuracy = unit.supportTwoAccuracy + additionalAccuracyCalculation(unit.supportTwoAccuracy);

        if (accuracy > GameGlobalParameters.MAX_SUPPORT_ACCURACY) {
            accuracy = GameGlobalParameters.MAX_SUPPORT_ACCURACY;
        }

        // Failure shows a miss marker and applies nothing.
        if (accuracy <= Math.random()) {
            supportingUnit.battleDrawVariables.miss = true;
        }
        else {
            main.getAudio().playSound(unit.supportTwoHit);

            // Healing stops at maximum hit points, while the shown amount is the full heal.
            if (unit.supportTwoHeal > 0) {
                supportingUnit.battleDrawVariables.healing = true;
                supportingUnit.battleDrawVariables.healingAmount = unit.supportTwoHeal;
                supportingUnit.unit.currentHitPoints += unit.supportTwoHeal;
                if (supportingUnit.unit.currentHitPoints > supportingUnit.unit.hitPoints) {
                    supportingUnit.unit.currentHitPoints = supportingUnit.unit.hitPoints;
                }
            }
            // Keeps the larger barrier instead of adding to it.
            if (unit.supportTwoBarrierCreation > 0) {
                supportingUnit.battleDrawVariables.barrierCreating = true;
                supportingUnit.battleDrawVariables.barrierCreatingAmount = unit.supportTwoBarrierCreation;
                if (supportingUnit.unit.currentBarrier < unit.supportTwoBarrierCreation) {
                    supportingUnit.unit.currentBarrier = unit.supportTwoBarrierCreation;
                }
            }
            if (unit.supportTwoPurification) {
                supportingUnit.battleDrawVariables.getsPurification = true;
                purification(supportingUnit.unit);
            }
        }
    }

    /**
     * Clears every marker an action can raise on this slot once its result has been shown.
     * Turn-start markers are left for resetTurnBeginningDrawingVariables, and counterAttack is not
     * touched. The amounts must be zeroed here because vampirism adds onto healingAmount instead
     * of assigning it.
     */
    public void resetActionsDrawingVariables() {
        battleDrawVariables.drawConditionRects = true;

        battleDrawVariables.tackingDamage = false;
        battleDrawVariables.tackingDamageAmount = 0;

        battleDrawVariables.healing = false;
        battleDrawVariables.healingAmount = 0;
        battleDrawVariables.barrierCreating = false;
        battleDrawVariables.barrierCreatingAmount = 0;

        battleDrawVariables.buffing = false;

        battleDrawVariables.miss = false;
        battleDrawVariables.criticalMiss = false;
        battleDrawVariables.evasion = false;
        battleDrawVariables.block = false;

        battleDrawVariables.getsCriticalHit = false;
        battleDrawVariables.getsStun = false;
        battleDrawVariables.getsPetrification = false;
        battleDrawVariables.getsFear = false;
        battleDrawVariables.getsPoison = false;
        battleDrawVariables.getsBleeding = false;
        battleDrawVariables.getsBurning = false;

        battleDrawVariables.getsDamageReduction = false;
        battleDrawVariables.getsAccuracyReduction = false;
        battleDrawVariables.getsInitiativeReduction = false;
        battleDrawVariables.getsResistanceReduction = false;

        battleDrawVariables.statusImmunity = false;
        battleDrawVariables.statusBlock = false;

        battleDrawVariables.getsDamageIncrease = false;
        battleDrawVariables.getsAccuracyIncrease = false;
        battleDrawVariables.getsInitiativeIncrease = false;
        battleDrawVariables.getsResistanceIncrease = false;

        battleDrawVariables.getsPurification = false;
        battleDrawVariables.getsObscurity = false;
        battleDrawVariables.getsTimeWarp = false;

        battleDrawVariables.passing = false;
        battleDrawVariables.waiting = false;
        battleDrawVariables.defending =  false;
        battleDrawVariables.fleeing =  false;
        battleDrawVariables.fled = false;

        // Experience markers are cleared here too, so a promotion choice marker lasts only until
        // the next action reset.
        battleDrawVariables.gainingExperience = false;
        battleDrawVariables.promotionChoose = false;
        battleDrawVariables.levelGained = false;

        battleDrawVariables.experienceAmount = 0;
    }

    /**
     * Clears the start-of-turn markers and their tick amounts that regenerate and the Effected
     * methods set, and shows the condition boxes again.
     */
    public void resetTurnBeginningDrawingVariables() {
        battleDrawVariables.drawConditionRects = true;

        battleDrawVariables.regenerating = false;
        battleDrawVariables.stunning = false;
        battleDrawVariables.petrifying = false;
        battleDrawVariables.petrificationBreak = false;
        battleDrawVariables.fearing = false;
        battleDrawVariables.poisoning = false;
        battleDrawVariables.poisonDamage = 0;
        battleDrawVariables.bleeding = false;
        battleDrawVariables.bleedingDamage = 0;
        battleDrawVariables.burning = false;
        battleDrawVariables.burningDamage = 0;
    }

    /**
     * Replaces both state objects with fresh defaults, discarding all turn progress and markers at
     * once; anything still holding the old objects keeps the old values.
     */
    public void resetAllBattleScreenVariables() {
        battleVariables = new BattleVariables();
        battleDrawVariables = new BattleDrawVariables();
    }

    /**
     * Heals healingUnit by round(damage × healPercentage), capped at maximum hit points: 10 damage
     * at 0.3 heals 3. A damage of 0 still raises the healing marker, with nothing added.
     */
    private void vampirism(UnitPosition healingUnit, int damage, float healPercentage) {
        healingUnit.battleDrawVariables.healing = true;
        // Accumulates, so a self and a mass heal from the same hit show their sum until
        // resetActionsDrawingVariables zeroes it.
        healingUnit.battleDrawVariables.healingAmount += Math.round(damage * healPercentage);
        healingUnit.unit.currentHitPoints += Math.round(damage * healPercentage);
        if (healingUnit.unit.currentHitPoints > healingUnit.unit.hitPoints) {
            healingUnit.unit.currentHitPoints = healingUnit.unit.hitPoints;
        }
        healingUnit.battleDrawVariables.drawConditionRects = false;
    }

    /**
     * Sends a follow-up first attack, scaled by passThroughAttackPercentage, to the slot directly
     * behind a first-line target in the opposing party: 0 to 3, 1 to 4, 2 to 5. A second-line
     * target, or an empty or unable slot behind, gets nothing.
     */
    public void pathTroughAttack(UnitPosition enemyUnit) {
        UnitParties unitParties = InconsolableTrial.instance.unitParties;

        // Picks the opposing party from unit.party, not from this slot's party field.
        if (unit.party == Unit.Party.players) {
            // The slot behind must hold a unit that can fight.
            if (enemyUnit.position == 0 && (unitParties.enemyParty[3].unit != null && unitParties.enemyParty[3].unit.canFight())) {
                attackOne(unitParties.enemyParty[3], unit.passThroughAttackPercentage);
            }
            else if (enemyUnit.position == 1 && (unitParties.enemyParty[4].unit != null && unitParties.enemyParty[4].unit.canFight())) {
                attackOne(unitParties.enemyParty[4], unit.passThroughAttackPercentage);
            }
            else if (enemyUnit.position == 2 && (unitParties.enemyParty[5].unit != null && unitParties.enemyParty[5].unit.canFight())) {
                attackOne(unitParties.enemyParty[5], unit.passThroughAttackPercentage);
            }
        }
        else if (unit.party == Unit.Party.enemy) {
            if (enemyUnit.position == 0 && (unitParties.playerParty[3].unit != null && unitParties.playerParty[3].unit.canFight())) {
                attackOne(unitParties.playerParty[3], unit.passThroughAttackPercentage);
            }
            else if (enemyUnit.position == 1 && (unitParties.playerParty[4].unit != null && unitParties.playerParty[4].unit.canFight())) {
                attackOne(unitParties.playerParty[4], unit.passThroughAttackPercentage);
            }
            else if (enemyUnit.position == 2 && (unitParties.playerParty[5].unit != null && unitParties.playerParty[5].unit.canFight())) {
                attackOne(unitParties.playerParty[5], unit.passThroughAttackPercentage);
            }
        }
    }

    /**
     * Sends a follow-up first attack, scaled by ruinousAttackPercentage, to the next slot in the
     * same line of the opposing party: 0 to 1, 1 to 2, 3 to 4, 4 to 5. Slots 2 and 5 have no such
     * neighbour and trigger nothing.
     */
    public void ruinousAttack(UnitPosition enemyUnit) {
        UnitParties unitParties = InconsolableTrial.instance.unitParties;

        if (unit.party == Unit.Party.players) {
            // The neighbour must exist and be neither dead nor fled, a different test from the
            // canFight check in pathTroughAttack.
            if (enemyUnit.position == 0 && (unitParties.enemyParty[1].unit != null && !unitParties.enemyParty[1].unit.dead && !unitParties.enemyParty[1].unit.fled)) {
                attackOne(unitParties.enemyParty[1], unit.ruinousAttackPercentage);
            } else if (enemyUnit.position == 1 && (unitParties.enemyParty[2].unit != null && !unitParties.enemyParty[2].unit.dead && !unitParties.enemyParty[2].unit.fled)) {
                attackOne(unitParties.enemyParty[2], unit.ruinousAttackPercentage);
            }
            else if (enemyUnit.position == 3 && (unitParties.enemyParty[4].unit != null && !unitParties.enemyParty[4].unit.dead && !unitParties.enemyParty[4].unit.fled)) {
                attackOne(unitParties.enemyParty[4], unit.ruinousAttackPercentage);
            }
            else if (enemyUnit.position == 4 && (unitParties.enemyParty[5].unit != null && !unitParties.enemyParty[5].unit.dead && !unitParties.enemyParty[5].unit.fled)) {
                attackOne(unitParties.enemyParty[5], unit.ruinousAttackPercentage);
            }
        }
        else if (unit.party == Unit.Party.enemy) {
            if (enemyUnit.position == 0 && (unitParties.playerParty[1].unit != null && !unitParties.playerParty[1].unit.dead && !unitParties.playerParty[1].unit.fled)) {
                attackOne(unitParties.playerParty[1], unit.ruinousAttackPercentage);
            } else if (enemyUnit.position == 1 && (unitParties.playerParty[2].unit != null && !unitParties.playerParty[2].unit.dead && !unitParties.playerParty[2].unit.fled)) {
                attackOne(unitParties.playerParty[2], unit.ruinousAttackPercentage);
            }
            else if (enemyUnit.position == 3 && (unitParties.playerParty[4].unit != null && !unitParties.playerParty[4].unit.dead && !unitParties.playerParty[4].unit.fled)) {
                attackOne(unitParties.playerParty[4], unit.ruinousAttackPercentage);
            }
            else if (enemyUnit.position == 4 && (unitParties.playerParty[5].unit != null && !unitParties.playerParty[5].unit.dead && !unitParties.playerParty[5].unit.fled)) {
                attackOne(unitParties.playerParty[5], unit.ruinousAttackPercentage);
            }
        }
    }

    /**
     * Removes the stun, petrification, fear, poison, bleeding and burning statuses and all
     * reduction debuffs; buffs are left in place. The parameter shadows the unit field, so every
     * line acts on the target.
     */
    private void purification(Unit unit) {
        unit.stunStatus = false;
        unit.stunDurationLeft = 0;
        // The petrification resist bonus is taken back only if the unit was petrified, mirroring
        // the way attackOne added it once.
        if (unit.petrificationStatus) {
            unit.currentPhysicalDamageResist -= Unit.PETRIFICATION_PHYSICAL_DEFENCE_INCREASE;
        }
        unit.petrificationStatus = false;
        unit.currentPetrificationChanceToBreak = 0;
        unit.fearStatus = false;
        unit.fearDurationLeft = 0;
        unit.poisonStatus = false;
        unit.currentPoisonDamage = 0;
        unit.poisonDurationLeft = 0;
        unit.bleedingStatus = false;
        unit.currentBleedingDamage = 0;
        unit.currentBleedingDamageAmplifier = 0;
        unit.bleedingDurationLeft = 0;
        unit.burningStatus = false;
        unit.currentBurningDamage = 0;
        unit.burningDurationLeft = 0;
        // Each reduction is removed through the unit's own method and only when active.
        if (unit.damageReductionStatus) {
            unit.removeDamageReductionStatus();
        }
        if (unit.accuracyReductionStatus) {
            unit.removeAccuracyReductionStatus();
        }
        if (unit.initiativeReductionStatus) {
            unit.removeInitiativeReductionStatus();
        }
        if (unit.physicalDamageResistReductionStatus) {
            unit.removePhysicalDamageResistReductionStatus();
        }
        if (unit.fireResistReductionStatus) {
            unit.removeFireResistReductionStatus();
        }
        if (unit.airResistReductionStatus) {
            unit.removeAirResistReductionStatus();
        }
        if (unit.earthResistReductionStatus) {
            unit.removeEarthResistReductionStatus();
        }
        if (unit.waterResistReductionStatus) {
            unit.removeWaterResistReductionStatus();
        }
        if (unit.deathResistReductionStatus) {
            unit.removeDeathResistReductionStatus();
        }
    }

    /**
     * Records that regeneration ran this turn, so unitBeginsHisTurn does not count it again, then
     * lets the unit apply it.
     */
    public void regenerate() {
        battleDrawVariables.drawConditionRects = false;
        battleDrawVariables.regenerating = true;
        battleVariables.regeneratedThisTurn = true;
        unit.regenerate();
    }

    /**
     * Each start-of-turn stun ends the turn and uses one turn of its duration: a stun of 2 skips
     * two turns. The status ends when the counter reaches exactly 0.
     */
    public void stunEffected() {
        battleDrawVariables.drawConditionRects = false;
        battleDrawVariables.stunning = true;
        battleVariables.stunnedThisTurn = true;
        battleVariables.endedCurrentTurn = true;
        unit.stunDurationLeft--;
        if (unit.stunDurationLeft == 0) {
            unit.stunStatus = false;
        }
    }

    /**
     * Rolls the break chance once per turn. Below it, petrification and its resist bonus are
     * removed and the unit keeps its turn; otherwise the turn ends. With chance 0.3, a roll of 0.2
     * breaks it and 0.5 does not.
     */
    public void petrificationEffected() {
        battleDrawVariables.drawConditionRects = false;
        battleVariables.petrifiedThisTurn = true;
        if (Math.random() < unit.currentPetrificationChanceToBreak) {
            unit.petrificationStatus = false;
            unit.currentPetrificationChanceToBreak = 0;
            // Subtracted here because attackOne added the bonus exactly once when the
            // petrification began.
            unit.currentPhysicalDamageResist -= Unit.PETRIFICATION_PHYSICAL_DEFENCE_INCREASE;
            battleDrawVariables.petrificationBreak = true;
        }
        else {
            battleDrawVariables.petrifying = true;
            battleVariables.endedCurrentTurn = true;
        }
    }

    /**
     * Fear ends the turn and leaves the unit defending, so attacks on it are halved until
     * unitBeginsHisTurn clears defending at its next turn.
     */
    public void fearEffected() {
        battleDrawVariables.drawConditionRects = false;
        battleDrawVariables.fearing = true;
        battleVariables.fearedThisTurn = true;
        battleVariables.endedCurrentTurn = true;
        unit.defending = true; // FEARFUL APPLIES DEFENDING
        // One turn of fear is used per call; the status ends when the counter reaches exactly 0.
        unit.fearDurationLeft--;
        if (unit.fearDurationLeft == 0) {
            unit.fearStatus = false;
        }
    }

    /**
     * The poison tick is reduced by death resist without the MAX_RESIST cap used in attacks: 8
     * with resist 0.25 gives 6.
     */
    public void poisonEffected() {
        battleDrawVariables.drawConditionRects = false;
        battleDrawVariables.poisoning = true;
        battleVariables.poisonedThisTurn = true;
        battleDrawVariables.poisonDamage = Math.round(unit.currentPoisonDamage * (1 - unit.currentDeathResist));
        // The tick ignores the barrier and hits hit points directly.
        unit.currentHitPoints -= battleDrawVariables.poisonDamage;
        if (unit.currentHitPoints <= 0) {
            unit.die();
        }
        // The duration still counts down after a fatal tick.
        unit.poisonDurationLeft--;
        if (unit.poisonDurationLeft == 0) {
            unit.poisonStatus = false;
            unit.currentPoisonDamage = 0;
        }
    }

    /**
     * Bleeding is reduced by physical resist, then grows by the amplifier for the next tick: 4
     * with amplifier 2 ticks 4, 6, 8 before resist.
     */
    public void bleedingEffected() {
        battleDrawVariables.drawConditionRects = false;
        battleDrawVariables.bleeding = true;
        battleVariables.bleedThisTurn = true;
        battleDrawVariables.bleedingDamage = Math.round(unit.currentBleedingDamage * (1 - unit.currentPhysicalDamageResist));
        unit.currentHitPoints -= battleDrawVariables.bleedingDamage;
        // The increase is applied after the tick, so the first tick uses the damage set by the
        // attack.
        unit.currentBleedingDamage += unit.currentBleedingDamageAmplifier;
        if (unit.currentHitPoints <= 0) {
            unit.die();
        }
        // The tick damage and amplifier are cleared together with the status when the duration
        // reaches 0.
        unit.bleedingDurationLeft--;
        if (unit.bleedingDurationLeft == 0) {
            unit.bleedingStatus = false;
            unit.currentBleedingDamage = 0;
            unit.currentBleedingDamageAmplifier = 0;
        }
    }

    /**
     * The burning tick is reduced by fire resist and otherwise handled like poison, including the
     * uncapped resist.
     */
    public void burnEffected() {
        battleDrawVariables.drawConditionRects = false;
        battleDrawVariables.burning = true;
        battleVariables.burnedThisTurn = true;
        battleDrawVariables.burningDamage = Math.round(unit.currentBurningDamage * (1 - unit.currentFireResist));
        unit.currentHitPoints -= battleDrawVariables.burningDamage;
        if (unit.currentHitPoints <= 0) {
            unit.die();
        }
        unit.burningDurationLeft--;
        if (unit.burningDurationLeft == 0) {
            unit.burningStatus = false;
            unit.currentBurningDamage = 0;
        }
    }

    /**
     * Adds experience and promotes only when the total passes nextLevelExperience strictly: heroes
     * level up through the unit, while others are held one below the threshold and queued in
     * promotingUnits for a class choice. At 90 of 100, gaining 20 gives 110, so a non-hero stays
     * at 99 and shows 9; reaching exactly 100 does not promote.
     */
    public void gainingExperience(int experienceAmount) {
        battleDrawVariables.drawConditionRects = false;
        // The old total is kept so the shown amount can be cut to what fits below the threshold.
        int currentExperience = unit.currentExperience;
        unit.currentExperience += experienceAmount;
        battleDrawVariables.gainingExperience = true;

        if (unit.currentExperience > unit.nextLevelExperience) {
            // hero level promotion
            if (unit.unitType == Unit.UnitType.Hero) {
                // The hero branch assigns no experienceAmount, so whatever the marker held before
                // stays.
                battleDrawVariables.levelGained = true;
                unit.heroLevelPromotion();
            }
            else {
                // class promotion
                battleDrawVariables.promotionChoose = true;
                // Held one below the threshold, so a later call passes it again only after more
                // experience arrives.
                unit.currentExperience = unit.nextLevelExperience -1;
                battleDrawVariables.experienceAmount = unit.nextLevelExperience - currentExperience - 1;
                // Queued for the battle screen to offer the class choice.
                InconsolableTrial.instance.parametersScreens.battleScreenParameters.promotingUnits.add(this);
            }
        }
        else {
            battleDrawVariables.experienceAmount = experienceAmount;
        }
    }

    /**
     * Remembers whether the last damaging action of this unit's party missed, in one flag per
     * party that all its units share. An action with damage 0 or less leaves the flag as it was,
     * so it neither earns nor uses up the next action's bonus.
     */
    private void setMissedLastAction(boolean missed, int damage) {
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;
        if (damage > 0) {
            if (unit.party == Unit.Party.players) {
                parametersScreens.battleScreenParameters.playersUnitMissedLastAction = missed;
            } else if (unit.party == Unit.Party.enemy) {
                parametersScreens.battleScreenParameters.enemyUnitMissedLastAction = missed;
            }
        }
    }

    /**
     * Returns 1.1 times the given accuracy when the unit's party has its miss flag set, otherwise
     * 0; the caller adds this to the base, giving 2.1 times the base before capping.
     */
    private float additionalAccuracyCalculation(float currentAccuracy) {
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;

        float additionalAccuracy = 0;
        if (unit.party == Unit.Party.players && parametersScreens.battleScreenParameters.playersUnitMissedLastAction) {
            additionalAccuracy += (currentAccuracy * 1.1f);
        }
        else if (unit.party == Unit.Party.enemy && parametersScreens.battleScreenParameters.enemyUnitMissedLastAction) {
            additionalAccuracy += (currentAccuracy * 1.1f);
        }
        return additionalAccuracy;
    }

    /**
     * A miss turns critical only when the roll is above 0.99 and the unit has had no critical miss
     * since its turn began; otherwise it is a plain miss shown on the target. A critical miss then
     * rolls its effect: up to 0.7 self-damage, up to 0.85 stun, above that fear.
     */
    private void attackMiss(UnitPosition enemyUnit, Double currentAccuracyRandom, int attackDamage, int attackMaxDamage) {
        InconsolableTrial main = InconsolableTrial.instance;

        // Effect strengths for a critical miss, fixed within this method.
        float criticalMissThreshold = 0.99f;
        float criticalMissSelfHarmMin = 0.15f;
        float criticalMissSelfHarmMax = 0.3f;
        int criticalMissStunDuration = 1;
        int criticalMissFearDuration = 1;

        // criticalMissAvailable is set again only by unitBeginsHisTurn, which allows at most one
        // critical miss per own turn of the unit.
        if (!(currentAccuracyRandom <= criticalMissThreshold) && battleVariables.criticalMissAvailable) {
            battleVariables.criticalMissAvailable = false;
            battleDrawVariables.drawConditionRects = false;
            // The critical-miss marker goes on the target, while the damage marker and the groan
            // belong to the attacker itself.
            enemyUnit.battleDrawVariables.criticalMiss = true;
            battleDrawVariables.tackingDamage = true;

            main.getAudio().playSound(unit.groan);

            // random effect of bad situation
            Double effectRandom = Math.random();
            if (effectRandom <= 0.7) {
                // self damage
                main.getAudio().playSound(unit.attackOneHit);

                // Self-damage is the attack's damage times a factor from floatRandomBetween on
                // 0.15 and 0.3; 20 × 0.2 gives 4. It is clamped to the maximum and to 0, then
                // soaked by the attacker's own barrier like an attack, but defending, critical
                // hits and resist do not apply.
                int damage = Math.round(attackDamage * UtilityFunctions.floatRandomBetween(criticalMissSelfHarmMin, criticalMissSelfHarmMax));
                // check max damage
                int damageDraw = 0;

                if (damage > attackMaxDamage) {
                    damage = attackMaxDamage;
                } else if (damage < 0) {
                    damage = 0;
                }

                // barrier
                if (damage == unit.currentBarrier) {
                    // With barrier 4 and damage 4, the barrier breaks and hit points are
                    // untouched, yet 4 is shown.
                    damageDraw = damage;
                    damage = 0;
                    unit.currentBarrier = 0;
                } else if (damage < unit.currentBarrier) {
                    damageDraw = damage;
                    unit.currentBarrier -= damage;
                    damage = 0;
                } else if (damage > unit.currentBarrier) {
                    damageDraw = unit.currentBarrier;
                    damage -= unit.currentBarrier;
                    unit.currentBarrier = 0;
                }

                // Only the part past the barrier lowers the attacker's hit points, and the unit
                // dies when they reach 0 or below.
                damageDraw += damage;
                unit.currentHitPoints -= damage;
                battleDrawVariables.tackingDamageAmount = damageDraw;

                if (unit.currentHitPoints <= 0) {
                    unit.die();
                }
            } else if (effectRandom <= 0.85) {
                // stun
                if (!unit.stunImmunity) {
                    // A stun from a critical miss lasts 1 turn and replaces only a remaining
                    // duration of at most 1; immune units skip it.
                    battleDrawVariables.getsStun = true;
                    if (criticalMissStunDuration >= unit.stunDurationLeft) {
                        unit.stunStatus = true;
                        unit.stunDurationLeft = criticalMissStunDuration;
                    }
                }
                // The turn ends whether or not the stun took hold.
                battleVariables.endedCurrentTurn = true;
            } else {
                // fear
                if (!unit.fearImmunity) {
                    // A fear from a critical miss lasts 1 turn with the same replacement and
                    // immunity rules, and ends the turn either way.
                    battleDrawVariables.getsFear = true;
                    if (criticalMissFearDuration >= unit.fearDurationLeft) {
                        unit.fearStatus = true;
                        unit.fearDurationLeft = criticalMissFearDuration;
                    }
                }
                battleVariables.endedCurrentTurn = true;
            }
        } else {
            // normal miss
            enemyUnit.battleDrawVariables.miss = true;
        }
    }

    /**
     * Maps slots 0 to 2 to the first line and 3 to 5 to the second; any other index, or a party
     * other than players or enemy, yields null.
     */
    public Unit.PreferredLine getPositionLine() {
        Unit.PreferredLine line = null;

        if (party == Unit.Party.players || party == Unit.Party.enemy) {
            switch (position) {
                case 0:
                case 1:
                case 2:
                    line = Unit.PreferredLine.first;
                    break;
                case 3:
                case 4:
                case 5:
                    line = Unit.PreferredLine.second;
                    break;
            }
        }
        return line;
    }

    public void swapBattleVariables(UnitPosition unitPositionII) {
        // Exchanges the two state objects by reference, so nothing is copied. Each object keeps
        // its implicit link to the position that created it, as they are non-static inner classes.
        BattleVariables temporalBattleVariables = battleVariables;
        BattleDrawVariables temporalBattleDrawVariables = battleDrawVariables;

        battleVariables = unitPositionII.battleVariables;
        battleDrawVariables = unitPositionII.battleDrawVariables;

        unitPositionII.battleVariables = temporalBattleVariables;
        unitPositionII.battleDrawVariables = temporalBattleDrawVariables;
    }

    public void unitEndsBattleTurn(int battleTurnNumber) {
        // Resets this slot's per-turn flags after a full battle turn and, from the second battle
        // turn on, counts down obscurity and the debuffs and buffs measured in battle turns. An
        // empty slot still gets its flags reset while every unit step is skipped.
        battleVariables.beganCurrentTurn = false;
        battleVariables.endedCurrentTurn = false;

        battleVariables.attackOnePerformed = false;
        battleVariables.attackTwoPerformed = false;
        battleVariables.supportOnePerformed = false;
        battleVariables.supportTwoPerformed = false;
        battleVariables.wasWaiting = false;

        // WAIT STATUS
        if (unit != null) {
            // The wait status lasts until the battle turn ends.
            unit.waiting = false;
        }

        // Clearing these allows each start-of-turn effect to be counted and applied again in the
        // next battle turn.
        battleVariables.regeneratedThisTurn = false;
        battleVariables.stunnedThisTurn = false;
        battleVariables.petrifiedThisTurn = false;
        battleVariables.fearedThisTurn = false;
        battleVariables.poisonedThisTurn = false;
        battleVariables.bleedThisTurn = false;
        battleVariables.burnedThisTurn = false;

        // No duration is counted down after the first battle turn.
        if (battleTurnNumber > 1 && unit != null) {
            if (unit.currentObscurityDuration > 0) {
                unit.currentObscurityDuration--;
            }

            // REDUCTION EFFECTS
           if (unit.initiativeReductionStatus) {
                // Initiative effects check before counting down, so a duration of 2 goes 2, 1, 0
                // and is removed on the third call; the resist effects below count down first and
                // go on the second.
                if (unit.initiativeReductionDurationLeft == 0) {
                    unit.removeInitiativeReductionStatus();
                }
                else {
                    unit.initiativeReductionDurationLeft--;
                }
            }
            // Removal happens when the decremented value reaches exactly 0.
            if (unit.physicalDamageResistReductionStatus) {
                unit.physicalDamageResistReductionDurationLeft--;
                if (unit.physicalDamageResistReductionDurationLeft == 0) {
                    unit.removePhysicalDamageResistReductionStatus();
                }
            }
            if (unit.fireResistReductionStatus) {
                unit.fireResistReductionDurationLeft--;
                if (unit.fireResistReductionDurationLeft == 0) {
                    unit.removeFireResistReductionStatus();
                }
            }
            if (unit.airResistReductionStatus) {
                unit.airResistReductionDurationLeft--;
                if (unit.airResistReductionDurationLeft == 0) {
                    unit.removeAirResistReductionStatus();
                }
            }
            if (unit.earthResistReductionStatus) {
                unit.earthResistReductionDurationLeft--;
                if (unit.earthResistReductionDurationLeft == 0) {
                    unit.removeEarthResistReductionStatus();
                }
            }
            if (unit.waterResistReductionStatus) {
                unit.waterResistReductionDurationLeft--;
                if (unit.waterResistReductionDurationLeft == 0) {
                    unit.removeWaterResistReductionStatus();
                }
            }
            if (unit.deathResistReductionStatus) {
                unit.deathResistReductionDurationLeft--;
                if (unit.deathResistReductionDurationLeft == 0) {
                    unit.removeDeathResistReductionStatus();
                }
            }

            // BUFF EFFECTS
            if (unit.initiativeIncreaseStatus) {
                // Same check-then-decrement order as the initiative reduction, so an increase also
                // outlasts a resist effect of equal duration by one battle turn.
                if (unit.initiativeIncreaseDurationLeft == 0) {
                    unit.removeInitiativeIncreaseStatus();
                }
                else {
                    unit.initiativeIncreaseDurationLeft--;
                }
            }
            if (unit.physicalDamageResistIncreaseStatus) {
                unit.physicalDamageResistIncreaseDurationLeft--;
                if (unit.physicalDamageResistIncreaseDurationLeft == 0) {
                    unit.removePhysicalDamageResistIncreaseStatus();
                }
            }
            if (unit.fireResistIncreaseStatus) {
                unit.fireResistIncreaseDurationLeft--;
                if (unit.fireResistIncreaseDurationLeft == 0) {
                    unit.removeFireResistIncreaseStatus();
                }
            }
            if (unit.airResistIncreaseStatus) {
                unit.airResistIncreaseDurationLeft--;
                if (unit.airResistIncreaseDurationLeft == 0) {
                    unit.removeAirResistIncreaseStatus();
                }
            }
            if (unit.earthResistIncreaseStatus) {
                unit.earthResistIncreaseDurationLeft--;
                if (unit.earthResistIncreaseDurationLeft == 0) {
                    unit.removeEarthResistIncreaseStatus();
                }
            }
            if (unit.waterResistIncreaseStatus) {
                unit.waterResistIncreaseDurationLeft--;
                if (unit.waterResistIncreaseDurationLeft == 0) {
                    unit.removeWaterResistIncreaseStatus();
                }
            }
            if (unit.deathResistIncreaseStatus) {
                unit.deathResistIncreaseDurationLeft--;
                if (unit.deathResistIncreaseDurationLeft == 0) {
                    unit.removeDeathResistIncreaseStatus();
                }
            }
        }
    }

    public void unitEndsHisTurn() {
        // Counts down the effects measured in the unit's own turns: damage and accuracy reductions
        // and increases. A duration of 1 ends on the first call. The unit must be present, as no
        // null check is made.
        if (unit.damageReductionStatus) {
            unit.damageReductionDurationLeft--;
            if (unit.damageReductionDurationLeft == 0) {
                unit.removeDamageReductionStatus();
            }
        }
        if (unit.accuracyReductionStatus) {
            unit.accuracyReductionDurationLeft--;
            if (unit.accuracyReductionDurationLeft == 0) {
                unit.removeAccuracyReductionStatus();
            }
        }
        if (unit.damageIncreaseStatus) {
            unit.damageIncreaseDurationLeft--;
            if (unit.damageIncreaseDurationLeft == 0) {
                unit.removeDamageIncreaseStatus();
            }
        }
        if (unit.accuracyIncreaseStatus) {
            unit.accuracyIncreaseDurationLeft--;
            if (unit.accuracyIncreaseDurationLeft == 0) {
                unit.removeAccuracyIncreaseStatus();
            }
        }
    }

    /**
     * Opens the unit's own turn: clears defending, marks the turn begun and allows one critical
     * miss again. A fleeing unit is flagged to leave and the screen's controls are blocked;
     * otherwise each pending start-of-turn effect adds one to beginningTurnEffectsLeft, and any
     * count above 0 asks the screen to show them.
     */
    public void unitBeginsHisTurn(BattleParameters battleParameters) {
        // reset defending
        unit.defending = false;

        // turn begin
        battleVariables.beganCurrentTurn = true;

        // critical miss
        battleVariables.criticalMissAvailable = true;

        // FLEEING
        if (unit.fleeing) {
            // A fleeing unit skips every start-of-turn effect, including damage ticks.
            battleVariables.willFledThisTurn = true;
            battleParameters.screenBlockedControlActions = true;
        }
        else {
            // REGENERATION
            if (unit.currentRegeneration > 0 && !battleVariables.regeneratedThisTurn) {
                // Nothing in this method lowers the count. The ThisTurn flags keep an effect
                // already applied during this battle turn from being counted again if the method
                // runs a second time.
                battleVariables.beginningTurnEffectsLeft++;
            }
            // STUN
            if (unit.stunStatus && !battleVariables.stunnedThisTurn) {
                battleVariables.beginningTurnEffectsLeft++;
            }
            // PETRIFICATION
            if (unit.petrificationStatus && !battleVariables.petrifiedThisTurn) {
                battleVariables.beginningTurnEffectsLeft++;
            }
            // FEAR
            if (unit.fearStatus && !battleVariables.fearedThisTurn) {
                battleVariables.beginningTurnEffectsLeft++;
            }
            // POISON
            if (unit.poisonStatus && !battleVariables.poisonedThisTurn) {
                battleVariables.beginningTurnEffectsLeft++;
            }
            // BLEEDING
            if (unit.bleedingStatus && !battleVariables.bleedThisTurn) {
                battleVariables.beginningTurnEffectsLeft++;
            }
            // BURN
            if (unit.burningStatus && !battleVariables.burnedThisTurn) {
                battleVariables.beginningTurnEffectsLeft++;
            }

            // Two pending effects, such as poison and burning, give a count of 2 and a single
            // request to draw them.
            if (haveBeginningTurnEffects()) {
                battleParameters.drawBeginningTurnEffects = true;
            }
        }
    }

    /**
     * True while any counted start-of-turn effect is still pending.
     */
    public boolean haveBeginningTurnEffects() {
        return battleVariables.beginningTurnEffectsLeft > 0;
    }

    /**
     * Per-slot turn bookkeeping: action flags, start-of-turn effect flags and the pending effect
     * count.
     */
    public class BattleVariables implements Serializable {

        public int turn;
        public float currentPositionInitiative;
        public boolean turnAssigned;

        /**
         * beganCurrentTurn is set by unitBeginsHisTurn; endedCurrentTurn is set by defend, flee,
         * fled and the turn-ending effects, and cleared by unitEndsBattleTurn and time warp.
         */
        public boolean beganCurrentTurn;
        public boolean endedCurrentTurn;

        /**
         * Set by attackTwo, supportOne, supportTwo and passing, and cleared by unitEndsBattleTurn
         * and time warp.
         */
        public boolean attackOnePerformed;
        public boolean attackTwoPerformed;
        public boolean supportOnePerformed;
        public boolean supportTwoPerformed;
        public boolean wasWaiting;

        /**
         * Set by the start-of-turn effect methods and cleared by unitEndsBattleTurn, so
         * unitBeginsHisTurn does not count an effect again within the same battle turn.
         */
        public boolean regeneratedThisTurn;
        public boolean stunnedThisTurn;
        public boolean petrifiedThisTurn;
        public boolean fearedThisTurn;
        public boolean poisonedThisTurn;
        public boolean bleedThisTurn;
        public boolean burnedThisTurn;

        /**
         * willFledThisTurn is set by unitBeginsHisTurn for a fleeing unit.
         */
        public boolean willPassThisTurn;
        public boolean willWaitThisTurn;
        public boolean willDefendThisTurn;
        public boolean willBeFleeingThisTurn;
        public boolean willFledThisTurn;

        /**
         * Cleared by a critical miss and set again at the start of each own turn.
         */
        public boolean criticalMissAvailable;

        /**
         * Start-of-turn effects still to show; haveBeginningTurnEffects reads it.
         */
        public int beginningTurnEffectsLeft;

        public BattleVariables() {
            turn = 0;
            currentPositionInitiative = 0;
            turnAssigned = false;
            beganCurrentTurn = false;
            // A fresh instance counts as having ended its turn until unitEndsBattleTurn or time
            // warp clears the flag.
            endedCurrentTurn = true;
            attackOnePerformed = false;
            attackTwoPerformed = false;
            supportOnePerformed = false;
            supportTwoPerformed = false;
            wasWaiting = false;
            regeneratedThisTurn = false;
            stunnedThisTurn = false;
            petrifiedThisTurn = false;
            fearedThisTurn = false;
            poisonedThisTurn = false;
            bleedThisTurn = false;
            burnedThisTurn = false;
            willPassThisTurn = false;
            willWaitThisTurn = false;
            willDefendThisTurn = false;
            willBeFleeingThisTurn = false;
            willFledThisTurn = false;
            // A fresh instance allows one critical miss right away.
            criticalMissAvailable = true;
            beginningTurnEffectsLeft = 0;
        }
    }

    /**
     * Markers and amounts for the battle screen; actions set them on the affected slot and the two
     * reset methods clear them.
     */
    public class BattleDrawVariables implements Serializable {
        /**
         * While false, this slot's condition boxes are hidden so an effect marker can be shown;
         * every action and effect sets it false and both resets set it true.
         */
        public boolean drawConditionRects;

        /**
         * Shown damage, including any part a barrier absorbed.
         */
        public boolean tackingDamage;
        public int tackingDamageAmount;

        public boolean miss;
        public boolean criticalMiss;
        public boolean evasion;
        public boolean block;

        public boolean getsCriticalHit;
        public boolean getsStun;
        public boolean getsPetrification;
        public boolean getsFear;
        public boolean getsPoison;
        public boolean getsBleeding;
        public boolean getsBurning;

        public boolean getsDamageReduction;
        public boolean getsAccuracyReduction;
        public boolean getsInitiativeReduction;
        public boolean getsResistanceReduction;

        public boolean statusImmunity;
        public boolean statusBlock;

        public boolean healing;
        /**
         * Accumulated by vampirism but assigned outright by support heals.
         */
        public int healingAmount;
        public boolean barrierCreating;
        public int barrierCreatingAmount;

        public boolean buffing;

        public boolean getsDamageIncrease;
        public boolean getsAccuracyIncrease;
        public boolean getsInitiativeIncrease;
        public boolean getsResistanceIncrease;

        public boolean getsPurification;
        public boolean getsObscurity;
        public boolean getsTimeWarp;

        /**
         * Start-of-turn markers with their tick amounts, cleared by
         * resetTurnBeginningDrawingVariables.
         */
        public boolean regenerating;
        public boolean stunning;
        public boolean petrifying;
        public boolean petrificationBreak;
        public boolean fearing;
        public boolean poisoning;
        public int poisonDamage;
        public boolean bleeding;
        public int bleedingDamage;
        public boolean burning;
        public int burningDamage;

        /**
         * Only set here in the constructor; neither reset method clears it.
         */
        public boolean counterAttack;

        public boolean passing;
        public boolean waiting;
        public boolean defending;
        public boolean fleeing;
        public boolean fled;

        /**
         * gainingExperience is raised on every gain, promotionChoose only for a non-hero past its
         * threshold, and levelGained only for a hero.
         */
        public boolean gainingExperience;
        public boolean promotionChoose;
        public boolean levelGained;

        /**
         * Experience to show, cut to what fits below the threshold when a class promotion is
         * pending.
         */
        public int experienceAmount;

        /**
         * Matches the state resetActionsDrawingVariables and resetTurnBeginningDrawingVariables
         * leave behind, with the condition boxes shown.
         */
        public BattleDrawVariables() {
            drawConditionRects = true;
            tackingDamage = false;
            tackingDamageAmount = 0;
            miss = false;
            criticalMiss = false;
            evasion = false;
            block = false;
            getsCriticalHit = false;
            getsStun = false;
            getsPetrification = false;
            getsFear = false;
            getsPoison = false;
            getsBleeding = false;
            getsBurning = false;
            getsDamageReduction = false;
            getsAccuracyReduction = false;
            getsInitiativeReduction = false;
            getsResistanceReduction = false;
            statusImmunity = false;
            statusBlock = false;
            healing = false;
            healingAmount = 0;
            barrierCreating = false;
            barrierCreatingAmount = 0;
            buffing = false;
            getsDamageIncrease = false;
            getsAccuracyIncrease = false;
            getsInitiativeIncrease = false;
            getsResistanceIncrease = false;
            getsPurification = false;
            getsObscurity = false;
            getsTimeWarp = false;
            regenerating = false;
            stunning = false;
            petrifying = false;
            petrificationBreak = false;
            fearing = false;
            poisoning = false;
            poisonDamage = 0;
            bleeding = false;
            bleedingDamage = 0;
            burning = false;
            burningDamage = 0;
            counterAttack = false;
            passing = false;
            waiting = false;
            defending = false;
            fleeing = false;
            fled = false;
            gainingExperience = false;
            promotionChoose = false;
            levelGained = false;
            experienceAmount = 0;
        }
    }
}
