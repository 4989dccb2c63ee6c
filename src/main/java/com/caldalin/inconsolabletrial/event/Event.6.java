package com.caldalin.inconsolabletrial.event;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;

// This file shows one part of the Event class. This part holds the helpers that apply
// rewards and penalties (gold, food, experience, fame, reputation, items, units) and the
// routines that pick and filter possible outcomes. It uses these members declared elsewhere:
//   protected void changeUnitsCurrentExperienceAmount(int minPartyExperienceChangeAmount, int maxPartyExperienceChangeAmount)
//   protected void changePartyGoldAmountRandom(int minGoldChangeAmount, int maxGoldChangeAmount)
//   protected void changePartyFoodAmountRandom(int minFoodChangeAmount, int maxFoodChangeAmount)
//   protected void changePartyReputationAmount(int minReputationChangeAmount, int maxReputationChangeAmount, boolean afterBattle)
//   protected void changePartyFameAmount(int minFameChangeAmount, int maxFameChangeAmount)
//   protected void addItemsInTheBag(ArrayList<String> itemClassNames, int classQuantity, int minQuantity, int maxQuantity)
//   protected void setRandomUnitsToCurrentHireList(ArrayList<String> possibleUnitClasses, int hireUnitsQuantity)
//   protected ArrayList<String> filterPotions(Potion.PotionClass[] potionClasses, Integer minLevel, Integer maxLevel)
//   protected ArrayList<String> filterArtifacts(Artifact.ClassRequirement[] classRequirement, Item.SubType[] subTypes, Integer minLevelRequirement, Integer maxLevelRequirement)
//   public static int getAcceptableEventLevelForResourcesChange(int level)
public abstract class Event implements Serializable {
    public enum PermanentCharacteristicToChange {
        permanentDamageChange,
        permanentPhysicalDamageResistChange,
        permanentMagicResistChange,
        permanentInitiativeChange,
        permanentHitPointChange,
    }

    public enum StatusToAdd {
        damageIncreaseStatus,
        damageReductionStatus,
        accuracyIncreaseStatus,
        accuracyReductionStatus,
        initiativeIncreaseStatus,
        initiativeReductionStatus,
        physicalDamageResistIncreaseStatus,
        physicalDamageResistReductionStatus,
        magicResistIncreaseStatus,
        magicResistReductionStatus
    }

    public int level;
    public EventConsequencesBuffers consequencesBuffer;
    public boolean restAvailable = false;
    public float eventsDuringRestChanceToHappen = 0f;
    public ArrayList<String> possibleEventsDuringRest;
    public float eventsOnRepeatVisitChanceToHappen = 0f;
    public ArrayList<String> possibleEventsOnRepeatVisit;
    public float priceCoefficient;
    public ArrayList<Unit> currentHireUnitsList;

