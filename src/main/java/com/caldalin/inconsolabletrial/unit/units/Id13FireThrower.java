/*
 * Builds the level-5 orc warrior with id 13, whose fire attack can hit up to six targets with
 * scope AnyUnit and can also apply burning. initiateUnitParameters sets these stats, a fire
 * resistance and a negative reputation discount, then calls refreshCurrentParameters(true). Unlike
 * the other units in this package, it assigns no descriptionRU or descriptionEN, so those fields
 * keep whatever value Unit gives them. fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id13FireThrower extends Unit
{
    public Id13FireThrower()
    {
        super();
    }

    public Id13FireThrower(UnitPermanentImprovements permanentUnitImprovements)
    {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters()
    {
        id = 13;
        nameRU = "Огнеметатель";
        nameEN = "Fire thrower";
        // promotionTiers is 6 here, while every other unit in this package uses 5.
        promotionTiers = 6;
        portraitPath = "units/Id13FireThrower.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/orc12.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2565;
        baseInitiative = 45;
        baseHitPoints = 250;
        baseFireResist = 0.25f;
        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Burning has its own numbers: 0.4 accuracy, 30 damage and a duration of 2. These are
        // separate from the attack's own 0.8 accuracy and 55 damage.
        burning = true;
        burningAccuracy = 0.4f;
        burningDamage = 30;
        burningDuration = 2;
        promotionCosts.reputationDiscountThresholdMultiplier = 1.0f;
        // At -0.2, this is the only negative discount in this package. It is paired with a 1.0
        // reputation threshold multiplier.
        promotionCosts.reputationDiscount = -0.2f;
        refreshCurrentParameters(true);
    }

    /**
     * Leaves the caller's list as it was passed in, so this unit offers no promotion options.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements)
    {
    }
}
