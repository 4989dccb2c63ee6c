/*
 * Defines the second-level Dwarf giant, with 300 base hit points and a 90-damage physical attack
 * on one nearest target, up from the first-level giant's 210 and 55.
 * refreshCurrentParameters(true) closes initiateUnitParameters. fillPromotionParty then offers a
 * branch between the Ice giant and the Colossus.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id83MountainGiant extends Unit {
    public Id83MountainGiant() { }

    public Id83MountainGiant(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 83;
        nameRU = "Горный великан";
        nameEN = "Mountain giant";
        promotionTiers = 5;
        portraitPath = "units/Id83MountainGiant.jpg";
        attackOneImagePath = "unitActions/bigSword1.png";
        groanPath = "sounds/groan/monster13.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing14.mp3";
        attackOneHitPath = "sounds/hit/massiveHack7.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 2;
        subLevel = 1;
        // At 740, the experience needed for the next level is over five times the first-level
        // giant's 140.
        nextLevelExperience = 740;
        baseInitiative = 35;
        baseHitPoints = 300;
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
        // Both branches are appended in this order, Ice giant first, then Colossus, and they share
        // one improvements object; this order is the order they take in the caller's list.
        promotionUnits.add(new Id84IceGiant(permanentUnitImprovements));
        promotionUnits.add(new Id85Colossus(permanentUnitImprovements));
    }
}
