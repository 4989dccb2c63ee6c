package com.caldalin.inconsolabletrial.unit;

import java.io.Serializable;

/*
 * Status-effect logic of a unit: increases and reductions to accuracy, initiative and
 * the various resistances, damage reduction, and the hit point recovery, starvation,
 * regeneration and stun handling.
 */
public abstract class Unit implements Cloneable, Serializable
{
    /**
     * hitPoints is the maximum; recovery, starvation and regeneration keep currentHitPoints at or
     * below it.
     */
    public int hitPoints;
    public int currentHitPoints;

    /**
     * initiative is the base value that initiative changes are scaled from; currentInitiative
     * carries the changes in effect.
     */
    public int initiative;
    public int currentInitiative;

    public float currentAttackOneAccuracy;
    public float currentAttackTwoAccuracy;

    public int currentAttackOneDamage;
    public int currentAttackTwoDamage;

    public float currentPhysicalDamageResist;
    public float currentFireResist;
    public float currentAirResist;
    public float currentEarthResist;
    public float currentWaterResist;
    public float currentDeathResist;

    /**
     * Base attack damage. Damage reduction is a fraction of these values, not of the current ones.
     */
    public int attackOneDamage = 0;
    public int attackTwoDamage = 0;
    public int currentRegeneration;

    public boolean stunStatus = false;
    public int stunDurationLeft = 0;

    public boolean damageReductionStatus = false;
    public float currentDamageReductionAmount = 0;
    /**
     * Whole points last taken off each attack, kept so the next reapplication can add exactly
     * these back.
     */
    public int currentDamageReductionAmountOne = 0;
    public int currentDamageReductionAmountTwo = 0;
    public int damageReductionDurationLeft = 0;

    public boolean accuracyReductionStatus = false;
    public float currentAccuracyReductionAmount = 0;
    public int accuracyReductionDurationLeft = 0;
    public boolean initiativeReductionStatus = false;
    public float currentInitiativeReductionAmount = 0;
    /**
     * Rounded points applied to currentInitiative. Undoing uses these instead of re-multiplying
     * the fraction, which may have changed.
     */
    public int currentInitiativeReductionAmountInt = 0;
    public int initiativeReductionDurationLeft = 0;
    public boolean physicalDamageResistReductionStatus = false;
    public float currentPhysicalDamageResistReductionAmount = 0;
    public int physicalDamageResistReductionDurationLeft = 0;
    public boolean fireResistReductionStatus = false;
    public float currentFireResistReductionAmount = 0;
    public int fireResistReductionDurationLeft = 0;
    public boolean airResistReductionStatus = false;
    public float currentAirResistReductionAmount = 0;
    public int airResistReductionDurationLeft = 0;
    public boolean earthResistReductionStatus = false;
    public float currentEarthResistReductionAmount = 0;
    public int earthResistReductionDurationLeft = 0;
    public boolean waterResistReductionStatus = false;
    public float currentWaterResistReductionAmount = 0;
    public int waterResistReductionDurationLeft = 0;
    public boolean deathResistReductionStatus = false;
    public float currentDeathResistReductionAmount = 0;
    public int deathResistReductionDurationLeft = 0;

    public boolean accuracyIncreaseStatus = false;
    public float currentAccuracyIncreaseAmount = 0;
    public int accuracyIncreaseDurationLeft = 0;
    public boolean initiativeIncreaseStatus = false;
    public float currentInitiativeIncreaseAmount = 0;
    public int currentInitiativeIncreaseAmountInt = 0;
    public int initiativeIncreaseDurationLeft = 0;
    public boolean physicalDamageResistIncreaseStatus = false;
    public float currentPhysicalDamageResistIncreaseAmount = 0;
    public int physicalDamageResistIncreaseDurationLeft = 0;
    public boolean fireResistIncreaseStatus = false;
    public float currentFireResistIncreaseAmount = 0;
    public int fireResistIncreaseDurationLeft = 0;
    public boolean airResistIncreaseStatus = false;
    public float currentAirResistIncreaseAmount = 0;
    public int airResistIncreaseDurationLeft = 0;
    public boolean earthResistIncreaseStatus = false;
    public float currentEarthResistIncreaseAmount = 0;
    public int earthResistIncreaseDurationLeft = 0;
    public boolean waterResistIncreaseStatus = false;
    public float currentWaterResistIncreaseAmount = 0;
    public int waterResistIncreaseDurationLeft = 0;
    public boolean deathResistIncreaseStatus = false;
    public float currentDeathResistIncreaseAmount = 0;
    public int deathResistIncreaseDurationLeft = 0;

