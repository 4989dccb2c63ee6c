/*
 * Sets up the goblin mage, the middle step of the disciple chain. It is a level-1 air mage with 60
 * hit points and an air resistance of 0.3, dealing 20 base damage to up to six targets. Its
 * promotion list gets one new Id267Electron, built from the same improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гоблин маг
 */
public class Id266GoblinMage extends Unit {
    public Id266GoblinMage() {
    }

    public Id266GoblinMage(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 266;
        nameRU = "Гоблин маг";
        nameEN = "Goblin mage";
        promotionTiers = 3;

        portraitPath = "units/Id266GoblinMage.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/goblin8.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        // 110 experience to the next level, between the disciple's 50 and the Electron's 460.
        nextLevelExperience = 110;

        baseInitiative = 35;
        baseHitPoints = 60;
        baseAirResist = 0.3f;
        attackOne = true;
        // Base damage doubles from the disciple's 10 and rises to 35 at the Electron.
        baseAttackOneDamage = 20;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Placed after every assignment, so the refresh sees the finished base values.
        refreshCurrentParameters(true);
    }

    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The Electron's own fillPromotionParty adds nothing, so the chain ends there.
        promotionUnits.add(new Id267Electron(permanentUnitImprovements));
    }
}
