/*
 * Defines a level 4 final spirit from the Shadow branch whose attack is Water-sourced and can
 * reduce initiative, with a reputation discount on promotion cost.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id151Chill extends Unit
{
    public Id151Chill()
    {
        super();
    }

    public Id151Chill(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 151;
        nameRU = "Стужа";
        nameEN = "Chill";
        promotionTiers = 4;
        portraitPath = "units/Id151Chill.jpg";
        // The image and action sound are the water set, while the hit sound stays effect1 like the
        // death-attack spirits.
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/undead17.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1610;
        baseInitiative = 60;
        baseHitPoints = 135;
        evasion = 0.2f;
        basePhysicalDamageResist = 0.2f;
        // It is the only unit shown with a water resistance, at 0.3, kept alongside the line's 0.4
        // death resist.
        baseWaterResist = 0.3f;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        // It is the only Water-sourced attack among the units shown. It still reaches any unit, at
        // 80 damage.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // The initiative-reduction debuff has its own accuracy of 0.6, with an amount of 0.3 and a
        // duration of 2, mirroring the Shadow's accuracy debuff numbers except for the amount.
        initiativeReduction = true;
        initiativeReductionAccuracy = 0.6f;
        initiativeReductionAmount = 0.3f;
        initiativeReductionDuration = 2;
        // The threshold multiplier is +1 where Angry spirit uses -1, with the same 0.2 reputation
        // discount.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Has no promotions, so the list is unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
