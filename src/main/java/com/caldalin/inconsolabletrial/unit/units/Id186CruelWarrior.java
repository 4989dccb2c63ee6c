/*
 * Defines a playable elf warrior by assigning fixed stats, asset paths and a fame discount to the
 * fields it inherits from Unit. initiateUnitParameters fills those fields and ends by refreshing
 * the current parameters from them. fillPromotionParty offers two promotion targets, each built
 * with the same permanent improvements object this unit was given.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id186CruelWarrior extends Unit{
    public Id186CruelWarrior(){}
    /**
     * Passes the improvements to Unit; fillPromotionParty reuses this same object for the units it
     * creates, so promoted units share it.
     */
    public Id186CruelWarrior(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 186;
            nameRU = "Жестокий воитель";
            nameEN = "Cruel warrior";
            descriptionRU = "Темное порождение Кроатона. Пока чистокровные эльфы отступали, жестокий воитель"
                    + " поднял восстание и выгнал народ гномов из своих лесов";
            descriptionEN = "Dark creature of Kroaton. While the pureblood elves were retreating, "
                    + "the cruel warrior raised an uprising and drove the dwarves out of their forests";
            promotionTiers = 4;
            portraitPath = "units/Id186CruelWarrior.jpg";
            attackOneImagePath = "unitActions/sword2.png";
            groanPath = "sounds/groan/humanMale13.mp3";
            attackOneSoundPath = "sounds/action/swing24.mp3";
            attackOneHitPath = "sounds/hit/hack5.mp3";
            race = Race.Elf;
            type = Type.Playable;
            unitClass =  UnitClass.Warrior;
            unitType = UnitType.RegularUnit;
            size = 1;
            level = 3;
            subLevel = 1;
            nextLevelExperience = 915;
            baseInitiative = 55;
            baseHitPoints = 170;
            evasion = 0.1f;
            attackOne = true;
            baseAttackOneDamage = 75;
            attackOneAccuracy = 0.8f;   //80%
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.NearestUnits;
            attackOneNumberOfTargets = 1;
            promotionCosts.fameDiscountThresholdMultiplier = 1f;
            promotionCosts.fameDiscount = 0.2f;

        // Must stay after every assignment above so that whatever it derives works from this
        // unit's final base values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds the two branches in a fixed order, Id188GrimRider then Id189Bladedancer, appending
        // to whatever the caller's list already holds.
        promotionUnits.add(new Id188GrimRider(permanentUnitImprovements));
        promotionUnits.add(new Id189Bladedancer(permanentUnitImprovements));
    }
    
}
