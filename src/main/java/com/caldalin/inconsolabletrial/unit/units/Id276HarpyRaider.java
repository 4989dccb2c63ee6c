/*
 * Defines the Harpy raider, a level-1 Harpy Archer whose single physical attack can reach any
 * unit. Its one promotion is the Harpy hijacker.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гарпия налетчица
 */
public class Id276HarpyRaider extends Unit {
    public Id276HarpyRaider() {
    }

    public Id276HarpyRaider(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Fills in the base stats before the closing refreshCurrentParameters(true) call. Moving that
     * call earlier would run it before these values are set.
     */
    @Override
    public void initiateUnitParameters() {
        id = 276;
        nameRU = "Гарпия налетчица";
        nameEN = "Harpy raider";
        promotionTiers = 2;

        portraitPath = "units/Id276HarpyRaider.jpg";
        attackOneImagePath = "unitActions/javelin1.png";
        groanPath = "sounds/groan/humanFemale9.mp3";
        attackOneSoundPath = "sounds/action/swing1.mp3";
        attackOneHitPath = "sounds/hit/hack20.mp3";

        race = Race.Harpy;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;

        baseInitiative = 60;
        // Compared with the Harpy hijacker it promotes to, hit points go from 55 to 90 and attack
        // damage from 25 to 40, while initiative 60 and accuracy 0.8 stay the same.
        baseHitPoints = 55;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Harpy hijacker that shares the given permanentUnitImprovements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id277HarpyHijacker(permanentUnitImprovements));
    }
}
