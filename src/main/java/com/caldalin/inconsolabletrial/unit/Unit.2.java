package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.ParametersArtifactInfluence;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;

import java.io.Serializable;

/**
 * Shared stats for every unit. Base and plain fields hold a unit's own stats with permanent
 * improvements applied. The current fields are battle values that other code adjusts by deltas, so
 * temporary changes survive a refresh.
 */
public abstract class Unit implements Cloneable, Serializable {
  public int level = 0;
  public int price;                            /* Calculated from level and size when left at 0 */

  public int size;                             /* 1 = small, any other value counts as large */
  
  public int baseHitPoints;
  public int hitPoints; 
  public int barrier = 0;
  public int regeneration = 0;
  public int obscurityDuration = 0;
  public int counterAttackNumberOfHits = 0;
  
  public float basePhysicalDamageResist = 0.0f;
  public float physicalDamageResist = 0.0f;    /* Capped at 0.9f */
  public float baseFireResist = 0.0f;
  public float fireResist = 0.0f;
  public float baseAirResist = 0.0f;
  public float airResist = 0.0f;
  public float baseEarthResist = 0.0f;
  public float earthResist = 0.0f;
  public float baseWaterResist = 0.0f;
  
  public boolean physicalDamageBlock = false;
  public boolean fireBlock = false;
  public boolean airBlock = false;
  public boolean earthBlock = false;
  public boolean waterBlock = false;
  public boolean deathBlock = false;
  public boolean stunBlock = false;
  public boolean petrificationBlock = false;
  public boolean fearBlock = false;
  public boolean poisonBlock = false;
  public boolean bleedingBlock = false;
  public boolean burningBlock = false;
  
  public int baseInitiative;
  public int initiative;
  
  public boolean attackOne = false;
  public int attackOneDamage = 0;
  public int attackOneMaxDamage;
  public float attackOneAccuracy = 0.0f;
  public boolean attackOneNeverMisses = false; /* Attack 1 with accuracy 1 */
  public Scope attackOneScope = Scope.NearestUnits;
  public int attackOneNumberOfTargets = 0;
  
  public float stunAccuracy = 0.0f;
  public float petrificationAccuracy = 0.0f;
  
  public int poisonDamage = 0;
  
  public int bleedingDamage = 0;
  public int bleedingDamageAmplifier = 0;
  
  public int burningDamage = 0;
  
  public boolean attackTwo = false;
  public int attackTwoDamage = 0;
  public int attackTwoMaxDamage;
  public float attackTwoAccuracy = 0.0f;
  public boolean attackTwoNeverMisses = false; /* Attack 2 with accuracy 1 */
  public Scope attackTwoScope = Scope.NearestUnits;
  public int attackTwoNumberOfTargets = 0;
  
  public int supportOneHeal = 0;
  public int supportOneBarrierCreation = 0;
  
  public int supportTwoHeal = 0;
  public int supportTwoBarrierCreation = 0;
  
  public enum Race {
    Orc, Dwarf, Human, Undead, Elf, Gnoll, WildAnimal, GoblinsOgres, Harpy, HumansElfs, Werewolf, Cultist, Barbarian, 
    Dinosaur, Medusa, Insect, Ent, LizardMan, Beast, Demon, Dragon, Naga, Elemental, Spider, Sphinx, AncientGod, Unique
  }

  public Race race;

  public enum UnitClass {
    Warrior, Burglar, Mage, Archer, Giant, Support
  }
  
  public UnitClass unitClass;
  
  public enum UnitType {
    RegularUnit, Hero
  }
  
  public UnitType unitType;
  
  public enum Scope {
    NearestUnits, AnyUnit
  }
  
  public boolean currentPhysicalDamageBlock;
  public boolean currentFireBlock;
  public boolean currentAirBlock;
  public boolean currentEarthBlock;
  public boolean currentWaterBlock;
  public boolean currentDeathBlock;
  public boolean currentStunBlock;
  public boolean currentPetrificationBlock;
  public boolean currentFearBlock;
  public boolean currentPoisonBlock;
  public boolean currentBleedingBlock;
  public boolean currentBurningBlock;
  
  public int currentBarrier;
  public int currentHitPoints;
  public int currentInitiative;
  public int currentRegeneration;
  public int currentObscurityDuration;
  public int currentCounterAttackNumberOfHits;
  
