/*
 * Sets up the mainstay of the tribe, a playable orc archer at level 5 with 140 hit points, 100
 * base physical damage, regeneration 40 and physical damage block. It is the only one of these
 * units that sets promotion cost values. Those values are a gold multiplier and reputation and
 * title discounts, with the title discount tied to the tribalChieftain title. Its
 * fillPromotionParty is empty even though promotionTiers is 5.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id26MainstayOfTheTribe extends Unit {
    public Id26MainstayOfTheTribe() {}

    public Id26MainstayOfTheTribe(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    public void initiateUnitParameters() {
        id = 26;
        nameRU = "Оплот племени";
        nameEN = "Mainstay of the tribe";
        promotionTiers = 5;

        portraitPath = "units/Id26MainstayOfTheTribe.jpg";
        attackOneImagePath = "unitActions/javelin3.png";
        groanPath = "sounds/groan/orc1.mp3";
        attackOneSoundPath = "sounds/action/swing11.mp3";
        attackOneHitPath = "sounds/hit/hack14.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        // 2510 experience to the next level, the largest threshold among these units.
        nextLevelExperience = 2510;

        baseInitiative = 55;
        baseHitPoints = 140;
        // Regeneration is set only here among these units, together with the physical damage block
        // flag below.
        regeneration = 40;
        physicalDamageBlock = true;
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // These values are written into the promotionCosts object that Unit already holds, rather
        // than into a new one.
        promotionCosts.goldMultiplier = 1.3f;
        promotionCosts.reputationDiscountThresholdMultiplier = 1.0f;
        promotionCosts.reputationDiscount = 0.2f;

        // A title discount of 0.4 goes with ParametersParty.Title.tribalChieftain, separate from
        // the reputation discount of 0.2 above.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.tribalChieftain;
        promotionCosts.titleDiscount = 0.4f;

        // Called after the cost fields too, so every assignment is done before the refresh.
        refreshCurrentParameters(true);
    }

    /**
     * Left empty, so the caller's list gains no candidate.
     */
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
