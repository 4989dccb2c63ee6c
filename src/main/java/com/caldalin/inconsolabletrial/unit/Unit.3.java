package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.parameters.ParametersScreens;
import com.caldalin.inconsolabletrial.screens.components.message.Message;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;

/**
 * Holds a unit's progression, base stats, per-promotion increments, current combat values and
 * status effects. Current values are adjusted in place by statuses and potions and must be
 * restored by the matching remove methods.
 */
public abstract class Unit implements Cloneable, Serializable {

    public enum UnitType {
        RegularUnit, Hero
    }

    public UnitType unitType;
    public int level = 0;//used for hero's levels counting
    public int subLevel = 1;//used for hero's and regular unit's sublevels counting

    public int nextLevelExperience;
    public int currentExperience = 0;

    public boolean dead = false;
    public boolean waiting = false;
    public boolean defending = false;
    public boolean fleeing = false;
    public boolean fled = false;

    /**
     * Recomputes the potion bonus from the present attackOneDamage, attackTwoDamage and
     * initiative. The old amount is subtracted before the new one is added, so calling this again
     * after a stat change replaces the bonus instead of stacking it. For example, an increase of
     * 0.25 on attackOneDamage 30 stores round(7.5) = 8.
     */
    public void refreshTemporalImprovementsImpact(){
        if(potionTemporalEffect){
            currentAttackOneDamage -= potionTemporalDamageIncreaseAmountOne;
            currentAttackTwoDamage -= potionTemporalDamageIncreaseAmountTwo;
            potionTemporalDamageIncreaseAmountOne = Math.round(potionTemporalDamageIncrease*attackOneDamage);
            potionTemporalDamageIncreaseAmountTwo = Math.round(potionTemporalDamageIncrease*attackTwoDamage);
            currentAttackOneDamage += potionTemporalDamageIncreaseAmountOne;
            currentAttackTwoDamage += potionTemporalDamageIncreaseAmountTwo;

            currentInitiative -= potionTemporalInitiativeIncreaseAmount;
            potionTemporalInitiativeIncreaseAmount = Math.round(potionTemporalInitiativeIncrease*initiative);
            currentInitiative += potionTemporalInitiativeIncreaseAmount;
        }
    }

    public void subLevelPromotion(boolean setRandomCurrentExperienceAmount){
        if(!maxLevelAchieved()){
            subLevel++;
            // Experience needed grows by 20% only while subLevel stays at or below the threshold
            // for the current level. Past that point the requirement stays flat. For example, 100
            // becomes (int)(100*1.2f) = 120.
            if(subLevel <= getNextLevelExperienceIncreaseThreshold()){
                nextLevelExperience = (int)(nextLevelExperience*1.2f);
            }
            unitPromotion();
        }
        // The random experience is applied even when the unit is already at max level and was not
        // promoted.
        if(setRandomCurrentExperienceAmount){
            setRandomCurrentExperienceAmount();
        }
    }

    /**
     * Returns the last subLevel at which the experience requirement still grows. Only levels 0 to
     * 8 are mapped; any other level throws IllegalArgumentException.
     */
    public int getNextLevelExperienceIncreaseThreshold(){
        int threshold;
        switch (level){
            case 0:
                threshold = 38;
                break;
            case 1:
                threshold = 35;
                break;
            case 2:
                threshold = 25;
                break;
            case 3:
                threshold = 21;
                break;
            case 4:
                threshold = 19;
                break;
            case 5:
                threshold = 17;
                break;
            case 6:
                threshold = 16;
                break;
            case 7:
                threshold = 15;
                break;
            case 8:
                threshold = 5;
                break;
            default:
                throw new IllegalArgumentException();
        }
        return threshold;
    }

    public void setRandomCurrentExperienceAmount(){
        // The upper bound is nextLevelExperience - 1, so the drawn amount stays below the
        // requirement for the next promotion.
        currentExperience = UtilityFunctions.intRandomBetween(0,nextLevelExperience-1);
    }

