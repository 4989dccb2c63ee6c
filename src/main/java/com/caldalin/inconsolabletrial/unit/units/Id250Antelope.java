/*
 * Defines the antelope, a standalone wild animal with 40 hit points and a next-level threshold of
 * 50, the smallest of these units, plus 10 damage and initiative 60. promotionTiers and level are
 * not assigned, and fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id250Antelope extends Unit {
    public Id250Antelope() {
    }

    public Id250Antelope(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 250;

        this.nameRU = "Антилопа";
        this.nameEN = "Antelope";

        this.portraitPath = "units/Id250Antelope.jpg";
        this.attackOneImagePath = "unitActions/horn1.png";

        this.groanPath = "sounds/groan/animal2.mp3";
        this.attackOneSoundPath = "sounds/action/swing15.mp3";
        this.attackOneHitPath = "sounds/hit/hack2.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.subLevel = 1;
        this.nextLevelExperience = 50;

        this.baseInitiative = 60;
        this.baseHitPoints = 40;

        this.attackOne = true;
        this.baseAttackOneDamage = 10;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Runs after the base stats so derived values use them.
        refreshCurrentParameters(true);
    }

    /**
     * No promotion candidates are added.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
