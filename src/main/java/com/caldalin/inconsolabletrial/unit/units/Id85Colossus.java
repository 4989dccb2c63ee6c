/*
 * Defines the third-level ranged branch of the Dwarf giant line. Its Water attack reaches up to
 * six targets in any position at 60 base damage, half the Ice giant's 120, and it has 380 hit
 * points against the Ice giant's 400. Base fields are set, then refreshCurrentParameters(true)
 * runs, and fillPromotionParty offers the Bolt thrower and the Creator.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id85Colossus extends Unit {
    public Id85Colossus() { }

    public Id85Colossus(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 85;
        nameRU = "Колосс";
        nameEN = "Colossus";
        promotionTiers = 5;
        portraitPath = "units/Id85Colossus.jpg";
        attackOneImagePath = "unitActions/magicWater1.png";
        groanPath = "sounds/groan/monster15.mp3";
        attackOneSoundPath = "sounds/action/magicWater1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1370;
        baseInitiative = 35;
        baseHitPoints = 380;
        baseWaterResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Water;
        // AnyUnit with six targets replaces the single NearestUnits target of the melee giants,
        // trading damage per hit for reach.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
        // Appended in this order, Bolt thrower first, then Creator, both given the same
        // improvements object.
        promotionUnits.add(new Id88BoltThrower(permanentUnitImprovements));
        promotionUnits.add(new Id89Creator(permanentUnitImprovements));
    }
}
