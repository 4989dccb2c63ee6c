/*
 * Defines the bear, a standalone level-2 wild animal with one claw attack on a single nearest unit
 * and no promotion. It pairs a low initiative of 40 with 180 hit points and 55 damage, the highest
 * hit points and damage among the animals here.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id252Bear extends Unit {
    public Id252Bear() {
    }

    public Id252Bear(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 252;

        this.nameRU = "Медведь";
        this.nameEN = "Bear";

        this.portraitPath = "units/Id252Bear.jpg";
        // The claw1 image, where the other animals use jaw or horn images.
        this.attackOneImagePath = "unitActions/claw1.png";

        this.groanPath = "sounds/groan/animal4.mp3";
        this.attackOneSoundPath = "sounds/action/swing17.mp3";
        this.attackOneHitPath = "sounds/hit/hack4.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 2;
        this.subLevel = 1;
        this.nextLevelExperience = 465;

        this.baseInitiative = 40;
        this.baseHitPoints = 180;

        this.attackOne = true;
        this.baseAttackOneDamage = 55;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Runs last so derived values see the final base stats.
        refreshCurrentParameters(true);
    }

    /**
     * Adds no promotion candidates.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
