/*
 * Level-4 undead giant on the Bone dragon's second branch. It has the highest hit points (380) and
 * claw damage (140) in this line, and its attack sets attackOneResistIgnore.
 * initiateUnitParameters fills the base stats and promotionCosts, then calls
 * refreshCurrentParameters. fillPromotionParty adds one further candidate, the Smashing horror.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id175HopesDevourer extends Unit {
    public Id175HopesDevourer() {
    }

    public Id175HopesDevourer(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 175;
        nameRU = "Пожиратель надежд"; nameEN = "Hopes devourer";
        promotionTiers = 5;
        portraitPath = "units/Id175HopesDevourer.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        groanPath = "sounds/groan/undead19.mp3";
        attackOneSoundPath = "sounds/action/swing15.mp3";
        attackOneHitPath = "sounds/hit/hack18.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 2350;
        baseInitiative = 45;
        baseHitPoints = 380;
        baseDeathResist = 0.4f;
        attackOne = true;
        // attackOneResistIgnore is set to true here and on no other unit shown.
        baseAttackOneDamage = 140; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1; attackOneResistIgnore = true;
        // These promotion-cost values match the Paramount lich's: threshold multiplier -1 and
        // discount 0.2.
        promotionCosts.reputationDiscountThresholdMultiplier = -1; promotionCosts.reputationDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The single candidate gets the caller's improvements object.
        promotionUnits.add(new Id178SmashingHorror(permanentUnitImprovements));
    }
}
