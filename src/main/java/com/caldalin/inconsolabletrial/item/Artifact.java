/*
 * An abstract equippable item whose subclasses describe their bonuses by setting the protected
 * fields below. putOn applies the bonuses: party-wide values are added to the shared totals in
 * game.parametersArtifactInfluence, and the units are then refreshed. Hero values are written
 * directly onto the player's hero Unit. takeOff reverses putOn. Additive stats subtract the
 * amounts putOn cached, while flags and highest-value stats are rebuilt from the base values in
 * parametersArtifactInfluence plus the other items in inventory.itemSlotsOnHero.
 * refreshEffectsChangeableByPermanentBottlesEffects recomputes the cached percentage amounts while
 * the artifact is worn, so each takeOff should follow a matching putOn.
 */
package com.caldalin.inconsolabletrial.item;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

public abstract class Artifact extends Item {

    /**
     * Party-wide modifiers. putOn adds each nonzero value to the same-named total in
     * game.parametersArtifactInfluence and takeOff subtracts it, so several worn artifacts stack
     * by summing. A value of zero skips both the update and the unit refresh.
     */
    protected float partyHitPointRestorationChange = 0f;
    protected float partyFoodConsumptionChange = 0f;
    protected float partyExperienceGainChange = 0f;
    protected float partyInitiativeChange = 0f;
    protected float partyDamageChange = 0f;
    protected float partyPhysicalDamageResistChange = 0f;
    protected float partyMagicDamageResistChange = 0f;

    /**
     * Fraction of hero.initiative added to currentInitiative. For example, 0.1 with initiative 45
     * gives Math.round(4.5) = 5. The result is stored in heroInitiativeChangeAmount so that
     * takeOff removes exactly the amount that was added.
     */
    protected float heroInitiativeChangePercent = 0f;
    /**
     * Private cache of the rounded initiative bonus now applied to the hero. Only putOn and the
     * refresh method write it, and takeOff reads it back. It stays at its previous value if putOn
     * finds no hero.
     */
    private int heroInitiativeChangeAmount = 0;

    /**
     * Fraction of hero.baseHitPoints, not of the current maximum, added to hero.hitPoints. Because
     * it is based on baseHitPoints, several artifacts add their shares without compounding.
     */
    protected float heroHitPointsChangePercent = 0f;
    /**
     * Cached hit-point bonus that takeOff subtracts from hitPoints. The refresh method does not
     * recompute it.
     */
    private int heroHitPointsChangeAmount = 0;

    /**
     * Flat barrier added to both the hero's barrier and currentBarrier, and subtracted from both
     * on removal.
     */
    protected int heroBarrierGainAmount = 0;

    /**
     * Regeneration bonus as a fraction of hero.baseHitPoints. For example, 0.05 with 120 base hit
     * points gives 6 added to regeneration and currentRegeneration.
     */
    protected float heroRegenerationGainPercent = 0f;
    private int heroRegenerationGainAmount = 0;

    /**
     * Flat turns added to both obscurityDuration and currentObscurityDuration.
     */
    protected int heroObscurityDurationIncrease = 0;

    /**
     * The number of hits is additive. The damage percentage is not summed: it only raises the
     * hero's counterAttackDamagePercentage to at least this value, and only when the hit gain is
     * nonzero.
     */
    protected int heroCounterAttackNumberOfHitsGain = 0;
    protected float heroCounterAttackDamagePercentageGain = 0f;

    /**
     * Added to hero.evasion and rounded to two decimals after each change.
     */
    protected float heroEvasionGain = 0f;

    /**
     * The physical value touches only currentPhysicalDamueResist. The magic value is applied
     * equally to the current fire, air, earth, water and death resistances.
     */
    protected float heroPhysicalDamageResistChange = 0f;
    protected float heroMagicDamageResistChange = 0f;

