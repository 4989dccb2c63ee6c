/*
 * Defines the ram, a standalone level-1 wild animal. Its initiative of 40 sits below the wolves'
 * 50 and the deer's 60 and matches the bear's, offset by 120 hit points. It has one 25-damage
 * physical horn attack on a nearest unit and offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id251Ram extends Unit {
    public Id251Ram() {
    }

    public Id251Ram(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 251;

        this.nameRU = "Баран";
        this.nameEN = "Ram";

        this.portraitPath = "units/Id251Ram.jpg";
        this.attackOneImagePath = "unitActions/horn1.png";

        this.groanPath = "sounds/groan/animal3.mp3";
        this.attackOneSoundPath = "sounds/action/swing16.mp3";
        this.attackOneHitPath = "sounds/hit/hack3.mp3";

        this.race = Race.WildAnimal;
        this.type = Type.Neutral;
        this.unitClass = UnitClass.Warrior;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 1;
        this.subLevel = 1;
        // The same threshold as the dire wolf, which also shares its level, hit points and damage.
        this.nextLevelExperience = 95;

        this.baseInitiative = 40;
        this.baseHitPoints = 120;

        this.attackOne = true;
        this.baseAttackOneDamage = 25;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        this.attackOneScope = Scope.NearestUnits;
        this.attackOneNumberOfTargets = 1;

        // Runs after all base fields so derived values use them.
        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing, leaving promotionUnits unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
