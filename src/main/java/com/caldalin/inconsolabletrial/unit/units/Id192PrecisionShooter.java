/*
 * Sets up a level-2 elf archer with descriptions in two languages and one 45-damage physical
 * attack on any single target at 0.9 accuracy. fillPromotionParty appends Id194Patrolman as its
 * one promotion, using the caller's improvements. refreshCurrentParameters(true) runs after every
 * field is set.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id192PrecisionShooter extends Unit{
    public Id192PrecisionShooter(){}
    public Id192PrecisionShooter(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 192;
            nameRU = "Меткий стрелок";
            nameEN = "Precision shooter";
            // One of two units here that set descriptionRU and descriptionEN; the rest leave them
            // as they are.
            descriptionRU = "Стрелок, чьи стрелы почти никогда не пролетают мимо цели";
            descriptionEN = "A shooter whose arrows almost never miss their target";
            promotionTiers = 6;

            portraitPath = "units/Id192PrecisionShooter.jpg";
            attackOneImagePath = "unitActions/arrow1.png";
            groanPath = "sounds/groan/humanMale1.mp3";
            attackOneSoundPath = "sounds/action/arrow3.mp3";
            attackOneHitPath = "sounds/hit/arrow1.mp3";

            race = Race.Elf;
            type = Type.Playable;
            unitClass = UnitClass.Archer;
            unitType = UnitType.RegularUnit;
            size = 1;

            level = 2;
            subLevel = 1;
            nextLevelExperience = 505;

            baseInitiative = 60;
            baseHitPoints = 80;

            attackOne = true;
            baseAttackOneDamage = 45;
            // 0.9 accuracy, the highest of any attack in this set, where most use 0.8.
            attackOneAccuracy = 0.9f;
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.AnyUnit;
            attackOneNumberOfTargets = 1;

            refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
            // Appends a single promotion without clearing the list.
            promotionUnits.add(new Id194Patrolman(permanentUnitImprovements));
    }

}
