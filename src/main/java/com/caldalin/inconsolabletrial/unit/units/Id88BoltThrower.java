/*
 * Defines a fourth-level Dwarf giant reached from the Colossus that attacks with Air rather than
 * Water, dealing 85 base damage to up to six targets anywhere. It carries a 0.3 base Air
 * resistance. It sets a -0.2 reputation discount with a positive threshold multiplier, and
 * fillPromotionParty adds an Id91HeavenCrusher as its next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id88BoltThrower extends Unit {
    public Id88BoltThrower() { }

    public Id88BoltThrower(UnitPermanentImprovements permanentUnitImprovements) { super(permanentUnitImprovements); }

    @Override
    public void initiateUnitParameters() {
        id = 88;
        nameRU = "Громовержец";
        nameEN = "Bolt thrower";
        promotionTiers = 5;
        portraitPath = "units/Id88BoltThrower.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/monster18.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2670;
        baseInitiative = 35;
        baseHitPoints = 430;
        // Air is the only base resistance set, and it matches the attack's Air source.
        baseAirResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 85;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // The Creator pairs -1 with the same -0.2 discount, so the two units differ here only in
        // the sign of the multiplier.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = -0.2f;
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, Unit.UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id91HeavenCrusher(permanentUnitImprovements));
    }
}
