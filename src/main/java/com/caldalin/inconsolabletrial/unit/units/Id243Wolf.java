/*
 * Defines the wolf, the first unit of a three-tier chain. initiateUnitParameters sets its stats
 * and assets, and fillPromotionParty offers the dire wolf as its only promotion. promotionTiers is
 * 3 for each unit in that chain.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id243Wolf extends Unit {
    public Id243Wolf() {
    }

    public Id243Wolf(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 243;

        this.nameRU = "Волк";
        this.nameEN = "Wolf";

        this.promotionTiers = 3;

        this.portraitPath = "units/Id243Wolf.jpg";
        this.attackOneImagePath = "unitActions/jaw1.png";

        this.groanPath = "sounds/groan/animal1.mp3";
        this.attackOneSoundPath = "sounds/action/bite1.mp3";
        this.attackOneHitPath = "sounds/hit/bite1.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        // level is not assigned in this method, unlike in the dire wolf, so it keeps whatever
        // value it already holds.
        this.subLevel = 1;
        this.nextLevelExperience = 55;

        this.baseInitiative = 50;
        this.baseHitPoints = 60;

        this.attackOne = true;
        this.baseAttackOneDamage = 15;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Runs after all base fields, so values derived from them use the numbers above.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends exactly one candidate, built with the same permanent improvements passed in, so
        // the promoted unit is created with them.
        promotionUnits.add(new Id244DireWolf(permanentUnitImprovements));
    }
}
