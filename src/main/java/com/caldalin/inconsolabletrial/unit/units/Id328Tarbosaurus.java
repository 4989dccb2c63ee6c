/*
 * Defines the level 4, size 2 dinosaur giant that Id327Megalosaur promotes into. It keeps one
 * physical bite on the nearest unit and offers no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Тарбозавр
 */
public class Id328Tarbosaurus extends Unit {
    public Id328Tarbosaurus() {
    }

    /**
     * This is the form Id327Megalosaur.fillPromotionParty calls, so a promoted unit arrives with
     * the caller's improvements.
     */
    public Id328Tarbosaurus(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 328;
        nameRU = "Тарбозавр";
        nameEN = "Tarbosaurus";
        promotionTiers = 3;

        portraitPath = "units/Id328Tarbosaurus.jpg";
        attackOneImagePath = "unitActions/jaw2.png";
        groanPath = "sounds/groan/monster12.mp3";
        attackOneSoundPath = "sounds/action/bite2.mp3";
        attackOneHitPath = "sounds/hit/bite2.mp3";

        race = Race.Dinosaur;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 4;
        subLevel = 1;
        // Experience to next level is 2400, up from the Megalosaur's 1420, while initiative stays
        // at 50.
        nextLevelExperience = 2400;

        baseInitiative = 50;
        baseHitPoints = 390;
        attackOne = true;
        baseAttackOneDamage = 135;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
