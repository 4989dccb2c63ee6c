/*
 * Configures a neutral level 8 unique giant with 2500 hit points and two six-target attacks chosen
 * with Scope.AnyUnit. One deals 110 death damage with a fear effect, and the other deals 60 divine
 * damage and is flagged attackTwoNewTarget. The unit also gets 0.6 death resist, stun and fear
 * block flags, and descriptions in both languages alongside the names. Every field is assigned
 * before refreshCurrentParameters(true) runs, and no promotion is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id426Nufthre extends Unit {
    public Id426Nufthre() {
        super();
    }
    public Id426Nufthre(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 426;
        //names and descriptions
        nameRU = "Нуфтре";
        nameEN = "Nufthre";
        // Among the units shown, only this one and Id427MysteriousGuard set descriptions; the
        // Russian and English texts form a matching pair.
        descriptionRU = "Древний бог, вышедший из пустоты. Один его голос сводит смертных с ума";
        descriptionEN = "An ancient god who came out of the void. His voice alone drives mortals mad";
        //initiate images
        portraitPath = "units/Id426Nufthre.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        attackTwoImagePath = "unitActions/magicDivine1.png";
        //initiate sounds
        groanPath = "sounds/groan/monster16.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackTwoSoundPath = "sounds/action/magicDivine1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Unique;
        type = Type.Neutral;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 8;
        subLevel = 1;
        // 9999 is also the value on Id427MysteriousGuard, the other level 8 unique giant here.
        nextLevelExperience = 9999;
        //initiate battle attributes
        baseInitiative = 40;
        baseHitPoints = 2500;
        //initiate resistances
        baseDeathResist = 0.6f;
        stunBlock = true;
        fearBlock = true;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 110;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        //initiate debuff parameters
        fear = true;
        fearAccuracy = 0.5f;
        fearDuration = 1;
        //initiate attack two parameters
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 60;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.DivineDamage;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 6;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id426Nufthre has no promotions
    }
}
