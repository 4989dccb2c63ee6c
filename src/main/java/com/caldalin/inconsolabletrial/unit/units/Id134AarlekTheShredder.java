/*
 * Defines a level 1 undead hero with two identical single-target physical attacks and a bleeding
 * debuff; initiateUnitParameters fills every inherited stat in one pass, and fillPromotionParty
 * offers no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id134AarlekTheShredder extends Unit {
    /**
     * The no-argument form passes nothing to Unit, while the next constructor forwards a
     * UnitPermanentImprovements; neither constructor sets a field itself, and nothing in this
     * class calls initiateUnitParameters directly.
     */
    public Id134AarlekTheShredder() {
        super();
    }
    public Id134AarlekTheShredder(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    /**
     * Assigns every base value and ends with refreshCurrentParameters(true), which comes last so
     * it sees all the fields set above; a field assigned after that call would be left out of it.
     */
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 134;
        //names and descriptions
        nameRU = "Аарлек потрошитель";
        nameEN = "Aarlek the shredder";
        //initiate images
        portraitPath = "units/Id134AarlekTheShredder.jpg";
        // Both attacks share one image, one swing sound and one hit sound, so the two actions look
        // and sound the same.
        attackOneImagePath = "unitActions/dagger2.png";
        attackTwoImagePath = "unitActions/dagger2.png";
        //initiate sounds
        groanPath = "sounds/groan/undead8.mp3";
        attackOneSoundPath = "sounds/action/swing8.mp3";
        attackTwoSoundPath = "sounds/action/swing8.mp3";
        attackOneHitPath = "sounds/hit/hack3.mp3";
        attackTwoHitPath = "sounds/hit/hack3.mp3";
        //initiate basic attributes
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Burglar;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 55;
        baseHitPoints = 100;
        //initiate debuff duration parameters
        obscurityDuration = 1;
        //initiate resistances
        baseDeathResist = 0.15f;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 20;
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //initiate debuff parameters
        bleeding = true;
        // Bleeding has its own accuracy of 0.5, below both attack accuracies, and carries 15
        // damage with a duration of 2.
        bleedingAccuracy = 0.5f;
        bleedingDamage = 15;
        bleedingDuration = 2;
        //initiate attack two parameters
        attackTwo = true;
        // Attack two matches attack one in damage, source, scope and target count; only its
        // accuracy differs, 0.8 here against 0.85.
        baseAttackTwoDamage = 20;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id134AarlekTheShredder has no promotions
    }
}
