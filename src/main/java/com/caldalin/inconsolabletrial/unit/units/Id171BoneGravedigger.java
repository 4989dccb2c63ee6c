/*
 * Level-2 step of the undead giant line that begins with the Grave worm. Hit points rise from 170
 * to 250 and claw damage from 45 to 80, while initiative 45, size 2 and Death resist 0.4 stay the
 * same. initiateUnitParameters sets these before refreshCurrentParameters runs. fillPromotionParty
 * splits the line into two level-3 units.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id171BoneGravedigger extends Unit {
    public Id171BoneGravedigger() {
    }

    public Id171BoneGravedigger(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 171;
        nameRU = "Костяной могильщик"; nameEN = "Bone gravedigger";
        promotionTiers = 5;
        portraitPath = "units/Id171BoneGravedigger.jpg";
        attackOneImagePath = "unitActions/claw1.png";
        groanPath = "sounds/groan/undead15.mp3";
        attackOneSoundPath = "sounds/action/swing11.mp3";
        attackOneHitPath = "sounds/hit/hack14.mp3";
        race = Race.Undead; type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 710;
        baseInitiative = 45;
        baseHitPoints = 250;
        baseDeathResist = 0.4f;
        attackOne = true;
        baseAttackOneDamage = 80; attackOneAccuracy = 0.8f; attackOneSource = AttackSource.PhysicalDamage; attackOneScope = Scope.NearestUnits; attackOneNumberOfTargets = 1;

        // This call stays last so that it runs after every base field above.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The line splits in two here: the Bone dragon is added first and the Keeper of the crypt
        // second. Both get the improvements object the caller supplied.
        promotionUnits.add(new Id172BoneDragon(permanentUnitImprovements));
        promotionUnits.add(new Id173KeeperOfTheCrypt(permanentUnitImprovements));
    }
}
