/*
 * Sets up a level-6 Dragon giant, the middle step from Id383Burner to Id385GrandFireDragon, whose
 * fire attack hits up to six units anywhere and may apply burning.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Огненный дракон
 */
public class Id384FireDragon extends Unit {
    public Id384FireDragon() {
    }

    public Id384FireDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 384;
        nameRU = "Огненный дракон";
        nameEN = "Fire dragon";
        promotionTiers = 3;

        portraitPath = "units/Id384FireDragon.jpg";
        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/monster12.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;

        size = 2;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 4100;

        baseInitiative = 40;
        baseHitPoints = 600;
        // Fire resist goes 0.5f, 0.6f here, then 0.75f along the chain, so the last step rises by
        // 0.15f rather than 0.1f.
        baseFireResist = 0.6f;
        attackOne = true;
        // Base damage of 105 sits 15 above Id383Burner's 90 and 15 below Id385GrandFireDragon's
        // 120.
        baseAttackOneDamage = 105;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        burning = true;
        burningAccuracy = 0.4f;
        burningDamage = 40;
        burningDuration = 2;

        // Must come last so it reads completed values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a new Id385GrandFireDragon carrying the caller's improvements object.
        promotionUnits.add(new Id385GrandFireDragon(permanentUnitImprovements));
    }
}
