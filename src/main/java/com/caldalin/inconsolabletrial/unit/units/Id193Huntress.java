/*
 * Sets up a level-2 elf archer with descriptions in two languages, 0.1 evasion and one 40-damage
 * physical attack on any single target. fillPromotionParty appends Id195DarkRanger then
 * Id196InvisibleWarrior, both given the caller's improvements. refreshCurrentParameters(true) is
 * the last step of setup.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id193Huntress extends Unit{
    public Id193Huntress(){}
    public Id193Huntress(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 193;
            nameRU = "Охотница";
            nameEN = "Huntress";
            descriptionRU = "Охотница лесной чащи. Ее добыча редко успевает заметить опасность";
            descriptionEN = "A huntress of the forest thicket. Her prey rarely has time to notice the danger";
            promotionTiers = 6;

            portraitPath = "units/Id193Huntress.jpg";
            attackOneImagePath = "unitActions/arrow1.png";
            groanPath = "sounds/groan/humanFemale4.mp3";
            attackOneSoundPath = "sounds/action/arrow4.mp3";
            attackOneHitPath = "sounds/hit/arrow3.mp3";

            race = Race.Elf;
            type = Type.Playable;
            unitClass = UnitClass.Archer;
            unitType = UnitType.RegularUnit;
            size = 1;

            level = 2;
            subLevel = 1;
            // 515 experience to the next level, 10 above the 505 of Id192PrecisionShooter.
            nextLevelExperience = 515;

            baseInitiative = 60;
            baseHitPoints = 85;
            // It has 0.1 evasion, which Id192PrecisionShooter does not set, while its base damage
            // is 5 lower, 40 against 45.
            evasion = 0.1f;

            attackOne = true;
            baseAttackOneDamage = 40;
            attackOneAccuracy = 0.8f;
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.AnyUnit;
            attackOneNumberOfTargets = 1;

            refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
            // Added in this order after any entries already in the list, and a second call adds
            // them again.
            promotionUnits.add(new Id195DarkRanger(permanentUnitImprovements));
            promotionUnits.add(new Id196InvisibleWarrior(permanentUnitImprovements));
    }

}
