/*
 * Defines a level-three beast warrior that starts a three-step gargoyle chain: stone, then
 * granite, then darkness. It sets all six resist fields to the same value, 0.3, and attacks a
 * single nearest unit with earth damage. fillPromotionParty adds one granite gargoyle built with
 * the caller's permanent improvements, and refreshCurrentParameters runs last over the finished
 * base values.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id355StoneGargoyle extends Unit {

    public Id355StoneGargoyle() {}

    public Id355StoneGargoyle(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 355;
        nameRU = "Каменная гаргулья";
        nameEN = "Stone gargoyle";
        promotionTiers = 3;

        portraitPath = "units/Id355StoneGargoyle.jpg";
        attackOneImagePath = "unitActions/claw2.png";

        groanPath = "sounds/groan/monster19.mp3";
        attackOneSoundPath = "sounds/action/swing4.mp3";
        attackOneHitPath = "sounds/hit/hack17.mp3";

        race = Race.Beast;
        type = Type.Neutral;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 905;
        baseInitiative = 50;
        baseHitPoints = 150;
        regeneration = 15;

        // Each gargoyle step raises every resist by 0.1, from 0.3 here to 0.4 and then 0.5, while
        // hit points stay at 150.
        basePhysicalDamageResist = 0.3f;
        baseFireResist = 0.3f;
        baseAirResist = 0.3f;
        baseEarthResist = 0.3f;
        baseWaterResist = 0.3f;
        baseDeathResist = 0.3f;

        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id356GraniteGargoyle(permanentUnitImprovements));
    }

}
