/*
 * Defines the second tier of the goblin fire-caster line, a level 2 unit reached from
 * Id262GoblinMiscreant with more damage, hit points and fire resistance, which promotes on to
 * Id264FeralGoblin.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id263GoblinWitch extends Unit {
 public Id263GoblinWitch() {}

 public Id263GoblinWitch(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 263;
  nameRU = "Гоблин чародей";
  nameEN = "Goblin witch";
  // Same 3 as the miscreant in the tier before.
  promotionTiers = 3;
  portraitPath = "units/Id263GoblinWitch.jpg";
  // Reuses the miscreant's attack image, action sound and hit sound, so only the portrait and
  // groan differ.
  attackOneImagePath = "unitActions/magicFire1.png";
  groanPath = "sounds/groan/goblin5.mp3";
  attackOneSoundPath = "sounds/action/magicFire1.mp3";
  attackOneHitPath = "sounds/hit/effect1.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Archer;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 2;
  subLevel = 1;
  nextLevelExperience = 475;
  baseInitiative = 50;
  baseHitPoints = 95;
  baseFireResist = 0.35f;
  attackOne = true;
  baseAttackOneDamage = 45;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.Fire;
  attackOneScope = Scope.AnyUnit;
  attackOneNumberOfTargets = 1;
  refreshCurrentParameters(true);
 }

 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
  // Adds one Id264FeralGoblin built from the same improvements object, making it the next tier of
  // this line.
  promotionUnits.add(new Id264FeralGoblin(permanentUnitImprovements));
 }
}