    protected void addHealBetweenMovesIncreaseStatus(int minHealBetweenMovesIncreaseDuration, int maxHealBetweenMovesIncreaseDuration,
                                                     float minHealBetweenMovesIncreaseRate, float maxHealBetweenMovesIncreaseRate) {
        InconsolableTrial game = InconsolableTrial.instance;
        int healBetweenMovesIncreaseDuration;
        float healBetweenMovesIncreaseRate;
        healBetweenMovesIncreaseDuration = UtilityFunctions.intRandomBetween(minHealBetweenMovesIncreaseDuration, maxHealBetweenMovesIncreaseDuration);
        healBetweenMovesIncreaseRate = UtilityFunctions.floatRandomBetween(minHealBetweenMovesIncreaseRate, maxHealBetweenMovesIncreaseRate);
        // A weaker roll never overrides a stronger one. Only a strictly higher rate replaces the
        // current one, and its duration replaces the old duration even if shorter. Otherwise
        // nothing changes and no message is added.
        if (game.parametersParty.healBetweenMovesIncreaseRate < healBetweenMovesIncreaseRate) {
            game.parametersParty.healBetweenMovesIncreaseRate = healBetweenMovesIncreaseRate;
            game.parametersParty.healBetweenMovesIncreaseDuration = healBetweenMovesIncreaseDuration;
            consequencesBuffer.addTextToTextBuffer(
                    "Your heal between moves was increased for "
                            + UtilityFunctions.getPercentParameterString(healBetweenMovesIncreaseRate)
                            + ", effect will last for "
                            + healBetweenMovesIncreaseDuration
                            + " "
                            + UtilityFunctions.turnRightForm(healBetweenMovesIncreaseDuration),
                    "Ваше исцеление между ходами было увеличено на "
                            + UtilityFunctions.getPercentParameterString(healBetweenMovesIncreaseRate)
                            + ", эффект продлится "
                            + healBetweenMovesIncreaseDuration
                            + " "
                            + UtilityFunctions.turnRightForm(healBetweenMovesIncreaseDuration)
            );
        }
    }
    protected void addHealBetweenMovesReductionStatus(int minHealBetweenMovesReductionDuration, int maxHealBetweenMovesReductionDuration,
                                                      float minHealBetweenMovesReductionRate, float maxHealBetweenMovesReductionRate) {
        InconsolableTrial game = InconsolableTrial.instance;
        int healBetweenMovesReductionDuration;
        float healBetweenMovesReductionRate;
        healBetweenMovesReductionDuration = UtilityFunctions.intRandomBetween(minHealBetweenMovesReductionDuration, maxHealBetweenMovesReductionDuration);
        healBetweenMovesReductionRate = UtilityFunctions.floatRandomBetween(minHealBetweenMovesReductionRate, maxHealBetweenMovesReductionRate);
        // The same rule applies to reductions: only a strictly higher reduction rate replaces the
        // current rate and duration, and a weaker roll is dropped silently.
        if (game.parametersParty.healBetweenMovesReductionRate < healBetweenMovesReductionRate) {
            game.parametersParty.healBetweenMovesReductionRate = healBetweenMovesReductionRate;
            game.parametersParty.healBetweenMovesReductionDuration = healBetweenMovesReductionDuration;
            consequencesBuffer.addTextToTextBuffer(
                    "Your heal between moves was reduced for "
                            + UtilityFunctions.getPercentParameterString(healBetweenMovesReductionRate)
                            + ", effect will last for "
                            + healBetweenMovesReductionDuration
                            + " "
                            + UtilityFunctions.turnRightForm(healBetweenMovesReductionDuration),
                    "Ваше исцеление между ходами было уменьшено на "
                            + UtilityFunctions.getPercentParameterString(healBetweenMovesReductionRate)
                            + ", эффект продлится "
                            + healBetweenMovesReductionDuration
                            + " "
                            + UtilityFunctions.turnRightForm(healBetweenMovesReductionDuration)
            );
        }
    }
    protected void addQuest(String questClass) {
        consequencesBuffer.eventAddQuestBuffer.add(questClass);
    }
    protected void questNextStagePromotion(String questClass) {
        // Only one promotion is held at a time, so a later call replaces an earlier one, while
        // added and completed quests accumulate.
        consequencesBuffer.eventQuestNextStagePromotionBuffer = questClass;
    }
    protected void completeQuest(String questClass) {
        consequencesBuffer.eventCompleteQuestBuffer.add(questClass);
    }
    protected void addTrait(ParametersParty.Trait trait) {
        // The trait is added at most once, so repeated calls leave a single entry.
        if (!InconsolableTrial.instance.parametersParty.traits.contains(trait)) {
            InconsolableTrial.instance.parametersParty.traits.add(trait);
        }
    }
    protected void remomeTrait(ParametersParty.Trait trait) {
        // Removing a trait the party lacks changes nothing.
        InconsolableTrial.instance.parametersParty.traits.remove(trait);
    }
    protected void randomizePriceCoefficient(float minPriceCoefficient, float maxPriceCoefficient) {
        float randomisedPriceCoefficient = UtilityFunctions.floatRandomBetween(minPriceCoefficient, maxPriceCoefficient);
        // The rolled coefficient is clamped to 0..1 whatever range the caller passes.
        if (randomisedPriceCoefficient > 1) {
            randomisedPriceCoefficient = 1;
        } else if (randomisedPriceCoefficient < 0) {
            randomisedPriceCoefficient = 0;
        }
        priceCoefficient = randomisedPriceCoefficient;
    }

