/*
 * Defines the dwarf Rifleman, the level-4 continuation of Serviceman. initiateUnitParameters sets
 * identity, gun media, stats and one AnyUnit attack that also sets attackOneResistIgnore, then
 * refreshes the derived values. fillPromotionParty offers two successors that share this unit's
 * improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id54Rifleman extends Unit {
    public Id54Rifleman() {}

    public Id54Rifleman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 54;
        nameRU = "Бронебойщик";
        nameEN = "Rifleman";
        descriptionRU = "Мушкет этого гнома способен пробить любую броню и поразить цель с любого расстояния";
        descriptionEN = "The musket of this gnome can penetrate any armor and hit the target from any distance";
        promotionTiers = 6;
        portraitPath = "units/Id54Rifleman.jpg";
        attackOneImagePath = "unitActions/gun2.png";
        groanPath = "sounds/groan/humanMale10.mp3";
        attackOneSoundPath = "sounds/action/gun1.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow7.mp3";

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1560;
        baseInitiative = 40;
        // Hit points rise from the Serviceman's 200 to 230.
        baseHitPoints = 230;

        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // The Serviceman's AnyUnit scope is kept, and damage grows from 50 to 70.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        // Among the units here, this is the only one that sets attackOneResistIgnore. This file
        // only stores the flag, and how it affects damage is decided elsewhere.
        attackOneResistIgnore = true;

        // This runs last, after the scope and the flag above are in place.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Two successors, Bomber and Racketeer, are added in that order.
        promotionUnits.add(new Id58Bomber(permanentUnitImprovements));
        promotionUnits.add(new Id59Racketeer(permanentUnitImprovements));
    }
}
