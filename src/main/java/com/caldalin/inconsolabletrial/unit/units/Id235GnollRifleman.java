/*
 * Defines the gnoll archer with id 235, third in the chain from Id233GnollArcher.
 * initiateUnitParameters sets level 2 stats and an AnyUnit physical attack before calling
 * refreshCurrentParameters(true). fillPromotionParty adds Id236GnollGrenader, the chain's last
 * class.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл стрелок
 */
public class Id235GnollRifleman extends Unit {
    public Id235GnollRifleman() {
    }

    public Id235GnollRifleman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 235;
        nameRU = "Гнолл стрелок";
        nameEN = "Gnoll rifleman";
        promotionTiers = 4;

        portraitPath = "units/Id235GnollRifleman.jpg";
        attackOneImagePath = "unitActions/gun2.png";
        groanPath = "sounds/groan/monster13.mp3";
        attackOneSoundPath = "sounds/action/gun2.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow6.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // The thresholds along this chain are 55, 105, 530, 1040. From the second step on, each is
        // a little above the matching step of the chain from Id224SlimsyGnoll, which runs 55, 100,
        // 500, 980.
        nextLevelExperience = 530;

        baseInitiative = 50;
        baseHitPoints = 95;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Runs after all fields are set.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends the grenader with this unit's improvements.
        promotionUnits.add(new Id236GnollGrenader(permanentUnitImprovements));
    }
}
