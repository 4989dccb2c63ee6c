/*
 * Defines the first tier of a two-tier goblin warrior line, sets its stats in
 * initiateUnitParameters, and offers the goblin axeman through fillPromotionParty as its only
 * promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id255GoblinSwordsman extends Unit {
 public Id255GoblinSwordsman() {}

 public Id255GoblinSwordsman(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 255;
  nameRU = "Гоблин мечник";
  nameEN = "Goblin swordsman";
  // Matches promotionTiers in Id256GoblinAxeman, the one class this unit promotes into.
  promotionTiers = 2;
  portraitPath = "units/Id255GoblinSwordsman.jpg";
  attackOneImagePath = "unitActions/sword1.png";
  groanPath = "sounds/groan/goblin1.mp3";
  attackOneSoundPath = "sounds/action/swing19.mp3";
  attackOneHitPath = "sounds/hit/hack6.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Warrior;
  unitType = UnitType.RegularUnit;
  size = 1;
  subLevel = 1;
  nextLevelExperience = 50;
  baseInitiative = 45;
  baseHitPoints = 60;
  attackOne = true;
  // On promotion, damage doubles from 15 to 30 and hit points from 60 to 120.
  baseAttackOneDamage = 15;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  refreshCurrentParameters(true);
 }

 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {
  // Appends one new Id256GoblinAxeman given the same improvements object this method received.
  promotionUnits.add(new Id256GoblinAxeman(permanentUnitImprovements));
 }
}