  public float currentPhysicalDamageResist;
  public float currentFireResist;
  public float currentAirResist;
  public float currentEarthResist;
  public float currentWaterResist;
  public float currentDeathResist;
  
  public int currentAttackOneDamage;
  public float currentAttackOneAccuracy;
  
  public int currentAttackTwoDamage;
  public float currentAttackTwoAccuracy;
  
  public boolean dead = false;

  public PromotionCosts promotionCosts;
  
  protected int hitPointsPromotion = 0;
  protected int barrierPromotion = 0;
  protected int regenerationPromotion = 0;
  protected int attackOneDamagePromotion = 0;
  protected float stunAccuracyPromotion = 0.0f;
  protected float petrificationAccuracyPromotion = 0.0f;
  protected int poisonDamagePromotion = 0;
  protected int bleedingDamagePromotion = 0;
  protected int bleedingDamageAmplifierPromotion = 0;
  protected int burningDamagePromotion = 0;
  protected int attackTwoDamagePromotion = 0;
  protected int supportOneHealPromotion = 0;
  protected int supportOneBarrierCreationPromotion = 0;
  protected int supportTwoHealPromotion = 0;
  protected int supportTwoBarrierCreationPromotion = 0;
  
  public UnitPermanentImprovements permanentUnitImprovements;

  /* Price grows with the sum of all passed levels; large units cost 1.5 times more */
  private void calculatePrice() {
    // Price 0 means not yet set; a nonzero price is kept as it is. For example, level 2 gives sum
    // 1+1=2 and price 500, and level 3 gives 1+1+2=4 and price 900. A large level 3 unit costs
    // 1350, and a large level 0 unit costs 75.
    if (price == 0) {
      float sizeMultiplier;
      if (size == 1) {
        sizeMultiplier = 1.0f;
      } else {
        sizeMultiplier = 1.5f;
      }

      float temporalPrice;

      if (level == 0) {
        temporalPrice = 50;
      } else if (level == 1) {
        temporalPrice = 100;
      } else {
        int n = level - 1;
        int sumOfAllPassedLevels = 1;
        for (int i = 1; i <= n; i++) {
          sumOfAllPassedLevels = sumOfAllPassedLevels + i;
        }
        temporalPrice = sumOfAllPassedLevels * 200 + 100;
      }
      price = Math.round(temporalPrice * sizeMultiplier);
    }
  }

  /**
   * Caps are only recalculated for enabled attacks. refreshPermanentImprovementsImpact clamps
   * damage against these caps, so they must be set before it runs.
   */
  private void calculateUnitMaxDamage() {
    if (attackOne) {
      attackOneMaxDamage = calculateMaxDamage(attackOneScope, attackOneNumberOfTargets);
    }
    if (attackTwo) {
      attackTwoMaxDamage = calculateMaxDamage(attackTwoScope, attackTwoNumberOfTargets);
    }
    // If parametersGlobal or gameVariant is null, the caps are not tripled.
    if (InconsolableTrial.instance.parametersGlobal != null 
        && InconsolableTrial.instance.parametersGlobal.gameVariant != null 
        && InconsolableTrial.instance.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.endlessGame) {
      attackOneMaxDamage = attackOneMaxDamage * 3;
      attackTwoMaxDamage = attackTwoMaxDamage * 3;
    }
  }

  /* Damage cap depends on unit size, attack scope and number of targets (1 or 6 for ranged scope) */
  private int calculateMaxDamage(Scope scope, int numberOfTargets) {
    // The starting 300 is always overwritten. Any scope other than NearestUnits must have 1 or 6
    // targets, or this throws IllegalArgumentException. For example, a small unit with scope
    // AnyUnit and 6 targets is capped at 200.
    int maxDamage = 300;

    if (size == 1) {
      if (scope == Scope.NearestUnits) {
        maxDamage = 350;
      } else {
        switch (numberOfTargets) {
        case 1:
          maxDamage = 300;
          break;
        case 6:
          maxDamage = 200;
          break;
        default:
          throw new IllegalArgumentException();
        }
      }
    } else {
      if (scope == Scope.NearestUnits) {
        maxDamage = 500;
      } else {
        switch (numberOfTargets) {
        case 1:
          maxDamage = 400;
          break;
        case 6:
          maxDamage = 300;
          break;
        default:
          throw new IllegalArgumentException();
        }
      }
    }

    return maxDamage;
  }

