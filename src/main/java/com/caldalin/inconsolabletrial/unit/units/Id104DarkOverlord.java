/*
 * Defines a level 5 human warrior, one of the two units the Dark paladin lists for promotion, and
 * gives it two physical melee attacks. Both attacks share one image and one set of sounds. Stats
 * are assigned to inherited Unit fields before refreshCurrentParameters runs, and no further
 * promotions are added.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id104DarkOverlord extends Unit {

    public Id104DarkOverlord(){
        super();
    }
    public Id104DarkOverlord(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 104;
        nameRU = "Темный владыка";
        nameEN = "Dark overlord";
        promotionTiers = 5;
        portraitPath = "units/Id104DarkOverlord.jpg";
        attackOneImagePath = "unitActions/sword3.png";
        // Attack two reuses attack one's image, swing sound and hit sound, so the two attacks look
        // and sound the same.
        attackTwoImagePath = "unitActions/sword3.png";
        groanPath = "sounds/groan/humanMale11.mp3";
        attackOneSoundPath = "sounds/action/swing25.mp3";
        attackTwoSoundPath = "sounds/action/swing25.mp3";
        attackOneHitPath = "sounds/hit/hack17.mp3";
        attackTwoHitPath = "sounds/hit/hack17.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        // Level 5 is one above the Dark paladin that lists this unit, and base hit points are 40
        // higher (280 vs 240).
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2430;
        baseInitiative = 50;
        baseHitPoints = 280;
        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The second attack copies the first at 70 damage and 0.8 accuracy. Their combined 140
        // base damage is 40 more than the Dark paladin's single attack of 100.
        attackTwo = true;
        // attackTwoNewTarget is set here but not on the Envoy of chaos, the other level 5 option.
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 70;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        // Sets both a gold multiplier of 1.2 and a reputation multiplier of 0.2, the opposite sign
        // of the Warrior of the Lord's -0.2.
        promotionCosts.goldMultiplier = 1.2f;
        promotionCosts.reputationMultiplier = 0.2f;
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.25f;
        refreshCurrentParameters(true);
    }

    /**
     * The empty body adds no candidates.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {

    }
}
