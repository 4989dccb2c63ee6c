/*
 * Holds the effect values of a consumable and applies them to a Unit. Concrete subclasses set the
 * public effect fields and can call calculatePotionClass to label the potion by its first positive
 * effect group. Callers use potionCanBeUsedOnUnitCheck to gate usePotion. usePotion resurrects,
 * heals and grants experience, then adds permanent bonuses and refreshes the unit and the equipped
 * artifacts. Temporal effects accumulate on the unit and are reapplied in full against its base
 * stats each time.
 */
package com.caldalin.inconsolabletrial.item;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.unit.Unit;

// ============================================ Klasa Potion ============================================
// Zawiera wszystkie parametry posiadane przez fiolki. Dziedziczy po klasie abstrakcyjnej Item


public abstract class Potion extends Item
{
    public static enum PotionClass{cure, experience, temporalEffect, permanentEffect}
    public PotionClass potionClass;

    /**
     * Not read by any method here.
     */
    public int level = 1;

    /**
     * Flat hit points added, capped at the unit's maximum.
     */
    public int potionHeal = 0;

    public boolean potionResurrection = false;

    /**
     * Flat experience added, capped just below the next level.
     */
    public int potionExperienceGain = 0;

    /**
     * Temporal damage and initiative are fractions of base stats; temporal resist values are added
     * directly to the current resists.
     */
    public float potionTemporalDamageIncrease = 0;
    public float potionTemporalPhysicalDamageResistIncrease = 0;
    public float potionTemporalMagicResistIncrease = 0;
    public float potionTemporalInitiativeIncrease = 0;

    /**
     * Added into unit.permanentUnitImprovements, after which the unit recomputes its stats.
     */
    public float potionPermanentDamageIncrease = 0;
    public float potionPermanentPhysicalDamageResistIncrease = 0;
    public float potionPermanentMagicResistIncrease = 0;
    public float potionPermanentInitiativeIncrease = 0;
    public float potionPermanentHitPointIncrease = 0;

    // ============================ Metoda przypisujaca typ klasy medykamentu na podstawie efektow ktore posiada ======================================
    protected void calculatePotionClass()
    {
        // Only the first matching group is kept, in the order cure, experience, temporal,
        // permanent; only positive values count, and a potion with none leaves potionClass null.
        if (potionHeal > 0 || potionResurrection) {
            potionClass = PotionClass.cure;
        }else if (potionExperienceGain > 0) {
            potionClass = PotionClass.experience;
        }else if (potionTemporalDamageIncrease > 0 || potionTemporalPhysicalDamageResistIncrease > 0 ||
                potionTemporalMagicResistIncrease > 0 || potionTemporalInitiativeIncrease > 0) {
            potionClass = PotionClass.temporalEffect;
        }else if (potionPermanentDamageIncrease > 0 || potionPermanentPhysicalDamageResistIncrease > 0 ||
                potionPermanentMagicResistIncrease > 0 || potionPermanentInitiativeIncrease > 0 || potionPermanentHitPointIncrease > 0) {
            potionClass = PotionClass.permanentEffect;
        }
    }

