/*
 * Defines a large neutral giant with one melee physical attack and no promotion target.
 * initiateUnitParameters fills the inherited fields with fixed identifiers, media paths,
 * attributes and attack values. It then has the superclass recompute current values, while
 * fillPromotionParty contributes nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Парящий единорог
 */
public class Id294SoaringUnicorn extends Unit {
    public Id294SoaringUnicorn() {
    }

    public Id294SoaringUnicorn(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 294;
        nameRU = "Парящий единорог";
        nameEN = "Soaring unicorn";
        promotionTiers = 3;

        portraitPath = "units/Id294SoaringUnicorn.jpg";
        attackOneImagePath = "unitActions/horn2.png";
        groanPath = "sounds/groan/animal1.mp3";
        attackOneSoundPath = "sounds/action/swing14.mp3";
        attackOneHitPath = "sounds/hit/hack1.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        // Size 2 sets this unit apart, since every other unit in this document has size 1.
        size = 2;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1450;

        baseInitiative = 55;
        baseHitPoints = 310;
        evasion = 0.1f;
        attackOne = true;
        baseAttackOneDamage = 110;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Runs after every base field is assigned, so whatever it derives starts from the figures
        // above.
        refreshCurrentParameters(true);
    }

    /**
     * The empty body leaves the caller's list unchanged, even though promotionTiers is 3.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
