/*
 * Defines the second and last tier of the goblin warrior line that starts at Id255GoblinSwordsman:
 * its hit points, damage and nextLevelExperience are double the swordsman's, and it offers no
 * further promotion.
 */
package com.caldalin.inconsolabletrial.unit.units;

import com.caldalin.inconsolabletrial.unit.Unit;

import java.util.ArrayList;

public class Id256GoblinAxeman extends Unit {
 public Id256GoblinAxeman() {}

 public Id256GoblinAxeman(UnitPermanentImprovements permanentUnitImprovements) {
  super(permanentUnitImprovements);
 }

 @Override public void initiateUnitParameters() {
  id = 256;
  nameRU = "Гоблин рубака";
  nameEN = "Goblin axeman";
  // Kept at 2 as in Id255GoblinSwordsman, the class that offers this one as its promotion.
  promotionTiers = 2;
  portraitPath = "units/Id256GoblinAxeman.jpg";
  attackOneImagePath = "unitActions/axe1.png";
  groanPath = "sounds/groan/goblin2.mp3";
  attackOneSoundPath = "sounds/action/swing20.mp3";
  attackOneHitPath = "sounds/hit/hack7.mp3";
  race = Race.GoblinsOgres;
  type = Type.Neutral;
  unitClass = UnitClass.Warrior;
  unitType = UnitType.RegularUnit;
  size = 1;
  level = 1;
  subLevel = 1;
  nextLevelExperience = 100;
  baseInitiative = 45;
  baseHitPoints = 120;
  attackOne = true;
  baseAttackOneDamage = 30;
  attackOneAccuracy = 0.8f;
  attackOneSource = AttackSource.PhysicalDamage;
  attackOneScope = Scope.NearestUnits;
  attackOneNumberOfTargets = 1;
  // Called last, once every base value above is in place.
  refreshCurrentParameters(true);
 }

 /**
  * Empty, because the line ends here.
  */
 @Override public void fillPromotionParty(ArrayList<Unit> promotionUnits, UnitPermanentImprovements permanentUnitImprovements) {

 }
}