    // ============================ Nadaje efekty fiolki wskazanej jednostce ======================================
    public void usePotion(Unit unit)
    {
        if (potionResurrection) {
            // Runs before healing, so a resurrecting potion's heal applies to the revived unit.
            unit.resurrect();
        }

        unit.currentHitPoints += potionHeal;
        if (unit.currentHitPoints > unit.hitPoints) {
            unit.currentHitPoints = unit.hitPoints;
        }

        if (potionExperienceGain != 0) {
            unit.currentExperience += potionExperienceGain;
            // Capped at nextLevelExperience - 1, so a potion never triggers a level-up itself.
            if (unit.currentExperience > unit.nextLevelExperience - 1) {
                unit.currentExperience = unit.nextLevelExperience - 1;
            }
        }

        if (potionPermanentDamageIncrease != 0
                || potionPermanentPhysicalDamageResistIncrease != 0 || potionPermanentMagicResistIncrease != 0
                || potionPermanentInitiativeIncrease != 0 || potionPermanentHitPointIncrease != 0) {

            if (potionPermanentDamageIncrease != 0) {
                unit.permanentUnitImprovements.permanentDamageChange += potionPermanentDamageIncrease;
            }

            if (potionPermanentPhysicalDamageResistIncrease != 0) {
                unit.permanentUnitImprovements.permanentPhysicalDamageResistChange +=
                        potionPermanentPhysicalDamageResistIncrease;
            }

            if (potionPermanentMagicResistIncrease != 0) {
                unit.permanentUnitImprovements.permanentMagicResistChange += potionPermanentMagicResistIncrease;
            }

            if (potionPermanentInitiativeIncrease != 0) {
                unit.permanentUnitImprovements.permanentInitiativeChange += potionPermanentInitiativeIncrease;
            }

            if (potionPermanentHitPointIncrease != 0) {
                unit.permanentUnitImprovements.permanentHitPointChange += potionPermanentHitPointIncrease;
            }

            // Recomputes permanent effects first, then party artifact effects, then temporal
            // effects, so each step builds on the previous totals.
            unit.refreshPermanentImprovementsImpact();
            unit.refreshPartyArtifactEffects();
            unit.refreshTemporalImprovementsImpact();

            // Every occupied hero slot in the shared inventory is cast to Artifact and refreshed,
            // so those slots are expected to hold only artifacts.
            for (ItemSlot slot: InconsolableTrial.instance.inventory.itemSlotsOnHero) {
                if (slot.item != null) {
                    Artifact artifact = (Artifact)slot.item;
                    artifact.refreshEffectsChangeableByPermanentBottlesEffects();
                }
            }
        }

        if (potionTemporalDamageIncrease != 0) {
            unit.potionTemporalEffect = true;
            unit.potionTemporalDamageIncrease += potionTemporalDamageIncrease;
            // The previous bonus is removed and the new one is computed from the base damage, so
            // repeats add linearly rather than compounding, e.g. base 40 with two 0.1 potions
            // gives a factor of 0.2 and +8, not +4.4.
            unit.currentAttackOneDamage -= unit.potionTemporalDamageIncreaseAmountOne;
            unit.currentAttackTwoDamage -= unit.potionTemporalDamageIncreaseAmountTwo;
            unit.potionTemporalDamageIncreaseAmountOne = Math.round(
                    unit.potionTemporalDamageIncrease * unit.attackOneDamage
            );
            unit.potionTemporalDamageIncreaseAmountTwo = Math.round(
                    unit.potionTemporalDamageIncrease * unit.attackTwoDamage
            );
            unit.currentAttackOneDamage += unit.potionTemporalDamageIncreaseAmountOne;
            unit.currentAttackTwoDamage += unit.potionTemporalDamageIncreaseAmountTwo;
        }

        if (potionTemporalPhysicalDamageResistIncrease != 0) {
            unit.potionTemporalEffect = true;
            // Resist bonuses are additive, e.g. current 0.2 with an existing bonus of 0.1 and a
            // potion of 0.05 gives 0.1 + 0.15 = 0.25.
            unit.currentPhysicalDamageResist -= unit.potionTemporalPhysicalDamageResistIncrease;
            unit.potionTemporalPhysicalDamageResistIncrease += potionTemporalPhysicalDamageResistIncrease;
            unit.currentPhysicalDamageResist += unit.potionTemporalPhysicalDamageResistIncrease;
            unit.currentPhysicalDamageResist = Math.round(unit.currentPhysicalDamageResist*100)/100f; // zaokraglenie do dwoch miejsc po przecinku
        }

        if (potionTemporalMagicResistIncrease != 0) {
            unit.potionTemporalEffect = true;
            // The same total replaces the old bonus on all five element resists, each then rounded
            // to two decimals.
            unit.currentFireResist -= unit.potionTemporalMagicResistIncrease;
            unit.currentAirResist -= unit.potionTemporalMagicResistIncrease;
            unit.currentEarthResist -= unit.potionTemporalMagicResistIncrease;
            unit.currentWaterResist -= unit.potionTemporalMagicResistIncrease;
            unit.currentDeathResist -= unit.potionTemporalMagicResistIncrease;
            unit.potionTemporalMagicResistIncrease += potionTemporalMagicResistIncrease;
            unit.currentFireResist += unit.potionTemporalMagicResistIncrease;
            unit.currentFireResist = Math.round(unit.currentFireResist*100)/100f;
            unit.currentAirResist += unit.potionTemporalMagicResistIncrease;
            unit.currentAirResist = Math.round(unit.currentAirResist*100)/100f;
            unit.currentEarthResist += unit.potionTemporalMagicResistIncrease;
            unit.currentEarthResist = Math.round(unit.currentEarthResist*100)/100f;
            unit.currentWaterResist += unit.potionTemporalMagicResistIncrease;
            unit.currentWaterResist = Math.round(unit.currentWaterResist*100)/100f;
            unit.currentDeathResist += unit.potionTemporalMagicResistIncrease;
            unit.currentDeathResist = Math.round(unit.currentDeathResist*100)/100f;

        }

        if (potionTemporalInitiativeIncrease != 0) {
            unit.potionTemporalEffect = true;
            unit.potionTemporalInitiativeIncrease += potionTemporalInitiativeIncrease;
            unit.currentInitiative -= unit.potionTemporalInitiativeIncreaseAmount; // trzeba wyzerowac procentowa wartosc przed jej podwyzszeniem
            // Rounded to a whole value, e.g. base initiative 10 with a factor of 0.15 gives
            // round(1.5) = 2.
            unit.potionTemporalInitiativeIncreaseAmount = Math.round(
                    unit.potionTemporalInitiativeIncrease * unit.initiative);
            unit.currentInitiative += unit.potionTemporalInitiativeIncreaseAmount;
        }
    }

