/*
 * Defines the first-level Dwarf giant, a size-2 melee unit with one physical attack of 55 base
 * damage at 0.8 accuracy against a single nearest target. initiateUnitParameters sets the base
 * fields and ends with refreshCurrentParameters(true). fillPromotionParty names its one promotion,
 * the Mountain giant, and hands it the same improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id82Giant extends Unit {
    public Id82Giant() { }

    public Id82Giant(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 82;
        nameRU = "Гигант";
        nameEN = "Giant";
        promotionTiers = 5;
        portraitPath = "units/Id82Giant.jpg";
        attackOneImagePath = "unitActions/bigAxe1.png";
        groanPath = "sounds/groan/monster12.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing13.mp3";
        attackOneHitPath = "sounds/hit/massiveHack6.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        // Size 2 sets the giants apart from the size-1 Elder and Skilled fighter.
        size = 2;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 140;
        baseInitiative = 35;
        baseHitPoints = 210;
        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
        // Appends exactly one candidate to the caller's list; the improvements reference is passed
        // on, so the promoted unit is built from the same permanent improvements object as this
        // one.
        promotionUnits.add(new Id83MountainGiant(permanentUnitImprovements));
    }
}
