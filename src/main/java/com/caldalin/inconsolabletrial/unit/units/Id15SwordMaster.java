/*
 * Defines a level 6 orc warrior by filling the base fields it inherits from Unit with fixed stats,
 * asset paths and promotion-cost settings. Both attacks are physical, deal 90 damage at 0.8
 * accuracy and hit one target of Scope.NearestUnits. fillPromotionParty has an empty body, so the
 * list a caller passes in comes back unchanged and no further promotion is offered.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id15SwordMaster extends Unit {

    public Id15SwordMaster(){}

    /**
     * Passes the permanent improvements straight to the superclass constructor, while the
     * no-argument constructor above keeps only the implicit super() call.
     */
    public Id15SwordMaster(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 15;
        nameRU = "Мастер меча";
        nameEN = "Sword master";
        promotionTiers = 6;
        portraitPath = "units/Id15SwordMaster.jpg";
        attackOneImagePath = "unitActions/sword3.png";
        attackTwoImagePath = "unitActions/sword3.png";
        groanPath = "sounds/groan/orc14.mp3";
        attackOneSoundPath = "sounds/action/swing8.mp3";
        attackTwoSoundPath = "sounds/action/swing8.mp3";
        attackOneHitPath = "sounds/hit/hack7.mp3";
        attackTwoHitPath = "sounds/hit/hack7.mp3";
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2905;
        baseInitiative = 50;
        baseHitPoints = 300;
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        attackTwo = true;
        // The second attack sets attackTwoNewTarget, which the first attack does not; the two
        // attacks otherwise use the same values.
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 90;
        attackTwoAccuracy = 0.8F;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        // The reputation fields pair a threshold multiplier of -1 with a discount of -0.5, while
        // the fame fields pair 1 with 0.25.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.5F;
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.25F;
        // Runs after every base assignment above, including the promotion costs, so anything it
        // computes from them sees the final values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){}
}
