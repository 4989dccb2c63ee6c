/*
 * Starts an undead giant line at level 1: size 2, Death resist 0.4 and a physical claw limited to
 * nearest units. initiateUnitParameters fills the inherited base fields and then calls
 * refreshCurrentParameters. fillPromotionParty offers exactly one next step, the Bone gravedigger,
 * built with the caller's improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id170GraveWorm extends Unit {
    public Id170GraveWorm() {
    }

    public Id170GraveWorm(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 170;
        nameRU = "Могильный червь"; nameEN = "Grave worm";
        promotionTiers = 5;
        portraitPath = "units/Id170GraveWorm.jpg";
        attackOneImagePath = "unitActions/claw1.png";
        groanPath = "sounds/groan/undead14.mp3";
        attackOneSoundPath = "sounds/action/swing10.mp3";
        attackOneHitPath = "sounds/hit/hack13.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        // Every giant here has size 2 with class Giant, while the mage and archer units have size
        // 1.
        size = 2;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 140;
        baseInitiative = 45;
        baseHitPoints = 170;
        baseDeathResist = 0.4f;
        attackOne = true;
        // Scope NearestUnits, rather than AnyUnit, limits which units this one-target attack may
        // choose from.
        baseAttackOneDamage = 45; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // With only one candidate, the list grows by a single entry.
        promotionUnits.add(new Id171BoneGravedigger(permanentUnitImprovements));
    }
}
