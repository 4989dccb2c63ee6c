/*
 * Defines the Cold-blooded gnoll, a level-1 Support unit. The one action set here is a
 * physical-damage-resist buff on a single unit, and fillPromotionParty leads to the Gnoll tactic.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Хладнокровный гнолл
 */
public class Id239ColdBloodedGnoll extends Unit {
    public Id239ColdBloodedGnoll() {
    }

    public Id239ColdBloodedGnoll(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    /**
     * Each field here is set directly. refreshCurrentParameters(true) must remain the last
     * statement so it runs after all of them.
     */
    @Override
    public void initiateUnitParameters() {
        id = 239;
        nameRU = "Хладнокровный гнолл";
        nameEN = "Cold-blooded gnoll";
        promotionTiers = 2;

        portraitPath = "units/Id239ColdBloodedGnoll.jpg";
        supportOneImagePath = "unitActions/increaseDefence1.png";
        groanPath = "sounds/groan/monster17.mp3";
        supportOneSoundPath = "sounds/action/increaseDefence1.mp3";
        supportOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Support;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;

        baseInitiative = 70;
        baseHitPoints = 60;
        supportOne = true;
        supportOneAccuracy = 0.99f;
        supportOneScope = Scope.AnyUnit;
        supportOneNumberOfTargets = 1;
        // The buff adds 0.2 physical resist for a duration of 1. The Gnoll tactic it promotes to
        // swaps this for a 0.2 damage increase on up to six targets.
        physicalDamageResistIncrease = true;
        physicalDamageResistIncreaseAmount = 0.2f;
        physicalDamageResistIncreaseDuration = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Gnoll tactic built with the same permanent improvements object. Calling this
     * twice appends two separate instances.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id240GnollTactic(permanentUnitImprovements));
    }
}