  /**
   * Heroes get fixed per-level gains by class and race. Support and Giant heroes get none here, so
   * their promotion fields keep their defaults.
   */
  private void calculatePromotionParameters() {
    // Human warriors are the only heroes here that also gain healing.
    if (unitType == UnitType.Hero) {
      if (unitClass == UnitClass.Warrior) {
        if (race == Race.Human) {
          hitPointsPromotion = 40;
          attackOneDamagePromotion = 20;
          supportOneHealPromotion = 10;
        } else if (race == Race.Undead) {
          hitPointsPromotion = 50;
          attackOneDamagePromotion = 25;
        } else {
          hitPointsPromotion = 60;
          attackOneDamagePromotion = 30;
        }
      } else if (unitClass == UnitClass.Burglar) {
        hitPointsPromotion = 45;
        if (race == Race.Undead) {
          attackOneDamagePromotion = 30;
        } else if (race == Race.Dwarf || race == Race.Elf) {
          attackOneDamagePromotion = 15;
          attackTwoDamagePromotion = 15;
        } else {
          attackOneDamagePromotion = 25;
          poisonDamagePromotion = 5;
        }
      } else if (unitClass == UnitClass.Archer) {
        if (race == Race.Undead) {
          hitPointsPromotion = 30;
          attackOneDamagePromotion = 25;
        } else if (race == Race.Dwarf) {
          hitPointsPromotion = 40;
          attackOneDamagePromotion = 22;
        } else {
          hitPointsPromotion = 35;
          attackOneDamagePromotion = 20;
        }
      } else if (unitClass == UnitClass.Mage) {
        hitPointsPromotion = 25;
        attackOneDamagePromotion = 15;
      }
    } else {
      // For example, baseHitPoints 130 gives ceil(19.5) = 20. The rounding is always up, so any
      // stat above 0 gains at least 1.
      double basePromotionCoefficient = 0.15;
      double effectPromotionCoefficient = 0.05;

      hitPointsPromotion = (int)Math.ceil(baseHitPoints * basePromotionCoefficient);
      barrierPromotion = (int)Math.ceil(barrier * basePromotionCoefficient);
      regenerationPromotion = (int)Math.ceil(regeneration * basePromotionCoefficient);
      attackOneDamagePromotion = (int)Math.ceil(attackOneDamage * basePromotionCoefficient);
      
      // Accuracies gain 5%, rounded up to hundredths. For example, stunAccuracy 0.5 gives
      // ceil(2.5)/100 = 0.03.
      stunAccuracyPromotion = (float)Math.ceil((stunAccuracy * effectPromotionCoefficient * 100)) / 100;
      petrificationAccuracyPromotion = (float)Math.ceil((petrificationAccuracy * effectPromotionCoefficient * 100)) / 100;
      
      poisonDamagePromotion = (int)Math.ceil(poisonDamage * basePromotionCoefficient);
      bleedingDamagePromotion = (int)Math.ceil(bleedingDamage * basePromotionCoefficient);
      bleedingDamageAmplifierPromotion = (int)Math.ceil(bleedingDamageAmplifier * basePromotionCoefficient);
      burningDamagePromotion = (int)Math.ceil(burningDamage * basePromotionCoefficient);
      attackTwoDamagePromotion = (int)Math.ceil(attackTwoDamage * basePromotionCoefficient);
      
      supportOneHealPromotion = (int)Math.ceil(supportOneHeal * basePromotionCoefficient);
      supportOneBarrierCreationPromotion = (int)Math.ceil(supportOneBarrierCreation * basePromotionCoefficient);
      supportTwoHealPromotion = (int)Math.ceil(supportTwoHeal * basePromotionCoefficient);
      supportTwoBarrierCreationPromotion = (int)Math.ceil(supportTwoBarrierCreation * basePromotionCoefficient);
    }
  }