    /**
     * Reapplying replaces the earlier increase instead of stacking: the old amount comes off
     * before the new one goes on. Amounts start at 0, so the first call removes nothing. Example:
     * accuracy 0.70 with a 0.10 increase reads 0.80; a new 0.15 call gives 0.80 - 0.10 + 0.15 =
     * 0.85. The duration is reset, not extended.
     */
    public void addAccuracyIncreaseStatus(int accuracyIncreaseDuration, float accuracyIncreaseAmount)
    {
        accuracyIncreaseStatus = true;
        currentAttackOneAccuracy = currentAttackOneAccuracy - currentAccuracyIncreaseAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy - currentAccuracyIncreaseAmount;
        currentAccuracyIncreaseAmount = accuracyIncreaseAmount;
        accuracyIncreaseDurationLeft =accuracyIncreaseDuration;
        currentAttackOneAccuracy = currentAttackOneAccuracy + currentAccuracyIncreaseAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy + currentAccuracyIncreaseAmount;
        // Rounds to two decimals to drop float error from the add and subtract, e.g. 0.84999996
        // becomes 0.85.
        currentAttackOneAccuracy = Math.round(currentAttackOneAccuracy*100)/(float)100;
        currentAttackTwoAccuracy = Math.round(currentAttackTwoAccuracy*100)/(float)100;
    }
    /**
     * The amount is a fraction of base initiative, turned into whole points. Example: initiative
     * 50 and amount 0.1 give 5, so 50 becomes 55. A later 0.2 call takes the 5 off and adds 10,
     * giving 60.
     */
    public void addInitiativeIncreaseStatus(int iniativeIncreaseDuration, float iniativeIncreaseAmount)
    {
        initiativeIncreaseStatus = true;
        currentInitiativeIncreaseAmount = iniativeIncreaseAmount;
        initiativeIncreaseDurationLeft = iniativeIncreaseDuration;
        // Must run before the next line overwrites the stored points, or the old increase could no
        // longer be removed.
        currentInitiative = currentInitiative - currentInitiativeIncreaseAmountInt;
        currentInitiativeIncreaseAmountInt = Math.round(currentInitiativeIncreaseAmount * initiative);
        currentInitiative = currentInitiative + currentInitiativeIncreaseAmountInt;
    }
    /**
     * Follows the same replace-not-stack rule as accuracy: the previous amount comes off, then the
     * new one goes on, and the result is rounded to two decimals.
     */
    public void addPhysicalDamageResistIncreaseStatus(int physicalDamageResistIncreaseDuration, float physicalDamageResistIncreaseAmount)
    {
        physicalDamageResistIncreaseStatus = true;
        currentPhysicalDamageResist = currentPhysicalDamageResist - currentPhysicalDamageResistIncreaseAmount;
        currentPhysicalDamageResistIncreaseAmount = physicalDamageResistIncreaseAmount;
        physicalDamageResistIncreaseDurationLeft = physicalDamageResistIncreaseDuration;
        currentPhysicalDamageResist = currentPhysicalDamageResist + currentPhysicalDamageResistIncreaseAmount;
        currentPhysicalDamageResist =  Math.round(currentPhysicalDamageResist*100)/(float)100;
    }
    public void addFireResistIncreaseStatus(int fireResistIncreaseDuration, float fireResistIncreaseAmount)
    {
        fireResistIncreaseStatus = true;
        currentFireResist = currentFireResist - currentFireResistIncreaseAmount;
        currentFireResistIncreaseAmount = fireResistIncreaseAmount;
        fireResistIncreaseDurationLeft = fireResistIncreaseDuration;
        currentFireResist = currentFireResist + currentFireResistIncreaseAmount;
        currentFireResist =  Math.round(currentFireResist*100)/(float)100;
    }
    public void addAirResistIncreaseStatus(int airResistIncreaseDuration, float airResistIncreaseAmount)
    {
        airResistIncreaseStatus = true;
        currentAirResist = currentAirResist - currentAirResistIncreaseAmount;
        currentAirResistIncreaseAmount = airResistIncreaseAmount;
        airResistIncreaseDurationLeft = airResistIncreaseDuration;
        currentAirResist = currentAirResist + currentAirResistIncreaseAmount;
        currentAirResist =  Math.round(currentAirResist*100)/(float)100;
    }
    public void addEarthResistIncreaseStatus(int earthResistIncreaseDuration, float earthResistIncreaseAmount)
    {
        earthResistIncreaseStatus = true;
        currentEarthResist = currentEarthResist - currentEarthResistIncreaseAmount;
        currentEarthResistIncreaseAmount = earthResistIncreaseAmount;
        earthResistIncreaseDurationLeft = earthResistIncreaseDuration;
        currentEarthResist = currentEarthResist + currentEarthResistIncreaseAmount;
        currentEarthResist = Math.round(currentEarthResist*100)/(float)100;
    }
    public void addWaterResistIncreaseStatus(int waterResistIncreaseDuration, float waterResistIncreaseAmount)
    {
        waterResistIncreaseStatus = true;
        currentWaterResist = currentWaterResist - currentWaterResistIncreaseAmount;
        currentWaterResistIncreaseAmount = waterResistIncreaseAmount;
        waterResistIncreaseDurationLeft = waterResistIncreaseDuration;
        currentWaterResist = currentWaterResist + currentWaterResistIncreaseAmount;
        currentWaterResist = Math.round(currentWaterResist*100)/(float)100;
    }
    public void addDeathResistIncreaseStatus(int deathResistIncreaseDuration, float deathResistIncreaseAmount)
    {
        deathResistIncreaseStatus = true;
        currentDeathResist = currentDeathResist - currentDeathResistIncreaseAmount;
        currentDeathResistIncreaseAmount = deathResistIncreaseAmount;
        deathResistIncreaseDurationLeft = deathResistIncreaseDuration;
        currentDeathResist = currentDeathResist + currentDeathResistIncreaseAmount;
        currentDeathResist = Math.round(currentDeathResist*100)/(float)100;
    }

