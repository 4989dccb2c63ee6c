/*
 * Configures a level-1 playable orc hero of the Burglar class with two melee physical attacks and
 * poison settings. It has no promotions. Both attacks share one image, swing sound and hit sound.
 * initiateUnitParameters assigns every value first and ends by recomputing current values.
 * fillPromotionParty leaves the caller's list as it was.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id2NarvagTheShrewd extends Unit {
    /**
     * Calls the no-argument superclass constructor explicitly; files that leave this out get the
     * same call implicitly from Java.
     */
    public Id2NarvagTheShrewd() {
        super();
    }
    public Id2NarvagTheShrewd(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 2;
        //names and descriptions
        nameRU = "Нарваг хитрый";
        nameEN = "Narvag the shrewd";
        //initiate images
        portraitPath = "units/Id2NarvagTheShrewd.jpg";
        attackOneImagePath = "unitActions/dagger1.png";
        attackTwoImagePath = "unitActions/dagger1.png";
        //initiate sounds
        groanPath = "sounds/groan/orc1.mp3";
        attackOneSoundPath = "sounds/action/swing26.mp3";
        attackTwoSoundPath = "sounds/action/swing26.mp3";
        attackOneHitPath = "sounds/hit/hack1.mp3";
        attackTwoHitPath = "sounds/hit/hack1.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Burglar;
        // Hero is the only unitType in this document other than RegularUnit.
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 55;
        baseHitPoints = 110;
        //initiate debuff duration parameters
        obscurityDuration = 1;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 25;
        // 0.85f is above the 0.8f used by most attacks in this document.
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //initiate debuff parameters
        poison = true;
        // The poison chance of 0.5f is lower than either attack's accuracy, 0.85f or 0.8f.
        poisonAccuracy = 0.5f;
        poisonDamage = 15;
        poisonDuration = 2;
        //initiate attack two parameters
        attackTwo = true;
        // Attack two is weaker and less accurate than attack one, 20 damage at 0.8f against 25 at
        // 0.85f, with the same scope and target count.
        baseAttackTwoDamage = 20;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        // Both attacks hit one nearest unit, so only damage and accuracy tell them apart.
        attackTwoNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id2NarvagTheShrewd has no promotions
    }
}
