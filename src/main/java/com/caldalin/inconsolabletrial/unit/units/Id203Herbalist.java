/*
 * Defines the unit with id 203, a level 1 elf mage whose single Earth attack has
 * attackOneNumberOfTargets 6. initiateUnitParameters assigns the inherited fields and then calls
 * refreshCurrentParameters(true). It sets no promotionCosts values. fillPromotionParty offers
 * Id204Magus as the next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id203Herbalist extends Unit {

    public Id203Herbalist() {

    }

    public Id203Herbalist(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 203;
        nameRU = "Травник";
        nameEN = "Herbalist";
        descriptionRU = "Пока еще ученик познающий силы магии. Являющийся опорой и поддержкой для воинов и лучников";
        descriptionEN = "For the time being, a disciple who knows the power of magic. Being a support for soldiers and archers";
        promotionTiers = 5;

        portraitPath = "units/Id203Herbalist.jpg";

        attackOneImagePath = "unitActions/magicEarth1.png";

        groanPath = "sounds/groan/humanMale12.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;
        baseInitiative = 45;
        baseHitPoints = 35;
        // The only resistance this unit sets; Id204Magus raises it to 0.25.
        baseEarthResist = 0.2f;

        attackOne = true;
        baseAttackOneDamage = 15;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        // Six targets at 15 base damage each, where every archer in these files uses one target.
        attackOneNumberOfTargets = 6;

        // Called after the resistance and attack values are assigned.
        refreshCurrentParameters(true);

    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

        // Single promotion path, built with the same improvements reference.
        promotionUnits.add(new Id204Magus(permanentUnitImprovements));

    }

}
