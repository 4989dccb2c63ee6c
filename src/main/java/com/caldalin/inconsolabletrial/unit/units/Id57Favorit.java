/*
 * Sets up the level-5 dwarf warrior with id 57 and lists Id61DwarfKing as its only promotion.
 * Compared with Id56General it has lower initiative (40 against 45), more hit points (300 against
 * 280), more damage (150 against 130) and no counter-attack fields. initiateUnitParameters assigns
 * all base fields before the closing refreshCurrentParameters(true) call.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id57Favorit extends Unit {

    public Id57Favorit() {
    }

    public Id57Favorit(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 57;
        nameRU = "Фаворит";
        nameEN = "Favorit";
        descriptionRU = "Воины гномов прошедшие самые жестокие битвы и многократные победители различных арен";
        descriptionEN = "Dwarf warriors past the most brutal battles and multiple winners of various arenas";
        promotionTiers = 6;
        portraitPath = "units/Id57Favorit.jpg";
        attackOneImagePath = "unitActions/hammer2.png";
        groanPath = "sounds/groan/humanMale13.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing11.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow2.mp3";

        //basic
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2340;
        baseInitiative = 40;

        //hit points
        baseHitPoints = 300;

        //attackOne
        attackOne = true;
        // A single hit of 150; the promotion Id61 has two attacks of 100 each in its place.
        baseAttackOneDamage = 150;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        promotionCosts.fameDiscountThresholdMultiplier = 1;
        // Only fame cost fields are assigned here, with a threshold multiplier of 1 and a 0.2f
        // discount; this class sets no gold or reputation values.
        promotionCosts.fameDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // This adds one entry to the list and passes along the caller's improvements object.
        promotionUnits.add(new Id61DwarfKing(permanentUnitImprovements));
    }

}