    /**
     * Flags that set the matching hero block or immunity to true. There is no count of sources, so
     * takeOff only resets a flag after checking that no other worn artifact grants it.
     */
    protected boolean heroPhysicalDamageBlockGain = false;
    protected boolean heroFireBlockGain = false;
    protected boolean heroAirBlockGain = false;
    protected boolean heroEarthBlockGain = false;
    protected boolean heroWaterBlockGain = false;
    protected boolean heroDeathBlockGain = false;
    protected boolean heroStunBlockGain = false;
    protected boolean heroPetrificationBlockGain = false;
    protected boolean heroFearBlockGain = false;
    protected boolean heroPoisonBlockGain = false;
    protected boolean heroBleedingBlockGain = false;
    protected boolean heroBurningBlockGain = false;
    protected boolean heroStunImmunityGain = false;
    protected boolean heroPetrificationImmunityGain = false;
    protected boolean heroFearImmunityGain = false;
    protected boolean heroPoisonImmunityGain = false;
    protected boolean heroBleedingImmunityGain = false;
    protected boolean heroBurningImmunityGain = false;

    /**
     * Fraction of each attack's base damage added to its current damage. The two rounded amounts
     * are cached separately below.
     */
    protected float heroAttackDamageChangePercent = 0f;
    private float heroAttackOneDamageChangeAmount = 0f;
    private float heroAttackTwoDamageChangeAmount = 0f;

    /**
     * Highest-value stats: both attacks' critical chance and multiplier are raised to these values
     * when lower, never summed. The multiplier is only considered when the chance gain is nonzero.
     */
    protected float heroCriticalHitChanceGain = 0f;
    protected float heroCriticalHitMultiplierGain = 0f;

    /**
     * When set, both attack sources become DivineDamage. takeOff restores them from the base
     * sources in parametersArtifactInfluence.
     */
    protected boolean heroDivineAttackGain = false;

    protected int changeReputation = 0;
    protected int changeFame = 0;
    protected int changeFood = 0;
    protected int changeGold = 0;

    /**
     * Equip restrictions and flags carried by the artifact. The defaults allow any class at level
     * 1, one hand, not cursed.
     */
    public enum ClassRequirement {Warrior, Burglar, Archer, Mage, Any}
    public ClassRequirement classRequirement = ClassRequirement.Any;
    public int levelRequirement = 1;
    public boolean twoHanded = false;
    public boolean cursed = false;


