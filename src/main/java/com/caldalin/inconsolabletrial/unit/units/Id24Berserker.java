/*
 * Defines the orc berserker, a playable level-4 archer with two identical thrown-axe attacks. Both
 * attacks use AnyUnit scope, and the second picks a new target because attackTwoNewTarget is set.
 * It also adjusts promotionCosts before the refresh. It adds no promotion candidates, even though
 * promotionTiers is 5.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id24Berserker extends Unit {
    public Id24Berserker() {
    }

    public Id24Berserker(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        this.id = 24;

        this.nameRU = "Берсеркер";
        this.nameEN = "Berserker";

        // Five tiers, where the wolf and deer chains use 3.
        this.promotionTiers = 5;

        this.portraitPath = "units/Id24Berserker.jpg";
        this.attackOneImagePath = "unitActions/throwingAxe2.png";
        this.attackTwoImagePath = "unitActions/throwingAxe2.png";

        this.groanPath = "sounds/groan/orc23.mp3";
        this.attackOneSoundPath = "sounds/action/throw2.mp3";
        this.attackTwoSoundPath = "sounds/action/throw2.mp3";
        this.attackOneHitPath = "sounds/hit/hack13.mp3";
        this.attackTwoHitPath = "sounds/hit/hack13.mp3";

        this.race = Race.Orc;
        this.type = Type.Playable;
        this.unitClass = UnitClass.Archer;
        this.unitType = UnitType.RegularUnit;

        this.size = 1;
        this.level = 4;
        this.subLevel = 1;
        this.nextLevelExperience = 1555;

        this.baseInitiative = 55;
        this.baseHitPoints = 130;

        this.attackOne = true;
        this.baseAttackOneDamage = 45;
        this.attackOneAccuracy = 0.8f;
        this.attackOneSource = AttackSource.PhysicalDamage;
        // Unlike the NearestUnits scope of the melee units, both attacks here may reach any unit.
        this.attackOneScope = Scope.AnyUnit;
        this.attackOneNumberOfTargets = 1;

        this.attackTwo = true;
        this.attackTwoNewTarget = true;
        this.baseAttackTwoDamage = 45;
        this.attackTwoAccuracy = 0.8f;
        this.attackTwoSource = AttackSource.PhysicalDamage;
        this.attackTwoScope = Scope.AnyUnit;
        this.attackTwoNumberOfTargets = 1;

        // Both discounts use a threshold multiplier of 1, but the reputation discount is negative
        // (-0.30f) while the fame discount is positive (0.20f).
        this.promotionCosts.reputationDiscountThresholdMultiplier = 1;
        this.promotionCosts.reputationDiscount = -0.30f;

        this.promotionCosts.fameDiscountThresholdMultiplier = 1;
        this.promotionCosts.fameDiscount = 0.20f;

        // Called after promotionCosts as well, so every field set above is in place before it
        // runs.
        refreshCurrentParameters(true);
    }

    /**
     * Adds no units to promotionUnits.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }
}
