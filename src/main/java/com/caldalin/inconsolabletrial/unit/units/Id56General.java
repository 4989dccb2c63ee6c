/*
 * Sets up the level-5 dwarf warrior with id 56 and names the one unit it can be promoted into.
 * initiateUnitParameters assigns identity, media, combat and promotion-cost fields, then calls
 * refreshCurrentParameters(true) last, so every base value is set before that call.
 * fillPromotionParty adds a single Id60BloodthirstyStrategist to the caller's list.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id56General extends Unit {

    /**
     * The empty body still runs Unit's no-argument constructor, because Java inserts an implicit
     * super() call.
     */
    public Id56General() {
    }

    public Id56General(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 56;
        nameRU = "Полководец";
        nameEN = "General";
        descriptionRU = "Гномы которые прошли сотни битв и смогли отличится в бою своей силой и стратегией";
        descriptionEN = "Gnomes who have gone through hundreds of battles and were able to excel in battle by their strength and strategy";
        promotionTiers = 6;
        portraitPath = "units/Id56General.jpg";
        attackOneImagePath = "unitActions/sword3.png";
        groanPath = "sounds/groan/humanMale12.mp3";
        attackOneSoundPath = "sounds/action/swing18.mp3";
        attackOneHitPath = "sounds/hit/hack18.mp3";

        //basic
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2420;
        baseInitiative = 45;

        //hit points
        baseHitPoints = 280;

        //counter attack
        counterAttackNumberOfHits = 1;
        // One counter hit at 1f; the promotion Id60 keeps 1f but raises the hit count to 2.
        counterAttackDamagePercentage = 1f;

        //attackOne
        attackOne = true;
        baseAttackOneDamage = 130;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        promotionCosts.goldMultiplier = 1.2f;
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        // A negative discount with a threshold multiplier of 1; Id58Bomber uses the same pair with
        // a gold multiplier of 1.1f instead of 1.2f.
        promotionCosts.reputationDiscount = -0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The new candidate gets the same UnitPermanentImprovements object this unit was built
        // from.
        promotionUnits.add(new Id60BloodthirstyStrategist(permanentUnitImprovements));
    }
}
