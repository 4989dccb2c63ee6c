/*
 * Configures a neutral Naga warrior at level 4 by assigning fixed values to fields inherited from
 * Unit: identity, names, portrait and sound paths, race and class, experience data, and one
 * physical attack on a single target in the nearest-units scope. initiateUnitParameters sets every
 * value first and calls refreshCurrentParameters(true) last. The constructor that takes
 * improvements passes them straight to the Unit constructor.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Нага сокрушитель
 */
public class Id395NagaCrusher extends Unit {
    public Id395NagaCrusher() {
    }

    public Id395NagaCrusher(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 395;
        nameRU = "Нага сокрушитель";
        nameEN = "Naga crusher";
        promotionTiers = 2;

        portraitPath = "units/Id395NagaCrusher.jpg";
        attackOneImagePath = "unitActions/mace2.png";
        groanPath = "sounds/groan/humanMale11.mp3";
        attackOneSoundPath = "sounds/action/swing24.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow2.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1620;

        baseInitiative = 50;
        baseHitPoints = 250;
        baseWaterResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing to the list, so this unit offers no promotion.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