    // ===================================== Sprawdza czy fiolka moze byc uzyta na wskazanej postaci ==========================================
    public boolean potionCanBeUsedOnUnitCheck(Unit unit)
    {
        // Each clause passes when the unit allows that effect or the potion lacks it. Resurrection
        // potions are only for dead units and all others only for living ones; heal needs missing
        // HP, and experience needs more than one point to the next level and no maximum level. A
        // capped effect blocks use once the unit's accumulated total reaches its limit, so the
        // last allowed potion can carry the total past the limit.
        return (!unit.dead || potionResurrection) && (unit.dead || !potionResurrection) &&
                (unit.currentHitPoints != unit.hitPoints || potionHeal == 0) &&
                (unit.nextLevelExperience - unit.currentExperience > 1 && !unit.maxLevelAchieved() || potionExperienceGain == 0) &&
                (!(unit.potionTemporalDamageIncrease >= GameGlobalParameters.POTION_TEMPORAL_EFFECT_LIMIT) || potionTemporalDamageIncrease == 0) &&
                (!(unit.potionTemporalPhysicalDamageResistIncrease >= GameGlobalParameters.POTION_TEMPORAL_EFFECT_LIMIT) ||
                        potionTemporalPhysicalDamageResistIncrease == 0) &&
                (!(unit.potionTemporalMagicResistIncrease >= GameGlobalParameters.POTION_TEMPORAL_EFFECT_LIMIT) || potionTemporalMagicResistIncrease == 0) &&
                (!(unit.potionTemporalInitiativeIncrease >= GameGlobalParameters.POTION_TEMPORAL_EFFECT_LIMIT) || potionTemporalInitiativeIncrease == 0) &&


                (!(unit.permanentUnitImprovements.permanentDamageChange >= GameGlobalParameters.POTION_PERMANENT_EFFECT_LIMIT) || potionPermanentDamageIncrease == 0) &&
                (!(unit.permanentUnitImprovements.permanentPhysicalDamageResistChange >= GameGlobalParameters.POTION_PERMANENT_EFFECT_LIMIT) ||
                        potionPermanentPhysicalDamageResistIncrease == 0) &&
                (!(unit.permanentUnitImprovements.permanentMagicResistChange >= GameGlobalParameters.POTION_PERMANENT_EFFECT_LIMIT) ||
                        potionPermanentMagicResistIncrease == 0) &&
                (!(unit.permanentUnitImprovements.permanentInitiativeChange >= GameGlobalParameters.POTION_PERMANENT_EFFECT_LIMIT) ||
                        potionPermanentInitiativeIncrease == 0) &&
                (!(unit.permanentUnitImprovements.permanentHitPointChange >= GameGlobalParameters.POTION_PERMANENT_EFFECT_LIMIT) ||
                        potionPermanentHitPointIncrease == 0);
    }
}
