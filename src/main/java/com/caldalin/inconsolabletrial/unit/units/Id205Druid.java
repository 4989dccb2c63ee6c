/*
 * Defines the Druid, a level-3 elf mage with an earth attack. The shared Unit machinery configures
 * it through two overrides: initiateUnitParameters fills its base stats, asset paths and attack
 * settings, and fillPromotionParty offers two promotion targets, 207 and 208.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id205Druid extends Unit {
    
    public Id205Druid() {
    }
    
    /**
     * Hands the improvements to the Unit constructor; the no-argument constructor above leaves
     * that step out.
     */
    public Id205Druid(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    
    @Override
    public void initiateUnitParameters() {
        id = 205;
        nameRU = "Друид";
        nameEN = "Druid";
        descriptionRU = "Представитель лесных и чистокровных эльфов, которые во время молчания их прародителя вендиго не присягнул кроатону. А стали познавать себя и стихии природы";
        descriptionEN = "A representative of the forest and pureblood elves who, during the silence of their ancestor Vendigo, did not swear to the Croathan. And they began to know themselves and the elements of nature";
        promotionTiers = 5;
        portraitPath = "units/Id205Druid.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanMale1.mp3"; 
        attackOneSoundPath = "sounds/action/magicEarth1.mp3"; 
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        // 1035 experience reaches the next level; the wind voyager at the same level and sub-level
        // needs 1045.
        nextLevelExperience = 1035;
        baseInitiative = 45;
        baseHitPoints = 95;
        baseEarthResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Comes after every base field is set, so whatever it derives from them uses this unit's
        // final numbers.
        refreshCurrentParameters(true);
    } 

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Both options get the caller's improvements object, and they are appended in the order
        // 207 then 208.
        promotionUnits.add(new Id207SoulArsonist(permanentUnitImprovements));
        promotionUnits.add(new Id208Archdruid(permanentUnitImprovements));
    }
}
