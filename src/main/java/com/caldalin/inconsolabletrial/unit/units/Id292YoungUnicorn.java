/*
 * Defines the Young unicorn, a level-1 Giant with a single-target physical attack on the nearest
 * units, which promotes to the Unicorn.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Молодой единорог
 */
public class Id292YoungUnicorn extends Unit {
    public Id292YoungUnicorn() {
    }

    public Id292YoungUnicorn(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 292;
        nameRU = "Молодой единорог";
        nameEN = "Young unicorn";
        promotionTiers = 3;

        portraitPath = "units/Id292YoungUnicorn.jpg";
        attackOneImagePath = "unitActions/horn1.png";
        groanPath = "sounds/groan/animal5.mp3";
        attackOneSoundPath = "sounds/action/swing12.mp3";
        attackOneHitPath = "sounds/hit/hack15.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        // Size is 2, whereas every other unit here except the Unicorn uses 1.
        size = 2;
        level = 1;
        subLevel = 1;
        // Needs 150 experience, above the 100 or 105 of the other level-1 units here.
        nextLevelExperience = 150;

        baseInitiative = 55;
        // Starts with 170 hit points, more than any other level-1 unit here; the next highest is
        // the Heresy fighter's 120.
        baseHitPoints = 170;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Unicorn that shares the given improvements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id293Unicorn(permanentUnitImprovements));
    }
}
