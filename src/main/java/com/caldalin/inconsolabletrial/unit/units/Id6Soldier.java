/*
 * Defines a level-3 orc warrior with one physical attack of 75 damage whose scope is NearestUnits
 * rather than the AnyUnit used by the dwarf archers shown. It has 230 hit points, 45 initiative
 * and six promotion tiers instead of five, and it offers one successor, Id8SkilledFighter.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id6Soldier extends Unit {
  public Id6Soldier() {
    super();
  }

  public Id6Soldier(final UnitPermanentImprovements permanentUnitImprovements) {
    super(permanentUnitImprovements);
  }

  @Override
  public void initiateUnitParameters() {
    id = 6;
    nameRU = "Солдат";
    nameEN = "Soldier";
    // Six tiers here against five for every dwarf unit shown.
    promotionTiers = 6;
    portraitPath = "units/Id6Soldier.jpg";
    attackOneImagePath = "unitActions/hammer1.png";
    groanPath = "sounds/groan/orc5.mp3";
    attackOneSoundPath = "sounds/action/massiveSwing2.mp3";
    attackOneHitPath = "sounds/hit/massiveBluntBlow1.mp3";

    race = Unit.Race.Orc;
    type = Unit.Type.Playable;
    unitClass = UnitClass.Warrior;
    unitType = Unit.UnitType.RegularUnit;
    size = 1;
    level = 3;
    subLevel = 1;
    nextLevelExperience = 1090;

    baseInitiative = 45;
    baseHitPoints = 230;

    attackOne = true;
    baseAttackOneDamage = 75;
    attackOneAccuracy = 0.8f;
    attackOneSource = AttackSource.PhysicalDamage;
    // This is the only attack shown that uses NearestUnits as its scope.
    attackOneScope = Scope.NearestUnits;
    attackOneNumberOfTargets = 1;

    refreshCurrentParameters(true);
  }

  @Override
  public void fillPromotionParty(final ArrayList<Unit> promotionUnits,
                                 final UnitPermanentImprovements permanentUnitImprovements) {

    // Appends exactly one successor and passes the caller's improvements object through.
    promotionUnits.add(new Id8SkilledFighter(permanentUnitImprovements));
  }
}
