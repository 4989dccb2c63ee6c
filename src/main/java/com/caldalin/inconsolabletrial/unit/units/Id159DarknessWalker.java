/*
 * Sets up a level-3 undead mage with two attacks: a single-target physical strike, and a
 * single-target death attack that is flagged to pick a new target. initiateUnitParameters fills
 * inherited fields and ends with refreshCurrentParameters(true). fillPromotionParty appends
 * Id162Reaper then Id163HarbingerOfDeath and passes on the caller's improvements. It is the second
 * promotion choice of Id156MurderThirsty.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id159DarknessWalker extends Unit {

    public Id159DarknessWalker(){}

    public Id159DarknessWalker(UnitPermanentImprovements permanentUnitImprovements){super(permanentUnitImprovements);}

    @Override
    public void initiateUnitParameters(){
        id = 159;
        nameRU = "Бродящий во тьме";
        nameEN = "Darkness walker";
        promotionTiers = 6;
        portraitPath = "units/Id159DarknessWalker.jpg";
        attackOneImagePath = "unitActions/scythe2.png";
        // Each attack has its own image, sound and hit path, and the Two-prefixed fields pair with
        // the attackTwo block below.
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead9.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing15.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/massiveHack7.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1020;
        baseInitiative = 60;
        baseHitPoints = 105;
        baseDeathResist = 0.4F;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8F;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;
        attackTwo = true;
        // The second attack carries the attackTwoNewTarget flag; Id182LerinTheSlayer has a second
        // attack without it.
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 35;
        attackTwoAccuracy = 0.8F;
        attackTwoSource = AttackSource.Death;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 1;
        // Stays after all assignments, including the attack-two block, so it sees both attacks.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                      UnitPermanentImprovements permanentUnitImprovements){
        promotionUnits.add(new Id162Reaper(permanentUnitImprovements));
        promotionUnits.add(new Id163HarbingerOfDeath(permanentUnitImprovements));
}
}
