/*
 * Defines a neutral lizardman warrior, id 346, the middle step of the lizardman chain, with fields
 * assigned in initiateUnitParameters before refreshCurrentParameters(true). Each step of the chain
 * adds 1 level, 40 hit points and 25 attack damage. That gives 90 and 25 for the soldier, 130 and
 * 50 here, and 170 and 75 for the general, all at initiative 60.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id346LizardmanRaider extends Unit {

    public Id346LizardmanRaider() {    }

    public Id346LizardmanRaider(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 346;
        nameRU = "Ящер рейдер";
        nameEN = "Lizardman raider";
        promotionTiers = 3;
        portraitPath = "units/Id346LizardmanRaider.jpg";
        // Replaces the soldier's sword image and swing sounds with an axe image and massive swing
        // and hack sounds.
        attackOneImagePath = "unitActions/bigAxe1.png";
        groanPath = "sounds/groan/orc21.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing13.mp3";
        attackOneHitPath = "sounds/hit/massiveHack3.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 535;
        baseInitiative = 60;
        baseHitPoints = 130;

        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The general is the only promotion offered, built with the caller's improvements.
        promotionUnits.add(new Id347LizardmanGeneral(permanentUnitImprovements));
    }

}
