/*
 * Configures the level 4 Naga warrior that Id396MarineSeeker promotes into. Hit points rise to
 * 230, damage to 95 and water resist from 0.2 to 0.3, while initiative stays at 55 and accuracy at
 * 0.8. Every field is assigned before refreshCurrentParameters(true) runs.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Морской боец
 */
public class Id397MarineFighter extends Unit {
    public Id397MarineFighter() {
    }

    public Id397MarineFighter(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 397;
        nameRU = "Морской боец";
        nameEN = "Marine fighter";
        promotionTiers = 2;

        portraitPath = "units/Id397MarineFighter.jpg";
        attackOneImagePath = "unitActions/sword3.png";
        groanPath = "sounds/groan/humanMale13.mp3";
        attackOneSoundPath = "sounds/action/swing18.mp3";
        attackOneHitPath = "sounds/hit/hack18.mp3";

        race = Race.Naga;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        // 1590 is slightly below the 1620 used by the two other level 4 Naga units shown,
        // Id395NagaCrusher and Id399NagaBowMaster.
        nextLevelExperience = 1590;

        baseInitiative = 55;
        baseHitPoints = 230;
        baseWaterResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 95;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * The empty body leaves the list as it was received, so the chain from Id396MarineSeeker to
     * Id397MarineFighter stops here.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
