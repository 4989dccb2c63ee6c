/*
 * Defines a level-one lizardman mage whose single attack deals water damage to up to six targets,
 * and which also starts with a base water resist of 0.2. Initialisation fills the inherited fields
 * and ends with refreshCurrentParameters. fillPromotionParty offers one warlock built from the
 * caller's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id351LizardmanExorcist extends Unit {

    public Id351LizardmanExorcist() {}

    public Id351LizardmanExorcist(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 351;
        nameRU = "Ящер экзорцист";
        nameEN = "Lizardman exorcist";
        // promotionTiers is 2 for this unit and its warlock promotion, against 3 in the spear
        // chain.
        promotionTiers = 2;

        portraitPath = "units/Id351LizardmanExorcist.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";

        groanPath = "sounds/groan/orc2.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        baseInitiative = 40;
        baseHitPoints = 45;
        baseWaterResist = 0.2f;

        attackOne = true;
        baseAttackOneDamage = 15;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the same improvements object on, so the warlock is built with them.
        promotionUnits.add(new Id352LizardmanWarlock(permanentUnitImprovements));
    }

}
