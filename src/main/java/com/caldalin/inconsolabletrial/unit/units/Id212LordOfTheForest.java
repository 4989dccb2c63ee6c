/*
 * Defines an elven mage unit type by assigning fixed names, descriptions, asset paths, stats, an
 * earth attack with petrification, and a reputation-based promotion discount to the inherited Unit
 * fields. refreshCurrentParameters(true) runs after all assignments, and fillPromotionParty adds
 * no units, so the type has no promotion targets.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id212LordOfTheForest extends Unit {

    public Id212LordOfTheForest() {

    }

    public Id212LordOfTheForest(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 212;
        nameRU = "Повелитель леса";
        nameEN = "Lord of the forest";
        descriptionRU = "Те верховные друиды которые научились слышать звуки природы становятся повелителемя леса. Они теперь часть коллективного разума, что зовется их домом - лесной чащей ";
        descriptionEN = "Those archdruids who have learned to hear the sounds of nature become the rulers of the forest. They are now part of the collective mind, what is called their home - the forest thicket";
        promotionTiers = 5;
        portraitPath = "units/Id212LordOfTheForest.jpg";
        attackOneImagePath = "unitActions/magicEarth1.png";
        groanPath = "sounds/groan/humanMale7.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2575;
        baseInitiative = 45;
        baseHitPoints = 140;
        baseEarthResist = 0.40f;
        attackOne = true;
        baseAttackOneDamage = 70;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Petrification is enabled with its own accuracy of 0.20f, separate from the 0.8f attack
        // accuracy, and a 0.40f chance to break.
        petrification = true;
        petrificationAccuracy = 0.20f;
        petrificationChanceToBreak = 0.40f;
        // Only the reputation discount pair is set here, with multiplier 1 and discount 0.2f, and
        // no title discount is configured.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    /**
     * Leaves the list untouched, so no promotion units are added.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
