/*
 * Defines a level-1 dwarf archer with one single-target physical attack, set up by
 * initiateUnitParameters. fillPromotionParty offers it two level-2 successors, which are the
 * Scholar and Troublemaker branches. Both constructors pass straight to Unit, and one of them also
 * forwards the caller's permanent improvements.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id62Crossbowman extends Unit {
  public Id62Crossbowman() {
    super();
  }

  public Id62Crossbowman(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 62;
    nameRU = "Арбалетчик";
    nameEN = "Crossbowman";
    promotionTiers = 5;
    portraitPath = "units/Id62Crossbowman.jpg";
    attackOneImagePath = "unitActions/bolt1.png";
    groanPath = "sounds/groan/humanMale5.mp3";
    attackOneSoundPath = "sounds/action/arrow1.mp3";
    attackOneHitPath = "sounds/hit/arrow1.mp3";

    race = Unit.Race.Dwarf;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Archer;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 1;
    subLevel = 1;
    nextLevelExperience = 105;

    baseInitiative = 50;
    baseHitPoints = 55;

    attackOne = true;
    baseAttackOneDamage = 30;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.PhysicalDamage;
    attackOneScope = Scope.AnyUnit;
    attackOneNumberOfTargets = 1;

    // Runs last, after every base and attack field above is assigned, so it reads this unit's
    // values. Moving it earlier would let it read fields that are not yet set.
    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

    // Appends to the caller's list without clearing it, Scholar first and then Troublemaker. Both
    // candidates receive the same improvements object that was passed in.
    promotionUnits.add(new Id63Scholar(permanentUnitImprovements));
    promotionUnits.add(new Id64Troublemaker(permanentUnitImprovements));
  }
}
