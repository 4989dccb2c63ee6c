/*
 * Defines the Archdruid, a level-4 elf earth mage reached from the Druid. initiateUnitParameters
 * raises the druid's figures to 125 hit points, 60 damage and 0.35 earth resistance, and adds a
 * 0.2 reputation discount. fillPromotionParty continues the line to 211 and 212.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id208Archdruid extends Unit {
    
    public Id208Archdruid() {
    }
    
    public Id208Archdruid(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    
    @Override
    public void initiateUnitParameters() {
        id = 208;
        nameRU = "Верховный друид";
        nameEN = "Archdruid";
        descriptionRU = "Мудрецы и старейшины лесных эльфов. Которые превозмогая себя пришли на помощь к темным эльфам перед лицoм общего врага - гономов";
        descriptionEN = "Sages and elders of forest elves. Which overcoming themselves came to aid the dark elves in front of a common enemy - dwarves";
        promotionTiers = 5;
        portraitPath = "units/Id208Archdruid.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanMale4.mp3"; 
        attackOneSoundPath = "sounds/action/magicEarth1.mp3"; 
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        // 1665 experience is less than the 1790 needed by its sibling promotion 207.
        nextLevelExperience = 1665;
        baseInitiative = 45;
        baseHitPoints = 125;
        baseEarthResist = 0.35f;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Only reputation modifiers are set here; the gold and fame fields keep whatever
        // promotionCosts already holds.
        promotionCosts.reputationDiscountThresholdMultiplier = 1f;
        promotionCosts.reputationDiscount = 0.2f;
        // Last step, so the refresh sees the raised earth resistance and damage.
        refreshCurrentParameters(true);
    } 

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends the two next-tier options in the order 211 then 212, each sharing the caller's
        // improvements object.
        promotionUnits.add(new Id211RiverSpirit(permanentUnitImprovements));
        promotionUnits.add(new Id212LordOfTheForest(permanentUnitImprovements));
    }
}
