/*
 * Defines the first tier of a goblin fire-caster line: a neutral archer-class unit that hits one
 * target with fire under scope AnyUnit, resists fire, and promotes to Id263GoblinWitch.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id262GoblinMiscreant extends Unit {
 public Id262GoblinMiscreant() {}

 public Id262GoblinMiscreant(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 262;
  nameRU = "Гоблин злодей";
  nameEN = "Goblin miscreant";
  promotionTiers = 3;
  portraitPath = "units/Id262GoblinMiscreant.jpg";
  attackOneImagePath = "unitActions/magicFire1.png";
  groanPath = "sounds/groan/goblin4.mp3";
  attackOneSoundPath = "sounds/action/magicFire1.mp3";
  attackOneHitPath = "sounds/hit/effect1.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Archer;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 1;
  subLevel = 1;
  nextLevelExperience = 105;
  baseInitiative = 50;
  baseHitPoints = 50;
  // Rises to 0.35f on the witch, and both units attack with fire.
  baseFireResist = 0.3f;
  attackOne = true;
  // On promotion, damage goes from 25 to 45 and hit points from 50 to 95.
  baseAttackOneDamage = 25;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.Fire;
  attackOneScope = Scope.AnyUnit;
  attackOneNumberOfTargets = 1;
  refreshCurrentParameters(true);
 }

 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
  // Adds one Id263GoblinWitch built with the same improvements object.
  promotionUnits.add(new Id263GoblinWitch(permanentUnitImprovements));
 }
}