    /**
     * Reduction is a fraction of base damage, rounded to whole points per attack. Example:
     * attackOneDamage 20 with 0.25 takes 5 off, so 20 becomes 15. Reapplying with 0.5 adds the 5
     * back and then takes 10, giving 10. Nothing here stops an amount above 1 from pushing current
     * damage below zero.
     */
    public void addDamageReductionStatus(int damageReductionDuration, float damageReductionAmount)
    {
        damageReductionStatus = true;
        currentDamageReductionAmount = damageReductionAmount;
        damageReductionDurationLeft = damageReductionDuration;
        // Adds back the previous reduction before the stored points are recomputed. Swapping these
        // steps would lose the old value.
        currentAttackOneDamage = currentAttackOneDamage + currentDamageReductionAmountOne;
        currentAttackTwoDamage = currentAttackTwoDamage + currentDamageReductionAmountTwo;
        currentDamageReductionAmountOne = Math.round(currentDamageReductionAmount * attackOneDamage);
        currentDamageReductionAmountTwo = Math.round(currentDamageReductionAmount * attackTwoDamage);
        currentAttackOneDamage = currentAttackOneDamage - currentDamageReductionAmountOne;
        currentAttackTwoDamage = currentAttackTwoDamage - currentDamageReductionAmountTwo;
    }

