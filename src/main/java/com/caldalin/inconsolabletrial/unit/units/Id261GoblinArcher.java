/*
 * Defines a neutral goblin archer whose physical arrow attack hits one target with scope AnyUnit;
 * it has low hit points and no promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id261GoblinArcher extends Unit {
 public Id261GoblinArcher() {}

 public Id261GoblinArcher(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 261;
  nameRU = "Гоблин лучник";
  nameEN = "Goblin archer";
  portraitPath = "units/Id261GoblinArcher.jpg";
  attackOneImagePath = "unitActions/arrow1.png";
  groanPath = "sounds/groan/goblin3.mp3";
  attackOneSoundPath = "sounds/action/arrow4.mp3";
  attackOneHitPath = "sounds/hit/arrow3.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Archer;
  unitType = UnitType.RegularUnit;
  size = 1;
  // As in Id255GoblinSwordsman, neither level nor promotionTiers is assigned in this method.
  subLevel = 1;
  nextLevelExperience = 50;
  baseInitiative = 50;
  baseHitPoints = 25;
  attackOne = true;
  baseAttackOneDamage = 10;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  // The swordsman shares the same experience threshold of 50 but uses NearestUnits and has 60 hit
  // points to this unit's 25.
  attackOneScope = Scope.AnyUnit;
  attackOneNumberOfTargets = 1;
  refreshCurrentParameters(true);
 }

 /**
  * Empty, so no promotion is offered.
  */
 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

 }
}
