/*
 * Defines the dwarf Dwarf warrior, the level-4 branch from Viking that puts raw stats ahead of
 * defences. initiateUnitParameters sets identity, media, stats and one nearest-target attack. It
 * also sets a fame-based promotion-cost discount on promotionCosts before refreshing the derived
 * values. fillPromotionParty then branches again into two successors.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id53DwarfWarrior extends Unit {
    public Id53DwarfWarrior() {}

    public Id53DwarfWarrior(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 53;
        nameRU = "Витязь";
        nameEN = "Dwarf warrior";
        descriptionRU = "Бойцы гномов физически превосходит большинство своих сородичей и могут стать грозным противников в битве";
        descriptionEN = "Gnomish fighters physically outnumber most of their congeners and can become formidable opponents in battle";
        promotionTiers = 6;
        portraitPath = "units/Id53DwarfWarrior.jpg";
        attackOneImagePath = "unitActions/hammer1.png";
        groanPath = "sounds/groan/humanMale9.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing9.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow4.mp3";

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        // At 1740, this is the highest threshold among the level-4 units here. Argus needs 1550
        // and Rifleman needs 1560.
        nextLevelExperience = 1740;
        baseInitiative = 40;
        // With 280 hit points and 120 damage, this unit has the largest values in this document.
        // Adamant protector, at level 5, has 250 and 110.
        baseHitPoints = 280;

        attackOne = true;
        baseAttackOneDamage = 120;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // This unit sets the fame-related fields of promotionCosts, with a multiplier of 1 and a
        // discount of 0.2f. Adamant protector uses a title-based discount instead.
        promotionCosts.fameDiscountThresholdMultiplier = 1;
        promotionCosts.fameDiscount = 0.2f;

        // This refresh comes after the promotionCosts fields, as well as after the stats.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Both successors receive the same improvements object.
        promotionUnits.add(new Id56General(permanentUnitImprovements));
        promotionUnits.add(new Id57Favorit(permanentUnitImprovements));
    }
}
