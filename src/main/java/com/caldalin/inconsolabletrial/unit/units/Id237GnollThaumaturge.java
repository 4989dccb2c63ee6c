/*
 * Defines the gnoll mage with id 237, whose Air attack has attackOneNumberOfTargets of 6.
 * initiateUnitParameters sets level 2 stats and an air resistance, then calls
 * refreshCurrentParameters(true). fillPromotionParty adds Id238GnollWizard as its promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл чудотворец
 */
public class Id237GnollThaumaturge extends Unit {
    public Id237GnollThaumaturge() {
    }

    public Id237GnollThaumaturge(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 237;
        nameRU = "Гнолл чудотворец";
        nameEN = "Gnoll thaumaturge";
        // promotionTiers is 2, the lowest value in these files.
        promotionTiers = 2;

        portraitPath = "units/Id237GnollThaumaturge.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/monster15.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 480;

        baseInitiative = 40;
        baseHitPoints = 75;
        // Gives resistance to Air, the source of its own attack.
        baseAirResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Called after all base values are set.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the same improvements to the wizard.
        promotionUnits.add(new Id238GnollWizard(permanentUnitImprovements));
    }
}
