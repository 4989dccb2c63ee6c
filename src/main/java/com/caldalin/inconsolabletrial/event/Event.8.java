package com.caldalin.inconsolabletrial.event;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitPosition;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Base for map events. Its top-level options form the root of the option tree that the methods
 * below search.
 */
public abstract class Event implements Serializable {
    public int level;

    /**
     * Selects which party an event effect applies to.
     */
    public enum EffectedParty {playersParty, reserveParty, enemiesParty, allPlayersParties}
    public enum PermanentCharacteristicToChange {permanentDamageChange, permanentPhysicalDamageResistChange,
        permanentMagicResistChange, permanentInitiativeChange, permanentHitPointChange}
    public enum StatusToAdd {damageIncreaseStatus, damageReductionStatus, accuracyIncreaseStatus, accuracyReductionStatus,
        initiativeIncreaseStatus, initiativeReductionStatus, physicalDamageResistIncreaseStatus,
        physicalDamageResistReductionStatus, magicResistIncreaseStatus, magicResistReductionStatus}

    public ArrayList<EventOption> eventOptions = new ArrayList<>();

    public enum Feature {
        heroClassEquals, playerRaceEquals, playerRaceNotEquals, quest, heroLevelOver, heroLevelUnder,
        creatureLevelOver, creatureLevelUnder, goldOver, goldUnder, foodOver, foodUnder,
        foodConsumptionOver, foodConsumptionUnder, reputationOver, reputationUnder,
        fameOver, fameUnder, unitAmongPlayersParty, unitWithSpecificRaceAmongPlayersParty,
        unitWithSpecificClassAmongPlayersParty, itemInPlayersBag, artifactOnHero, anyNonQuestArtifact, titlePresenceCheck
    }

    /**
     * One selectable choice inside an Event. Options nest through their own eventOptions list to
     * form a tree. As a non-static inner class, each option holds its enclosing Event, so
     * serializing an option also serializes that Event.
     */
    public class EventOption implements Serializable {
        public static final String EXIT_OPTION_TEXT = "Exit";
        public String optionTextRU;
        public String optionTextEN;
        public String endingOptionTextRU;
        public String endingOptionTextEN;
        public String mainTextRU;
        public String mainTextEN;
        public Float chanceOfSuccess;
        public ArrayList<EventOption> eventOptions = new ArrayList<>();
        public boolean available = true;
        /**
         * Filled by the check methods below only when they pass and includedInTheMap is true. A
         * later passing check with the same Feature overwrites the earlier value.
         */
        public HashMap<Feature, Object> feature = new HashMap<>();
        public boolean eventRestartAvailable = false;
        public boolean alreadyUsed = false;
        protected boolean optionNeedsRefresh = true;
        protected boolean questOption = false;
        protected void initiateOptionParameters() {}
        public void consequence() {}

        /**
         * True when at least one direct sub-option is available. An empty list gives false, and
         * deeper levels are not inspected.
         */
        public boolean checkSubOptionsAvailability() {
            for (EventOption eventOption : eventOptions) {
                if (eventOption.available) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Stays true until alreadyUsed is set. Nothing here sets it.
         */
        protected boolean canUseOnlyOnce() {
            return !(alreadyUsed);
        }

        /**
         * Check methods share one pattern. They return whether the condition holds, and record the
         * argument under its Feature only when it holds and includedInTheMap is true.
         */
        public boolean heroClassEquals(Unit.UnitClass unitClass, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.unitParties.getPlayersHero().unitClass == unitClass) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.heroClassEquals, unitClass);
            }
            return conditionToCheck;
        }