    public void heroLevelPromotion(){
        InconsolableTrial game = InconsolableTrial.instance;
        if(!maxLevelAchieved()){
            level++;
            // Levels 1 to 5 use fixed requirements. From level 6 on, each level needs 20% more
            // than the last, for example 2400 becomes 2880.
            switch (level) {
                case 1:
                    nextLevelExperience = 120;
                    break;
                case 2:
                    nextLevelExperience = 500;
                    break;
                case 3:
                    nextLevelExperience = 1000;
                    break;
                case 4:
                    nextLevelExperience = 1600;
                    break;
                case 5:
                    nextLevelExperience = 2400;
                    break;
                default:
                    nextLevelExperience = (int) (nextLevelExperience * 1.2f);
                    break;
            }
            // Artifact bonuses are taken off before the promotion and put back after it, so the
            // stat increments and the refresh in unitPromotion work on the unit's own values
            // rather than artifact-boosted ones. Moving unitPromotion outside this pair would mix
            // the two.
            game.inventory.disableArtifactOnHeroEffects();
            unitPromotion();
            game.inventory.enableArtifactOnHeroEffects();
            // Reaching hero level 3 or 5 raises the party and reserve size limits. These are set
            // as fixed values, not increments.
            if(level == 3){
                game.parametersParty.playersPartySizeLimit = 5;
                game.parametersParty.reservePartySizeLimit = 2;
                addLeadershipIncreaseMessage();
                game.parametersScreens.raceTitleNeedToBeSet = true;
            }else if(level == 5) {
                game.parametersParty.playersPartySizeLimit = 6;
                game.parametersParty.reservePartySizeLimit = 3;
                addLeadershipIncreaseMessage();
            }
        }
    }
    private void addLeadershipIncreaseMessage(){
        InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new Message("Your hero leadership ability was increased and now you can command a bigger army","Лидерские способности вашего героя увеличились, теперь вы можете командовать большим количеством войск"));
    }

    /**
     * Promotion resets experience and adds each per-promotion increment to the base stats. Food
     * consumption and current parameters are recomputed only after all stats change, so both see
     * the new values.
     */
    private void unitPromotion(){
        currentExperience = 0;
        baseHitPoints += hitPointsPromotion;
        barrier += barrierPromotion;
        regeneration += regenerationPromotion;
        baseAttackOneDamage += attackOneDamagePromotion;
        //stun accuracy is capped at 0.6
        if(stunAccuracy < 0.6f){
            stunAccuracy += stunAccuracyPromotion;
            if(stunAccuracy > 0.6f){
                stunAccuracy = 0.6f;
            }
        }
        //petrification accuracy is capped at 0.4
        if(petrificationAccuracy < 0.4f){
            petrificationAccuracy += petrificationAccuracyPromotion;
            if(petrificationAccuracy > 0.4f){
                petrificationAccuracy = 0.4f;
            }
        }
        poisonDamage += poisonDamagePromotion;
        bleedingDamage += bleedingDamagePromotion;
        bleedingDamageAmplifier += bleedingDamageAmplifierPromotion;
        burningDamage += burningDamagePromotion;
        baseAttackTwoDamage += attackTwoDamagePromotion;
        supportOneHeal += supportOneHealPromotion;
        supportOneBarrierCreation += supportOneBarrierCreationPromotion;
        supportTwoHeal += supportTwoHealPromotion;
        supportTwoBarrierCreation += supportTwoBarrierCreationPromotion;
        calculateFoodConsumption();
        refreshCurrentParameters(true);
        if(maxLevelAchieved()){
            addMaxLevelNotificationIfNeeded();
        }
    }

    /**
     * Dead or fled units, and units already at their cap, gain no experience.
     */
    public boolean canGainExperience(){
        return canFight() && !maxLevelAchieved();
    }

    /**
     * Defaults to true, so a game variant not listed here treats every unit as maxed. In endless
     * games no unit is ever maxed. A unitType other than Hero or RegularUnit, including null,
     * throws.
     */
    public boolean maxLevelAchieved(){
        boolean maxLevel = true;
        switch (InconsolableTrial.instance.parametersGlobal.gameVariant){
            case standardGame: {
                boolean thirdMapReached = Event.traitPresenceCheck(ParametersParty.Trait.thirdMapReached);
                boolean secondMapReached = Event.traitPresenceCheck(ParametersParty.Trait.secondMapReached);
                // Hero level caps are 4 on the first map, 8 once the second map is reached, and 15
                // once the third map is reached.
                if(unitType == UnitType.Hero){
                    if(thirdMapReached){
                        if(level < 15){
                            maxLevel = false;
                        }
                    }else if(secondMapReached){
                        if(level < 8){
                            maxLevel = false;
                        }
                    }else if(level < 4){
                        maxLevel = false;
                    }
                    break;
                }
                if(unitType != UnitType.RegularUnit){
                    throw new IllegalArgumentException();
                }
                // From the third map on, a regular unit's cap depends only on subLevel (15),
                // whatever its level.
                if(thirdMapReached){
                    if(subLevel < 15){
                        maxLevel = false;
                    }
                    break;
                }
                if(secondMapReached){
                    // On the second map the subLevel cap shrinks as level rises. A level above 8
                    // throws.
                    switch (level){
                        case 0:
                        case 1:
                            if(subLevel < 15){
                                maxLevel = false;
                            }
                            break;
                        case 2:
                            if(subLevel < 11){
                                maxLevel = false;
                            }
                            break;
                        case 3:
                            if(subLevel < 8){
                                maxLevel = false;
                            }
                            break;
                        case 4:
                            if(subLevel < 5){
                                maxLevel = false;
                            }
                            break;
                        case 5:
                            if(subLevel < 4){
                                maxLevel = false;
                            }
                            break;
                        case 6:
                        case 7:
                        case 8:
                            if(subLevel < 3){
                                maxLevel = false;
                            }
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                    break;
                }
                //on the first map units of level 4 and higher are always at max level
                if(level < 4){
                    switch (level){
                        case 0:
                            if(subLevel < 12){
                                maxLevel = false;
                            }
                            break;
                        case 1:
                            if(subLevel < 8){
                                maxLevel = false;
                            }
                            break;
                        case 2:
                            if(subLevel < 4){
                                maxLevel = false;
                            }
                            break;
                        case 3:
                            if(subLevel < 2){
                                maxLevel = false;
                            }
                            break;
                        default:
                            throw new IllegalArgumentException();
                    }
                }
                break;
            }
            case arena:
                if(unitType == UnitType.Hero){
                    if(level < 15){
                        maxLevel = false;
                    }
                    break;
                }
                if(unitType != UnitType.RegularUnit){
                    throw new IllegalArgumentException();
                }
                if(subLevel < 15){
                    maxLevel = false;
                }
                break;
            case endlessGame:
                maxLevel = false;
                break;
            default:
                break;
        }
        return maxLevel;
    }

    /**
     * Each map's notification is added at most once per game, tracked by its flag. On the second
     * map, a single call can add both messages if the first one was never shown.
     */
    private void addMaxLevelNotificationIfNeeded(){
        boolean secondMapReached = Event.traitPresenceCheck(ParametersParty.Trait.secondMapReached);
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;
        if(!parametersScreens.firstEventMapMaxLevelNotificationShown){
            parametersScreens.firstEventMapMaxLevelNotificationShown = true;
            addMaxLevelNotification();
        }
        if(secondMapReached && !parametersScreens.secondEventMapMaxLevelNotificationShown){
            parametersScreens.secondEventMapMaxLevelNotificationShown = true;
            addMaxLevelNotification();
        }
    }

    private void addMaxLevelNotification(){
        InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new Message("Your warrior has reached the maximum allowed level on this map. You should think about moving to the next","\u0412\u0430\u0448 \u0432\u043e\u0438\u043d \u0434\u043e\u0441\u0442\u0438\u0433 \u043c\u0430\u043a\u0441\u0438\u043c\u0430\u043b\u043d\u043e \u0434\u043e\u043f\u0443\u0441\u0442\u0438\u043c\u043e\u0433\u043e \u0443\u0440\u043e\u0432\u043d\u044f \u043d\u0430 \u0434\u0430\u043d\u043d\u043e\u0439 \u043a\u0430\u0440\u0442\u0435. \u0412\u0430\u043c \u0441\u0442\u043e\u0438\u0442 \u0437\u0430\u0434\u0443\u043c\u0430\u0442\u044c\u0441\u044f \u043e \u043f\u0435\u0440\u0435\u043c\u0435\u0449\u0435\u043d\u0438\u0438 \u043d\u0430 \u0441\u043b\u0435\u0434\u0443\u044e\u0449\u0443\u044e"));
    }

    public boolean canFight(){
        return !dead && !fled;
    }

    public int baseHitPoints;
    public int barrier = 0;
    public int regeneration = 0;
    public int baseAttackOneDamage = 0;
    public int attackOneDamage = 0;
    public float stunAccuracy = 0.0f;
    public float petrificationAccuracy = 0.0f;
    public int poisonDamage = 0;
    public int bleedingDamage = 0;
    public int bleedingDamageAmplifier = 0;
    public int burningDamage = 0;
    public int baseAttackTwoDamage = 0;
    public int attackTwoDamage = 0;
    public int supportOneHeal = 0;
    public int supportOneBarrierCreation = 0;
    public int supportTwoHeal = 0;
    public int supportTwoBarrierCreation = 0;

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

    public int currentAttackOneDamage;
    public int currentAttackTwoDamage;

    public float currentAttackOneAccuracy;//use 2 decimal places values
    public float currentAttackTwoAccuracy;//use 2 decimal places values

    public int initiative;
    public int currentInitiative;

    //resists have 2 decimal places
    public float currentPhysicalDamageResist, currentFireResist, currentAirResist, currentEarthResist, currentWaterResist, currentDeathResist;

    //statuses

    public boolean stunStatus = false;
    public int stunDurationLeft = 0;

    public boolean petrificationStatus = false;
    public float currentPetrificationChanceToBreak = 0.0f;

    public boolean fearStatus = false;
    public int fearDurationLeft = 0;

    public boolean poisonStatus = false;
    public int currentPoisonDamage = 0;
    public int poisonDurationLeft = 0;

    public boolean bleedingStatus = false;
    public int currentBleedingDamage = 0;
    public int currentBleedingDamageAmplifier = 0;
    public int bleedingDurationLeft = 0;

    public boolean burningStatus = false;
    public int currentBurningDamage = 0;
    public int burningDurationLeft = 0;

    public boolean damageReductionStatus = false;
    public float currentDamageReductionAmount = 0.0f;
    public int currentDamageReductionAmountOne = 0;
    public int currentDamageReductionAmountTwo = 0;
    public int damageReductionDurationLeft = 0;

    public boolean accuracyReductionStatus = false;
    public float currentAccuracyReductionAmount = 0.0f;
    public int accuracyReductionDurationLeft = 0;

    public boolean initiativeReductionStatus = false;
    public float currentInitiativeReductionAmount = 0.0f;
    public int currentInitiativeReductionAmountInt = 0;
    public int initiativeReductionDurationLeft = 0;

    public boolean physicalDamageResistReductionStatus = false;
    public float currentPhysicalDamageResistReductionAmount = 0.0f;
    public int physicalDamageResistReductionDurationLeft = 0;

    public boolean fireResistReductionStatus = false;
    public float currentFireResistReductionAmount = 0.0f;
    public int fireResistReductionDurationLeft = 0;

    public boolean airResistReductionStatus = false;
    public float currentAirResistReductionAmount = 0.0f;
    public int airResistReductionDurationLeft = 0;

    public boolean potionTemporalEffect = false;
    public float potionTemporalDamageIncrease = 0.0f;
    public int potionTemporalDamageIncreaseAmountOne = 0;
    public int potionTemporalDamageIncreaseAmountTwo = 0;
    public float potionTemporalPhysicalDamageResistIncrease = 0.0f;
    public float potionTemporalMagicResistIncrease = 0.0f;
    public float potionTemporalInitiativeIncrease = 0.0f;
    public int potionTemporalInitiativeIncreaseAmount = 0;

    public void removeStatusesAndTemporalEffects(){
        waiting = false;
        defending = false;
        fleeing = false;
        fled = false;
        stunStatus = false;
        stunDurationLeft = 0;
        // Petrification adds 0.6 to physical resist while it lasts, so that share is taken back
        // here. This must run before petrificationStatus is cleared, or the 0.6 would stay on the
        // unit for good.
        if(petrificationStatus){
            currentPhysicalDamageResist -= 0.6f;
        }
        petrificationStatus = false;
        currentPetrificationChanceToBreak = 0.0f;
        fearStatus = false;
        fearDurationLeft = 0;
        poisonStatus = false;
        currentPoisonDamage = 0;
        poisonDurationLeft = 0;
        bleedingStatus = false;
        currentBleedingDamage = 0;
        currentBleedingDamageAmplifier = 0;
        bleedingDurationLeft = 0;
        burningStatus = false;
        currentBurningDamage = 0;
        burningDurationLeft = 0;

        // Each remove call gives back the exact amount its status took away and then zeroes it.
        // This makes a second call on an inactive status have no effect.
        removeDamageReductionStatus();
        removeAccuracyReductionStatus();
        removeInitiativeReductionStatus();
        removePhysicalDamageResistReductionStatus();
        removeFireResistReductionStatus();
        removeAirResistReductionStatus();
        removeEarthResistReductionStatus();
        removeWaterResistReductionStatus();
        removeDeathResistReductionStatus();

        removeDamageIncreaseStatus();
        removeAccuracyIncreaseStatus();
        removeInitiativeIncreaseStatus();
        removePhysicalDamageResistIncreaseStatus();
        removeFireResistIncreaseStatus();
        removeAirResistIncreaseStatus();
        removeEarthResistIncreaseStatus();
        removeWaterResistIncreaseStatus();
        removeDeathResistIncreaseStatus();

        potionTemporalEffect = false;

        // The stored potion amounts are subtracted before they are zeroed. Zeroing them first
        // would leave the potion bonus in the current values.
        currentAttackOneDamage -= potionTemporalDamageIncreaseAmountOne;
        currentAttackTwoDamage -= potionTemporalDamageIncreaseAmountTwo;
        potionTemporalDamageIncrease = 0.0f;
        potionTemporalDamageIncreaseAmountOne = 0;
        potionTemporalDamageIncreaseAmountTwo = 0;

        currentPhysicalDamageResist -= potionTemporalPhysicalDamageResistIncrease;
        // Rounding to two decimals stops float drift from building up across repeated add and
        // subtract cycles. Without it, a value that should read 0.85 can come back as 0.8499999.
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100)/100;
        potionTemporalPhysicalDamageResistIncrease = 0.0f;
        currentFireResist -= potionTemporalMagicResistIncrease;
        currentFireResist = (float)Math.round(currentFireResist * 100)/100;
        currentAirResist -= potionTemporalMagicResistIncrease;
        currentAirResist = (float)Math.round(currentAirResist * 100)/100;
        currentEarthResist -= potionTemporalMagicResistIncrease;
        currentEarthResist = (float)Math.round(currentEarthResist * 100)/100;
        currentWaterResist -= potionTemporalMagicResistIncrease;
        currentWaterResist = (float)Math.round(currentWaterResist * 100)/100;
        currentDeathResist -= potionTemporalMagicResistIncrease;
        currentDeathResist = (float)Math.round(currentDeathResist * 100)/100;
        potionTemporalMagicResistIncrease = 0.0f;
        currentInitiative -= potionTemporalInitiativeIncreaseAmount;
        potionTemporalInitiativeIncrease = 0.0f;
        potionTemporalInitiativeIncreaseAmount = 0;

        // Recomputes current values without the promotion flag, after all statuses and potion
        // effects are gone.
        refreshCurrentParameters(false);
    }

    /**
     * Adds back the integer amounts stored when the reduction was applied. Those fields must hold
     * exactly what was subtracted, or the damage values will drift.
     */
    public void removeDamageReductionStatus(){
        damageReductionStatus = false;
        currentAttackOneDamage += currentDamageReductionAmountOne;
        currentAttackTwoDamage += currentDamageReductionAmountTwo;
        currentDamageReductionAmount = 0.0f;
        currentDamageReductionAmountOne = 0;
        currentDamageReductionAmountTwo = 0;
        damageReductionDurationLeft = 0;
    }

    public void removeAccuracyReductionStatus(){
        accuracyReductionStatus = false;
        // The same reduction amount was taken from both attacks, so it is returned to both.
        currentAttackOneAccuracy += currentAccuracyReductionAmount;
        currentAttackTwoAccuracy += currentAccuracyReductionAmount;
        currentAttackOneAccuracy = (float)Math.round(currentAttackOneAccuracy * 100)/100;
        currentAttackTwoAccuracy = (float)Math.round(currentAttackTwoAccuracy * 100)/100;
        currentAccuracyReductionAmount = 0.0f;
        accuracyReductionDurationLeft = 0;
    }

    public void removeInitiativeReductionStatus(){
        initiativeReductionStatus = false;
        currentInitiative += currentInitiativeReductionAmountInt;
        currentInitiativeReductionAmount = 0.0f;
        currentInitiativeReductionAmountInt = 0;
        initiativeReductionDurationLeft = 0;
    }

    public void removePhysicalDamageResistReductionStatus(){
        physicalDamageResistReductionStatus = false;
        currentPhysicalDamageResist += currentPhysicalDamageResistReductionAmount;
        currentPhysicalDamageResist = (float)Math.round(currentPhysicalDamageResist * 100)/100;
        currentPhysicalDamageResistReductionAmount = 0.0f;
        physicalDamageResistReductionDurationLeft = 0;
    }

    public void removeFireResistReductionStatus(){
        fireResistReductionStatus = false;
        currentFireResist += currentFireResistReductionAmount;
        currentFireResist = (float)Math.round(currentFireResist * 100)/100;
        currentFireResistReductionAmount = 0.0f;
        fireResistReductionDurationLeft = 0;
    }

    public void removeAirResistReductionStatus(){
        airResistReductionStatus = false;
        currentAirResist += currentAirResistReductionAmount;
        currentAirResist = (float)Math.round(currentAirResist * 100)/100;
        currentAirResistReductionAmount = 0.0f;
        airResistReductionDurationLeft = 0;
    }

}
