/*
 * Defines the dwarf hero with id 47, a level-1 Mage, as a Unit subclass. initiateUnitParameters
 * sets names, asset paths, base stats and one fire attack aimed at any unit with six targets, then
 * calls refreshCurrentParameters(true) last. fillPromotionParty is empty.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id47NoinTheWise extends Unit {
    public Id47NoinTheWise() {
        super();
    }
    public Id47NoinTheWise(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 47;
        //names and descriptions
        nameRU = "Ноин мудрый";
        nameEN = "Noin the wise";
        //initiate images
        portraitPath = "units/Id47NoinTheWise.jpg";
        // The fire image, action sound and hit sound paths are the same ones the unit with id 430
        // uses for its fire attack.
        attackOneImagePath = "unitActions/magicFire1.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale3.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        //initiate basic attributes
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 35;
        // The lowest initiative and hit points of the three level-1 heroes here, 35 and 90, paired
        // with the widest reach: six targets at 35 damage.
        baseHitPoints = 90;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 35;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id47NoinTheWise has no promotions
    }
}
