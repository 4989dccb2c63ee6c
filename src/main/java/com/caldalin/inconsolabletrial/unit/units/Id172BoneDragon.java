/*
 * Level-3 undead giant on the Bone gravedigger's first branch. It raises hit points to 310 and
 * claw damage to 110 and keeps a single physical nearest-unit attack. initiateUnitParameters sets
 * the inherited base fields and then refreshCurrentParameters runs. fillPromotionParty offers two
 * level-4 units, the Dragon necromancer and the Hopes devourer.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id172BoneDragon extends Unit {
    public Id172BoneDragon() {
    }

    public Id172BoneDragon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 172;
        nameRU = "Костяной дракон"; nameEN = "Bone dragon";
        promotionTiers = 5;
        portraitPath = "units/Id172BoneDragon.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        groanPath = "sounds/groan/undead16.mp3";
        attackOneSoundPath = "sounds/action/swing12.mp3";
        attackOneHitPath = "sounds/hit/hack15.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1490;
        baseInitiative = 45;
        baseHitPoints = 310;
        baseDeathResist = 0.4f;
        attackOne = true;
        // Accuracy, source, scope and target count match the two lower tiers; only the damage
        // grows, from 45 to 80 and now to 110.
        baseAttackOneDamage = 110; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Both candidates are appended and each gets the caller's improvements object, so any
        // entries already in the list stay.
        promotionUnits.add(new Id174DragonNecromancer(permanentUnitImprovements));
        promotionUnits.add(new Id175HopesDevourer(permanentUnitImprovements));
    }
}