  /**
   * super.clone() is shallow. Improvements and promotion costs are copied so the clone does not
   * share them with the source. Both must be non-null here.
   */
  @Override
  public Unit clone() throws CloneNotSupportedException {
    Unit unit = (Unit)super.clone(); 
    unit.permanentUnitImprovements = unit.permanentUnitImprovements.clone();
    unit.promotionCosts = unit.promotionCosts.clone();
    // Point the copied costs at the clone, not the source unit.
    unit.promotionCosts.setParentUnit(unit);

    return unit;
  }
  
  /**
   * Order matters. Max damage is computed first because the improvement step clamps against it.
   * Improvements come next so hitPoints is final before it is copied. Artifacts come last because
   * they scale the improved initiative and damage.
   */
  protected void refreshCurrentParameters(boolean refreshHitPoints) {
    calculateUnitMaxDamage();
    refreshPermanentImprovementsImpact();
    
    if (refreshHitPoints) {
      currentHitPoints = hitPoints;
    }
    
    // Dead units do not get their barrier back on refresh.
    if (dead == false) {
      currentBarrier = barrier;
    }

    currentRegeneration = regeneration;
    currentObscurityDuration = obscurityDuration;
    currentCounterAttackNumberOfHits = counterAttackNumberOfHits;

    currentPhysicalDamageBlock = physicalDamageBlock;
    currentFireBlock = fireBlock;
    currentAirBlock = airBlock; 
    currentEarthBlock = earthBlock;
    currentWaterBlock = waterBlock; 
    currentDeathBlock = deathBlock; 
    currentStunBlock = stunBlock; 
    currentPetrificationBlock = petrificationBlock; 
    currentFearBlock = fearBlock; 
    currentPoisonBlock = poisonBlock; 
    currentBleedingBlock = bleedingBlock; 
    currentBurningBlock = burningBlock;

    currentAttackOneAccuracy = attackOneAccuracy;
    // Accuracy of exactly 1 turns the flag on. Nothing here turns it off again.
    if (attackOneAccuracy == 1.0f) {
      attackOneNeverMisses = true;
    }

    currentAttackTwoAccuracy = attackTwoAccuracy;
    if (attackTwoAccuracy == 1.0f) {
      attackTwoNeverMisses = true;
    }

    refreshPartyArtifactEffects();
  }

