/*
 * Defines the dwarf Argus, the level-4 defensive branch reached from Viking.
 * initiateUnitParameters sets identity, media, stats, six 0.3f resistances, six status-effect
 * blocks and one nearest-target attack, then refreshes the derived values. fillPromotionParty
 * continues only to Adamant protector, which keeps the same defensive profile.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id52Argus extends Unit {
    public Id52Argus() {}

    public Id52Argus(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 52;
        nameRU = "Аргус";
        nameEN = "Argus";
        descriptionRU = "Аргусы это почётные защитники гномов которые стоят в почётных караулах и сражаются в первых рядах армии гномов. Они выносливее своих сородичей в разы";
        descriptionEN = "The Arguses are honorary defenders of gnomes who stand in honor guard and fight in the front ranks of the army of gnomes. They are hardier than their counterparts";
        promotionTiers = 6;
        portraitPath = "units/Id52Argus.jpg";
        attackOneImagePath = "unitActions/hammer1.png";
        groanPath = "sounds/groan/humanMale8.mp3";
        attackOneSoundPath = "sounds/action/massiveSwing8.mp3";
        attackOneHitPath = "sounds/hit/massiveBluntBlow3.mp3";

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 4;
        subLevel = 1;
        nextLevelExperience = 1550;
        baseInitiative = 40;
        // These 200 hit points are 50 below the Viking this unit promotes from. The resistance and
        // block flags below are what this branch gets instead.
        baseHitPoints = 200;

        // The same 0.3f value goes to physical damage and to the fire, air, earth, water and death
        // sources. Any resist not assigned here stays at whatever Unit gives it.
        basePhysicalDamageResist = 0.3f;
        baseFireResist = 0.3f;
        baseAirResist = 0.3f;
        baseEarthResist = 0.3f;
        baseWaterResist = 0.3f;
        baseDeathResist = 0.3f;

        // Six block flags are set together here, and Adamant protector repeats the identical set.
        stunBlock = true;
        petrificationBlock = true;
        fearBlock = true;
        poisonBlock = true;
        bleedingBlock = true;
        burningBlock = true;

        attackOne = true;
        // Damage is 100, which sits between the Viking's 90 and the Dwarf warrior's 120.
        baseAttackOneDamage = 100;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        attackOneScope = Scope.NearestUnits;
        attackOneNumberOfTargets = 1;

        // This refresh runs after the resistance and block fields are assigned, so it sees them as
        // well as the stats.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // This is the only successor. It raises hit points to 250 and damage to 110.
        promotionUnits.add(new Id55AdamantProtector(permanentUnitImprovements));
    }
}
