/*
 * Configures a neutral warrior of Race.HumansElfs with 70 hit points and one 15-damage physical
 * attack on a single nearest target, and lists Id281HeresyFighter as its one promotion. Values are
 * assigned to inherited fields before refreshCurrentParameters(true) is called.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id428PiousWarrior extends Unit {
    public Id428PiousWarrior() {
    }

    public Id428PiousWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 428;
        nameRU = "Благочестивый воин";
        nameEN = "Pious warrior";
        promotionTiers = 4;

        portraitPath = "units/Id428PiousWarrior.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/humanMale11.mp3";
        attackOneSoundPath = "sounds/action/swing15.mp3";
        attackOneHitPath = "sounds/hit/hack16.mp3";

        race = Race.HumansElfs;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;

        subLevel = 1;
        // 55 experience to the next level is far below the hundreds or thousands used by the other
        // units shown, in line with the low 70 hit points and 15 damage.
        nextLevelExperience = 55;

        baseInitiative = 50;
        baseHitPoints = 70;

        attackOne = true;
        baseAttackOneDamage = 15;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The promotion receives the same improvements object this method was given.
        promotionUnits.add(new Id281HeresyFighter(permanentUnitImprovements));
    }
}
