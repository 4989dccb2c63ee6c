/*
 * Defines a level 3 human archer reached from the Pathfinder, with one physical AnyUnit attack and
 * two further promotions. Stats are assigned to inherited Unit fields,
 * refreshCurrentParameters(true) follows, and fillPromotionParty appends the next units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id108Archer extends Unit {

    public Id108Archer(){
        super();
    }
    public Id108Archer(final UnitPermanentImprovements permanentUnitImprovements){
        super(permanentUnitImprovements);
    }

    @Override
    public  void initiateUnitParameters(){
        id = 108;
        nameRU = "Лучник";
        nameEN = "Archer";
        promotionTiers = 5;
        portraitPath = "units/Id108Archer.jpg";
        attackOneImagePath = "unitActions/arrow2.png";
        groanPath = "sounds/groan/humanMale2.mp3";
        attackOneSoundPath = "sounds/action/arrow1.mp3";
        attackOneHitPath = "sounds/hit/arrow4.mp3";
        race = Race.Human;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        // Needs 965 experience, 55 more than the Brigand's 910 at the same level, and has 10 more
        // hit points and 20 more attack damage.
        nextLevelExperience = 965;
        baseInitiative = 60;
        baseHitPoints = 110;
        attackOne = true;
        baseAttackOneDamage = 60;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        refreshCurrentParameters(true);
    }

    /**
     * Appends two candidates in this order, each given the improvements object this unit received.
     */
    @Override
    public void fillPromotionParty(final ArrayList<Unit> promotionUnits, final UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id111ShadowProwler(permanentUnitImprovements));
        promotionUnits.add(new Id112Avenger(permanentUnitImprovements));
    }
}
