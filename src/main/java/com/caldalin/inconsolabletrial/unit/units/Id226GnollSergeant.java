/*
 * Defines the gnoll warrior with id 226, third in the chain from Id224SlimsyGnoll.
 * initiateUnitParameters sets level 2 stats and a NearestUnits physical attack, then calls
 * refreshCurrentParameters(true). fillPromotionParty adds Id227GnollLieutenant.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл сержант
 */
public class Id226GnollSergeant extends Unit {
    public Id226GnollSergeant() {
    }

    public Id226GnollSergeant(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 226;
        nameRU = "Гнолл сержант";
        nameEN = "Gnoll sergeant";
        promotionTiers = 5;

        portraitPath = "units/Id226GnollSergeant.jpg";
        attackOneImagePath = "unitActions/axe2.png";
        groanPath = "sounds/groan/monster6.mp3";
        attackOneSoundPath = "sounds/action/swing4.mp3";
        attackOneHitPath = "sounds/hit/hack3.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // The gaps between the chain's thresholds of 55, 100, 500, 980 and 1600 are 45, 400, 480
        // and 620. At this step the gap jumps from 45 to 400.
        nextLevelExperience = 500;

        baseInitiative = 50;
        baseHitPoints = 170;
        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // Kept after the stat assignments so they are in place when it runs.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Appends one unit, and the list passed in keeps any entries it already had.
        promotionUnits.add(new Id227GnollLieutenant(permanentUnitImprovements));
    }
}
