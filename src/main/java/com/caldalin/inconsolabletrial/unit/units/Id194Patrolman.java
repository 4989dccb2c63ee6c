/*
 * Sets up a level-3 elf archer, promoted from Id192PrecisionShooter, with 110 hit points, a
 * 60-damage physical attack on any single target and a fame-based cost discount.
 * fillPromotionParty appends Id197Marauder then Id198Sentry with the caller's improvements.
 * refreshCurrentParameters(true) runs once all fields are set.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Патрульный
 */
public class Id194Patrolman extends Unit {
    public Id194Patrolman() {
    }

    public Id194Patrolman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 194;
        nameRU = "Патрульный";
        nameEN = "Patrolman";
        promotionTiers = 6;

        portraitPath = "units/Id194Patrolman.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanMale5.mp3";
        attackOneSoundPath = "sounds/action/arrow1.mp3";
        attackOneHitPath = "sounds/hit/arrow1.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 990;

        baseInitiative = 60;
        baseHitPoints = 110;
        attackOne = true;
        baseAttackOneDamage = 60;
        // Accuracy falls back to 0.8 from the 0.9 of Id192PrecisionShooter, while base damage
        // rises from 45 to 60.
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Fame with a +1 multiplier and a 0.2 discount; Id179Dracolich uses the same multiplier
        // with 0.25.
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id197Marauder(permanentUnitImprovements));
        promotionUnits.add(new Id198Sentry(permanentUnitImprovements));
    }
}
