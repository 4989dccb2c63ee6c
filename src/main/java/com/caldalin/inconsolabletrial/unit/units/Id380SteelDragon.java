/*
 * Sets up the level-7 Dragon warrior that Id379SevereDragon promotes to: one physical attack on a
 * single nearest unit, fire and physical resists, and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Стальной дракон
 */
public class Id380SteelDragon extends Unit {
    public Id380SteelDragon() {
    }

    public Id380SteelDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 380;
        nameRU = "Стальной дракон";
        nameEN = "Steel dragon";
        promotionTiers = 2;

        portraitPath = "units/Id380SteelDragon.jpg";
        attackOneImagePath = "unitActions/claw3.png";
        groanPath = "sounds/groan/monster10.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing11.mp3";
        attackOneHitPath = "sounds/hit/massiveHack7.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3350;

        baseInitiative = 50;
        baseHitPoints = 380;
        baseFireResist = 0.3f;
        // Physical resist, 0.2f, is new at this step; the fire resist of 0.3f is unchanged from
        // the previous dragon.
        basePhysicalDamageResist = 0.2f;
        attackOne = true;
        baseAttackOneDamage = 165;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Stays below every assignment so anything it reads is final.
        refreshCurrentParameters(true);
    }

    /**
     * Empty, so the caller's list is left as it came and the chain ends here.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
