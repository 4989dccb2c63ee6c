/*
 * Defines the Prisoner of hell, unit 12, a level-5 orc warrior with two single-target attacks of
 * NearestUnits scope: a fire strike and a heavier physical whip. It also has fire resistance,
 * burning immunity and its own burning settings, and its promotion list is left empty.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id12PrisonerOfHell extends Unit
{
    public Id12PrisonerOfHell()
    {
        super();
    }

    public Id12PrisonerOfHell(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 12;
        nameRU = "Узник ада";
        nameEN = "Prisoner of hell";
        promotionTiers = 6;
        portraitPath = "units/Id12PrisonerOfHell.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        attackTwoImagePath = "unitActions/whip2.png";
        groanPath = "sounds/groan/orc6.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackTwoSoundPath = "sounds/action/whip1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/whip1.mp3";
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2470;
        baseInitiative = 45;
        baseHitPoints = 290;
        // A fire resist of 0.4 and burningImmunity cover the same kinds of fire and burning damage
        // that this unit deals.
        baseFireResist = 0.4f;
        burningImmunity = true;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // Burning is set up by its own fields: accuracy 0.5, damage 35, duration 2.
        burning = true;
        burningAccuracy = 0.5f;
        burningDamage = 35;
        burningDuration = 2;
        attackTwo = true;
        // The physical attack hits for 85, nearly twice the fire attack's 45, with the same 0.8
        // accuracy and one target.
        baseAttackTwoDamage = 85;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing, so callers get back the list exactly as they passed it.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
