/*
 * Defines a level-3 dwarf water caster that continues the Scholar line. Compared with Id63Scholar
 * it keeps 30 initiative and six targets, while raising damage from 35 to 50, hit points from 90
 * to 120 and water resist from 0.2 to 0.25. It offers two level-4 successors.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id65Magician extends Unit {
  public Id65Magician() {
    super();
  }

  public Id65Magician(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 65;
    nameRU = "Заклинатель";
    nameEN = "Magician";
    promotionTiers = 5;
    portraitPath = "units/Id65Magician.jpg";
    attackOneImagePath = "unitActions/magicWater1.png";
    groanPath = "sounds/groan/humanMale8.mp3";
    attackOneSoundPath = "sounds/action/magicWater1.mp3";
    attackOneHitPath = "sounds/hit/effect1.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 3;
    subLevel = 1;
    // This needs 1040 experience to level, the highest of the level-3 units shown, against 970 for
    // Stormbreaker and 935 for Rowdy.
    nextLevelExperience = 1040;

    baseInitiative = 30;
    baseHitPoints = 120;

    baseWaterResist = 0.25f;

    attackOne = true;
    baseAttackOneDamage = 50;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.Water;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 6;

    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

    // Appends Id68Thaumaturge first and then Id69Elementalist, both built with the caller's
    // improvements object.
    promotionUnits.add(new Id68Thaumaturge(permanentUnitImprovements));
    promotionUnits.add(new Id69Elementalist(permanentUnitImprovements));
  }
}
