/*
 * Sets up a level-6 Demon support unit with no attack; its one support action targets up to six
 * units anywhere and applies a damage increase, and it promotes to Id375Merehim.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Ами
 */
public class Id374Ami extends Unit {
    public Id374Ami() {
    }

    public Id374Ami(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 374;
        nameRU = "Ами";
        nameEN = "Ami";
        promotionTiers = 2;

        portraitPath = "units/Id374Ami.jpg";
        supportOneImagePath = "unitActions/increaseDamage1.png";
        groanPath = "sounds/groan/monster4.mp3";
        supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2800;

        baseInitiative = 70;
        baseHitPoints = 160;
        // Only the support paths are set above, matching supportOne being the sole action enabled
        // here.
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 6;
        damageIncrease = true;
        // The increase is 0.5f for a duration of 1; Id375Merehim keeps these same two values and
        // adds an accuracy increase.
        damageIncreaseAmount = 0.5f;
        damageIncreaseDuration = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id375Merehim(permanentUnitImprovements));
    }
}
