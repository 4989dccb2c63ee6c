/*
 * Sets up a level-6 Dragon warrior with one physical attack on a single nearest unit and some fire
 * resist, promoting to Id380SteelDragon.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Суровый дракон
 */
public class Id379SevereDragon extends Unit {
    public Id379SevereDragon() {
    }

    public Id379SevereDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 379;
        nameRU = "Суровый дракон";
        nameEN = "Severe dragon";
        promotionTiers = 2;

        portraitPath = "units/Id379SevereDragon.jpg";
        attackOneImagePath = "unitActions/claw3.png";
        groanPath = "sounds/groan/monster9.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing9.mp3";
        attackOneHitPath = "sounds/hit/massiveHack6.mp3";

        race = Race.Dragon;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 6;
        subLevel = 1;
        // 2850 is 50 above Id372Nefthada's 2800 at the same level.
        nextLevelExperience = 2850;

        baseInitiative = 50;
        baseHitPoints = 320;
        baseFireResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 140;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // NearestUnits with a single target, the same pairing Id36MatureBull and
        // Id37MinotaurWarrior use for their attacks.
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends a new Id380SteelDragon built with the caller's improvements; it keeps the 0.3f
        // fire resist and raises base damage from 140 to 165.
        promotionUnits.add(new Id380SteelDragon(permanentUnitImprovements));
    }
}
