/*
 * Defines a playable level 4 elf warrior that ends its promotion branch, filling Unit's fields
 * with stats, assets and two kinds of promotion discount. initiateUnitParameters assigns the data
 * and refreshes the current parameters last. fillPromotionParty adds nothing, so a caller's list
 * is left unchanged.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id188GrimRider extends Unit{
    public Id188GrimRider(){}
    public Id188GrimRider(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 188;
            nameRU = "Мрачный всадник";
            nameEN = "Grim rider";
            descriptionRU = "Конная армия эльфов. Мобильность и знание ландшафта леса делает их серьезными "
                    + "противниками";
            descriptionEN = "Horse army of elves. Mobility and knowledge of the landscape of the forest "
                    + "makes them serious adversaries";
            promotionTiers = 4;
            portraitPath = "units/Id188GrimRider.jpg";
            attackOneImagePath = "unitActions/sword2.png";
            groanPath = "sounds/groan/humanMale2.mp3";
            attackOneSoundPath = "sounds/action/swing25.mp3";
            attackOneHitPath = "sounds/hit/hack6.mp3";
            race = Race.Elf;
            type = Type.Playable;
            unitClass =  UnitClass.Warrior;
            unitType = UnitType.RegularUnit;
            size = 1;
            level = 4;
            subLevel = 1;
            nextLevelExperience = 1625;
            baseInitiative = 60;
            baseHitPoints = 220;
            evasion = 0.1f;
            attackOne = true;
            baseAttackOneDamage = 110;
            // Accuracy 1 is the highest among these units, which otherwise use 0.8.
            attackOneAccuracy = 1f;   //100%
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.NearestUnits;
            attackOneNumberOfTargets = 1;
            
            promotionCosts.reputationDiscountThresholdMultiplier = 1f;
            promotionCosts.reputationDiscount = 0.1f;
            // A title from ParametersParty gates a separate 0.4 discount alongside the 0.1
            // reputation discount set above; this is why the file imports ParametersParty.
            promotionCosts.titleNeededForDiscount = ParametersParty.Title.moonlightSentinel;
            promotionCosts.titleDiscount = 0.4f;

        refreshCurrentParameters(true);
    }

    /**
     * Leaves the list untouched; Id186CruelWarrior is the unit that offers this one.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
    
}
