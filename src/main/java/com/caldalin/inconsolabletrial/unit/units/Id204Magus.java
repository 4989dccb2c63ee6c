/*
 * Defines the unit with id 204, a level 2 elf mage that Id203Herbalist promotes to.
 * initiateUnitParameters assigns the inherited fields and then calls
 * refreshCurrentParameters(true). Compared with that unit, base damage doubles from 15 to 30, hit
 * points rise from 35 to 65 and Earth resistance from 0.2 to 0.25, with six targets kept. Unlike
 * the other units here, fillPromotionParty adds two candidates.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id204Magus extends Unit {

    public Id204Magus() {

    }

    public Id204Magus(UnitPermanentImprovements permanentUnitImprovements) {

        super(permanentUnitImprovements);

    }

    @Override

    public void initiateUnitParameters() {

        id = 204;
        nameRU = "Волхв";
        nameEN = "Magus";
        descriptionRU = "Другие эльфы обращаются за помощью к нему. Он из тех немногих эльфов оракулов который может говорить с Вендиго";
        descriptionEN = "Other elves seek help from him. He is one of the few elves of the oracles who can speak with Wendigo";
        promotionTiers = 5;

        portraitPath = "units/Id204Magus.jpg";

        attackOneImagePath = "unitActions/magicEarth1.png";

        groanPath = "sounds/groan/humanMale13.mp3";
        attackOneSoundPath = "sounds/action/magicEarth1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 2;
        subLevel = 1;
        // Raised from the Herbalist's 100 to 510 for this level 2 unit.
        nextLevelExperience = 510;
        baseInitiative = 45;
        baseHitPoints = 65;
        baseEarthResist = 0.25f;

        attackOne = true;
        baseAttackOneDamage = 30;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Earth;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Called after all fields are set, including baseEarthResist and the attack values.
        refreshCurrentParameters(true);

    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,
                                   UnitPermanentImprovements permanentUnitImprovements) {

        // Two candidates are appended in this order, Id205Druid then Id206WindVoyager, each built
        // with the same improvements reference; callers reading promotionUnits by index see that
        // order.
        promotionUnits.add(new Id205Druid(permanentUnitImprovements));
        promotionUnits.add(new Id206WindVoyager(permanentUnitImprovements));

    }

}
