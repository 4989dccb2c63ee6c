/*
 * Level-3 undead giant on the Bone gravedigger's other branch. It gives up raw claw damage for a
 * second attack that uses the Death source against any unit. initiateUnitParameters sets image and
 * sound paths for both attacks alongside the stats, then calls refreshCurrentParameters.
 * fillPromotionParty branches again, into the Dragon of doom and the Scavenger.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id173KeeperOfTheCrypt extends Unit {
    public Id173KeeperOfTheCrypt() {
    }

    public Id173KeeperOfTheCrypt(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 173;
        nameRU = "Хранитель склепа"; nameEN = "Keeper of the crypt";
        promotionTiers = 5;
        portraitPath = "units/Id173KeeperOfTheCrypt.jpg";
        attackOneImagePath = "unitActions/claw2.png";
        // Each attack has its own image, action sound and hit sound, so the attackTwo paths are
        // set here next to the attackOne ones.
        attackTwoImagePath = "unitActions/magicDeath1.png";
        groanPath = "sounds/groan/undead17.mp3";
        attackOneSoundPath = "sounds/action/swing13.mp3";
        attackTwoSoundPath = "sounds/action/magicDeath1.mp3";
        attackOneHitPath = "sounds/hit/hack16.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 3;
        subLevel = 1;
        nextLevelExperience = 1630;
        // Initiative 40 and 300 hit points are both below the Bone dragon's 45 and 310 at the same
        // level.
        baseInitiative = 40;
        baseHitPoints = 300;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 60; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1;
        // The second attack is switched on with attackTwoNewTarget also set. It differs from the
        // first attack in source, scope and number of targets.
        attackTwo = true; attackTwoNewTarget = true;
        // This attack has base damage 20 over six targets with scope AnyUnit, against base damage
        // 60 on one nearest target for the first attack.
        baseAttackTwoDamage = 20; attackTwoAccuracy = 0.8f; attackTwoSource = AttackSource.Death; attackTwoScope = Scope.AnyUnit; attackTwoNumberOfTargets = 6;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The two candidates are appended in this order, and both are built with the caller's
        // improvements.
        promotionUnits.add(new Id176DragonOfDoom(permanentUnitImprovements));
        promotionUnits.add(new Id177Scavenger(permanentUnitImprovements));
    }
}
