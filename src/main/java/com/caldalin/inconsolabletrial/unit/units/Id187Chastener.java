/*
 * Defines a playable elf warrior whose single melee attack is flagged to ignore resistances, built
 * on the same Unit template as its siblings. initiateUnitParameters assigns stats, assets and a
 * reputation-based discount, then refreshes the current parameters. fillPromotionParty offers
 * exactly one successor, Id190Executioner, which shares this unit's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id187Chastener extends Unit{
    /**
     * Creates the unit without permanent improvements; only the Unit no-argument constructor runs.
     */
    public Id187Chastener(){}
    public Id187Chastener(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 187;
            nameRU = "Каратель";
            nameEN = "Chastener";
            descriptionRU = "Темный эльф в котором нет уже той чистокровности, а его душа и облик "
                    + "истерзан страшной порчей Кроатона. У него на поле битвы одна цель пока"
                    + "рать тех кто побеспокоил лесную чащу его леса";
            descriptionEN = "The dark elf in which there is no that pureblood, and his soul and appearance "
                    + "is torn apart by the terrible corruption of Kroaton. He has one goal on the battlefield "
                    + "to punish those who disturbed the thicket of his forest";
            promotionTiers = 4;
            portraitPath = "units/Id187Chastener.jpg";
            attackOneImagePath = "unitActions/scythe2.png";
            groanPath = "sounds/groan/humanMale1.mp3";
            attackOneSoundPath = "sounds/action/massiveSwing1.mp3";
            attackOneHitPath = "sounds/hit/massiveHack8.mp3";
            race = Race.Elf;
            type = Type.Playable;
            unitClass =  UnitClass.Warrior;
            unitType = UnitType.RegularUnit;
            size = 1;
            level = 3;
            subLevel = 1;
            nextLevelExperience = 1015;
            baseInitiative = 55;
            baseHitPoints = 160;
            evasion = 0.1f;
            attackOne = true;
            baseAttackOneDamage = 70;
            attackOneAccuracy = 0.8f;   //80%
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.NearestUnits;
            attackOneNumberOfTargets = 1;
            // Among the units here, only this one and its promotion Id190Executioner set this
            // flag, so the branch keeps ignoring resistances after promotion.
            attackOneResistIgnore = true;
            // The reputation threshold multiplier is negative here, unlike the positive fame
            // multiplier on Id186CruelWarrior; the 0.2 discount pairs with it.
            promotionCosts.reputationDiscountThresholdMultiplier = -1f;
            promotionCosts.reputationDiscount = 0.2f;

            refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a single option, so this branch never splits.
        promotionUnits.add(new Id190Executioner(permanentUnitImprovements));
    }
    
}
