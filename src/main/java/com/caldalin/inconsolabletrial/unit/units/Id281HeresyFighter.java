/*
 * Defines the Heresy fighter, the level-1 HumansElfs Warrior that starts a line going to the Holy
 * warrior and then the Obsessed warrior.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Борец с ересью
 */
public class Id281HeresyFighter extends Unit {
    public Id281HeresyFighter() {
    }

    public Id281HeresyFighter(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * All three units of this line set promotionTiers to 4 and initiative to 50 here, and each
     * ends with refreshCurrentParameters(true).
     */
    @Override
    public void initiateUnitParameters() {
        id = 281;
        nameRU = "Борец с ересью";
        nameEN = "Heresy fighter";
        promotionTiers = 4;

        portraitPath = "units/Id281HeresyFighter.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/humanMale5.mp3";
        attackOneSoundPath = "sounds/action/swing15.mp3";
        attackOneHitPath = "sounds/hit/hack16.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;

        baseInitiative = 50;
        baseHitPoints = 120;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // Uses NearestUnits scope with one target, like the Holy warrior and Obsessed warrior,
        // while the Archers here use AnyUnit.
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Holy warrior built with the caller's permanentUnitImprovements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id282HolyWarrior(permanentUnitImprovements));
    }
}
