/*
 * Defines the dwarf Serviceman, the level-3 branch from Strongman that trades damage for attack
 * reach. initiateUnitParameters sets identity, gun-themed media, stats and one attack, then
 * refreshes the derived values. fillPromotionParty continues this line with a single successor.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id51Serviceman extends Unit {
    public Id51Serviceman() {}

    public Id51Serviceman(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 51;
        nameRU = "Военнослужащий";
        nameEN = "Serviceman";
        descriptionRU = "Гном прошедший обучение и поступивший в армию гномов";
        descriptionEN = "Gnome trained and enlisted in the army of gnomes";
        promotionTiers = 6;
        portraitPath = "units/Id51Serviceman.jpg";
        attackOneImagePath = "unitActions/gun2.png";
        groanPath = "sounds/groan/humanMale7.mp3";
        attackOneSoundPath = "sounds/action/gun2.mp3";
        attackOneHitPath = "sounds/hit/bluntBlow6.mp3";

        race = Race.Dwarf;
        type = Type.Playable;
        unitClass = UnitClass.Warrior;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        // At 1085, this threshold is higher than the sibling Viking's 995.
        nextLevelExperience = 1085;
        baseInitiative = 40;
        baseHitPoints = 200;

        attackOne = true;
        baseAttackOneDamage = 50;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.PhysicalDamage;
        // Its sibling, the Viking, uses NearestUnits. This branch has AnyUnit scope instead and
        // pays for it with 50 damage against the Viking's 90.
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 1;

        // This runs after every base field is set, so the derived values start from the numbers
        // above.
        refreshCurrentParameters(true);
    }
    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // Rifleman keeps AnyUnit scope, raises damage to 70 and hit points to 230, and adds
        // attackOneResistIgnore.
        promotionUnits.add(new Id54Rifleman(permanentUnitImprovements));
    }
}
