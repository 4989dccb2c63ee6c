/*
 * Sets up a level-3 Orc giant of size 2 with a single physical attack on the nearest unit, reached
 * from Id36MatureBull, and lists two further promotions: Id39StoneThrower and Id40RagingBeast.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id37MinotaurWarrior extends Unit {
    /**
     * Same as the implicit super() call in the empty no-argument constructors of the other classes
     * here.
     */
    public Id37MinotaurWarrior() {
        super();
    }
    public Id37MinotaurWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters() {
        //initiate basic int parameters
        id = 37;
        //names and descriptions
        nameRU = "Минотавр-воин";
        nameEN = "Minotaur warrior";
        //initiate promotion tiers
        promotionTiers = 5;
        //initiate images
        portraitPath = "units/Id37MinotaurWarrior.jpg";
        attackOneImagePath = "unitActions/bigAxe1.png";
        //initiate sounds
        groanPath = "sounds/groan/monster4.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing13.mp3";
        attackOneHitPath = "sounds/hit/massiveHack6.mp3";
        //initiate basic attributes
        race = Race.Orc;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 3;
        subLevel = 1;
        // 1460 is exactly twice Id36MatureBull's 730, the experience figure of the unit this one
        // promotes from.
        nextLevelExperience = 1460;
        //initiate battle attributes
        baseInitiative = 40;
        baseHitPoints = 380;
        //initiate attack parameters
        attackOne = true;
        // Base damage rises from the bull's 85 to 115, and hit points from 290 to 380.
        baseAttackOneDamage = 115;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        //refresh current parameters
        refreshCurrentParameters(true);
    }
    //add potential promotions
    @Override
    public void fillPromotionParty (ArrayList<Unit> promotionUnits,
                                    UnitPermanentImprovements permanentUnitImprovements) {
        // Both are appended in this order after anything already in the list, each built with the
        // caller's improvements object.
        promotionUnits.add(new Id39StoneThrower(permanentUnitImprovements));
        promotionUnits.add(new Id40RagingBeast(permanentUnitImprovements));
    }
}
