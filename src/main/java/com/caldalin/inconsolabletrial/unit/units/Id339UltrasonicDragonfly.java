/*
 * Defines a neutral insect archer, id 339, by assigning the inherited Unit fields in
 * initiateUnitParameters and ending with refreshCurrentParameters(true). Its single physical
 * attack uses Scope.AnyUnit, not the NearestUnits scope of the melee insects, with 55 base damage
 * and one target. fillPromotionParty adds nothing to the list, so this unit has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id339UltrasonicDragonfly extends Unit {

    public Id339UltrasonicDragonfly() {    }

    public Id339UltrasonicDragonfly(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 339;
        nameRU = "Ультразвуковая стрекоза";
        nameEN = "Ultrasonic dragonfly";
        portraitPath = "units/Id339UltrasonicDragonfly.jpg";
        attackOneImagePath = "unitActions/jaw2.png";
        groanPath = "sounds/groan/beetle1.mp3";
        attackOneSoundPath = "sounds/action/bite4.mp3";
        attackOneHitPath = "sounds/hit/bite4.mp3";

        race = Race.Insect;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1070;
        // Initiative 70 is the highest among the insects in this group; the hexapod has 45, and
        // the overmind and giant dor have 40 each.
        baseInitiative = 70;
        baseHitPoints = 100;

        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
