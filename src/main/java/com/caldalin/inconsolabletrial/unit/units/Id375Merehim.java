/*
 * Sets up a level-7 Demon support unit, the promotion of Id374Ami, whose support action on up to
 * six units anywhere applies both a damage increase and an accuracy increase.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Мерихим
 */
public class Id375Merehim extends Unit {
    public Id375Merehim() {
    }

    public Id375Merehim(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 375;
        nameRU = "Мерихим";
        nameEN = "Merehim";
        promotionTiers = 2;

        portraitPath = "units/Id375Merehim.jpg";
        supportOneImagePath = "unitActions/increaseDamage1.png";
        groanPath = "sounds/groan/monster5.mp3";
        supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3300;

        baseInitiative = 70;
        baseHitPoints = 190;
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 6;
        damageIncrease = true;
        damageIncreaseAmount = 0.5f;
        damageIncreaseDuration = 1;
        // The accuracy increase is what sets this unit apart from Id374Ami; it uses 0.2f for a
        // duration of 1, while the damage increase is carried over unchanged.
        accuracyIncrease = true;
        accuracyIncreaseAmount = 0.2f;
        accuracyIncreaseDuration = 1;

        // Kept last so it reads the finished base values.
        refreshCurrentParameters(true);
    }

    /**
     * Adds nothing, so this unit offers no further promotion.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
