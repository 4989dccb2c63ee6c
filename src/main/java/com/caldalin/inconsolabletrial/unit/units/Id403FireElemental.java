/*
 * Defines the Fire elemental, a neutral elemental mage whose fire attack reaches up to 6 targets.
 * initiateUnitParameters sets the inherited fields, including a fire resist and a burning immunity
 * flag, before it calls refreshCurrentParameters(true). fillPromotionParty adds nothing.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * ◦Имеет иммунитет к горению.
 * ◦Атакующий навык: магическая атака (все цели) с вероятностью 0.8.
 */

public class Id403FireElemental extends Unit {

    /**
     * Конструктор для новых юнитов.
     */
    public Id403FireElemental() {
    }

    /**
     * Конструктор для юнитов, полученных путем повышения.
     *
     * @param permanentUnitImprovements - постоянные улучшения.
     */
    public Id403FireElemental(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 403;
        nameRU = "Огненный элементаль";
        nameEN = "Fire elemental";
        portraitPath = "units/Id403FireElemental.jpg";

        attackOneImagePath = "unitActions/magicFire1.png";
        groanPath = "sounds/groan/monster20.mp3";
        attackOneSoundPath = "sounds/action/magicFire1.mp3";
        attackOneHitPath = "sounds/hit/effect1.mp3";

        race = Race.Elemental;
        type = Type.Neutral;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2360;
        baseInitiative = 40;
        baseHitPoints = 150;
        // Fire resist is 0.9; burningImmunity on the next line is a separate flag set alongside
        // it.
        baseFireResist = 0.9f;
        burningImmunity = true;

        attackOne = true;
        // Base damage 80 at accuracy 0.8 on up to 6 targets.
        baseAttackOneDamage = 80;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Fire;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;

        // Runs after every field is assigned, so it reads the final base values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
}
