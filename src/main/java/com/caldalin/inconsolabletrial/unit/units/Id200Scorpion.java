/*
 * Defines the unit with id 200, a level 5 elf archer whose single physical attack has accuracy 1.0
 * and also carries poison settings. initiateUnitParameters assigns names, descriptions, asset
 * paths and stats. It also sets three kinds of promotion-cost discount (reputation, fame and
 * title), then calls refreshCurrentParameters(true). fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id200Scorpion extends Unit {

    public Id200Scorpion() {

    }

    public Id200Scorpion(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 200;
        nameRU = "Скорпион";
        nameEN = "Scorpion";
        descriptionRU = "Их стрелы разят ядом,а они закаленные в бесчисленных сражениях воины." +
                "Они оружие леса. Их лес их стихия";
        descriptionEN = "Their arrows are poisoned, and they are hardened in countless battles of warriors. " +
                "They are weapons of the forest. Their forest is their element";
        promotionTiers = 6;

        portraitPath = "units/Id200Scorpion.jpg";

        attackOneImagePath = "unitActions/arrow3.png";

        groanPath = "sounds/groan/humanMale9.mp3";
        attackOneSoundPath = "sounds/action/arrow3.mp3";
        attackOneHitPath = "sounds/hit/arrow3.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Archer;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2405;
        baseInitiative = 60;
        baseHitPoints = 150;

        attackOne = true;
        baseAttackOneDamage = 80;
        attackOneAccuracy = 1.0f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Poison has its own accuracy field, 0.7, separate from attackOneAccuracy's 1.0, plus 30
        // damage and a duration of 2.
        poison = true;
        poisonAccuracy = 0.7f;
        poisonDamage = 30;
        poisonDuration = 2;

        // Reputation and fame discounts each use threshold multiplier 1, with values 0.2 and 0.25;
        // how they combine with the title discount is decided outside this class.
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = 0.2f;

        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.25f;

        // The 0.4 title discount is tied to the moonlightSentinel title, the only title condition
        // set in these files.
        promotionCosts.titleNeededForDiscount = ParametersParty.Title.moonlightSentinel;
        promotionCosts.titleDiscount = 0.4f;

        // Runs after the poison and discount fields, so they are in place when it executes.
        refreshCurrentParameters(true);

    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

    }

}
