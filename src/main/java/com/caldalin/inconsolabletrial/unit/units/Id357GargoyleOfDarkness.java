/*
 * Defines the level-five gargoyle of darkness, the final step of the gargoyle chain, so
 * fillPromotionParty leaves the promotion list unchanged. It keeps 150 hit points, regeneration 15
 * and initiative 50 from the earlier steps. It sets every one of the six resist fields to 0.5 and
 * raises base earth damage to 120 against a single nearest unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id357GargoyleOfDarkness extends Unit {

    public Id357GargoyleOfDarkness() {}

    public Id357GargoyleOfDarkness(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 357;
        nameRU = "Гаргулья тьмы";
        nameEN = "Gargoyle of darkness";
        promotionTiers = 3;

        portraitPath = "units/Id357GargoyleOfDarkness.jpg";
        attackOneImagePath = "unitActions/claw3.png";

        groanPath = "sounds/groan/monster21.mp3";
        attackOneSoundPath = "sounds/action/swing6.mp3";
        attackOneHitPath = "sounds/hit/hack2.mp3";

        race = Race.Beast;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        // Level five is the highest level set by any unit here, and 2515 is the largest experience
        // threshold among them.
        nextLevelExperience = 2515;
        baseInitiative = 50;
        baseHitPoints = 150;
        regeneration = 15;

        basePhysicalDamageResist = 0.5f;
        baseFireResist = 0.5f;
        baseAirResist = 0.5f;
        baseEarthResist = 0.5f;
        baseWaterResist = 0.5f;
        baseDeathResist = 0.5f;

        attackOne = true;
        baseAttackOneDamage = 120;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }

}
