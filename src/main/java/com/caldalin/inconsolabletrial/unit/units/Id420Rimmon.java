/*
 * Configures a neutral level 7 mage of Race.AncientGod with 230 hit points, 0.5 air resist and a
 * fear block flag. Its single attack deals 100 air damage aimed with Scope.AnyUnit at six targets.
 * Fields are set first and refreshCurrentParameters(true) is called last; fillPromotionParty
 * offers nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id420Rimmon extends Unit {
    public Id420Rimmon() {
        super();
    }
    public Id420Rimmon(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 420;
        //names and descriptions
        nameRU = "Риммон";
        nameEN = "Rimmon";
        //initiate images
        portraitPath = "units/Id420Rimmon.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        //initiate sounds
        groanPath = "sounds/groan/monster15.mp3";
        attackOneSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.AncientGod;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3400;
        //initiate battle attributes
        baseInitiative = 45;
        baseHitPoints = 230;
        //initiate resistances
        baseAirResist = 0.5f;
        fearBlock = true;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        // Six targets with any-unit scope matches the air attack of Id91HeavenCrusher and the
        // second attack of Id41UncontrollableBeast.
        attackOneNumberOfTargets = 6;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id420Rimmon has no promotions
    }
}
