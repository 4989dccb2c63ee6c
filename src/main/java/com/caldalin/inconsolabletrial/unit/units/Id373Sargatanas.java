/*
 * Sets up the level-7 Demon mage that ends the Id371PutSatanachia chain, with a death attack on up
 * to six units anywhere and no further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Саргатанас
 */
public class Id373Sargatanas extends Unit {
    public Id373Sargatanas() {
    }

    public Id373Sargatanas(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 373;
        nameRU = "Саргатанас";
        nameEN = "Sargatanas";
        promotionTiers = 3;

        portraitPath = "units/Id373Sargatanas.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/monster3.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Demon;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 7;
        subLevel = 1;
        nextLevelExperience = 3300;

        baseInitiative = 40;
        baseHitPoints = 200;
        baseDeathResist = 0.6f;
        attackOne = true;
        // Base damage climbs by 15 per step along the chain: 75, 90, then 105 here.
        baseAttackOneDamage = 105;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Stays after every assignment so anything it reads already holds these values.
        refreshCurrentParameters(true);
    }

    /**
     * Empty body: the caller's list comes back unchanged, which is what ends the chain.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