        public boolean playerRaceEquals(Unit.Race race, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.unitParties.getPlayersHero().race == race) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.playerRaceEquals, race);
            }
            return conditionToCheck;
        }

        public boolean playerRaceNotEquals(Unit.Race race, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.unitParties.getPlayersHero().race != race) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.playerRaceNotEquals, race);
            }
            return conditionToCheck;
        }

        public boolean heroLevelOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            // In the endless game variant, level checks always fail and record nothing, whatever
            // the levels are.
            if (InconsolableTrial.instance.parametersGlobal.gameVariant != ParametersGlobal.GameVariants.endlessGame) {
                if (InconsolableTrial.instance.unitParties.getPlayersHero().level > number) {
                    conditionToCheck = true;
                }
                if (includedInTheMap && conditionToCheck) {
                    feature.put(Feature.heroLevelOver, number);
                }
            }
            return conditionToCheck;
        }

        public boolean heroLevelUnder(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersGlobal.gameVariant != ParametersGlobal.GameVariants.endlessGame) {
                if (InconsolableTrial.instance.unitParties.getPlayersHero().level < number) {
                    conditionToCheck = true;
                }
                if (includedInTheMap && conditionToCheck) {
                    feature.put(Feature.heroLevelUnder, number);
                }
            }
            return conditionToCheck;
        }

        public boolean creatureLevelOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersGlobal.gameVariant != ParametersGlobal.GameVariants.endlessGame) {
                // The search starts at 0, so an empty party never passes for a non-negative
                // number.
                float highestLevel = 0;
                for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
                    if (unitPosition.unit != null) {
                        // A unit's effective level is its level plus half its subLevel, so level 3
                        // with subLevel 4 counts as 5. Only the highest such value in the player's
                        // positions is compared.
                        if (highestLevel < unitPosition.unit.level + unitPosition.unit.subLevel / 2) {
                            highestLevel = unitPosition.unit.level + unitPosition.unit.subLevel / 2;
                        }
                    }
                }
                if (highestLevel > number) {
                    conditionToCheck = true;
                }
                if (includedInTheMap && conditionToCheck) {
                    feature.put(Feature.creatureLevelOver, number);
                }
            }
            return conditionToCheck;
        }

        public boolean creatureLevelUnder(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersGlobal.gameVariant != ParametersGlobal.GameVariants.endlessGame) {
                // The search starts at 100, so an empty party leaves lowestLevel at 100 and the
                // check passes only when number is above 100.
                float lowestLevel = 100;
                for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
                    if (unitPosition.unit != null) {
                        if (lowestLevel > unitPosition.unit.level + unitPosition.unit.subLevel / 2) {
                            lowestLevel = unitPosition.unit.level + unitPosition.unit.subLevel / 2;
                        }
                    }
                }
                if (lowestLevel < number) {
                    conditionToCheck = true;
                }
                if (includedInTheMap && conditionToCheck) {
                    feature.put(Feature.creatureLevelUnder, number);
                }
            }
            return conditionToCheck;
        }

        public boolean goldOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            // The comparison is strict, so gold exactly equal to number fails both goldOver and
            // goldUnder. The same holds for the other Over/Under pairs.
            if (InconsolableTrial.instance.parametersParty.currentGold > number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.goldOver, number);
            }
            return conditionToCheck;
        }

        public boolean goldUnder(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentGold < number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.goldUnder, number);
            }
            return conditionToCheck;
        }

        public boolean foodOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentFood > number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.foodOver, number);
            }
            return conditionToCheck;
        }

        public boolean foodUnder(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentFood < number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.foodUnder, number);
            }
            return conditionToCheck;
        }

        /**
         * Food consumption is a float, so this check and foodConsumptionUnder take a float
         * threshold.
         */
        public boolean foodConsumptionOver(float number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentFoodConsumption > number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.foodConsumptionOver, number);
            }
            return conditionToCheck;
        }

        public boolean foodConsumptionUnder(float number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentFoodConsumption < number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.foodConsumptionUnder, number);
            }
            return conditionToCheck;
        }

        public boolean reputationOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentReputation > number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.reputationOver, number);
            }
            return conditionToCheck;
        }

        public boolean reputationUnder(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentReputation < number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.reputationUnder, number);
            }
            return conditionToCheck;
        }

        public boolean fameOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentFame > number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.fameOver, number);
            }
            return conditionToCheck;
        }

        public boolean fameUnder(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.currentFame < number) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.fameUnder, number);
            }
            return conditionToCheck;
        }

        public boolean unitAmongPlayersParty(String unitClassSimpleName, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
                if (unitPosition.unit != null &&
                        unitPosition.unit.getClass().getSimpleName().equals(unitClassSimpleName)) {
                    if (includedInTheMap) {
                        feature.put(Feature.unitAmongPlayersParty, unitPosition.unit);
                    }
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        public boolean unitWithSpecificRaceAmongPlayersParty(Unit.Race race, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
                if (unitPosition.unit != null &&
                        unitPosition.unit.race == race) {
                    if (includedInTheMap) {
                        feature.put(Feature.unitWithSpecificRaceAmongPlayersParty, race);
                    }
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        public boolean unitWithSpecificClassAmongPlayersParty(Unit.UnitClass unitClass, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
                if (unitPosition.unit != null &&
                        unitPosition.unit.unitClass == unitClass) {
                    if (includedInTheMap) {
                        feature.put(Feature.unitWithSpecificClassAmongPlayersParty, unitClass);
                    }
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        public boolean itemInPlayersBag(String itemClassSimpleName, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (Item item : InconsolableTrial.instance.inventory.playersItemsBag.itemsInTheBag) {
                // Items are matched by their runtime class's simple name. The first matching item
                // instance is what gets recorded.
                if (item.getClass().getSimpleName().equals(itemClassSimpleName)) {
                    if (includedInTheMap) {
                        feature.put(Feature.itemInPlayersBag, item);
                    }
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        public boolean artifactOnHero(String itemClassSimpleName, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (ItemSlot itemSlot : InconsolableTrial.instance.inventory.itemSlotsOnHero) {
                if (itemSlot.item != null &&
                        itemSlot.item.getClass().getSimpleName().equals(itemClassSimpleName)) {
                    if (includedInTheMap) {
                        feature.put(Feature.artifactOnHero, itemSlot.item);
                    }
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        public boolean playerHaveSpecificArtifact(String itemSimpleClassName, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (itemSimpleClassName != null) {
                // The bag is checked first and || short-circuits, so when the item is in the bag
                // the hero's slots are never searched and only the bag item is recorded.
                conditionToCheck = itemInPlayersBag(itemSimpleClassName, includedInTheMap) || artifactOnHero(itemSimpleClassName, includedInTheMap);
            }
            return conditionToCheck;
        }

        protected boolean playerHaveDisposableArtifactInTheBag(boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (Item item : InconsolableTrial.instance.inventory.playersItemsBag.itemsInTheBag) {
                if (item instanceof Artifact && item.isDisposable) {
                    if (includedInTheMap) {
                        // The value is null; only the presence of the key carries meaning here.
                        feature.put(Feature.anyNonQuestArtifact, null);
                    }
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        protected boolean playerHaveAnyEquippedDisposableArtifact(boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (ItemSlot itemSlot : InconsolableTrial.instance.inventory.itemSlotsOnHero) {
                if (itemSlot.item != null) {
                    if (itemSlot.item.isDisposable) {
                        Artifact artifact = (Artifact)itemSlot.item;
                        // Cursed artifacts are skipped even when disposable.
                        if (!artifact.cursed) {
                            if (includedInTheMap) {
                                feature.put(Feature.anyNonQuestArtifact, null);
                            }
                            conditionToCheck = true;
                            break;
                        }
                    }
                }
            }
            return conditionToCheck;
        }

        protected boolean playerHaveAnyNonQuestArtifact(boolean includedInTheMap) {
            boolean conditionToCheck = false;
            // The else-if means the equipped slots are searched only when the bag check fails.
            // Both branches record the same key, so the map never shows which one matched.
            if (playerHaveDisposableArtifactInTheBag(includedInTheMap)) {
                conditionToCheck = true;
            } else if (playerHaveAnyEquippedDisposableArtifact(includedInTheMap)) {
                conditionToCheck = true;
            }
            return conditionToCheck;
        }

        public boolean titlePresenceCheck(ParametersParty.Title titleToCheck, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersParty.title == titleToCheck) {
                conditionToCheck = true;
            }
            if (includedInTheMap && conditionToCheck) {
                feature.put(Feature.titlePresenceCheck, titleToCheck);
            }
            return conditionToCheck;
        }

        protected boolean questCanGetCheck(String questSimpleName, boolean checkQuestBundle) {
            boolean conditionToCheck = true;
            if (checkQuestBundle) {
                // With the bundle check, a quest can be taken only if it belongs to the party's
                // current bundle and is not already in the quest list.
                if (!questBundleCheck(questSimpleName) || questPresenceCheck(questSimpleName)) {
                    conditionToCheck = false;
                }
            } else {
                // Without the bundle check, the only requirement is that the quest is not already
                // held.
                if (questPresenceCheck(questSimpleName)) {
                    conditionToCheck = false;
                }
            }
            return conditionToCheck;
        }

        protected boolean questInThisPositionWasTakenCheck(String questSimpleName) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    if (quest.positionWhereQuestWasTaken == InconsolableTrial.instance.parametersEventMap.currentPartyPosition) {
                        conditionToCheck = true;
                    }
                    // Only the first quest with this simple name is examined, and the loop stops
                    // there even when its position does not match.
                    break;
                }
            }
            return conditionToCheck;
        }

        // Instantiates the quest by its simple class name and compares its bundle with the party's current bundle
        private boolean questBundleCheck(String questSimpleName) {
            boolean conditionToCheck = false;
            try {
                // The name must be a class in the quests.quests package with a public no-argument
                // constructor. Any failure to find, build or cast it is swallowed and reported as
                // false. A new quest instance is created on every call just to read its bundle.
                Class questClass = Class.forName("com.caldalin.inconsolabletrial.quest.quests." + questSimpleName);
                Constructor questConstructor = questClass.getConstructor();
                Quest quest = (Quest) questConstructor.newInstance();
                if (quest.bundle == InconsolableTrial.instance.parametersParty.questBundle) {
                    conditionToCheck = true;
                }
            } catch (Exception ignore) {}
            return conditionToCheck;
        }

        public boolean questPresenceCheck(String questSimpleName) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        public boolean questInSpecificStagePresenceCheck(String questSimpleName, int stagePosition) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    if (quest.currentStage == stagePosition) {
                        // Several quests may share a simple name. It is enough for any one of them
                        // to be at the given stage.
                        conditionToCheck = true;
                        break;
                    }
                }
            }
            return conditionToCheck;
        }

        public boolean completedQuestPresenceCheck(String questSimpleName) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    if (quest.completed) {
                        conditionToCheck = true;
                        break;
                    }
                }
            }
            return conditionToCheck;
        }

        public boolean questInThisPosition(String questSimpleName, boolean withoutCompleted) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    // currentStage must be a valid index into stages, or get throws.
                    if (quest.stages.get(quest.currentStage).questStageEventMapPosition == InconsolableTrial.instance.parametersEventMap.currentPartyPosition) {
                        // With withoutCompleted set, completed quests never match. Without it,
                        // completed and active quests both match.
                        if (!withoutCompleted || !quest.completed) {
                            conditionToCheck = true;
                            break;
                        }
                    }
                }
            }
            return conditionToCheck;
        }

        public boolean noQuestsOnCurrentPlayersPosition() {
            boolean conditionToCheck = true;
            InconsolableTrial inconsolableTrial = InconsolableTrial.instance;
            EventMap.EventMapPosition eventMapPosition = inconsolableTrial.parametersEventMap.currentPartyPosition;
            if (eventMapPosition.event != null) {
                // Quests block the option only when it belongs to the event at the party's current
                // position. In any other case the method returns true.
                if (eventMapPosition.event.containsEventOption(this)) {
                    for (Quest quest : inconsolableTrial.parametersParty.quests) {
                        if (quest.completed) {
                            continue;
                        }
                        // Positions are compared by reference. A quest blocks the option if it was
                        // taken here or if its current stage points here; completed quests are
                        // skipped.
                        if (quest.positionWhereQuestWasTaken == eventMapPosition
                                || quest.stages.get(quest.currentStage).questStageEventMapPosition == eventMapPosition) {
                            conditionToCheck = false;
                            break;
                        }
                    }
                }
            }
            return conditionToCheck;
        }

        public boolean containsEventOption(EventOption sample) {
            boolean conditionToCheck = false;
            for (EventOption eventOption : eventOptions) {
                // Options are matched by identity, not equality, and the search goes depth first
                // through every nested level.
                if (eventOption == sample) {
                    conditionToCheck = true;
                    break;
                }
                if (eventOption.containsEventOption(sample)) {
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        public boolean randomChance(float chance) {
            // Math.random() returns a value in [0, 1), so a chance of 0 never succeeds, 1 or more
            // always succeeds, and 0.25 succeeds about one time in four.
            return Math.random() < chance;
        }

        public boolean isQuestsOptionsBeforeThisOption() {
            // Searches the current event's whole option tree, not just this option's siblings. Any
            // available quest option anywhere in it, including this one, gives true.
            return isQuestsOptionsBeforeThisOption(InconsolableTrial.instance.parametersEventMap.currentEvent.eventOptions);
        }

        private boolean isQuestsOptionsBeforeThisOption(ArrayList<EventOption> eventOptions) {
            boolean result = false;
            for (EventOption eventOption : eventOptions) {
                // Recurses into each option's own sub-options, depth first, stopping at the first
                // match.
                if ((eventOption.questOption && eventOption.available)
                        || eventOption.isQuestsOptionsBeforeThisOption(eventOption.eventOptions)) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }

}
