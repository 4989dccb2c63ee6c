/*
 * Defines the hell hound, a standalone level-2 wild animal with no promotion. Its bite is sourced
 * as Fire rather than PhysicalDamage, and it sets baseFireResist, which none of the other units
 * here assign. promotionTiers is not set, unlike in the wolf and deer chains.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id246HellHound extends Unit {
    public Id246HellHound() {
    }

    public Id246HellHound(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 246;

        this.nameRU = "Адская гончая";
        this.nameEN = "Hell hound";

        this.portraitPath = "units/Id246HellHound.jpg";
        this.attackOneImagePath = "unitActions/jaw1.png";

        this.groanPath = "sounds/groan/animal4.mp3";
        this.attackOneSoundPath = "sounds/action/bite4.mp3";
        this.attackOneHitPath = "sounds/hit/bite4.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 2;
        this.subLevel = 1;
        this.nextLevelExperience = 490;

        this.baseInitiative = 50;
        this.baseHitPoints = 150;
        // The only resistance assigned by any unit here.
        this.baseFireResist = 0.35f;

        this.attackOne = true;
        this.baseAttackOneDamage = 45;
        this.attackOneAccuracy = 0.8f;
        // Fire instead of PhysicalDamage, the source every other attack here uses.
        this.attackOneSource = AttackSource.Fire;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Runs after the resistance and attack fields so both are in place.
        refreshCurrentParameters(true);
    }

    /**
     * Adds no units, so no promotion is offered.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