  /**
   * Each current value is shifted by the change in its derived stat, so buffs and debuffs already
   * in it are kept. For example, attack 100 with permanentDamageChange 0.1 gives 110. If
   * currentAttackOneDamage was 120, it becomes 120 - 100 + 110 = 130.
   */
  public void refreshPermanentImprovementsImpact() {
    permanentUnitImprovements.permanentDamageChangeAmountOne = Math.round(permanentUnitImprovements.permanentDamageChange * baseAttackOneDamage); 
    permanentUnitImprovements.permanentDamageChangeAmountTwo = Math.round(permanentUnitImprovements.permanentDamageChange * baseAttackTwoDamage); 
    
    int attackOneDamageOld = attackOneDamage;
    int attackTwoDamageOld = attackTwoDamage;
    
    // Improved damage never exceeds the cap from calculateUnitMaxDamage.
    attackOneDamage = baseAttackOneDamage + permanentUnitImprovements.permanentDamageChangeAmountOne;
    if (attackOneDamage > attackOneMaxDamage) {
      attackOneDamage = attackOneMaxDamage;
    }
    attackTwoDamage = baseAttackTwoDamage + permanentUnitImprovements.permanentDamageChangeAmountTwo;
    if (attackTwoDamage > attackTwoMaxDamage) {
      attackTwoDamage = attackTwoMaxDamage;
    }
    
    currentAttackOneDamage = currentAttackOneDamage - attackOneDamageOld + attackOneDamage;
    currentAttackTwoDamage = currentAttackTwoDamage - attackTwoDamageOld + attackTwoDamage;
    
    float physicalDamageResistOld = physicalDamageResist;
    float fireResistOld = fireResist;
    float airResistOld = airResist;
    float earthResistOld = earthResist;
    float waterResistOld = waterResist;
    float deathResistOld = deathResist;
    
    physicalDamageResist = basePhysicalDamageResist + permanentUnitImprovements.permanentPhysicalDamageResistChange;
    // Resists are rounded to hundredths before the 0.9 cap. Only the upper bound is applied here.
    physicalDamageResist = (float)Math.round(physicalDamageResist * 100) / 100;
    if (physicalDamageResist > 0.9f) {
      physicalDamageResist = 0.9f;
    }
    // Every elemental and death resist takes the same magic resist improvement.
    fireResist = baseFireResist + permanentUnitImprovements.permanentMagicResistChange;
    fireResist = (float)Math.round(fireResist * 100) / 100;
    if (fireResist > 0.9f) {
      fireResist = 0.9f;
    }
    airResist = baseAirResist + permanentUnitImprovements.permanentMagicResistChange;
    airResist = (float)Math.round(airResist * 100) / 100;
    if (airResist > 0.9f) {
      airResist = 0.9f;
    }
    earthResist = baseEarthResist + permanentUnitImprovements.permanentMagicResistChange;
    earthResist = (float)Math.round(earthResist * 100) / 100;
    if (earthResist > 0.9f) {
      earthResist = 0.9f;
    }
    waterResist = baseWaterResist + permanentUnitImprovements.permanentMagicResistChange;
    waterResist = (float)Math.round(waterResist * 100) / 100;
    if (waterResist > 0.9f) {
      waterResist = 0.9f;
    }
    deathResist = baseDeathResist + permanentUnitImprovements.permanentMagicResistChange;
    deathResist = (float)Math.round(deathResist * 100) / 100;
    if (deathResist > 0.9f) {
      deathResist = 0.9f;
    }

    currentPhysicalDamageResist = currentPhysicalDamageResist - physicalDamageResistOld + physicalDamageResist;
    currentFireResist = currentFireResist - fireResistOld + fireResist;
    currentAirResist = currentAirResist - airResistOld + airResist;
    currentEarthResist = currentEarthResist - earthResistOld + earthResist;
    currentWaterResist = currentWaterResist - waterResistOld + waterResist;
    currentDeathResist = currentDeathResist - deathResistOld + deathResist;

    permanentUnitImprovements.permanentInitiativeChangeAmount = Math.round(permanentUnitImprovements.permanentInitiativeChange * baseInitiative);

    int initiativeOld = initiative;
    
    initiative = baseInitiative + permanentUnitImprovements.permanentInitiativeChangeAmount;

    currentInitiative = currentInitiative - initiativeOld + initiative;
    
    permanentUnitImprovements.permanentHitPointChangeAmount = Math.round(permanentUnitImprovements.permanentHitPointChange * baseHitPoints);
    int newHitPoints = baseHitPoints + permanentUnitImprovements.permanentHitPointChangeAmount;
    // hitPoints 0 means the total has not been set yet, so the ratio is taken against
    // baseHitPoints.
    if (hitPoints == 0) {
      currentHitPoints = Math.round((float)currentHitPoints / baseHitPoints * newHitPoints);
    } else {
      // Current hit points keep their share of the maximum. For example, 50 of 100 becomes 60 when
      // the new total is 120.
      currentHitPoints = Math.round((float)currentHitPoints / hitPoints * newHitPoints);
    }
    hitPoints = newHitPoints;
  }

