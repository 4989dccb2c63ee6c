/*
 * Defines the unit with id 19, a level 3 orc archer with one physical attack on any unit.
 * initiateUnitParameters assigns the inherited fields and finishes with
 * refreshCurrentParameters(true). Its promotion path has one entry: fillPromotionParty appends an
 * Id23SpearMaster built with the improvements object passed in.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id19SpearThrower extends Unit {

    public Id19SpearThrower() {

    }

    public Id19SpearThrower(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 19;
        nameRU = "Метатель копий";
        nameEN = "Spear thrower";
        promotionTiers = 5;

        portraitPath = "units/Id19SpearThrower.jpg";

        attackOneImagePath = "unitActions/javelin2.png";

        groanPath = "sounds/groan/orc18.mp3";
        attackOneSoundPath = "sounds/action/swing9.mp3";
        attackOneHitPath = "sounds/hit/hack10.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 980;
        baseInitiative = 55;
        baseHitPoints = 120;

        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Only the reputation discount fields of promotionCosts are set here; the other cost
        // fields are left as Unit provides them.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.2f;

        // Called last so it reads the values assigned above.
        refreshCurrentParameters(true);

    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

        // The candidate is built with the same permanentUnitImprovements reference this method
        // received.
        promotionUnits.add(new Id23SpearMaster(permanentUnitImprovements));

    }

}
