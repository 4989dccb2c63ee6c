/*
 * Defines a playable level 4 elf warrior reached from Id187Chastener, with one melee attack that
 * ignores both resistances and barriers. initiateUnitParameters assigns stats, assets and a
 * reputation discount and refreshes the current parameters last. fillPromotionParty adds nothing,
 * ending the branch.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id190Executioner extends Unit{
    public Id190Executioner(){}
    /**
     * Id187Chastener calls this constructor with its own improvements object when building its
     * promotion list.
     */
    public Id190Executioner(UnitPermanentImprovements permanentUnitImprovements){
        super (permanentUnitImprovements);
    }
    @Override
    public void initiateUnitParameters(){
            id = 190;
            nameRU = "Палач";
            nameEN = "Executioner";
            descriptionRU = "Один из темных эльфов которые вопреки молчания их истинного "
                    + "прародителя и бога все же дал достойный отпор гномам когда те решили "
                    + "вторгнуться в их земли";
            descriptionEN = "One of the dark elves who, in spite of the silence of their true "
                    + "prophet and god, nevertheless gave a worthy rebuff to the dwarves when"
                    + " they decided to invade their lands";
            promotionTiers = 4;
            portraitPath = "units/Id190Executioner.jpg";
            attackOneImagePath = "unitActions/scythe2.png";
            groanPath = "sounds/groan/humanMale4.mp3";
            attackOneSoundPath = "sounds/action/massiveSwing2.mp3";
            attackOneHitPath = "sounds/hit/massiveHack1.mp3";
            race = Race.Elf;
            type = Type.Playable;
            unitClass =  UnitClass.Warrior;
            unitType = UnitType.RegularUnit;
            size = 1;
            level = 4;
            subLevel = 1;
            nextLevelExperience = 1510;
            baseInitiative = 55;
            baseHitPoints = 200;
            evasion = 0.1f;
            attackOne = true;
            baseAttackOneDamage = 100;
            attackOneAccuracy = 0.8f;   //80%
            attackOneSource = AttackSource.PhysicalDamage;
            attackOneScope = Scope.NearestUnits;
            attackOneNumberOfTargets = 1;
            attackOneResistIgnore = true;
            // Together with the line above, this makes it the only unit here that ignores both;
            // Id187Chastener sets only the resist flag.
            attackOneBarrierIgnore = true;
            
            // Same negative reputation multiplier as Id187Chastener, with the discount raised from
            // 0.2 to 0.25.
            promotionCosts.reputationDiscountThresholdMultiplier = -1f;
            promotionCosts.reputationDiscount = 0.25f;

        // Must follow every assignment so that whatever it derives works from the final base
        // values.
        refreshCurrentParameters(true);
    }

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
    }
    
}
