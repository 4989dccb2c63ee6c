/*
 * Defines a neutral lizardman warrior, id 345, the entry unit of a three-step chain:
 * fillPromotionParty adds an Id346LizardmanRaider, which in turn offers Id347LizardmanGeneral.
 * initiateUnitParameters sets the inherited Unit fields and calls refreshCurrentParameters(true)
 * once they are all assigned.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id345LizardmanSoldier extends Unit {

    public Id345LizardmanSoldier() {    }

    public Id345LizardmanSoldier(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 345;
        nameRU = "Ящер солдат";
        nameEN = "Lizardman soldier";
        promotionTiers = 3;
        portraitPath = "units/Id345LizardmanSoldier.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/orc20.mp3";
        attackOneSoundPath = "sounds/action/swing11.mp3";
        attackOneHitPath = "sounds/hit/hack18.mp3";

        race = Race.LizardMan;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        // Level 1 with 90 experience to the next level, the lowest of the three; the raider needs
        // 535 and the general 935.
        nextLevelExperience = 90;
        baseInitiative = 60;
        baseHitPoints = 90;

        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Passes the same improvements object on, so the raider is built with it.
        promotionUnits.add(new Id346LizardmanRaider(permanentUnitImprovements));
    }

}