    /**
     * Applies every nonzero effect of this artifact. Party effects go into the shared totals and
     * hero effects go onto the player's hero. Percentage effects cache their rounded amounts for
     * takeOff and the refresh method. Calling it twice without takeOff in between applies the
     * additive bonuses twice.
     */
    public void putOn() {
        InconsolableTrial game = InconsolableTrial.instance;

        // Records whether any party total changed, so the units are refreshed once after all
        // totals are updated rather than once per effect, and not at all when the artifact has no
        // party effects.
        boolean refreshUnitsPartyArtifactEffects = false;
        if (partyHitPointRestorationChange != 0) {
            game.parametersArtifactInfluence.artifactPartyHitPointRestorationChange += partyHitPointRestorationChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyFoodConsumptionChange != 0) {
            game.parametersArtifactInfluence.artifactPartyFoodConsumptionChange += partyFoodConsumptionChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyExperienceGainChange != 0) {
            game.parametersArtifactInfluence.artifactPartyExperienceGainChange += partyExperienceGainChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyInitiativeChange != 0) {
            game.parametersArtifactInfluence.artifactPartyInitiativeChange += partyInitiativeChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyDamageChange != 0) {
            game.parametersArtifactInfluence.artifactPartyDamageChange += partyDamageChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyPhysicalDamageResistChange != 0) {
            game.parametersArtifactInfluence.artifactPartyPhysicalDamageResistChange += partyPhysicalDamageResistChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyMagicDamageResistChange != 0) {
            game.parametersArtifactInfluence.artifactPartyMagicDamageResistChange += partyMagicDamageResistChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (refreshUnitsPartyArtifactEffects) {
            game.unitParties.refreshUnitsPartyArtifactEffects();
        }


        // With no hero present, the whole hero section is skipped and the cached amounts keep
        // their earlier values.
        Unit hero = game.unitParties.getPlayersHero();
        if (hero != null) {
            if (heroInitiativeChangePercent != 0) {
                // Based on hero.initiative but added to currentInitiative. The refresh method
                // relies on this split to recompute the amount when the base changes.
                heroInitiativeChangeAmount = Math.round(heroInitiativeChangePercent * hero.initiative);
                hero.currentInitiative += heroInitiativeChangeAmount;
            }
            if (heroHitPointsChangePercent != 0) {
                // The bonus is computed from baseHitPoints and added to the current maximum
                // hitPoints.
                heroHitPointsChangeAmount = Math.round(heroHitPointsChangePercent * hero.baseHitPoints);
                int newHitPoints = hero.hitPoints + heroHitPointsChangeAmount;
                // Keeps the hero's health ratio. For example, current 75 of 150 with a bonus of 20
                // gives a new maximum of 170 and current Math.round(0.5 * 170) = 85. The float
                // cast is needed because int division 75/150 would give 0 and wipe current hit
                // points.
                hero.currentHitPoints = Math.round((float)hero.currentHitPoints/hero.hitPoints * newHitPoints);
                // The maximum is updated only after the ratio line, which still needs the old
                // hitPoints as its divisor.
                hero.hitPoints = newHitPoints;
            }

            if (heroBarrierGainAmount != 0) {
                // Raising both the maximum and the current value grants the barrier at once
                // instead of waiting for it to fill.
                hero.barrier += heroBarrierGainAmount;
                hero.currentBarrier += heroBarrierGainAmount;
            }

            if (heroRegenerationGainPercent != 0) {
                // Like hit points, this uses baseHitPoints, so the amount does not depend on other
                // hit-point artifacts.
                heroRegenerationGainAmount = Math.round(heroRegenerationGainPercent * hero.baseHitPoints);
                hero.regeneration += heroRegenerationGainAmount;
                hero.currentRegeneration += heroRegenerationGainAmount;
            }

            if (heroObscurityDurationIncrease != 0) {
                hero.obscurityDuration += heroObscurityDurationIncrease;
                hero.currentObscurityDuration += heroObscurityDurationIncrease;
            }

            if (heroCounterAttackNumberOfHitsGain != 0) {
                hero.counterAttackNumberOfHits += heroCounterAttackNumberOfHitsGain;
                hero.currentCounterAttackNumberOfHits += heroCounterAttackNumberOfHitsGain;
                // The higher percentage wins. For example, the hero at 0.5 and this artifact at
                // 0.75 gives 0.75, and a second artifact at 0.6 then leaves it unchanged.
                if (hero.counterAttackDamagePercentage < heroCounterAttackDamagePercentageGain) {
                    hero.counterAttackDamagePercentage = heroCounterAttackDamagePercentageGain;
                }
            }

            if (heroEvasionGain != 0) {
                hero.evasion += heroEvasionGain;
                // Rounding to two decimals stops float error from building up over repeated wear
                // and removal. For example, adding and then removing 0.1f keeps evasion at an
                // exact two-place value.
                hero.evasion = Math.round(hero.evasion * 100.0f)/100.0f;
            }

            if (heroPhysicalDamageResistChange != 0) {
                hero.currentPhysicalDamageResist += heroPhysicalDamageResistChange;
                // Same two-decimal rounding as evasion, so takeOff's subtraction returns to a
                // clean value.
                hero.currentPhysicalDamageResist = Math.round(hero.currentPhysicalDamageResist * 100.0f)/100.0f;
            }
            if (heroMagicDamageResistChange != 0) {
                // The single magic value is applied to each of the five elemental resistances,
                // each rounded separately to two decimals.
                hero.currentFireResist += heroMagicDamageResistChange;
                hero.currentFireResist = Math.round(hero.currentFireResist * 100.0f)/100.0f;
                hero.currentAirResist += heroMagicDamageResistChange;
                hero.currentAirResist = Math.round(hero.currentAirResist * 100.0f)/100.0f;
                hero.currentEarthResist += heroMagicDamageResistChange;
                hero.currentEarthResist = Math.round(hero.currentEarthResist * 100.0f)/100.0f;
                hero.currentWaterResist += heroMagicDamageResistChange;
                hero.currentWaterResist = Math.round(hero.currentWaterResist * 100.0f)/100.0f;
                hero.currentDeathResist += heroMagicDamageResistChange;
                hero.currentDeathResist = Math.round(hero.currentDeathResist * 100.0f)/100.0f;
            }

            if (heroPhysicalDamageBlockGain) {
                // Only ever set to true here. Whatever value was there before is not remembered,
                // so takeOff restores the base value from parametersArtifactInfluence instead.
                hero.currentPhysicalDamageBlock = true;
            }
            if (heroFireBlockGain) {
                hero.currentFireBlock = true;
            }
            if (heroAirBlockGain) {
                hero.currentAirBlock = true;
            }
            if (heroEarthBlockGain) {
                hero.currentEarthBlock = true;
            }
            if (heroWaterBlockGain) {
                hero.currentWaterBlock = true;
            }
            if (heroDeathBlockGain) {
                hero.currentDeathBlock = true;
            }
            if (heroStunBlockGain) {
                hero.currentStunBlock = true;
            }
            if (heroPetrificationBlockGain) {
                hero.currentPetrificationBlock = true;
            }
            if (heroFearBlockGain) {
                hero.currentFearBlock = true;
            }
            if (heroPoisonBlockGain) {
                hero.currentPoisonBlock = true;
            }
            if (heroBleedingBlockGain) {
                hero.currentBleedingBlock = true;
            }
            if (heroBurningBlockGain) {
                hero.currentBurningBlock = true;
            }
            if (heroStunImmunityGain) {
                hero.stunImmunity = true;
            }
            if (heroPetrificationImmunityGain) {
                hero.petrificationImmunity = true;
            }
            if (heroFearImmunityGain) {
                hero.fearImmunity = true;
            }
            if (heroPoisonImmunityGain) {
                hero.poisonImmunity = true;
            }
            if (heroBleedingImmunityGain) {
                hero.bleedingImmunity = true;
            }
            if (heroBurningImmunityGain) {
                hero.burningImmunity = true;
            }

            if (heroAttackDamageChangePercent != 0) {
                // Uses the base attackOneDamage and attackTwoDamage, so two 10% artifacts add 10%
                // each rather than compounding. For example, base 30 with 0.15 gives
                // Math.round(4.5) = 5. The results are stored as whole-number floats.
                heroAttackOneDamageChangeAmount = Math.round(heroAttackDamageChangePercent * hero.attackOneDamage);
                heroAttackTwoDamageChangeAmount = Math.round(heroAttackDamageChangePercent * hero.attackTwoDamage);
                hero.currentAttackOneDamage += heroAttackOneDamageChangeAmount;
                hero.currentAttackTwoDamage += heroAttackTwoDamageChangeAmount;
            }

            if (heroCriticalHitChanceGain != 0) {
                // Each of the four values is raised independently to the artifact's gain. A hero
                // whose own chance is already higher keeps it.
                if (hero.attackOneCriticalHitChance < heroCriticalHitChanceGain) {
                    hero.attackOneCriticalHitChance = heroCriticalHitChanceGain;
                }
                if (hero.attackOneCriticalHitMultiplier < heroCriticalHitMultiplierGain) {
                    hero.attackOneCriticalHitMultiplier = heroCriticalHitMultiplierGain;
                }
                if (hero.attackTwoCriticalHitChance < heroCriticalHitChanceGain) {
                    hero.attackTwoCriticalHitChance = heroCriticalHitChanceGain;
                }
                if (hero.attackTwoCriticalHitMultiplier < heroCriticalHitMultiplierGain) {
                    hero.attackTwoCriticalHitMultiplier = heroCriticalHitMultiplierGain;
                }
            }

            if (heroDivineAttackGain) {
                // Overwrites both sources without saving them. Removal recovers them only from
                // heroBaseAttackOneSource and heroBaseAttackTwoSource.
                hero.attackOneSource = Unit.AttackSource.DivineDamage;
                hero.attackTwoSource = Unit.AttackSource.DivineDamage;
            }
        }
    }

    /**
     * Reverses putOn. Additive effects subtract the amounts cached at putOn. Flag and
     * highest-value effects are rebuilt from the base values plus every other artifact in
     * inventory.itemSlotsOnHero, with this artifact excluded by identity, so the result does not
     * depend on whether it is still in a slot.
     */
    public void takeOff() {
        InconsolableTrial game = InconsolableTrial.instance;

        // Mirrors putOn: the same party totals are decreased, followed by one refresh if anything
        // changed.
        boolean refreshUnitsPartyArtifactEffects = false;
        if (partyHitPointRestorationChange != 0) {
            game.parametersArtifactInfluence.artifactPartyHitPointRestorationChange -= partyHitPointRestorationChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyFoodConsumptionChange != 0) {
            game.parametersArtifactInfluence.artifactPartyFoodConsumptionChange -= partyFoodConsumptionChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyExperienceGainChange != 0) {
            game.parametersArtifactInfluence.artifactPartyExperienceGainChange -= partyExperienceGainChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyInitiativeChange != 0) {
            game.parametersArtifactInfluence.artifactPartyInitiativeChange -= partyInitiativeChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyDamageChange != 0) {
            game.parametersArtifactInfluence.artifactPartyDamageChange -= partyDamageChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyPhysicalDamageResistChange != 0) {
            game.parametersArtifactInfluence.artifactPartyPhysicalDamageResistChange -= partyPhysicalDamageResistChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (partyMagicDamageResistChange != 0) {
            game.parametersArtifactInfluence.artifactPartyMagicDamageResistChange -= partyMagicDamageResistChange;
            refreshUnitsPartyArtifactEffects = true;
        }
        if (refreshUnitsPartyArtifactEffects) {
            game.unitParties.refreshUnitsPartyArtifactEffects();
        }


        // Starts with getPlayersHero, then replaces it with the last non-null unit of type Hero
        // among the player's positions. If no such unit is found, the getPlayersHero result is
        // kept.
        Unit hero = game.unitParties.getPlayersHero();
        for (UnitPosition unitPosition : game.unitParties.getPlayersPositions()) {
            if (unitPosition.unit != null && unitPosition.unit.unitType == Unit.UnitType.Hero) {
                hero = unitPosition.unit;
            }
        }
        if (hero != null) {
            if (heroInitiativeChangePercent != 0) {
                // Subtracts the cached amount instead of recomputing from hero.initiative, so a
                // change to the base since putOn cannot leave a leftover bonus.
                hero.currentInitiative -= heroInitiativeChangeAmount;
            }

            if (heroHitPointsChangePercent != 0) {
                // Reverses the ratio-preserving change. For example, current 85 of 170 with a
                // cached 20 gives a maximum of 150 and current Math.round(0.5 * 150) = 75. With
                // ratios that do not divide evenly, rounding can leave current hit points one
                // point away from their value before putOn.
                int newHitPoints = hero.hitPoints - heroHitPointsChangeAmount;
                hero.currentHitPoints = Math.round((float)hero.currentHitPoints/hero.hitPoints * newHitPoints);
                hero.hitPoints = newHitPoints;
            }

            if (heroBarrierGainAmount != 0) {
                hero.barrier -= heroBarrierGainAmount;
                hero.currentBarrier -= heroBarrierGainAmount;
            }

            if (heroRegenerationGainPercent != 0) {
                // Uses the regeneration amount cached at putOn for both the maximum and current
                // values.
                hero.regeneration -= heroRegenerationGainAmount;
                hero.currentRegeneration -= heroRegenerationGainAmount;
            }

            if (heroObscurityDurationIncrease != 0) {
                hero.obscurityDuration -= heroObscurityDurationIncrease;
                hero.currentObscurityDuration -= heroObscurityDurationIncrease;
            }

            if (heroCounterAttackNumberOfHitsGain != 0) {
                // The damage percentage cannot be subtracted because putOn took a maximum. It is
                // rebuilt from the base percentage and the highest gain among the other worn
                // items. The cast requires every item in itemSlotsOnHero to be an Artifact.
                float maxCounterAttackDamagePercentage =
                    game.parametersArtifactInfluence.heroBaseCounterAttackDamagePercentage;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (maxCounterAttackDamagePercentage < artifact.heroCounterAttackDamagePercentageGain) {
                            maxCounterAttackDamagePercentage = artifact.heroCounterAttackDamagePercentageGain;
                        }
                    }
                }
                hero.counterAttackNumberOfHits -= heroCounterAttackNumberOfHitsGain;
                hero.currentCounterAttackNumberOfHits -= heroCounterAttackNumberOfHitsGain;
                // Assigned outright, replacing whatever value the hero held, with the maximum just
                // computed.
                hero.counterAttackDamagePercentage = maxCounterAttackDamagePercentage;
            }

            if (heroEvasionGain != 0) {
                // Reverses the evasion gain with the same two-decimal rounding as putOn.
                hero.evasion -= heroEvasionGain;
                hero.evasion = Math.round(hero.evasion * 100.0f)/100.0f;
            }
            if (heroPhysicalDamageResistChange != 0) {
                hero.currentPhysicalDamageResist -= heroPhysicalDamageResistChange;
                hero.currentPhysicalDamageResist = Math.round(hero.currentPhysicalDamageResist * 100.0f)/100.0f;
            }
            // Each elemental resistance is decreased and rounded on its own, matching putOn.
            if (heroMagicDamageResistChange != 0) {
                hero.currentFireResist -= heroMagicDamageResistChange;
                hero.currentFireResist = Math.round(hero.currentFireResist * 100.0f)/100.0f;
                hero.currentAirResist -= heroMagicDamageResistChange;
                hero.currentAirResist = Math.round(hero.currentAirResist * 100.0f)/100.0f;
                hero.currentEarthResist -= heroMagicDamageResistChange;
                hero.currentEarthResist = Math.round(hero.currentEarthResist * 100.0f)/100.0f;
                hero.currentWaterResist -= heroMagicDamageResistChange;
                hero.currentWaterResist = Math.round(hero.currentWaterResist * 100.0f)/100.0f;
                hero.currentDeathResist -= heroMagicDamageResistChange;
                hero.currentDeathResist = Math.round(hero.currentDeathResist * 100.0f)/100.0f;
            }

            if (heroPhysicalDamageBlockGain) {
                // Stays true unless another worn artifact also grants this block. In that case the
                // flag remains set, since that artifact still provides it.
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroPhysicalDamageBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    // The hero's block is reset to the base value from
                    // parametersArtifactInfluence, not simply set to false.
                    hero.currentPhysicalDamageBlock = game.parametersArtifactInfluence.heroBasePhysicalDamageBlock;
                }
            }
            if (heroFireBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroFireBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentFireBlock = game.parametersArtifactInfluence.heroBaseFireBlock;
                }
            }
            if (heroAirBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroAirBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentAirBlock = game.parametersArtifactInfluence.heroBaseAirBlock;
                }
            }
            if (heroEarthBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroEarthBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentEarthBlock = game.parametersArtifactInfluence.heroBaseEarthBlock;
                }
            }
            if (heroWaterBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroWaterBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentWaterBlock = game.parametersArtifactInfluence.heroBaseWaterBlock;
                }
            }
            if (heroDeathBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroDeathBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentDeathBlock = game.parametersArtifactInfluence.heroBaseDeathBlock;
                }
            }
            if (heroStunBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroStunBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentStunBlock = game.parametersArtifactInfluence.heroBaseStunBlock;
                }
            }
            if (heroPetrificationBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroPetrificationBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentPetrificationBlock = game.parametersArtifactInfluence.heroBasePetrificationBlock;
                }
            }
            if (heroFearBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroFearBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentFearBlock = game.parametersArtifactInfluence.heroBaseFearBlock;
                }
            }
            if (heroPoisonBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroPoisonBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentPoisonBlock = game.parametersArtifactInfluence.heroBasePoisonBlock;
                }
            }
            if (heroBleedingBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroBleedingBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentBleedingBlock = game.parametersArtifactInfluence.heroBaseBleedingBlock;
                }
            }
            if (heroBurningBlockGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroBurningBlockGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.currentBurningBlock = game.parametersArtifactInfluence.heroBaseBurningBlock;
                }
            }
            if (heroStunImmunityGain) {
                // Immunities follow the same rule as blocks: they fall back to the base value only
                // when no other worn artifact grants the same immunity.
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroStunImmunityGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.stunImmunity = game.parametersArtifactInfluence.heroBaseStunImmunity;
                }
            }
            if (heroPetrificationImmunityGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroPetrificationImmunityGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.petrificationImmunity = game.parametersArtifactInfluence.heroBasePetrificationImmunity;
                }
            }
            if (heroFearImmunityGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroFearImmunityGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.fearImmunity = game.parametersArtifactInfluence.heroBaseFearImmunity;
                }
            }
            if (heroPoisonImmunityGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroPoisonImmunityGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.poisonImmunity = game.parametersArtifactInfluence.heroBasePoisonImmunity;
                }
            }
            if (heroBleedingImmunityGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroBleedingImmunityGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.bleedingImmunity = game.parametersArtifactInfluence.heroBaseBleedingImmunity;
                }
            }
            if (heroBurningImmunityGain) {
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroBurningImmunityGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.burningImmunity = game.parametersArtifactInfluence.heroBaseBurningImmunity;
                }
            }

            if (heroAttackDamageChangePercent != 0) {
                // Subtracts the cached damage amounts, which the refresh method may have updated
                // since putOn.
                hero.currentAttackOneDamage -= heroAttackOneDamageChangeAmount;
                hero.currentAttackTwoDamage -= heroAttackTwoDamageChangeAmount;
            }

            if (heroCriticalHitChanceGain != 0) {
                // Rebuilds all four critical values from their base values, taking the maximum
                // over the other worn artifacts. Each attack and each of chance and multiplier is
                // tracked on its own.
                float maxAttackOneCriticalHitChance =
                    game.parametersArtifactInfluence.heroBaseAttackOneCriticalHitChance;
                float maxAttackOneCriticalHitMultiplier =
                    game.parametersArtifactInfluence.heroBaseAttackOneCriticalHitMultiplier;
                float maxAttackTwoCriticalHitChance =
                    game.parametersArtifactInfluence.heroBaseAttackTwoCriticalHitChance;
                float maxAttackTwoCriticalHitMultiplier =
                    game.parametersArtifactInfluence.heroBaseAttackTwoCriticalHitMultiplier;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (maxAttackOneCriticalHitChance < artifact.heroCriticalHitChanceGain) {
                            maxAttackOneCriticalHitChance = artifact.heroCriticalHitChanceGain;
                        }
                        if (maxAttackOneCriticalHitMultiplier < artifact.heroCriticalHitMultiplierGain) {
                            maxAttackOneCriticalHitMultiplier = artifact.heroCriticalHitMultiplierGain;
                        }
                        if (maxAttackTwoCriticalHitChance < artifact.heroCriticalHitChanceGain) {
                            maxAttackTwoCriticalHitChance = artifact.heroCriticalHitChanceGain;
                        }
                        if (maxAttackTwoCriticalHitMultiplier < artifact.heroCriticalHitMultiplierGain) {
                            maxAttackTwoCriticalHitMultiplier = artifact.heroCriticalHitMultiplierGain;
                        }
                    }
                }
                // These assignments replace the hero's values outright, so any higher critical
                // value set on the hero by other means is overwritten.
                hero.attackOneCriticalHitChance = maxAttackOneCriticalHitChance;
                hero.attackOneCriticalHitMultiplier = maxAttackOneCriticalHitMultiplier;
                hero.attackTwoCriticalHitChance = maxAttackTwoCriticalHitChance;
                hero.attackTwoCriticalHitMultiplier = maxAttackTwoCriticalHitMultiplier;
            }

            if (heroDivineAttackGain) {
                // The attack sources are restored from the base values only when no other worn
                // artifact still grants divine damage.
                boolean change = true;
                for (ItemSlot itemSlot : game.inventory.itemSlotsOnHero) {
                    if (itemSlot.item != null && itemSlot.item != this) {
                        Artifact artifact = (Artifact) itemSlot.item;
                        if (artifact.heroDivineAttackGain) {
                            change = false;
                        }
                    }
                }
                if (change) {
                    hero.attackOneSource = game.parametersArtifactInfluence.heroBaseAttackOneSource;
                    hero.attackTwoSource = game.parametersArtifactInfluence.heroBaseAttackTwoSource;
                }
            }
        }
    }

    /**
     * Recomputes the cached initiative and attack-damage bonuses for this worn artifact after the
     * hero's base stats change. Each old cached amount is subtracted, a new one is computed from
     * the current base, and the new one is added. For example, 0.1 with initiative changed from 45
     * to 60 removes 5 and adds Math.round(6.0) = 6. Hit-point and regeneration amounts are left
     * unchanged.
     */
    public void refreshEffectsChangeableByPermanentBottlesEffects() {
        Unit hero = InconsolableTrial.instance.unitParties.getPlayersHero();
        // With no hero, the caches keep their old values, so they still match what was applied
        // earlier.
        if (hero != null) {
            if (heroInitiativeChangePercent != 0) {
                // The old amount must be removed before the cache is overwritten. Otherwise the
                // earlier bonus would be lost and stay on currentInitiative after takeOff.
                hero.currentInitiative -= heroInitiativeChangeAmount;
                heroInitiativeChangeAmount = Math.round(heroInitiativeChangePercent * hero.initiative);
                hero.currentInitiative += heroInitiativeChangeAmount;
            }

            if (heroAttackDamageChangePercent != 0) {
                // Both old attack amounts are removed first, for the same reason as initiative, so
                // that currentAttack values end up holding only the newly computed bonus.
                hero.currentAttackOneDamage -= heroAttackOneDamageChangeAmount;
                hero.currentAttackTwoDamage -= heroAttackTwoDamageChangeAmount;

                // Recomputed from the current base damages. For example, 0.2 with attackOneDamage
                // rising from 20 to 25 replaces a bonus of 4 with 5.
                heroAttackOneDamageChangeAmount = Math.round(heroAttackDamageChangePercent * hero.attackOneDamage);
                heroAttackTwoDamageChangeAmount = Math.round(heroAttackDamageChangePercent * hero.attackTwoDamage);

                hero.currentAttackOneDamage += heroAttackOneDamageChangeAmount;
                hero.currentAttackTwoDamage += heroAttackTwoDamageChangeAmount;
            }
        }
    }

}
