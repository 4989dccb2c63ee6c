/*
 * Defines the Gnoll wizard as a Unit subclass. initiateUnitParameters fills in its base stats,
 * sounds and images, and fillPromotionParty offers no further form.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл колдун
 */
public class Id238GnollWizard extends Unit {
    public Id238GnollWizard() {
    }

    public Id238GnollWizard(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Every base field is assigned first. refreshCurrentParameters(true) must stay the final step
     * so it runs with all of these values in place.
     */
    @Override
    public void initiateUnitParameters() {
        id = 238;
        nameRU = "Гнолл колдун";
        nameEN = "Gnoll wizard";
        promotionTiers = 2;

        portraitPath = "units/Id238GnollWizard.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/monster16.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1000;

        baseInitiative = 40;
        baseHitPoints = 100;
        // The Air resist of 0.4 matches the source of the unit's own attack, Air.
        baseAirResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        // Hits up to six targets, the same count the Earth mages of the Young sorceress line use.
        attackOneNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    /**
     * The body is empty, so the promotionUnits list passed in is left unchanged and nothing is
     * offered.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
