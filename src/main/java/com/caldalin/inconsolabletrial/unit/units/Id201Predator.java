/*
 * Defines the unit with id 201, a level 5 elf archer with two attacks. initiateUnitParameters
 * assigns the inherited fields and then calls refreshCurrentParameters(true). Both attacks share
 * the same images, sounds, 55 damage, 0.8 accuracy and AnyUnit scope, and only the second sets
 * attackTwoNewTarget. fillPromotionParty offers one promotion, to Id202Exterminator, built with
 * the caller's improvements object.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id201Predator extends Unit {

    public Id201Predator() {

    }

    public Id201Predator(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 201;
        nameRU = "Хищник";
        nameEN = "Predator";
        descriptionRU = "Те немногие которые носят титул хищник элита эльфийских лучников." +
                " Если  волей случая появишься в его лесной чаще, знай он хищник , а ты его жертва";
        descriptionEN = "Those few who bear the title of predator are the elite of the elven archers. If by chance " +
                "you appear in his forest thicket, know, he is a predator, and you are his victim";
        promotionTiers = 6;

        portraitPath = "units/Id201Predator.jpg";

        attackOneImagePath = "unitActions/arrow3.png";
        // Each attackTwo asset path repeats its attackOne counterpart, so both attacks show and
        // sound alike.
        attackTwoImagePath = "unitActions/arrow3.png";

        groanPath = "sounds/groan/humanMale10.mp3";
        attackOneSoundPath = "sounds/action/arrow4.mp3";
        attackTwoSoundPath = "sounds/action/arrow4.mp3";
        attackOneHitPath = "sounds/hit/arrow4.mp3";
        attackTwoHitPath = "sounds/hit/arrow4.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2535;
        baseInitiative = 60;
        baseHitPoints = 140;

        attackOne = true;
        baseAttackOneDamage = 55;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // The second attack copies the first one's stats; attackTwoNewTarget has no attackOne
        // counterpart.
        attackTwo = true;
        attackTwoNewTarget = true;
        baseAttackTwoDamage = 55;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.PhysicalDamage;
        attackTwoScope = Scope.AnyUnit;
        attackTwoNumberOfTargets = 1;

        // Both promotion-cost values are negative here: threshold multiplier -1 and reputation
        // discount -0.2.
        promotionCosts.reputationDiscountThresholdMultiplier = -1;
        promotionCosts.reputationDiscount = -0.2f;

        refreshCurrentParameters(true);

    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

        // The only promotion candidate; Id202Exterminator in turn adds none.
        promotionUnits.add(new Id202Exterminator(permanentUnitImprovements));

    }

}
