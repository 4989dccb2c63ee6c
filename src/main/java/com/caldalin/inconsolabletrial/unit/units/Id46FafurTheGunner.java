/*
 * Defines the dwarf hero with id 46, a level-1 Archer, as a Unit subclass. initiateUnitParameters
 * fills names, asset paths, base stats, counterattack values and one physical attack that can
 * reach any unit, then calls refreshCurrentParameters(true) last. fillPromotionParty adds no
 * units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id46FafurTheGunner extends Unit {
    public Id46FafurTheGunner() {
        super();
    }
    public Id46FafurTheGunner(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 46;
        //names and descriptions
        nameRU = "Фафур стрелок";
        nameEN = "Fafur the gunner";
        //initiate images
        portraitPath = "units/Id46FafurTheGunner.jpg";
        attackOneImagePath = "unitActions/gun2.png";
        //initiate sounds
        groanPath = "sounds/groan/humanMale2.mp3";
        attackOneSoundPath = "sounds/action/gun1.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow4.mp3";
        //initiate basic attributes
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.Hero;
        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        //initiate battle attributes
        baseInitiative = 50;
        // 120 hit points, the most of the three level-1 heroes here, against 100 and 90.
        baseHitPoints = 120;
        //initiate counterattack attributes
        counterAttackNumberOfHits = 1;
        // Counterattack values are set on this unit only: one hit at 0.85f, a fraction like the
        // accuracies.
        counterAttackDamagePercentage = 0.85f;
        //initiate attack parameters
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.85f;
        attackOneSource = AttackSource.PhysicalDamage;
        // Scope AnyUnit with a single target, unlike the other single-target hero here, which uses
        // NearestUnits.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        //Id46FafurTheGunner has no promotions
    }
}
