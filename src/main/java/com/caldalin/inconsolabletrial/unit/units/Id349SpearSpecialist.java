/*
 * Defines a level-two lizardman archer that sits between the spearthrower and the gunner in a
 * promotion chain. Its stats replace the spearthrower's with higher values: 100 hit points against
 * 60, and 40 base damage against 25. Accuracy, initiative and single-target scope stay the same.
 * fillPromotionParty adds one gunner built with the caller's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id349SpearSpecialist extends Unit {

    public Id349SpearSpecialist() {}

    public Id349SpearSpecialist(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 349;
        nameRU = "Специалист копья";
        nameEN = "Spear specialist";
        promotionTiers = 3;

        portraitPath = "units/Id349SpearSpecialist.jpg";
        attackOneImagePath = "unitActions/javelin1.png";

        groanPath = "sounds/groan/orc24.mp3";
        attackOneSoundPath = "sounds/action/swing2.mp3";
        attackOneHitPath = "sounds/hit/hack15.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 550;
        baseInitiative = 50;
        baseHitPoints = 100;

        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Called after all base values are set, so the refresh works on the finished numbers.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id350LizardmanGunner(permanentUnitImprovements));
    }

}
