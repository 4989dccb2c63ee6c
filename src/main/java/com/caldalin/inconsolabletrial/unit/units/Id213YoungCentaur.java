/*
 * Defines the entry-level elven centaur unit and the start of its promotion branch.
 * initiateUnitParameters fills the inherited fields with fixed level-1 values, a size-2 body and a
 * single melee attack, then calls refreshCurrentParameters(true). fillPromotionParty appends the
 * two level-2 successors.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id213YoungCentaur extends Unit {

    public Id213YoungCentaur() {

    }

    public Id213YoungCentaur(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 213;
        nameRU = "Молодой кентавр";
        nameEN = "Young centaur";
        descriptionRU = "Издавна кентавры с другими эльфами боролись рука об руку против гномов и других захватчиков. Кентавры опытные и сильные воины которые являются поддержкой для других солдат";
        descriptionEN = "Since long ago, centaurs with other elves have fought hand by hand against dwarves and other invaders. Centaurs are experienced and strong warriors, reliance for other soldiers";
        promotionTiers = 5;
        portraitPath = "units/Id213YoungCentaur.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/humanMale8.mp3";
        attackOneSoundPath = "sounds/action/swing7.mp3";
        attackOneHitPath = "sounds/hit/hack8.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Giant;
        unitType = UnitType.RegularUnit;
        // Size 2 is shared by all centaur types in this group and is larger than the size-1 mages.
        size = 2;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 140;
        baseInitiative = 50;
        baseHitPoints = 160;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // NearestUnits with one target makes this a single melee strike, in contrast to the mages'
        // six-target AnyUnit attacks.
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    /**
     * Appends rather than replaces: a new Id214CentaurWarrior and a new Id215Hybrid, in that
     * order, each built with the same improvements object, are added after whatever the list
     * already holds.
     */
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        promotionUnits.add(new Id214CentaurWarrior(permanentUnitImprovements));
        promotionUnits.add(new Id215Hybrid(permanentUnitImprovements));
    }

}
