/*
 * Sets up the level-5 dwarf unit with id 58. Its single attack may pick any unit and has both
 * ignore flags set. In exchange it has the lowest hit points of the level-5 dwarves in these
 * files, at 240. It also has no promotion, so fillPromotionParty leaves the list unchanged.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id58Bomber extends Unit {

    public Id58Bomber() {
    }

    public Id58Bomber(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 58;
        nameRU = "Гранатомётчик";
        nameEN = "Bomber";
        descriptionRU = "Этот гном многие годы улучшал свой мушкет и в конечном итоге он создал совершенно новое оружие которому не страшны толпы врагов";
        descriptionEN = "This dwarf for many years improved his musket and in the end he created a new weapon that frightens mob of enemies";
        promotionTiers = 6;
        portraitPath = "units/Id58Bomber.jpg";
        attackOneImagePath = "unitActions/cannon1.png";
        groanPath = "sounds/groan/humanMale1.mp3";
        attackOneSoundPath = "sounds/action/cannon1.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow3.mp3";

        //basic
        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 5;
        subLevel = 1;
        nextLevelExperience = 2505;
        baseInitiative = 40;

        //hit points
        baseHitPoints = 240;

        //attackOne
        attackOne = true;
        baseAttackOneDamage = 90;
        attackOneAccuracy = 0.80f;
        attackOneSource = AttackSource.PhysicalDamage;
        // AnyUnit here, where Id56, Id57, Id60 and Id61 all use NearestUnits.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // Id58 is the only class in these files that sets attackOneResistIgnore and
        // attackOneBarrierIgnore.
        attackOneResistIgnore = true;
        attackOneBarrierIgnore = true;

        // These cost fields combine Id56General's gold and reputation setup, with 1.1f in place of
        // 1.2f, and Id57Favorit's fame discount of 0.2f at threshold 1.
        promotionCosts.goldMultiplier = 1.1f;
        promotionCosts.reputationDiscountThresholdMultiplier = 1;
        promotionCosts.reputationDiscount = -0.2f;

        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

    }

}
