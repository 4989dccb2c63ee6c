/*
 * Defines the Gnoll tactic, the level-2 Support unit reached from the Cold-blooded gnoll. Its
 * action raises damage, and it offers no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл тактик
 */
public class Id240GnollTactic extends Unit {
    public Id240GnollTactic() {
    }

    public Id240GnollTactic(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 240;
        nameRU = "Гнолл тактик";
        nameEN = "Gnoll tactic";
        promotionTiers = 2;

        portraitPath = "units/Id240GnollTactic.jpg";
        supportOneImagePath = "unitActions/increaseDamage1.png";
        groanPath = "sounds/groan/monster18.mp3";
        supportOneSoundPath = "sounds/action/increaseDamage1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // Compared with the Cold-blooded gnoll, hit points rise from 60 to 95 and the experience
        // needed rises from 100 to 520, while initiative stays at 70.
        nextLevelExperience = 520;

        baseInitiative = 70;
        baseHitPoints = 95;
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        // Targets up to six units with a 0.2 damage increase lasting 1, where the Cold-blooded
        // gnoll buffs only a single unit.
        supportOneNumberOfTargets = 6;
        damageIncrease = true;
        damageIncreaseAmount = 0.2f;
        damageIncreaseDuration = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Leaves promotionUnits untouched, which ends this promotion line.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