    /**
     * Mirrors the increase: the previous reduction is added back, then the new one subtracted, so
     * two reductions never stack. No method in this class clears the status flags set here.
     */
    public void addAccuracyReductionStatus(int accuracyReductionDuration, float accuracyReductionAmount)
    {
        accuracyReductionStatus = true;
        currentAttackOneAccuracy = currentAttackOneAccuracy + currentAccuracyReductionAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy + currentAccuracyReductionAmount;
        currentAccuracyReductionAmount = accuracyReductionAmount;
        accuracyReductionDurationLeft = accuracyReductionDuration;
        currentAttackOneAccuracy = currentAttackOneAccuracy - currentAccuracyReductionAmount;
        currentAttackTwoAccuracy = currentAttackTwoAccuracy - currentAccuracyReductionAmount;
        currentAttackOneAccuracy = Math.round(currentAttackOneAccuracy*100)/(float)100;
        currentAttackTwoAccuracy = Math.round(currentAttackTwoAccuracy*100)/(float)100;
    }
    /**
     * Scaled from base initiative like the increase, so an increase and a reduction of the same
     * fraction cancel in points. Example: initiative 50 with both at 0.1 stays 50.
     */
    public void addInitiativeReductionStatus(int initiativeReductionDuration, float initiativeReductionAmount)
    {
        initiativeReductionStatus = true;
        currentInitiativeReductionAmount = initiativeReductionAmount;
        initiativeReductionDurationLeft = initiativeReductionDuration;
        currentInitiative = currentInitiative + currentInitiativeReductionAmountInt;
        currentInitiativeReductionAmountInt = Math.round(currentInitiativeReductionAmount * initiative);
        currentInitiative = currentInitiative - currentInitiativeReductionAmountInt;
    }
    /**
     * Uses the same undo-then-apply order as the other reductions. There is no clamp, so the
     * resist goes below zero if the amount exceeds it.
     */
    public void addPhysicalDamageResistReductionStatus(int physicalDamageResistReductionDuration, float physicalDamageResistReductionAmount)
    {
        physicalDamageResistReductionStatus = true;
        currentPhysicalDamageResist = currentPhysicalDamageResist + currentPhysicalDamageResistReductionAmount;
        currentPhysicalDamageResistReductionAmount = physicalDamageResistReductionAmount;
        physicalDamageResistReductionDurationLeft = physicalDamageResistReductionDuration;
        currentPhysicalDamageResist = currentPhysicalDamageResist - currentPhysicalDamageResistReductionAmount;
        currentPhysicalDamageResist = Math.round(currentPhysicalDamageResist*100)/(float)100;
    }
    public void addFireResistReductionStatus(int fireResistReductionDuration, float fireResistReductionAmount)
    {
        fireResistReductionStatus = true;
        currentFireResist = currentFireResist + currentFireResistReductionAmount;
        currentFireResistReductionAmount = fireResistReductionAmount;
        fireResistReductionDurationLeft = fireResistReductionDuration;
        currentFireResist = currentFireResist - currentFireResistReductionAmount;
        currentFireResist = Math.round(currentFireResist*100)/(float)100;
    }
    public void addAirResistReductionStatus(int airResistReductionDuration, float airResistReductionAmount)
    {
        airResistReductionStatus = true;
        currentAirResist = currentAirResist + currentAirResistReductionAmount;
        currentAirResistReductionAmount = airResistReductionAmount;
        airResistReductionDurationLeft = airResistReductionDuration;
        currentAirResist = currentAirResist - currentAirResistReductionAmount;
        currentAirResist = Math.round(currentAirResist*100)/(float)100;
    }
    public void addEarthResistReductionStatus(int earthResistReductionDuration, float earthResistReductionAmount)
    {
        earthResistReductionStatus = true;
        currentEarthResist = currentEarthResist + currentEarthResistReductionAmount;
        currentEarthResistReductionAmount = earthResistReductionAmount;
        earthResistReductionDurationLeft = earthResistReductionDuration;
        currentEarthResist = currentEarthResist - currentEarthResistReductionAmount;
        currentEarthResist = Math.round(currentEarthResist*100)/(float)100;
    }
    public void addWaterResistReductionStatus(int waterResistReductionDuration, float waterResistReductionAmount)
    {
        waterResistReductionStatus = true;
        currentWaterResist = currentWaterResist + currentWaterResistReductionAmount;
        currentWaterResistReductionAmount = waterResistReductionAmount;
        waterResistReductionDurationLeft = waterResistReductionDuration;
        currentWaterResist = currentWaterResist - currentWaterResistReductionAmount;
        currentWaterResist = Math.round(currentWaterResist*100)/(float)100;
    }
    public void addDeathResistReductionStatus(int deathResistReductionDuration, float deathResistReductionAmount)
    {
        deathResistReductionStatus = true;
        currentDeathResist = currentDeathResist + currentDeathResistReductionAmount;
        currentDeathResistReductionAmount = deathResistReductionAmount;
        deathResistReductionDurationLeft = deathResistReductionDuration;
        currentDeathResist = currentDeathResist - currentDeathResistReductionAmount;
        currentDeathResist = Math.round(currentDeathResist*100)/(float)100;
    }
    /**
     * Heals a rounded fraction of maximum hit points and keeps the result between 1 and hitPoints.
     * Example: hitPoints 120 and rate 0.25 heal 30; starting from 100, the unit stops at 120.
     */
    public void recoverHitPoints(float recoveryRate)
    {
        int healHitPoints = (int)Math.round(hitPoints * recoveryRate);
        currentHitPoints = currentHitPoints + healHitPoints;
        if(currentHitPoints > hitPoints)
        {
            currentHitPoints = hitPoints;
        }
        else if(currentHitPoints < 1)
        {
            // Because of this floor, a negative rate cannot bring the unit to 0 here.
            currentHitPoints = 1;
        }
    }
    /**
     * Takes a rounded fraction of maximum hit points but never goes below 1, so starving alone
     * never kills. Example: hitPoints 120 and rate 0.1 take 12.
     */
    public void loseHitPointsByStarving(float loseHitPointsRate)
    {
        int healHitPoints = (int)Math.round(hitPoints * loseHitPointsRate);
        currentHitPoints = currentHitPoints - healHitPoints;
        if(currentHitPoints > hitPoints)
        {
            currentHitPoints = hitPoints;
        }
        else if(currentHitPoints < 1)
        {
            currentHitPoints = 1;
        }
    }
    /**
     * Adds the flat currentRegeneration and caps the result at hitPoints. Unlike recovery and
     * starvation, there is no floor of 1.
     */
    public void regenerate()
    {
        currentHitPoints = currentHitPoints + currentRegeneration;
        if(currentHitPoints > hitPoints)
        {
            currentHitPoints = hitPoints;
        }
    }
    /**
     * A stun replaces the current one only when it lasts at least as long as what is left, so a
     * shorter stun never cuts an existing stun short.
     */
    public void addStunStatus (int statusDurationInRounds)
    {
        if(statusDurationInRounds >= stunDurationLeft)
        {
            stunStatus = true;
            stunDurationLeft = statusDurationInRounds;
        }
    }
}
