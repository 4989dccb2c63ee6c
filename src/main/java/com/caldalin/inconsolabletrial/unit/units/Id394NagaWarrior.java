/*
 * Sets up a level-3 Naga warrior of size 1 with a physical attack on a single nearest unit and
 * some water resist, and names Id395NagaCrusher as its one promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Нага воин
 */
public class Id394NagaWarrior extends Unit {
    public Id394NagaWarrior() {
    }

    public Id394NagaWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 394;
        nameRU = "Нага воин";
        nameEN = "Naga warrior";
        promotionTiers = 2;

        portraitPath = "units/Id394NagaWarrior.jpg";
        attackOneImagePath = "unitActions/spear1.png";
        groanPath = "sounds/groan/humanMale10.mp3";
        attackOneSoundPath = "sounds/action/swing10.mp3";
        attackOneHitPath = "sounds/hit/hack9.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        // 990 experience against 1460 for Id37MinotaurWarrior, also level 3 but a size-2 giant.
        nextLevelExperience = 990;

        baseInitiative = 50;
        baseHitPoints = 200;
        // Water resist of 0.2f is the only resist this unit sets.
        baseWaterResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Stays after every assignment so it reads the final values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a new Id395NagaCrusher carrying the caller's improvements; calling twice would
        // add two.
        promotionUnits.add(new Id395NagaCrusher(permanentUnitImprovements));
    }
}
