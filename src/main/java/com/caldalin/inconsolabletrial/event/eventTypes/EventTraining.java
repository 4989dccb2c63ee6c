/*
 * Sets up a training event with two choices: training through the hiring screen, or a paid
 * training battle whose rival tiers unlock as the event level rises. initiateTrainingEvent fills
 * the event's option list and nests the TrainingBattle choices under the TrainingBattleRequest
 * option. A TrainingBattle rolls its price when its option parameters are initialised. When
 * chosen, it builds the enemy party from its tier's army size and unit-level limits, charges the
 * stored price and hands over to the battle screen.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.util.ArrayList;

public abstract class EventTraining extends Event {

    /**
     * Subclasses call this to build the options; the order matters because the nesting below reads
     * the last added option, which has to be the TrainingBattleRequest.
     */
    protected void initiateTrainingEvent() {

        type = EventMap.EventType.training;
        setStandardInitialPlaceImagePath();
        initiateSafeEventParameters();

        eventOptions.add(new Train());
        eventOptions.add(new TrainingBattleRequest());

        // Tiers accumulate: level 3 gives harmless and weak, level 5 adds skilled, and level 7
        // adds deadly, so a level 7 event lists four battles; below level 3 the request option has
        // no sub-options.
        if (level >= 3) {
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new TrainingBattle(EnemiesTypes.harmless));
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new TrainingBattle(EnemiesTypes.weak));
        }

        if (level >= 5) {
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new TrainingBattle(EnemiesTypes.skilled));
        }

        if (level >= 7) {
            eventOptions.get(eventOptions.size() - 1).eventOptions.add(new TrainingBattle(EnemiesTypes.deadly));
        }

    }

    private class Train extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Train";
            optionTextRU = "Тренироваться";
        }

        @Override
        public void consequence() {
            // Nothing is fought or bought here; the option only enables the training services flag
            // and sends the player to the hire screen.
            setActiveHirePartyAndInitialParameters(0);
            trainingServicesAvailable = true;
            eventEndScreen = Screen.Types.HireScreen;
        }

    }

    /**
     * Has no consequence of its own; it shows the prompt text, holds the TrainingBattle
     * sub-options and sets the restart flag.
     */
    private class TrainingBattleRequest extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Request training battle";
            optionTextRU = "Запросить учебный бой";
            mainTextEN = "Choose the desired rivals";
            mainTextRU = "Выберите подходящих вам соперников";
            eventRestartAvailable = true;
        }

    }

    private class TrainingBattle extends EventOption {

        /**
         * Rolled once when the option text is built and reused in consequence, so the gold charged
         * equals the amount shown in the text.
         */
        private int price;
        private EnemiesTypes enemiesType;

        private TrainingBattle(EnemiesTypes enemiesType) {
            super();
            this.enemiesType = enemiesType;
        }

        @Override
        protected void initiateOptionParameters() {
            price = calculatePrice();
            optionTextEN = getEnemiesTypeString() + " enemies. Costs " + price + " gold";
            optionTextRU = getEnemiesTypeString() + " враги. Стоимость проведения " + price + " золотых";
        }

        @Override
        public void consequence() {
            setTrainingBattleEnemiesParty();
            // The price is passed negated, so the party's gold goes down by the displayed amount.
            changePartyGoldAmount(-price);
            eventEndScreen = Screen.Types.BattleScreen;
        }

        /**
         * Each tier's range is a base price plus or minus 10 percent: harmless 400, weak 800,
         * skilled 1200 and deadly 1600.
         */
        private int calculatePrice() {
            int minPrice = 0;
            int maxPrice = 0;
            switch (enemiesType) {
                case harmless:
                    minPrice = 360;
                    maxPrice = 440;
                    break;
                case weak:
                    minPrice = 720;
                    maxPrice = 880;
                    break;
                case skilled:
                    minPrice = 1080;
                    maxPrice = 1320;
                    break;
                case deadly:
                    minPrice = 1440;
                    maxPrice = 1760;
                    break;
            }
            return UtilityFunctions.intRandomBetween(minPrice, maxPrice);
        }

        private String getEnemiesTypeString() {
            if (GameSettings.languageEn) {
                switch (enemiesType) {
                    case harmless:
                        return "Harmless";
                    case weak:
                        return "Weak";
                    case skilled:
                        return "Skilled";
                    case deadly:
                        return "Deadly";
                }
            } else {
                switch (enemiesType) {
                    case harmless:
                        return "Безобидные";
                    case weak:
                        return "Слабые";
                    case skilled:
                        return "Умелые";
                    case deadly:
                        return "Смертоносные";
                }
            }
            return null;
        }

        private void setTrainingBattleEnemiesParty() {

            int enemyArmyBottomLimit, enemyArmyTopLimit;
            int minUnitsLevel, maxUnitsLevel;

            // Each tier fixes the allowed total army size and the unit level band; the default
            // branch throws instead of building a party with unset limits.
            switch (enemiesType) {
                case harmless:
                    enemyArmyBottomLimit = 2;
                    enemyArmyTopLimit = 3;
                    minUnitsLevel = 0;
                    maxUnitsLevel = 0;
                    break;
                case weak:
                    enemyArmyBottomLimit = 2;
                    enemyArmyTopLimit = 4;
                    minUnitsLevel = 1;
                    maxUnitsLevel = 2;
                    break;
                case skilled:
                    enemyArmyBottomLimit = 3;
                    enemyArmyTopLimit = 5;
                    minUnitsLevel = 3;
                    maxUnitsLevel = 4;
                    break;
                case deadly:
                    enemyArmyBottomLimit = 4;
                    enemyArmyTopLimit = 6;
                    minUnitsLevel = 5;
                    maxUnitsLevel = 6;
                    break;
                default:
                    throw new IllegalArgumentException();
            }

            // Reroll line sizes until the total army size fits the limits
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            int firstLineQuantity, secondLineQuantity, enemyArmyCount;
            // Rolls use bounds 1 to 3 for the first line and 0 to 3 for the second, and the
            // detector is ticked on each pass; for harmless, with limits 2 to 3, rolls of 1 and 3
            // sum to 4 and are rejected, while 2 and 0 sum to 2 and are kept.
            do {
                infiniteCycleDetector.iterate();
                firstLineQuantity = UtilityFunctions.intRandomBetween(1, 3);
                secondLineQuantity = UtilityFunctions.intRandomBetween(0, 3);
                enemyArmyCount = firstLineQuantity + secondLineQuantity;
            } while (!(enemyArmyCount >= enemyArmyBottomLimit && enemyArmyCount <= enemyArmyTopLimit));

            // Candidate unit classes are filtered by the tier's level band separately for each
            // preferred line, then the enemy party is filled with the rolled count from each list.
            ArrayList<String> firstLineUnitsClasses = UnitUtilities.getUnitsFilteredClassesForEvents(null, minUnitsLevel, maxUnitsLevel, Unit.PreferredLine.first);
            ArrayList<String> secondLineUnitsClasses = UnitUtilities.getUnitsFilteredClassesForEvents(null, minUnitsLevel, maxUnitsLevel, Unit.PreferredLine.second);
            UnitParties.setPartyWithUnits(InconsolableTrial.instance.unitParties.enemyParty, firstLineUnitsClasses, secondLineUnitsClasses, firstLineQuantity, secondLineQuantity, true);

        }

    }

    /**
     * Ordered from weakest to strongest; each constant selects a price range, a display name and
     * the enemy party limits in TrainingBattle's switches.
     */
    private enum EnemiesTypes {
        harmless,
        weak,
        skilled,
        deadly,
    }

}
