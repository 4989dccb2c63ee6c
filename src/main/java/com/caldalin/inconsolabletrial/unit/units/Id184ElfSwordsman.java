/*
 * Sets up a level-1 elf warrior with 110 hit points, 0.1 evasion and one 25-damage physical attack
 * on a nearest unit. Its only promotion is Id185Guardsman, which fillPromotionParty appends with
 * the caller's improvements. refreshCurrentParameters(true) follows all field assignments.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

/**
 * Эльф мечник
 */
public class Id184ElfSwordsman extends Unit {
    public Id184ElfSwordsman() {
    }

    public Id184ElfSwordsman(UnitPermanentImprovements permanentUnitImprovements) {
        // Hands the improvements to Unit; fillPromotionParty passes the same object to the
        // Guardsman it builds.
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 184;
        nameRU = "Эльф мечник";
        nameEN = "Elf swordsman";
        // Four promotion tiers, which it shares with Id185Guardsman, fewer than the 5 or 6 set by
        // the other regular units here.
        promotionTiers = 4;

        portraitPath = "units/Id184ElfSwordsman.jpg";
        attackOneImagePath = "unitActions/sword1.png";
        groanPath = "sounds/groan/humanMale11.mp3";
        attackOneSoundPath = "sounds/action/swing22.mp3";
        attackOneHitPath = "sounds/hit/hack3.mp3";

        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;

        size = 1;
        level = 1;
        subLevel = 1;
        nextLevelExperience = 100;

        baseInitiative = 55;
        baseHitPoints = 110;
        evasion = 0.1f;
        attackOne = true;
        baseAttackOneDamage = 25;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Adds one entry only, and the list is appended to, not cleared.
        promotionUnits.add(new Id185Guardsman(permanentUnitImprovements));
    }
}
