/*
 * Defines a fourth-level Dwarf mage that has a support action and no attack. The support action
 * can reach up to six units in any position and raises physical damage, fire, air, earth, water
 * and death resistance by 0.3 each, every one with a duration of 1. initiateUnitParameters fills
 * the inherited base fields and ends with refreshCurrentParameters(true). fillPromotionParty adds
 * nothing, so the Elder has no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id81Elder extends Unit {
    public Id81Elder() { }

    /**
     * Passes the improvements straight to the Unit constructor; the no-argument form above passes
     * none and only runs the implicit super().
     */
    public Id81Elder(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 81;
        nameRU = "Старейшина";
        nameEN = "Elder";
        promotionTiers = 4;
        portraitPath = "units/Id81Elder.jpg";
        supportOneImagePath = "unitActions/increaseDefence1.png";
        groanPath = "sounds/groan/humanMale11.mp3";
        supportOneSoundPath = "sounds/action/increaseDefence1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1535;
        baseInitiative = 70;
        baseHitPoints = 130;
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 6;
        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.3f;
        physicalDamageResistIncreaseDuration = 1;
        fireResistIncrease = true;
        fireResistIncreaseAmount = 0.3f;
        fireResistIncreaseDuration = 1;
        airResistIncrease = true;
        airResistIncreaseAmount = 0.3f;
        airResistIncreaseDuration = 1;
        earthResistIncrease = true;
        earthResistIncreaseAmount = 0.3f;
        earthResistIncreaseDuration = 1;
        waterResistIncrease = true;
        waterResistIncreaseAmount = 0.3f;
        waterResistIncreaseDuration = 1;
        deathResistIncrease = true;
        deathResistIncreaseAmount = 0.3f;
        deathResistIncreaseDuration = 1;
        // Each threshold multiplier is set together with its discount on every unit here that uses
        // one, so edit them as pairs; here both reputation values are negative and both fame
        // values positive.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.3f;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;
        // The 0.4 title discount is tied to the dieHardWarlord title from ParametersParty, which
        // is why that class is imported.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.dieHardWarlord;
        promotionCosts.titleDiscount = 0.4f;
        // Runs after every base field is assigned, so whatever it reads from them is already set;
        // an assignment moved below this call would no longer be seen by it.
        refreshCurrentParameters(true);
    }

    /**
     * Empty body: nothing is appended, so the caller's promotionUnits list comes back unchanged.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) { }
}
