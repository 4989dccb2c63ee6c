/*
 * Defines the deer, the first unit of a three-tier chain that ends in the spirit deer.
 * fillPromotionParty offers the sublime deer as its only promotion, and the stats set here are the
 * chain's starting point. Like its successors, it has initiative 60, higher than the wolves' 50.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id247Deer extends Unit {
    public Id247Deer() {
    }

    public Id247Deer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 247;

        this.nameRU = "Олень";
        this.nameEN = "Deer";

        this.promotionTiers = 3;

        this.portraitPath = "units/Id247Deer.jpg";
        this.attackOneImagePath = "unitActions/horn1.png";

        this.groanPath = "sounds/groan/animal5.mp3";
        this.attackOneSoundPath = "sounds/action/swing12.mp3";
        this.attackOneHitPath = "sounds/hit/hack15.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        // level is left unassigned here, as in the wolf and antelope, while the sublime deer sets
        // it to 1.
        this.subLevel = 1;
        this.nextLevelExperience = 55;

        this.baseInitiative = 60;
        this.baseHitPoints = 50;

        this.attackOne = true;
        this.baseAttackOneDamage = 10;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Runs after all base fields so derived values use them.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends one candidate, built with the same improvements object that was passed in.
        promotionUnits.add(new Id248SublimeDeer(permanentUnitImprovements));
    }
}
