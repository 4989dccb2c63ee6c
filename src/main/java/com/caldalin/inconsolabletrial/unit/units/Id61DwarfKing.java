/*
 * Sets up the level-6 dwarf warrior with id 61, which Id57Favorit adds as its promotion. Where
 * Id57 has one attack of 150, this unit has two attacks of 100 each. Both attacks use the same
 * image and sounds, the same 0.80f accuracy and NearestUnits scope. It has 320 hit points and
 * physicalDamageBlock set. fillPromotionParty adds nothing, so this unit ends its line.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id61DwarfKing extends Unit {

    public Id61DwarfKing() {
    }

    public Id61DwarfKing(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 61;
        nameRU = "Король гномов";
        nameEN = "Dwarf king";
        descriptionRU = "Королём гномов могут стать только те фавориты которые смогли выжить в бою на смерть среди фаворитов и пройти путь королей";
        descriptionEN = "The king of gnomes can become only those favorites who could survive in the battle to death among the favorites and pass the way of the kings";
        promotionTiers = 6;
        portraitPath = "units/Id61DwarfKing.jpg";
        attackOneImagePath = "unitActions/hammer2.png";
        // The attackTwo media paths repeat the attackOne ones, so both attacks look and sound the
        // same.
        attackTwoImagePath="unitActions/hammer2.png";
        groanPath = "sounds/groan/humanMale4.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing12.mp3";
        attackTwoSoundPath = "sounds/action/massiveSwing12.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow1.mp3";
        attackTwoHitPath="sounds/hit/massiveBluntBlow1.mp3";

        //basic
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2610;
        baseInitiative = 40;

        //hit points
        baseHitPoints = 320;

        //physical damage block
        physicalDamageBlock=true;

        //attackOne
        attackOne = true;
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope=Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        //attackTwo
        attackTwo=true;
        // attackTwoNewTarget is set only in this class.
        attackTwoNewTarget=true;
        // The second attack matches the first in damage, accuracy, source, scope and target count.
        baseAttackTwoDamage=100;
        attackTwoAccuracy=0.80f;
        attackTwoSource= AttackSource.PhysicalDamage;
        attackTwoScope=Scope.NearestUnits;
        attackTwoNumberOfTargets=1;

        // A threshold of -1 with a -0.3f discount; among these files, only this class pairs a
        // negative threshold with a negative discount.
        promotionCosts.reputationDiscountThresholdMultiplier=-1;
        promotionCosts.reputationDiscount=-0.3f;
        promotionCosts.fameDiscountThresholdMultiplier=1;
        // The fame discount is 0.25f here, against Id57's 0.2f at the same threshold of 1.
        promotionCosts.fameDiscount=0.25f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
