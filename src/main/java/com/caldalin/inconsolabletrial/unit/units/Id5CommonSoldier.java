/*
 * Sets up the level-2 orc warrior with id 5, the only non-dwarf unit in these files. It has no
 * description fields and no promotion-cost fields. It offers two promotion choices instead of one,
 * and initiateUnitParameters ends with refreshCurrentParameters(true) after all base fields are
 * set.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id5CommonSoldier extends Unit {

    public Id5CommonSoldier() {
    }

    public Id5CommonSoldier(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 5;
        nameRU = "Рядовой";
        nameEN = "Common soldier";
        promotionTiers = 6;
        portraitPath = "units/Id5CommonSoldier.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/orc4.mp3";
        attackOneSoundPath = "sounds/action/swing3.mp3";
        attackOneHitPath = "sounds/hit/hack2.mp3";

        //basic
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 2;
        subLevel = 1;
        // A threshold of 485, against 2340 to 2790 for the level-5 and level-6 dwarves here.
        nextLevelExperience = 485;
        baseInitiative = 45;

        //hit points
        baseHitPoints = 180;

        //attackOne
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // This runs after every field above is set, so it sees their final values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds two candidates in order, Id6Soldier then Id7Cautery, both built from the same
        // improvements object. No other class in these files adds more than one.
        promotionUnits.add(new Id6Soldier(permanentUnitImprovements));
        promotionUnits.add(new Id7Cautery(permanentUnitImprovements));
    }
}
