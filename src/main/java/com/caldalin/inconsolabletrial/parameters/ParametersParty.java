/*
 * Holds the player's party state for a run (food, gold, reputation, fame, traits, quests, timed
 * food and healing modifiers, statistics) and applies what happens each time the party moves or
 * rests on the event map. partyMovesConsequences and partyRestConsequences both end in
 * partyRestOrMoves, which eats food, turns the share of food actually eaten into healing or
 * starvation for living player units, ticks down the timed modifiers and then calls
 * refreshPartyParameters to recompute the derived rates. The private rates are set only by
 * refreshPartyParameters, so until it first runs they hold 0. Other game state is read and changed
 * through the shared InconsolableTrial.instance. The class also answers queries about quests,
 * victory, localized titles, race backgrounds and race colors.
 */
package com.caldalin.inconsolabletrial.parameters;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.quest.quests.QuestId14SpiderQueen;
import com.caldalin.inconsolabletrial.quest.quests.QuestId15DragonInvasion;
import com.caldalin.inconsolabletrial.quest.quests.QuestId7Obscuration;
import com.caldalin.inconsolabletrial.screens.components.message.Message;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class ParametersParty implements Serializable {

    /**
     * Food eaten per move or rest on an unvisited position; half of it is eaten on a visited one.
     * refreshPartyParameters recomputes it as a whole number that is never negative.
     */
    public float currentFoodConsumption;
    /**
     * refreshPartyParameters recomputes these four rates and clamps each to the range 0 to 1.
     */
    private float currentMoveRecoveryRate;  //rate at which units heal after making a move on the map
    private float currentRestRecoveryRate;  //rate at which units heal after a rest
    private float currentMoveStarveRate;    //rate at which units starve after a move when not having enough food
    private float currentRestStarveRate;    //rate at which units starve after a rest when not having enough food
    public Quest.Bundle questBundle;
    public Title title;

    /**
     * The sizes add up each unit's size field, not the number of occupied slots.
     */
    public int playersPartySizeLimit = 4;
    public int playersPartySize = 0;
    public int reservePartySizeLimit = 1;
    public int reservePartySize = 0;
    public float currentFood = 60;
    public int currentGold = 600;
    public int currentReputation = 0;
    public int currentFame = 0;
    public ArrayList<Trait> traits = new ArrayList<>();
    public ArrayList<Quest> quests = new ArrayList<>();

    public enum Trait {
        secondMapReached,
        thirdMapReached,
        dragonServant,
        spiderServant
    }

    /**
     * Timed modifiers: each rate is a fraction added to or taken from the consumption or healing
     * change, and each duration counts calls of partyRestOrMoves. When a duration reaches 0, its
     * rate is reset to 0.
     */
    public float foodConsumptionIncreaseRate = 0;
    public int foodConsumptionIncreaseDuration = 0;
    public float healBetweenMovesIncreaseRate = 0;
    public int healBetweenMovesIncreaseDuration = 0;
    public float foodConsumptionReductionRate = 0;
    public int foodConsumptionReductionDuration = 0;
    public float healBetweenMovesReductionRate = 0;
    public int healBetweenMovesReductionDuration = 0;

    /**
     * Running statistics; the change methods add only gains to goldEarned and foodEarned.
     */
    public int enemiesKilled = 0;
    public int experienceGained = 0;
    public int goldEarned = 0;
    public int foodEarned = 0;

    /**
     * Spending passes a negative amount, which lowers currentGold but leaves goldEarned unchanged.
     */
    public void changeCurrentGoldAmount(int changeAmount) {
        currentGold += changeAmount;
        if (changeAmount > 0) {
            goldEarned += changeAmount;
        }
    }

    /**
     * The compound assignment casts the sum back to int, so a gain of 2.7 adds only 2 to
     * foodEarned.
     */
    public void changeCurrentFoodAmount(float changeAmount) {
        currentFood += changeAmount;
        if (changeAmount > 0) {
            foodEarned += changeAmount;
        }
    }

    /**
     * Donated town food is added before this move's food is consumed, so the donation can be eaten
     * on the same turn.
     */
    public void partyMovesConsequences() {
        InconsolableTrial game = InconsolableTrial.instance;

        gainFoodInTown();

        // A counter of 0 means this is the first move of the game, so these warnings appear only
        // once.
        if (game.parametersEventMap.gameMoveNumber == 0) {
            showNoQuestWarning();
            showNoHiredUnitsWarning();
        }

        // The check runs before the counter is incremented. With a rebuild due at move 20, the
        // message appears when the counter reads 17.
        if (game.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.endlessGame
        && game.parametersEventMap.gameMoveNumber == game.parametersEventMap.nextMoveNumberToReconstructEventMap - 3) {
            InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new Message("The map will soon be rebuilt", "Карта скоро будет перестроена"));
        }

        game.parametersEventMap.gameMoveNumber++;

        // Uses the counter after the increment, so the stocks refresh on every multiple of the
        // frequency.
        if (game.parametersEventMap.gameMoveNumber % GameGlobalParameters.EVENTS_STOCKS_REFRESH_FREQUENCY == 0) {
            game.parametersEventMap.setStocksNeedRefresh();
        }

        partyRestOrMoves(currentMoveRecoveryRate, currentMoveStarveRate);
        game.parametersEventMap.healAllStoredEnemiesParties();
        game.parametersEventMap.setCurrentEventAfterChangePosition();

        // Nearby blocked positions are revealed only on the first arrival at a position.
        if (!game.parametersEventMap.currentPartyPosition.visited) {
            game.parametersEventMap.setNearBlockedEventPositionsVisible();
        }
    }

    /**
     * Statuses and temporary effects are cleared from all parties before the rest is resolved. An
     * interrupted rest scales both rates by 0.3, so a rest recovery rate of 0.5 becomes 0.15.
     */
    public void partyRestConsequences(boolean restInterrupted) {
        InconsolableTrial.instance.unitParties.removeStatusesAndTemporalEffectsFromAllParties();
        if (restInterrupted) {
            float interruptionRecoveryDecrease = 0.3F;
            partyRestOrMoves(currentRestRecoveryRate * interruptionRecoveryDecrease, currentRestStarveRate * interruptionRecoveryDecrease);
        } else {
            partyRestOrMoves(currentRestRecoveryRate, currentRestStarveRate);
        }
    }

    private void partyRestOrMoves(float recoveryRate, float starveRate) {
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;
        InconsolableTrial.instance.inventory.changePartyParametersByArtifacts();

        // The share of the required food that was actually available, from 0 to 1.
        float actualFoodConsumedPercentFromFoodConsumption = partyFoodConsumption();

        // Warns when less than two meals remain and more than half of this meal was still eaten.
        if (currentFood < currentFoodConsumption * 2 && actualFoodConsumedPercentFromFoodConsumption > 0.5f) {
            parametersScreens.eventMapMessages.add(new Message("You are running out of food", "Ваши запасы еды подходят к концу"));
        }

        // A share f above 0.5 heals at recoveryRate × (f − 0.5) × 2: f = 1 gives the full rate and
        // f = 0.75 gives half. Otherwise the party starves at starveRate × (1 − 2f): f = 0 is the
        // full rate and f = 0.25 is half. At exactly f = 0.5 the starving message still appears,
        // with a rate of 0.
        if (actualFoodConsumedPercentFromFoodConsumption > 0.5f) {
            partyRecovery((float)(recoveryRate * ((actualFoodConsumedPercentFromFoodConsumption - 0.5) * 2)));
        } else {
            partyStarve(starveRate * (1 - actualFoodConsumedPercentFromFoodConsumption * 2));
            parametersScreens.eventMapMessages.add(new Message("Your troops are starving", "Ваши войска голодают"));
        }

        // Durations tick before the refresh, so an effect that expires here no longer affects the
        // rates used on the next turn.
        partyStatusesCheck();
        refreshPartyParameters();
    }

    /**
     * Empty slots and dead units are skipped.
     */
    public void partyRecovery(float recoveryRate) {
        for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
            if (unitPosition.unit != null && !unitPosition.unit.dead) {
                unitPosition.unit.recoverHitPoints(recoveryRate);
            }
        }
    }

    /**
     * Despite its name, the parameter holds the starvation rate and is passed to each living unit.
     */
    public void partyStarve(float recoveryRate) {
        for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
            if (unitPosition.unit != null && !unitPosition.unit.dead) {
                unitPosition.unit.loseHitPointsByStarving(recoveryRate);
            }
        }
    }

    /**
     * Donations need enough fame for the level, a town position, no pending bad-reputation visit,
     * the town's gainFoodIfNeeded flag, and food below (level + 1) × threshold; at level 2 that is
     * three times the threshold. The flag is cleared before the roll, so with negative reputation
     * a failed 70% roll still uses up the town's donation.
     */
    private void gainFoodInTown() {
        ParametersEventMap parametersEventMap = InconsolableTrial.instance.parametersEventMap;
        ParametersScreens parametersScreens = InconsolableTrial.instance.parametersScreens;

        if (fameThresholdReached(InconsolableTrial.instance.parametersEventMap.currentPartyPosition.level) &&
                parametersEventMap.currentPartyPosition.eventType == EventMap.EventType.town &&
                !parametersScreens.eventsTownBadReputationVisitNeedToBeSet &&
                parametersEventMap.currentPartyPosition.gainFoodIfNeeded &&
                currentFood < (parametersEventMap.currentPartyPosition.level + 1) * GameGlobalParameters.GAINING_FOOD_IN_TOWNS_THRESHOLD) {

            parametersEventMap.currentPartyPosition.gainFoodIfNeeded = false;
            if (currentReputation < 0) {
                if (Math.random() < 0.7) {
                    int foodGain = gainFoodInTownQuantityCounter();
                    parametersScreens.eventMapMessages.add(new Message("Citizens are frightened by your presence and donate you " + foodGain + " food", "Жители города напуганы вашим присутствием и жертвуют вам " + foodGain + " пищи"));
                }
            } else {
                int foodGain = gainFoodInTownQuantityCounter();
                parametersScreens.eventMapMessages.add(new Message("Citizens admire your actions and donate you " + foodGain + " food", "Жители города восхищаются вашими поступками и жертвуют вам " + foodGain + " пищи"));
            }
        }
    }

    /**
     * Levels 0 and 1 give a factor of 0, so the threshold is 0 and any fame above 0 passes. At
     * level 3, a roll of 50 gives 50 × 2 / 2 = 50, so fame must exceed 50. The integer division
     * rounds down.
     */
    public boolean fameThresholdReached(int positionLevel) {
        int levelFactor = positionLevel == 0 ? 0 : positionLevel - 1;
        return currentFame > UtilityFunctions.intRandomBetween(40, 60) * levelFactor / 2;
    }

    /**
     * The multiplier is twice the adjusted level plus two; adjusted level 1 gives 4, so the gain
     * falls between 4 × MIN and 4 × MAX. The gain goes through changeCurrentFoodAmount, so it also
     * counts toward foodEarned.
     */
    private int gainFoodInTownQuantityCounter() {
        int level = Event.getAcceptableEventLevelForResourcesChange(InconsolableTrial.instance.parametersEventMap.currentPartyPosition.level);
        int multiplier = (level + 1) * 2;
        int foodGain = UtilityFunctions.intRandomBetween(multiplier * GameGlobalParameters.MIN_FOOD_GAIN_PARAMETER, multiplier * GameGlobalParameters.MAX_FOOD_GAIN_PARAMETER);
        changeCurrentFoodAmount(foodGain);
        return foodGain;
    }


    /**
     * Each duration above 0 drops by one, and any duration now at 0 clears its rate. An effect set
     * with duration 1 therefore lasts for exactly one turn.
     */
    private void partyStatusesCheck() {
        if (foodConsumptionIncreaseDuration != 0)     {
            foodConsumptionIncreaseDuration--;
        }
        if (foodConsumptionIncreaseDuration == 0) {
            foodConsumptionIncreaseRate = 0;
        }

        if (healBetweenMovesIncreaseDuration != 0)     {
            healBetweenMovesIncreaseDuration--;
        }
        if (healBetweenMovesIncreaseDuration == 0) {
            healBetweenMovesIncreaseRate = 0;
        }

        if (foodConsumptionReductionDuration != 0)     {
            foodConsumptionReductionDuration--;
        }
        if (foodConsumptionReductionDuration == 0) {
            foodConsumptionReductionRate = 0;
        }

        if (healBetweenMovesReductionDuration != 0)     {
            healBetweenMovesReductionDuration--;
        }
        if (healBetweenMovesReductionDuration == 0) {
            healBetweenMovesReductionRate = 0;
        }
    }


    /**
     * A visited position costs half the consumption. If the food runs out, the stock is clamped to
     * 0 and the share eaten is the old stock over the need: 3 food against a need of 8 gives
     * 0.375. With zero consumption nothing is subtracted, so the share is 1 unless food was
     * already negative.
     */
    private float partyFoodConsumption() {
        float actualFoodConsumedPercent;

        float foodBuffer = currentFood;
        float foodNeedToBeConsumed;

        if (InconsolableTrial.instance.parametersEventMap.currentPartyPosition.visited) {
            // Negative, so changeCurrentFoodAmount subtracts it and foodEarned is left alone.
            foodNeedToBeConsumed = -currentFoodConsumption / 2;
        } else {
            foodNeedToBeConsumed = -currentFoodConsumption;
        }

        changeCurrentFoodAmount(foodNeedToBeConsumed);

        if (currentFood < 0) {
            currentFood = 0;
            actualFoodConsumedPercent = foodBuffer / foodNeedToBeConsumed * -1;
        } else {
            actualFoodConsumedPercent = 1;
        }
        return actualFoodConsumedPercent;
    }

    /**
     * Party sizes are recalculated first. Consumption is base × (1 + change), clamped at 0 and
     * rounded: a base of 10 with a change of 0.25 gives 12.5, which rounds to 13. Each rate is a
     * base constant plus its change, clamped to 0 to 1.
     */
    public void refreshPartyParameters() {
        calculatePartySizes();
        currentFoodConsumption = calculateBaseFoodConsumption() * (1 + getFoodConsumptionChange());

        if (currentFoodConsumption < 0) {
            currentFoodConsumption = 0;
        }

        currentFoodConsumption = Math.round(currentFoodConsumption);
        currentMoveRecoveryRate = checkRestoreAndStarveRateBounds(GameGlobalParameters.BASE_MOVE_RECOVERY + getMoveRecoveryRateChange());
        currentRestRecoveryRate = checkRestoreAndStarveRateBounds(GameGlobalParameters.BASE_REST_RECOVERY + getRestRecoveryRateChange());
        currentMoveStarveRate = checkRestoreAndStarveRateBounds(GameGlobalParameters.BASE_MOVE_STARVE + getMoveStarveRateChange());
        currentRestStarveRate = checkRestoreAndStarveRateBounds(GameGlobalParameters.BASE_REST_STARVE + getRestStarveRateChange());
    }

    /**
     * Unlike calculateBaseFoodConsumption, dead units still count toward the party sizes here.
     */
    private void calculatePartySizes() {
        InconsolableTrial game = InconsolableTrial.instance;

        playersPartySize = 0;
        reservePartySize = 0;
        for (UnitPosition unitPosition : game.unitParties.playerParty) {
            if (unitPosition.unit != null) {
                playersPartySize += unitPosition.unit.size;
            }
        }
        for (UnitPosition unitPosition : game.unitParties.reserveParty) {
            if (unitPosition.unit != null) {
                reservePartySize += unitPosition.unit.size;
            }
        }
    }

    /**
     * Only living units in both the player and reserve parties eat; empty slots and dead units add
     * nothing.
     */
    public float calculateBaseFoodConsumption() {
        InconsolableTrial game = InconsolableTrial.instance;

        float currentFoodConsumption = 0;
        for (UnitPosition unitPosition : game.unitParties.playerParty) {
            if (unitPosition.unit != null && !unitPosition.unit.dead) {
                currentFoodConsumption += unitPosition.unit.foodConsumption;
            }
        }
        for (UnitPosition unitPosition : game.unitParties.reserveParty) {
            if (unitPosition.unit != null && !unitPosition.unit.dead) {
                currentFoodConsumption += unitPosition.unit.foodConsumption;
            }
        }
        return currentFoodConsumption;
    }

    private float checkRestoreAndStarveRateBounds(float rate) {
        if (rate > 1) {
            rate = 1;
        } else if (rate < 0) {
            rate = 0;
        }
        return rate;
    }

    /**
     * Builds a new list on each call, but the Quest objects in it are the same ones held in
     * quests.
     */
    public ArrayList<Quest> getActiveQuests() {
        ArrayList<Quest> activeQuests = new ArrayList<>();
        for (Quest quest : quests) {
            if (!quest.completed) {
                activeQuests.add(quest);
            }
        }
        return activeQuests;
    }

    /**
     * Same as getActiveQuests, but keeps only completed quests; the local variable name is reused.
     */
    public ArrayList<Quest> getCompletedQuests() {
        ArrayList<Quest> activeQuests = new ArrayList<>();
        for (Quest quest : quests) {
            if (quest.completed) {
                activeQuests.add(quest);
            }
        }
        return activeQuests;
    }

    /**
     * The map is rebuilt on every call in the language GameSettings.languageEn selects. A null
     * title is not a key, so it returns null.
     */
    public String getTitleString(Title title) {
        HashMap<ParametersParty.Title, String> titles = new HashMap<>();

        if (GameSettings.languageEn) {
            titles.put(ParametersParty.Title.dreadKnight, "dread knight");
            titles.put(ParametersParty.Title.fatherOfDarkness, "father of darkness");
            titles.put(ParametersParty.Title.tribalChieftain, "tribal chieftain");
            titles.put(ParametersParty.Title.tribalWizard, "tribal wizard");
            titles.put(ParametersParty.Title.dieHardWarlord, "die-hard warlord");
            titles.put(ParametersParty.Title.runeOverlord, "rune overlord");
            titles.put(ParametersParty.Title.royalCavalier, "royal cavalier");
            titles.put(ParametersParty.Title.elementalMaster, "elemental master");
            titles.put(ParametersParty.Title.moonlightSentinel, "moonlight sentinel");
            titles.put(ParametersParty.Title.spellSinger, "spell singer");
        } else {
            titles.put(ParametersParty.Title.dreadKnight, "рыцарь ужаса");
            titles.put(ParametersParty.Title.fatherOfDarkness, "породитель тьмы");
            titles.put(ParametersParty.Title.tribalChieftain, "вождь племени");
            titles.put(ParametersParty.Title.tribalWizard, "племенной колдун");
            titles.put(ParametersParty.Title.dieHardWarlord, "несгибаемый военачальник");
            titles.put(ParametersParty.Title.runeOverlord, "повелитель рун");
            titles.put(ParametersParty.Title.royalCavalier, "королевский кавалер");
            titles.put(ParametersParty.Title.elementalMaster, "повелитель стихий");
            titles.put(ParametersParty.Title.moonlightSentinel, "страж лунного света");
            titles.put(ParametersParty.Title.spellSinger, "певец заклятий");
        }

        return titles.get(title);
    }

    /**
     * Returns null when the hero's race is none of the five listed.
     */
    public String calculateRacialImage() {
        Unit.Race playersMainRace = InconsolableTrial.instance.unitParties.getPlayersHero().race;
        String raceImage = null;
        if (playersMainRace == Unit.Race.Undead) {
            raceImage = "backgrounds/undead.jpg";
        } else if (playersMainRace == Unit.Race.Dwarf) {
            raceImage = "backgrounds/dwarf.jpg";
        } else if (playersMainRace == Unit.Race.Orc) {
            raceImage = "backgrounds/orc.jpg";
        } else if (playersMainRace == Unit.Race.Human) {
            raceImage = "backgrounds/human.jpg";
        } else if (playersMainRace == Unit.Race.Elf) {
            raceImage = "backgrounds/elf.jpg";
        }
        return raceImage;
    }

    /**
     * The artifact change plus the timed increase minus the timed reduction, as a fraction of base
     * consumption.
     */
    private float getFoodConsumptionChange() {
        return  InconsolableTrial.instance.parametersArtifactInfluence.artifactPartyFoodConsumptionChange + foodConsumptionIncreaseRate - foodConsumptionReductionRate;
    }

    public float getMoveRecoveryRateChange() {
        return InconsolableTrial.instance.parametersArtifactInfluence.artifactPartyHitPointRestorationChange + healBetweenMovesIncreaseRate - healBetweenMovesReductionRate;
    }

    /**
     * Positive changes double for rests and negative ones halve: 0.1 becomes 0.2, and −0.1 becomes
     * −0.05.
     */
    public float getRestRecoveryRateChange() {
        float moveRecoveryRateChange = getMoveRecoveryRateChange();
        return moveRecoveryRateChange < 0 ? moveRecoveryRateChange / 2 : moveRecoveryRateChange * 2;
    }

    /**
     * Starvation moves against healing at half strength: a healing change of 0.2 gives a move
     * starve change of −0.1.
     */
    public float getMoveStarveRateChange() {
        return getMoveRecoveryRateChange() * -1 / 2;
    }

    /**
     * A quarter of the healing change with the opposite sign: 0.2 gives −0.05.
     */
    public float getRestStarveRateChange() {
        return getMoveRecoveryRateChange() * -1 / 4;
    }

    /**
     * Matches by simple class name and returns the first match, or null if none matches.
     */
    public Quest getQuestByClassName(String className) {
        Quest requiredQuest = null;
        for (Quest quest : quests) {
            if (quest.getClass().getSimpleName().equals(className)) {
                requiredQuest = quest;
                break;
            }
        }
        return requiredQuest;
    }

    // the player wins as soon as any one bundle of final quests is completed
    public boolean checkIfPlayerWin() {
        // Each inner array is one bundle, and every quest named in a bundle must be completed for
        // it to count.
        String[][] lastQuestClassNames = {
                {QuestId7Obscuration.class.getSimpleName()},
                {QuestId14SpiderQueen.class.getSimpleName(), QuestId15DragonInvasion.class.getSimpleName()}
        };

        boolean playerWin = false;

        // The count resets for each bundle and is checked after each quest, so the loops stop as
        // soon as one bundle is complete.
        bundles: for (String[] questBundle : lastQuestClassNames) {
            int requiredQuantity = questBundle.length;
            int actualQuantity = 0;
            for (Quest quest : quests) {
                for (String lastQuestClassName : questBundle) {
                    if (quest.completed && quest.getClass().getSimpleName().equals(lastQuestClassName)) {
                        actualQuantity ++;
                    }
                }
                if (requiredQuantity == actualQuantity) {
                    playerWin = true;
                    break bundles;
                }
            }
        }
        return playerWin;
    }

    /**
     * Any race outside the five listed falls back to the neutral color.
     */
    public Color calculateRaceColor(Unit unit) {
        return unit.race == Unit.Race.Orc ? Colors.ORC
                : unit.race == Unit.Race.Dwarf ? Colors.DWARF
                : unit.race == Unit.Race.Human ? Colors.HUMAN
                : unit.race == Unit.Race.Undead ? Colors.UNDEAD
                : unit.race == Unit.Race.Elf ? Colors.ELF
                : Colors.NEUTRAL;
    }

    /**
     * Only the standard game variant gives this warning; the endless variant never does.
     */
    private void showNoQuestWarning() {
        if (quests.isEmpty() && InconsolableTrial.instance.parametersGlobal.gameVariant == ParametersGlobal.GameVariants.standardGame) {
            InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new Message(
                    "You did not take any quest in the capital. Your wanderings will be even more meaningless without them", "Вы не взяли ни одного задания в столице. Без них ваши блуждания будут еще более бессмысленными"));
        }
    }

    /**
     * The hero is excluded by identity. Any other unit in a player position, dead or alive,
     * suppresses the warning.
     */
    private void showNoHiredUnitsWarning() {
        boolean showWarning = true;
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        Unit hero = unitParties.getPlayersHero();

        for (UnitPosition unitPosition : unitParties.getPlayersPositions()) {
            if (unitPosition.unit != null && unitPosition.unit != hero) {
                showWarning = false;
                break;
            }
        }

        if (showWarning) {
            InconsolableTrial.instance.parametersScreens.eventMapMessages.add(new Message(
                    "You forgot to hire troops. Hardly you will manage to survive alone", "Вы забыли нанять войска. Едва ли вам удастся выжить в одиночку"));
        }
    }

    /**
     * The values getTitleString maps to localized display names.
     */
    public enum Title {
        dreadKnight,
        fatherOfDarkness,
        tribalChieftain,
        tribalWizard,
        dieHardWarlord,
        runeOverlord,
        royalCavalier,
        elementalMaster,
        moonlightSentinel,
        spellSinger
    }
}
