/*
 * Defines a level-four orc mage that has no attack, only a support action that raises damage on up
 * to six targets of any unit, with an amount of 0.5 and a duration of 1. It also sets promotion
 * cost discounts tied to reputation and to the tribal wizard title. Its fillPromotionParty adds
 * nothing, so the oracle offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id34MadOracle extends Unit {

    public Id34MadOracle() {}

    public Id34MadOracle(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 34;
        nameRU = "Безумный оракул";
        nameEN = "Mad oracle";
        promotionTiers = 4;

        portraitPath = "units/Id34MadOracle.jpg";
        supportOneImagePath = "unitActions/increaseDamage1.png";

        groanPath = "sounds/groan/orc9.mp3";
        supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1795;
        baseInitiative = 70;
        baseHitPoints = 140;

        // supportOne takes the place of attackOne here; this class sets no attack fields.
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 6;
        damageIncrease = true;
        damageIncreaseAmount = 0.5f;
        damageIncreaseDuration = 1;

        // These discount settings are written into the promotionCosts object inherited from Unit
        // before the refresh below runs.
        promotionCosts.reputationDiscountThresholdMultiplier = 1.0f;
        promotionCosts.reputationDiscount = 0.2f;
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.tribalWizard;
        promotionCosts.titleDiscount = 0.4f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }

}