    private ArrayList<String> filterPotionsUsingEventLevel(Potion.PotionClass[] potionClasses, boolean noLevelLimit) {
        // Integer division: level 5 gives a cap of 3, and level 0 or 1 gives 1.
        int maxPotionLevel = level / 2 + 1;
        ArrayList<String> filteredPotionsClasses;
        if (noLevelLimit) {
            filteredPotionsClasses = filterPotions(potionClasses, null, null);
        } else {
            filteredPotionsClasses = filterPotions(potionClasses, 1, maxPotionLevel);
            if (filteredPotionsClasses.isEmpty()) {
                filteredPotionsClasses = filterPotions(null, 1, maxPotionLevel);
            }
        }
        if (filteredPotionsClasses.isEmpty()) {
            filteredPotionsClasses = filterPotions(null, null, null);
        }

        return filteredPotionsClasses;
    }
    private ArrayList<String> filterArtifactsProtected(Artifact.ClassRequirement[] classRequirement, Item.SubType[] subTypes,
                                                     Integer minLevelRequirement, Integer maxLevelRequirement) {
        // A null minimum defaults to level - 2 but never below 1, and a null maximum defaults to
        // level. Level 2 gives 1..2. Explicit bounds are used unclamped.
        if (minLevelRequirement == null) {
            minLevelRequirement = level - 2;
            minLevelRequirement = minLevelRequirement >= 1 ? minLevelRequirement : 1;
        }
        if (maxLevelRequirement == null) {
            maxLevelRequirement = level;
        }
        ArrayList<String> filteredArtifactClasses = filterArtifacts(classRequirement, subTypes, minLevelRequirement, maxLevelRequirement);
        if (filteredArtifactClasses.isEmpty()) {
            filteredArtifactClasses = filterArtifacts(null, subTypes, minLevelRequirement, maxLevelRequirement);
        }
        if (filteredArtifactClasses.isEmpty()) {
            filteredArtifactClasses = filterArtifacts(null, null, minLevelRequirement, maxLevelRequirement);
        }
        if (filteredArtifactClasses.isEmpty()) {
            filteredArtifactClasses = filterArtifacts(null, null, null, null);
        }

        return filteredArtifactClasses;
    }
    protected PermanentCharacteristicToChange getRandomPermanentCharacteristicToChange() {
        // Every constant is eligible with equal chance, so adding a constant to the enum makes it
        // selectable without other changes.
        int random = UtilityFunctions.intRandomBetween(0, PermanentCharacteristicToChange.values().length - 1);
        return PermanentCharacteristicToChange.values()[random];
    }
    protected StatusToAdd getRandomPositiveStatusToAdd() {
        // This list is kept by hand, so a new increase status must be added here to be picked.
        StatusToAdd[] positiveStatusesToAdd = {
                StatusToAdd.damageIncreaseStatus,
                StatusToAdd.accuracyIncreaseStatus,
                StatusToAdd.initiativeIncreaseStatus,
                StatusToAdd.physicalDamageResistIncreaseStatus,
                StatusToAdd.magicResistIncreaseStatus
        };
        int random = UtilityFunctions.intRandomBetween(0, positiveStatusesToAdd.length - 1);
        return positiveStatusesToAdd[random];
    }
    protected StatusToAdd getRandomNegativeStatusToAdd() {
        // This list is kept by hand, so a new reduction status must be added here to be picked.
        StatusToAdd[] negativeStatusesToAdd = {
                StatusToAdd.damageReductionStatus,
                StatusToAdd.accuracyReductionStatus,
                StatusToAdd.initiativeReductionStatus,
                StatusToAdd.physicalDamageResistReductionStatus,
                StatusToAdd.magicResistReductionStatus
        };
        int random = UtilityFunctions.intRandomBetween(0, negativeStatusesToAdd.length - 1);
        return negativeStatusesToAdd[random];
    }
    /**
     * Level 0 gives 2, level 1 gives 4, level 3 gives 8.
     */
    private int calculateBaseMultiplier(int eventLevel) {
        return (eventLevel+1)*2;
    }
    protected int calculateBaseValue(int baseValue, float additionalMultiplier, int eventLevel) {
        int multiplier = calculateBaseMultiplier(eventLevel);
        // The product is truncated toward zero. With base 12, multiplier 8 and additional
        // multiplier 1.5 the result is 144.
        return (int) (baseValue * multiplier * additionalMultiplier);
    }
    /**
     * The per-level factor grows with level. Level 1: 4 * 1 = 4; level 2: 6 * 3 = 18; level 3: 8 *
     * 4.5 = 36. (level + 1) * 2 is always even, so the 4.5 factor still gives a whole number.
     */
    private int calculateExperienceMultiplier(int eventLevel) {
        float levelMultiplier;
        if (eventLevel <= 1) {
            levelMultiplier =  1f;
        } else if (eventLevel == 2) {
            levelMultiplier =  3f;
        } else {
            levelMultiplier =  4.5f;
        }

        return (int) ((eventLevel+1)*2*levelMultiplier);
    }
    private int calculateExperienceValue(int baseValue, float additionalMultiplier, int eventLevel) {
        int multiplier = calculateExperienceMultiplier(eventLevel);
        return (int) (baseValue * multiplier * additionalMultiplier);
    }
    protected void gainFood(float additionalMultiplier, Integer eventLevel) {
        int[] standardFoodChangeAmount = getStandardFoodChangeAmount(additionalMultiplier, eventLevel, true);
        changePartyFoodAmountRandom(standardFoodChangeAmount[0], standardFoodChangeAmount[1]);
    }
    protected void loseFood(float additionalMultiplier, Integer eventLevel) {
        int[] standardFoodChangeAmount = getStandardFoodChangeAmount(additionalMultiplier, eventLevel, false);
        // Loss negates the gain range and swaps its ends so the lower bound stays lower: 48..84
        // becomes -84..-48.
        changePartyFoodAmountRandom(-standardFoodChangeAmount[1], -standardFoodChangeAmount[0]);
    }
    protected int[] getStandardFoodChangeAmount(float additionalMultiplier, Integer eventLevel, boolean gain) {
        if (eventLevel == null) {
            eventLevel = level;
        }
        // The level is normalised before scaling, so an explicit eventLevel and the default level
        // both pass through the same bounds.
        eventLevel = getAcceptableEventLevelForResourcesChange(eventLevel);
        // Easy difficulty boosts only gains, so losses stay the same on every difficulty.
        if (gain && InconsolableTrial.instance.parametersGlobal.difficulty == ParametersGlobal.Difficulty.easy) {
            additionalMultiplier *= 1.5f;
        }

        // With an accepted level of 1 the multiplier is 4, so food ranges 48..84 before any
        // additional multiplier.
        return new int[]{calculateBaseValue(12, additionalMultiplier, eventLevel), calculateBaseValue(21, additionalMultiplier, eventLevel)};
    }
    protected void gainGold(float additionalMultiplier, Integer eventLevel) {
        int[] standardGoldChangeAmount = getStandardGoldChangeAmount(additionalMultiplier, eventLevel);
        changePartyGoldAmountRandom(standardGoldChangeAmount[0], standardGoldChangeAmount[1]);
    }
    protected void loseGold(float additionalMultiplier, Integer eventLevel) {
        int[] standardGoldChangeAmount = getStandardGoldChangeAmount(additionalMultiplier, eventLevel);
        changePartyGoldAmountRandom(-standardGoldChangeAmount[1], -standardGoldChangeAmount[0]);
    }
    protected int[] getStandardGoldChangeAmount(float additionalMultiplier, Integer eventLevel) {
        if (eventLevel == null) {
            eventLevel = level;
        }
        eventLevel = getAcceptableEventLevelForResourcesChange(eventLevel);
        int goldMultiplier = 10;

        // Gold uses the food bases times 10. At accepted level 1 and multiplier 1 that is
        // 480..840.
        return new int[]{calculateBaseValue(12, goldMultiplier*additionalMultiplier, eventLevel), calculateBaseValue(21, goldMultiplier*additionalMultiplier, eventLevel)};
    }
    protected void gainExperience(float additionalMultiplier, Integer eventLevel) {
        int[] standardExperienceChangeAmount = getStandardExperienceChangeAmount(additionalMultiplier, eventLevel);
        changeUnitsCurrentExperienceAmount(standardExperienceChangeAmount[0], standardExperienceChangeAmount[1]);
    }
    protected void loseExperience(float additionalMultiplier, Integer eventLevel) {
        int[] standardExperienceChangeAmount = getStandardExperienceChangeAmount(additionalMultiplier, eventLevel);
        changeUnitsCurrentExperienceAmount(-standardExperienceChangeAmount[1], -standardExperienceChangeAmount[0]);
    }
    protected int[] getStandardExperienceChangeAmount(float additionalMultiplier, Integer eventLevel) {
        if (eventLevel == null) {
            eventLevel = level;
        }
        eventLevel = getAcceptableEventLevelForResourcesChange(eventLevel);

        // At accepted level 2 the experience multiplier is 18, so the range is 720..1080 at
        // multiplier 1.
        return new int[]{calculateExperienceValue(40, additionalMultiplier, eventLevel), calculateExperienceValue(60, additionalMultiplier, eventLevel)};
    }
    protected void gainFame(float additionalMultiplier) {
        // Fame does not depend on event level, only on the multiplier. At 1.5 the range is 60..90.
        changePartyFameAmount((int) (40 * additionalMultiplier), (int) (60 * additionalMultiplier));
    }
    protected void changeReputation(float additionalMultiplier, boolean positive, boolean afterBattle) {
        if (positive) {
            // Reputation does not depend on event level either.
            changePartyReputationAmount((int) (60 * additionalMultiplier), (int) (90 * additionalMultiplier), afterBattle);
        } else {
            changePartyReputationAmount((int) (60 * additionalMultiplier * -1), (int) (90 * additionalMultiplier * -1), afterBattle);
        }
    }
    /**
     * Only units below the event level are raised. The promotion count per level gap comes from
     * the unit's starting level, not re-read as it grows. Example: unit level 1, event level 3
     * gives a gap of 2, usually cut to 1, so 1 * 3 = 3 sub-level promotions, or 6 when not cut.
     */
    protected void adjustUnitsPowerToEventLevel(Unit unit) {
        if (unit.level < level) {
            int levelDifference = level - unit.level;
            // With 80% chance the gap shrinks by one, so a unit just one level below usually gets
            // no promotion at all.
            if (Math.random() < 0.8) {
                levelDifference -= 1;
            }
            int subLevelsToGain;
            switch (unit.level) {
                case 0:
                case 1:
                    subLevelsToGain = 3;
                    break;
                case 2:
                case 3:
                    subLevelsToGain = 2;
                    break;
                default:
                    subLevelsToGain = 1;
            }
            int iterations = levelDifference * subLevelsToGain;
            for (int i = 0; i < iterations; i++) {
                unit.subLevelPromotion(true);
            }
        }
    }
    protected void setRestParameters(boolean restAvailable, float eventsDuringRestChanceToHappen,
                                     ArrayList<String> possibleEventsDuringRest) {
        this.restAvailable = restAvailable;
        // The chance and event list are stored only when rest is available. A null list keeps the
        // list already set.
        if (restAvailable) {
            this.eventsDuringRestChanceToHappen = eventsDuringRestChanceToHappen;
            if (possibleEventsDuringRest != null) {
                this.possibleEventsDuringRest = possibleEventsDuringRest;
            }
        }
    }
    protected void setOnRepeatVisitParameters(float eventsOnRepeatVisitChanceToHappen,
                                              ArrayList<String> possibleEventsOnRepeatVisit) {
            // A null list keeps the list already set, while the chance is always overwritten.
            this.eventsOnRepeatVisitChanceToHappen = eventsOnRepeatVisitChanceToHappen;
            if (possibleEventsOnRepeatVisit != null) {
                this.possibleEventsOnRepeatVisit = possibleEventsOnRepeatVisit;
            }
    }
    protected void gainArtifacts(Artifact.ClassRequirement[] classRequirement, Item.SubType[] subTypes, Integer itemsClassQuantity) {
        // The level window is level - 2 .. level, clamped to 1..5. Level 0 gives 1..1, level 7
        // gives 5..5.
        int minLevelRequirement = level - 2;
        int maxLevelRequirement = level;
        if (minLevelRequirement < 1) {
            minLevelRequirement = 1;
        }
        if (maxLevelRequirement < 1) {
            maxLevelRequirement = 1;
        }
        if (minLevelRequirement > 5) {
            minLevelRequirement = 5;
        }
        if (maxLevelRequirement > 5) {
            maxLevelRequirement = 5;
        }
        double random = Math.random();

        // A null quantity means one artifact class at 60%, two at 40%. An explicit value is used
        // as given.
        if (itemsClassQuantity == null) {
            if (random < 0.6) {
                itemsClassQuantity = 1;
            } else {
                itemsClassQuantity = 2;
            }
        }
        // Filters are relaxed step by step: first the class requirement is dropped, then the
        // subtypes, then every filter.
        ArrayList<String> filterArtifacts = filterArtifacts(classRequirement, subTypes, minLevelRequirement, maxLevelRequirement);
        if (filterArtifacts.isEmpty()) {
            filterArtifacts = filterArtifacts(null, subTypes, minLevelRequirement, maxLevelRequirement);
        }
        if (filterArtifacts.isEmpty()) {
            filterArtifacts = filterArtifacts(null, null, minLevelRequirement, maxLevelRequirement);
        }
        if (filterArtifacts.isEmpty()) {
            filterArtifacts = filterArtifacts(null, null, null, null);
        }
        // Each chosen artifact class yields exactly one item.
        addItemsInTheBag(filterArtifacts, itemsClassQuantity, 1, 1);
    }
    protected void gainPotions(Potion.PotionClass[] potionClasses, boolean noLevelLimit) {
        // The potion level cap grows every three event levels, clamped to 1..3. Level 1 gives
        // ceil(0.83) = 1, level 2 gives ceil(1.17) = 2, level 5 gives ceil(2.17) = 3.
        int maxLevelRequirement = (int) Math.ceil((level + 1.5) / 3);
        if (maxLevelRequirement < 1) {
            maxLevelRequirement = 1;
        }
        if (maxLevelRequirement > 3) {
            maxLevelRequirement = 3;
        }
        int itemsClassQuantity;
        // One potion class at 80%, two at 20%.
        if (Math.random() < 0.8) {
            itemsClassQuantity = 1;
        } else {
            itemsClassQuantity = 2;
        }
        int maxQuantity;
        // The per-class quantity cap is 1 at 40%, 2 at 40% and 3 at 20%.
        double random = Math.random();
        if (random < 0.4) {
            maxQuantity = 1;
        } else if (random < 0.8) {
            maxQuantity = 2;
        } else {
            maxQuantity = 3;
        }
        ArrayList<String> filterPotions;
        // Without a level limit only the class filter is kept. With a limit, an empty class match
        // falls back to any class within the level cap. A final empty result drops every filter.
        if (noLevelLimit) {
            filterPotions = filterPotions(potionClasses, null, null);
        } else {
            filterPotions = filterPotions(potionClasses, 1, maxLevelRequirement);
            if (filterPotions.isEmpty()) {
                filterPotions = filterPotions(null, 1, maxLevelRequirement);
            }
        }
        if (filterPotions.isEmpty()) {
            filterPotions = filterPotions(null, null, null);
        }
        addItemsInTheBag(filterPotions, itemsClassQuantity, 1, maxQuantity);
    }
    protected void setHireParty(Unit.Race[] races, Integer minUnitLevel, Integer maxUnitLevel, Integer minUnitQuantity, Integer maxUnitQuantity) {
        // The previous hire list is discarded, so currentHireUnitsList must already be non-null.
        currentHireUnitsList.clear();
        // Each new hire party rolls a fresh price coefficient between 0 and 0.2.
        randomizePriceCoefficient(0, 0.2f);
        if (minUnitLevel == null) {
            // The default unit levels are level - 1 .. level. Only the minimum is floored to 0
            // below.
            minUnitLevel = level - 1;
        }
        if (maxUnitLevel == null) {
            maxUnitLevel = level;
        }
        if (minUnitQuantity == null) {
            minUnitQuantity = 3;
        }
        if (maxUnitQuantity == null) {
            maxUnitQuantity = 6;
        }
        minUnitLevel = minUnitLevel < 0 ? 0 : minUnitLevel;

        ArrayList<String> unitClasses = UnitUtilities.getUnitsFilteredClassesForEvents(races, minUnitLevel, maxUnitLevel, null);
        if (unitClasses.isEmpty()) {
            // If nothing matches the level range, the lookup is repeated keyed on maxUnitLevel
            // alone.
            unitClasses = UnitUtilities.getUnitsFilteredClassesForEvents(races, maxUnitLevel.intValue(), null);
        }

        // Without explicit bounds the party offers 3 to 6 units.
        int hireUnitsQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        setRandomUnitsToCurrentHireList(unitClasses, hireUnitsQuantity);
    }
}
