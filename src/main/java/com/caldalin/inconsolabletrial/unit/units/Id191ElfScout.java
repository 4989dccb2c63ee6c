/*
 * Defines the level 1 playable elf archer that starts a promotion branch, filling Unit's fields
 * with low base stats and a single AnyUnit-scope physical attack. initiateUnitParameters sets the
 * data and refreshes the current parameters. fillPromotionParty offers Id192PrecisionShooter and
 * Id193Huntress, both built with the shared permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id191ElfScout extends Unit{
    public Id191ElfScout(){}
    public Id191ElfScout(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 191;
            nameRU = "Лазутчик";
            nameEN = "Elf scout";
            descriptionRU = "По достижению возраста меткие и умелые стрелки удостаиваются "
                    + " титула лазутчик. Еще не сильный но уже опасный противник";
            descriptionEN = "Upon reaching the age, sharp and skillful shooters are awarded the title of scout."
                    + " Not yet strong but already a dangerous opponent";
            // Six promotion tiers, the most among these units, which otherwise use 4 or 5.
            promotionTiers = 6;
            portraitPath = "units/Id191ElfScout.jpg";
            attackOneImagePath = "unitActions/arrow1.png";
            groanPath = "sounds/groan/humanFemale1.mp3";
            attackOneSoundPath = "sounds/action/arrow2.mp3";
            attackOneHitPath = "sounds/hit/arrow4.mp3";
            race = Race.Elf;
            type = Type.Playable;
            unitClass =  UnitClass.Archer;
            unitType = UnitType.RegularUnit;
            size = 1;
            level = 1;
            subLevel = 1;
            // The lowest experience threshold here, matching level 1; the others, at levels 2 to
            // 4, need 475 to 1625.
            nextLevelExperience = 110;
            baseInitiative = 60;
            baseHitPoints = 45;
            // No evasion or resistance is assigned, so those stay at whatever Unit sets.
            attackOne = true;
            baseAttackOneDamage = 25;
            attackOneAccuracy = 0.8f;   //80%
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.AnyUnit;
            attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Both branches are appended in order, Id192PrecisionShooter first.
        promotionUnits.add(new Id192PrecisionShooter(permanentUnitImprovements));
        promotionUnits.add(new Id193Huntress(permanentUnitImprovements));
    }
    
}
