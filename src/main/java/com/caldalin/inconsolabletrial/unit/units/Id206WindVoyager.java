/*
 * Defines the Wind voyager, a level-3 elf mage with an air attack and 0.3 air resistance.
 * initiateUnitParameters sets its base values and then refreshes the derived ones.
 * fillPromotionParty appends two level-4 promotions, 209 and 210, built from the caller's
 * permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id206WindVoyager extends Unit {

    public Id206WindVoyager() {
    }

    public Id206WindVoyager(UnitPermanentImprovements permanentUnitImprovements) {
        super(permanentUnitImprovements);
    }

    @Override
    public void initiateUnitParameters() {
        id = 206;
        nameRU = "Покоритель ветра";
        nameEN = "Wind voyager";
        descriptionRU = "Когда маги эльфов больше познают стихию воздуха то через годы тренировок им не дает труда управлять стихией ветра";
        descriptionEN = "When the magicians of the elves learn more of the elements of the air, then after years of training, they can easily manage the elements of the wind";
        promotionTiers = 5;
        portraitPath = "units/Id206WindVoyager.jpg";
        attackOneImagePath = "unitActions/magicAir1.png";
        groanPath = "sounds/groan/humanMale2.mp3"; 
        attackOneSoundPath = "sounds/action/magicAir1.mp3"; 
        attackOneHitPath = "sounds/hit/effect1.mp3";
        race = Race.Elf;
        type = Type.Playable;
        unitClass = UnitClass.Mage;
        unitType = UnitType.RegularUnit;
        size = 1;
        level = 3;
        subLevel = 1;
        // 1045 experience is ten more than the druid's 1035 at the same level and sub-level.
        nextLevelExperience = 1045;
        baseInitiative = 45;
        baseHitPoints = 90;
        baseAirResist = 0.3f;
        attackOne = true;
        baseAttackOneDamage = 45;
        attackOneAccuracy = 0.8f;
        attackOneSource = AttackSource.Air;
        attackOneScope = Scope.AnyUnit;
        attackOneNumberOfTargets = 6;
        // Kept as the final step so the refresh reads the air resistance and damage assigned
        // above.
        refreshCurrentParameters(true);
    } 

    @Override
    public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
        // The list is appended to, not cleared, so entries already in promotionUnits stay ahead of
        // these two.
        promotionUnits.add(new Id209Drottar(permanentUnitImprovements));
        promotionUnits.add(new Id210SonOfTheStorm(permanentUnitImprovements));
    }
}
