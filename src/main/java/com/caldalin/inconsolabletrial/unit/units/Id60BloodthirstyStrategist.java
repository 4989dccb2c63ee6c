/*
 * Sets up the level-6 dwarf warrior with id 60, the promotion that Id56General adds. It keeps
 * Id56's 280 hit points and initiative of 45. It raises damage from 130 to 140 and counter hits
 * from 1 to 2. The experience threshold rises from 2420 to 2790. fillPromotionParty is empty, so
 * this unit ends its line.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id60BloodthirstyStrategist extends Unit {

    public Id60BloodthirstyStrategist() {
    }

    public Id60BloodthirstyStrategist(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 60;
        nameRU = "Кровожадный стратег";
        nameEN = "Bloodthirsty strategist";
        descriptionRU = "Лишь единицы могут носить титул кровавый стратег. Они сильны физически и духом , им плевать на потери, а те кто осмелился им перечить давно мертвы или работают в шахтах в качестве рабов";
        descriptionEN = "Only a few can wear the title bloody strategist. They are strong physically and spiritually, they do not care about losses, and those who dare to contradict them have long been dead or work in mines as slaves";
        promotionTiers = 6;
        portraitPath = "units/Id60BloodthirstyStrategist.jpg";
        attackOneImagePath = "unitActions/sword3.png";
        groanPath = "sounds/groan/humanMale3.mp3";
        attackOneSoundPath = "sounds/action/swing19.mp3";
        attackOneHitPath = "sounds/hit/hack19.mp3";

        //basic
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        // Level 6, one level above Id56General, from which this unit is promoted.
        level = 6;
        subLevel = 1;
        nextLevelExperience = 2790;
        baseInitiative = 45;

        //hit points
        baseHitPoints = 280;

        //counter attack
        counterAttackNumberOfHits = 2;
        // With 2 counter hits at 1f each, against Id56's single hit at 1f.
        counterAttackDamagePercentage = 1f;

        //attackOne
        attackOne = true;
        baseAttackOneDamage = 140;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        promotionCosts.goldMultiplier = 1.2f;
        // reputationMultiplier is assigned only in this class among these files.
        promotionCosts.reputationMultiplier = 0.2f;
        // A threshold of -1 with a positive 0.25f discount, the reverse signs of Id56's 1 and
        // -0.2f.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = 0.25f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
