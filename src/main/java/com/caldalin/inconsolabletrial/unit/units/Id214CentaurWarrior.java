/*
 * Defines a level-2 elven centaur unit that sits between Id213YoungCentaur and
 * Id216WastelandEnslaver in the promotion chain. initiateUnitParameters sets fixed names, assets
 * and stats, then refreshes the current parameters. fillPromotionParty offers one successor.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id214CentaurWarrior extends Unit {

    public Id214CentaurWarrior() {

    }

    public Id214CentaurWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 214;
        nameRU = "Кентавр воин";
        nameEN = "Centaur warrior";
        descriptionRU = "Те немногие кентавры кто не отвернулся от своего истинного бога и закаленные в битвах зовутся воинами";
        descriptionEN = "Those few centaurs who have not turned away from their true god and tempered in battles are called warriors";
        promotionTiers = 5;
        portraitPath = "units/Id214CentaurWarrior.jpg";
        attackOneImagePath = "unitActions/bigAxe1.png";
        groanPath = "sounds/groan/humanMale9.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing3.mp3";
        attackOneHitPath = "sounds/hit/massiveHack2.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 2;
        subLevel = 1;
        // At level 2 the unit needs 690 experience for the next level, against 140 for the level-1
        // Id213YoungCentaur.
        nextLevelExperience = 690;
        baseInitiative = 50;
        baseHitPoints = 230;
        attackOne = true;
        // Base damage 90 doubles the 45 of Id213YoungCentaur, while hit points rise from 160 to
        // 230.
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Adds a single new Id216WastelandEnslaver built with the same improvements object, and
     * existing list entries stay.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits,  UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id216WastelandEnslaver(permanentUnitImprovements));
    }

}
