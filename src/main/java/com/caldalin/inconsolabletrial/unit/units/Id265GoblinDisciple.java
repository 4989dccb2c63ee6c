/*
 * Sets up the goblin disciple, a size-1 air mage with 30 hit points whose one attack may reach up
 * to six targets for 10 base damage. Its only promotion is Id266GoblinMage, which offers
 * Id267Electron, which offers nothing. That makes a chain of three units, the same number as
 * promotionTiers.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гоблин ученик
 */
public class Id265GoblinDisciple extends Unit {
    public Id265GoblinDisciple() {
    }

    public Id265GoblinDisciple(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 265;
        nameRU = "Гоблин ученик";
        nameEN = "Goblin disciple";
        promotionTiers = 3;

        portraitPath = "units/Id265GoblinDisciple.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/goblin7.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.GoblinsOgres;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        subLevel = 1;
        // This is the smallest threshold in the chain: 50 here, then 110 for the mage, then 460
        // for the Electron.
        nextLevelExperience = 50;

        baseInitiative = 35;
        baseHitPoints = 30;
        baseAirResist = 0.25f;
        attackOne = true;
        baseAttackOneDamage = 10;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        // Up to six targets, where the feral goblin and the shamans use one.
        attackOneNumberOfTargets = 6;

        // Runs only after all base values are set.
        refreshCurrentParameters(true);
    }

    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Builds a new candidate from the same improvements object this unit was given, and adds
        // exactly one entry per call.
        promotionUnits.add(new Id266GoblinMage(permanentUnitImprovements));
    }
}
