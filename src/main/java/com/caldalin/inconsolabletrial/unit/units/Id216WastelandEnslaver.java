/*
 * Defines the level-3 elven centaur unit reached from Id214CentaurWarrior. initiateUnitParameters
 * assigns fixed names, assets and stats for one heavy melee attack and refreshes the current
 * parameters last. fillPromotionParty offers two successor types.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id216WastelandEnslaver extends Unit {

    public Id216WastelandEnslaver() {

    }

    public Id216WastelandEnslaver(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 216;
        nameRU = "Покоритель пустоши";
        nameEN = "Wasteland enslaver";
        descriptionRU = "Вечный страж границ леса. Представляющий опасность и для опытных противников";
        descriptionEN = "The eternal guardian of the boundaries of the forest. It is dangerous even for experienced opponents";
        promotionTiers = 5;
        portraitPath = "units/Id216WastelandEnslaver.jpg";
        attackOneImagePath = "unitActions/bigAxe2.png";
        groanPath = "sounds/groan/monster23.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing4.mp3";
        attackOneHitPath = "sounds/hit/massiveHack3.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 3;
        subLevel = 1;
        // Experience for the next level climbs to 1490 at level 3, up from 690 at level 2 for
        // Id214CentaurWarrior.
        nextLevelExperience = 1490;
        baseInitiative = 50;
        baseHitPoints = 300;
        attackOne = true;
        // Base damage 125 and 300 hit points continue the growth from 90 and 230 at the previous
        // step.
        baseAttackOneDamage = 125;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends a new Id218FearlessSpoiler and a new Id219Monster in that order, both built with the
     * given improvements object.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id218FearlessSpoiler(permanentUnitImprovements));
        promotionUnits.add(new Id219Monster(permanentUnitImprovements));
    }

}
