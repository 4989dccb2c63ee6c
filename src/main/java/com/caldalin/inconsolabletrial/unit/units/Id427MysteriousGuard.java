/*
 * Configures a neutral level 8 unique giant with 2200 hit points and 0.3 resist against physical
 * damage and five other sources. It has stun, fear and petrification block flags, and one
 * 220-damage physical attack at 0.9 accuracy on a single nearest target that may stun.
 * Descriptions are set next to the names. All fields are assigned before
 * refreshCurrentParameters(true), and fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id427MysteriousGuard extends Unit {
    public Id427MysteriousGuard() {
        super();
    }
    public Id427MysteriousGuard(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 427;
        //names and descriptions
        nameRU = "Загадочный страж";
        nameEN = "Mysterious guard";
        descriptionRU = "Никто не знает, откуда он пришел и кому служит. Его лицо всегда скрыто шлемом";
        descriptionEN = "No one knows where he came from or whom he serves. His face is always hidden by a helmet";
        //initiate images
        portraitPath = "units/Id427MysteriousGuard.jpg";
        attackOneImagePath = "unitActions/bigSword3.png";
        //initiate sounds
        groanPath = "sounds/groan/monster11.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing7.mp3";
        attackOneHitPath = "sounds/hit/massiveHack5.mp3";
        //initiate basic attributes
        race = Race.Unique;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 8;
        subLevel = 1;
        nextLevelExperience = 9999;
        //initiate battle attributes
        baseInitiative = 40;
        baseHitPoints = 2200;
        //initiate resistances
        basePhysicalDamageResist = 0.3f;
        baseFireResist = 0.3f;
        baseAirResist = 0.3f;
        baseEarthResist = 0.3f;
        baseWaterResist = 0.3f;
        baseDeathResist = 0.3f;
        stunBlock = true;
        fearBlock = true;
        petrificationBlock = true;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 220;
        // 0.9 is the highest attack accuracy among the units shown.
        attackOneAccuracy = 0.9f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //initiate debuff parameters
        stun = true;
        stunAccuracy = 0.5f;
        stunDuration = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id427MysteriousGuard has no promotions
    }
}