  /* Party artifact bonuses apply only to the player's and reserve units; others have them removed */
  public void refreshPartyArtifactEffects() {
    // If artifactParameters is null, nothing changes. The previous artifact amount is always
    // subtracted before the new one is added, so repeated calls never stack the bonus.
    ParametersArtifactInfluence artifactParameters = InconsolableTrial.instance.parametersArtifactInfluence;
    if (artifactParameters != null) {
      // Initiative and damage bonuses scale the improved initiative and attackOneDamage or
      // attackTwoDamage, not the current values.
      if (party == Party.players || party == Party.reserve) {
        currentInitiative = currentInitiative - artifactInitiativeChangeAmount;
        artifactInitiativeChangeAmount = Math.round(artifactParameters.artifactPartyInitiativeChange * initiative);
        currentInitiative = currentInitiative + artifactInitiativeChangeAmount;

        currentAttackOneDamage = currentAttackOneDamage - artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage - artifactAttackTwoDamageChangeAmount;
        artifactAttackOneDamageChangeAmount = Math.round(artifactParameters.artifactPartyDamageChange * attackOneDamage);
        artifactAttackTwoDamageChangeAmount = Math.round(artifactParameters.artifactPartyDamageChange * attackTwoDamage);
        currentAttackOneDamage = currentAttackOneDamage + artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage + artifactAttackTwoDamageChangeAmount;

        currentPhysicalDamageResist = currentPhysicalDamageResist - artifactPhysicalDamageResistChange;
        artifactPhysicalDamageResistChange = artifactParameters.artifactPartyPhysicalDamageResistChange;
        currentPhysicalDamageResist = currentPhysicalDamageResist + artifactPhysicalDamageResistChange;
        // Rounding to hundredths keeps repeated float add and subtract steps from drifting.
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100) / 100;

        currentFireResist = currentFireResist - artifactMagicDamageResistChange;
        currentAirResist = currentAirResist - artifactMagicDamageResistChange;
        currentEarthResist = currentEarthResist - artifactMagicDamageResistChange;
        currentWaterResist = currentWaterResist - artifactMagicDamageResistChange;
        currentDeathResist = currentDeathResist - artifactMagicDamageResistChange;
        artifactMagicDamageResistChange = artifactParameters.artifactPartyMagicDamageResistChange;
        currentFireResist = currentFireResist + artifactMagicDamageResistChange;
        currentFireResist = (float)Math.round(currentFireResist * 100) / 100;
        currentAirResist = currentAirResist + artifactMagicDamageResistChange;
        currentAirResist = (float)Math.round(currentAirResist * 100) / 100;
        currentEarthResist = currentEarthResist + artifactMagicDamageResistChange;
        currentEarthResist = (float)Math.round(currentEarthResist * 100) / 100;
        currentWaterResist = currentWaterResist + artifactMagicDamageResistChange;
        currentWaterResist = (float)Math.round(currentWaterResist * 100) / 100;
        currentDeathResist = currentDeathResist + artifactMagicDamageResistChange;
        currentDeathResist = (float)Math.round(currentDeathResist * 100) / 100;
      } else {
        // Other parties have any earlier artifact bonus removed and the stored amounts reset to 0.
        // A unit that leaves the player's party loses the bonus on its next refresh.
        currentInitiative = currentInitiative - artifactInitiativeChangeAmount;
        artifactInitiativeChangeAmount = 0;
        currentInitiative = currentInitiative + artifactInitiativeChangeAmount;

        currentAttackOneDamage = currentAttackOneDamage - artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage - artifactAttackTwoDamageChangeAmount;
        artifactAttackOneDamageChangeAmount = 0;
        artifactAttackTwoDamageChangeAmount = 0;
        currentAttackOneDamage = currentAttackOneDamage + artifactAttackOneDamageChangeAmount;
        currentAttackTwoDamage = currentAttackTwoDamage + artifactAttackTwoDamageChangeAmount;

        currentPhysicalDamageResist = currentPhysicalDamageResist - artifactPhysicalDamageResistChange;
        artifactPhysicalDamageResistChange = 0.0f;
        currentPhysicalDamageResist = currentPhysicalDamageResist + artifactPhysicalDamageResistChange;
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100) / 100;

        currentFireResist = currentFireResist - artifactMagicDamageResistChange;
        currentAirResist = currentAirResist - artifactMagicDamageResistChange;
        currentEarthResist = currentEarthResist - artifactMagicDamageResistChange;
        currentWaterResist = currentWaterResist - artifactMagicDamageResistChange;
        currentDeathResist = currentDeathResist - artifactMagicDamageResistChange;
        artifactMagicDamageResistChange = 0.0f;
        currentFireResist = currentFireResist + artifactMagicDamageResistChange;
        currentFireResist = (float)Math.round(currentFireResist * 100) / 100;
        currentAirResist = currentAirResist + artifactMagicDamageResistChange;
        currentAirResist = (float)Math.round(currentAirResist * 100) / 100;
        currentEarthResist = currentEarthResist + artifactMagicDamageResistChange;
        currentEarthResist = (float)Math.round(currentEarthResist * 100) / 100;
        currentWaterResist = currentWaterResist + artifactMagicDamageResistChange;
        currentWaterResist = (float)Math.round(currentWaterResist * 100) / 100;
        currentDeathResist = currentDeathResist + artifactMagicDamageResistChange;
        currentDeathResist = (float)Math.round(currentDeathResist * 100) / 100;
      }
    }
  }
}
