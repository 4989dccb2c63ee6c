/*
 * Defines the gnoll archer with id 233, first of the chain 233, 234, 235, 236, which matches its
 * promotionTiers of 4. In that chain each fillPromotionParty adds the next class and
 * Id236GnollGrenader adds none. initiateUnitParameters sets AnyUnit ranged stats, then calls
 * refreshCurrentParameters(true).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Гнолл лучник
 */
public class Id233GnollArcher extends Unit {
    public Id233GnollArcher() {
    }

    public Id233GnollArcher(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 233;
        nameRU = "Гнолл лучник";
        nameEN = "Gnoll archer";
        promotionTiers = 4;

        portraitPath = "units/Id233GnollArcher.jpg";
        attackOneImagePath = "unitActions/arrow1.png";
        groanPath = "sounds/groan/monster11.mp3";
        attackOneSoundPath = "sounds/action/arrow4.mp3";
        attackOneHitPath = "sounds/hit/arrow3.mp3";

        race = Race.Gnoll;
        type = Type.Neutral;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        // Level stays unassigned (0) at this entry tier.
        subLevel = 1;
        // Uses the same threshold, 55, as the entry gnoll warrior Id224SlimsyGnoll, which also
        // leaves level unassigned.
        nextLevelExperience = 55;

        baseInitiative = 50;
        baseHitPoints = 30;
        attackOne = true;
        baseAttackOneDamage = 12;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // Uses AnyUnit scope, where the gnoll warriors use NearestUnits.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Called once every base value above is set.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Hands the improvements on to Id234GnollRanger.
        promotionUnits.add(new Id234GnollRanger(permanentUnitImprovements));
    }
}
