/*
 * Defines the level-four middle step of the gargoyle chain, reached from the stone gargoyle and
 * leading to the gargoyle of darkness. Hit points, regeneration, initiative and attack scope match
 * the stone gargoyle. Its growth comes from resists, 0.4 in each of the six fields, and from base
 * earth damage, which rises from 70 to 95. fillPromotionParty forwards the caller's permanent
 * improvements to the new unit.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id356GraniteGargoyle extends Unit {

    public Id356GraniteGargoyle() {}

    public Id356GraniteGargoyle(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 356;
        nameRU = "Гранитовая гаргулья";
        nameEN = "Granite gargoyle";
        promotionTiers = 3;

        portraitPath = "units/Id356GraniteGargoyle.jpg";
        attackOneImagePath = "unitActions/claw2.png";

        groanPath = "sounds/groan/monster20.mp3";
        attackOneSoundPath = "sounds/action/swing5.mp3";
        attackOneHitPath = "sounds/hit/hack1.mp3";

        race = Race.Beast;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 4;
        subLevel = 1;
        // The experience threshold grows from 905 at the stone step to 1555 here and 2515 at the
        // last step.
        nextLevelExperience = 1555;
        baseInitiative = 50;
        baseHitPoints = 150;
        regeneration = 15;

        basePhysicalDamageResist = 0.4f;
        baseFireResist = 0.4f;
        baseAirResist = 0.4f;
        baseEarthResist = 0.4f;
        baseWaterResist = 0.4f;
        baseDeathResist = 0.4f;

        attackOne = true;
        baseAttackOneDamage = 95;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id357GargoyleOfDarkness(permanentUnitImprovements));
    }

}
