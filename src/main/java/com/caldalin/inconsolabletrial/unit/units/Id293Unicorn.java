/*
 * Defines the Unicorn, the level-2, size-2 Giant reached from the Young unicorn, whose own
 * promotion is the Soaring unicorn.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Единорог
 */
public class Id293Unicorn extends Unit {
    public Id293Unicorn() {
    }

    public Id293Unicorn(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Compared with the Young unicorn, hit points go from 170 to 240, damage from 45 to 80, and
     * experience to the next level from 150 to 720, with initiative 55 unchanged.
     */
    @Override
    public void initiateUnitParameters() {
        id = 293;
        nameRU = "Единорог";
        nameEN = "Unicorn";
        promotionTiers = 3;

        portraitPath = "units/Id293Unicorn.jpg";
        attackOneImagePath = "unitActions/horn2.png";
        groanPath = "sounds/groan/animal6.mp3";
        attackOneSoundPath = "sounds/action/swing13.mp3";
        attackOneHitPath = "sounds/hit/hack17.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 2;
        subLevel = 1;
        // 720 is the highest next-level figure among the level-2 units here; the others range from
        // 480 to 520.
        nextLevelExperience = 720;

        baseInitiative = 55;
        baseHitPoints = 240;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Soaring unicorn built with the caller's permanentUnitImprovements.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id294SoaringUnicorn(permanentUnitImprovements));
    }
}
