/*
 * Defines a level-2 elven centaur unit reached from Id213YoungCentaur, and the only type here with
 * two attacks and regeneration. initiateUnitParameters assigns images and sounds for both attacks,
 * base stats and both attack profiles, then calls refreshCurrentParameters(true).
 * fillPromotionParty offers Id217Mutant as the next step.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id215Hybrid extends Unit {

    public Id215Hybrid() {

    }

    /**
     * Passes the improvements object to the superclass constructor, which the no-argument
     * constructor above does not do.
     */
    public Id215Hybrid(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 215;
        nameRU = "Гибрид";
        nameEN = "Hybrid";
        descriptionRU = "Во времена смуты и войны с гномами когда Вендиго не ответил на мольбы своего народа многие эльфы стали поклоняться его младшему брату, Кроатону. Повелителю чистилища и тем самым обрели более сильную физическую мощь, но и обрекли порчу на свой народ";
        descriptionEN = "In times of turmoil and war with the dwarves, when Wendigo did not respond to the pleas of his people, many elves began to worship his younger brother, Kroaton. The ruler of the purgatory, and thus gained stronger physical strength, but also doomed the spoiling to their people";
        promotionTiers = 5;
        portraitPath = "units/Id215Hybrid.jpg";
        attackOneImagePath = "unitActions/spear1.png";
        // The Two paths pair with attackTwo below, just as the One paths pair with attackOne.
        attackTwoImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/monster22.mp3";
        attackOneSoundPath = "sounds/action/swing10.mp3";
        attackTwoSoundPath = "sounds/action/magicAir1.mp3";
        attackOneHitPath = "sounds/hit/hack9.mp3";
        attackTwoHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        size = 2;
        level = 2;
        subLevel = 1;
        nextLevelExperience = 680;
        baseInitiative = 50;
        baseHitPoints = 220;
        regeneration = 20;
        attackOne = true;
        baseAttackOneDamage = 40;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;
        // The second attack is air magic with 45 base damage, set beside the 40-damage physical
        // first attack, and both keep accuracy 0.8f, scope NearestUnits and one target.
        attackTwo = true;
        baseAttackTwoDamage = 45;
        attackTwoAccuracy = 0.8f;
        attackTwoSource = AttackSource.Air;
        attackTwoScope = Scope.NearestUnits;
        attackTwoNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends one new Id217Mutant that shares the improvements object passed in.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id217Mutant(permanentUnitImprovements));
    }

}
