/*
 * Defines the gnoll warrior with id 227, fourth in the chain from Id224SlimsyGnoll.
 * initiateUnitParameters sets level 3 stats and a NearestUnits physical attack before calling
 * refreshCurrentParameters(true). fillPromotionParty adds Id228GnollCommander, the chain's last
 * class.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл лейтенант
 */
public class Id227GnollLieutenant extends Unit {
    public Id227GnollLieutenant() {
    }

    public Id227GnollLieutenant(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 227;
        nameRU = "Гнолл лейтенант";
        nameEN = "Gnoll lieutenant";
        promotionTiers = 5;

        portraitPath = "units/Id227GnollLieutenant.jpg";
        attackOneImagePath = "unitActions/sword2.png";
        groanPath = "sounds/groan/monster7.mp3";
        attackOneSoundPath = "sounds/action/swing5.mp3";
        attackOneHitPath = "sounds/hit/hack4.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 980;

        baseInitiative = 50;
        // Per level in this chain, hit points run 60, 120, 170, 220, 260 and damage runs 15, 25,
        // 50, 75, 100.
        baseHitPoints = 220;
        attackOne = true;
        baseAttackOneDamage = 75;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Stays after all assignments, since moving it up would run it before the values below it
        // are set.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Uses the same improvements object this unit received.
        promotionUnits.add(new Id228GnollCommander(permanentUnitImprovements));
    }
}
