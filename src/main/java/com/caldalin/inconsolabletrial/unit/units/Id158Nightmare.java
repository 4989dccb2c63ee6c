/*
 * Sets up a level-3 undead mage with a six-target death attack that can also inflict fear, plus
 * settings for a promotion-cost discount. It is a final form: fillPromotionParty adds nothing, and
 * it is one of the two promotions offered by Id156MurderThirsty. All field assignments precede the
 * closing refreshCurrentParameters(true).
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id158Nightmare extends Unit {

    public Id158Nightmare(){}

    public Id158Nightmare(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 158;
        nameRU = "Кошмар";
        nameEN = "Nightmare";
        promotionTiers = 6;
        portraitPath = "units/Id158Nightmare.jpg";
        attackOneImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead8.mp3";
        attackOneSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1050;
        baseInitiative = 40;
        baseHitPoints = 105;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.Death;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Fear has its own 0.3 accuracy and a duration of 1, separate from the attack's 0.8
        // accuracy.
        fear = true;
        fearAccuracy = 0.3F;
        fearDuration = 1;
        // The multiplier is -1 here. Id180IceDragon uses +1 with the same 0.2 discount, so the
        // sign is what tells the two apart.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.2F;
        refreshCurrentParameters(true);
    }

    /**
     * Leaves the caller's list unchanged, so this unit offers no further promotion.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
    }
}
