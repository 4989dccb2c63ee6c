/*
 * Configures the level 4 Naga archer that Id398NagaSkilledArcher promotes into: 145 hit points, 80
 * physical damage on one target chosen with Scope.AnyUnit, and 0.3 water resist. Values go into
 * inherited Unit fields, and refreshCurrentParameters(true) runs once they are all in place.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Нага мастер лука
 */
public class Id399NagaBowMaster extends Unit {
    public Id399NagaBowMaster() {
    }

    public Id399NagaBowMaster(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 399;
        nameRU = "Нага мастер лука";
        nameEN = "Naga bow master";
        promotionTiers = 2;

        portraitPath = "units/Id399NagaBowMaster.jpg";
        attackOneImagePath = "unitActions/arrow3.png";
        groanPath = "sounds/groan/humanFemale5.mp3";
        attackOneSoundPath = "sounds/action/arrow4.mp3";
        attackOneHitPath = "sounds/hit/arrow2.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        // 1620 matches Id395NagaCrusher, the other level 4 Naga unit shown; Id397MarineFighter
        // uses 1590.
        nextLevelExperience = 1620;

        baseInitiative = 55;
        baseHitPoints = 145;
        baseWaterResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * The empty body returns the list unchanged, so the archer line ends at this unit.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
