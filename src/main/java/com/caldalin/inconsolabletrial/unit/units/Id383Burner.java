/*
 * Sets up a level-5 Dragon giant of size 2 whose fire attack strikes up to six units anywhere and
 * can set them burning, and names Id384FireDragon as its only promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Испепелитель
 */
public class Id383Burner extends Unit {
    public Id383Burner() {
    }

    public Id383Burner(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 383;
        nameRU = "Испепелитель";
        nameEN = "Burner";
        promotionTiers = 3;

        portraitPath = "units/Id383Burner.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/monster11.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 5;
        subLevel = 1;
        // 3600 experience for level 5, well above the 2400 of Id371PutSatanachia at the same
        // level.
        nextLevelExperience = 3600;

        baseInitiative = 40;
        baseHitPoints = 500;
        baseFireResist = 0.5f;
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        burning = true;
        // Burning accuracy of 0.3f and damage of 30 are the lowest in the fire chain:
        // Id384FireDragon uses 0.4f and 40, Id385GrandFireDragon 0.5f and 50.
        burningAccuracy = 0.3f;
        burningDamage = 30;
        burningDuration = 2;

        // Kept after all assignments so it sees the finished values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id384FireDragon(permanentUnitImprovements));
    }
}
