/*
 * Supplies the shared machinery for map events. A concrete event fills its fields and option tree
 * in initiateEventParameters, which the constructor calls before it appends an Exit option to
 * reusable events and labels the Further option. Event code then calls the protected helpers. Some
 * act at once on the global game instance (unit parties, party parameters, traits, hero
 * equipment); others only add amounts, class names and bilingual messages to consequencesBuffer
 * for later processing. Random choices use Math.random and the UtilityFunctions range helpers, and
 * loops that retry random picks call an InfiniteCycleDetector on every pass. The inner EventOption
 * class holds option text, sub-options and a feature map that its condition checks fill in.
 */
package com.caldalin.inconsolabletrial.event;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEffectedPartyException;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEventMapException;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Inventory;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemSlot;
import com.caldalin.inconsolabletrial.item.ItemsBag;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId3ResurrectionPotion;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Base for events. Each helper picks random positions and writes an English and a Russian line to
 * consequencesBuffer for every unit it affects.
 *
 * Base for events. Some helpers change the game state at once (betrayal, position shuffling,
 * permanent changes), while the lose* helpers only add to counts and lists in consequencesBuffer.
 *
 * Base type for events. Being Serializable, every non-transient field, including the consequences
 * buffer, is saved along with the event.
 *
 * Base for map events. Its top-level options form the root of the option tree that the methods
 * below search.
 */
public abstract class Event implements Serializable {

    /**
     * Probability in 0..1 that subclasses can pass to getFame, which grants fame only when
     * Math.random() falls below it, so 0.3 succeeds on about three rolls in ten.
     */
    protected static final float CHANCE_TO_GET_FAME = 0.3F;
    /**
     * Gold per map step for town relocation; TownTravelSubOption picks one of the three by the
     * current map's type, so a town 3 steps away costs 225 on the initial map, 600 on the second
     * and 1500 on the third.
     */
    private static final int INITIAL_MAP_RELOCATION_COST_PER_STEP = 75;
    /**
     * Cap applied by getAcceptableEventLevelForResourcesChange, so standard food, gold and
     * experience amounts and the food shop multiplier stop growing past level 7.
     */
    private static final int MAX_EVENT_LEVEL_FOR_GAINING_FUNCTIONS = 7;
    private static final int SECOND_MAP_RELOCATION_COST_PER_STEP = 200;
    private static final int THIRD_MAP_RELOCATION_COST_PER_STEP = 500;

    /**
     * Holds only its labels; the constructor calls its initiateOptionParameters once, and it lives
     * in furtherOption rather than in eventOptions, so tree walks over eventOptions never reach
     * it.
     */
    private class FurtherOption extends EventOption {
        private FurtherOption() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Further";
            optionTextRU = "Далее";
        }
    }

    /**
     * Added to eventOptions only by addExitOptionInReusableEvents, so it appears only in events
     * that set reusable during initiateEventParameters.
     */
    public class ExitOption extends EventOption {
        public ExitOption() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Exit";
            optionTextRU = "Выход";
        }
    }

        /**
         * Lazily created by getBaseEventOption and shared by every event through the static field,
         * so inventory checks can run without a real option; as a static field it is not written
         * out when an event is serialized.
         */
        private static EventOption baseEventOption;
        public int id;
        public EventMap.EventType type;
        /**
         * Starting image for the event; resetEventParameters copies it into currentPlaceImagePath,
         * and setStandardInitialPlaceImagePath builds it from the runtime class name.
         */
        public String initialPlaceImagePath;
        public String nextEventInChainClassName;
        /**
         * Must be set inside initiateEventParameters: the constructor reads it right after that
         * call to decide whether to append an Exit option, so setting it later adds no Exit
         * option.
         */
        public boolean reusable = false;
        /**
         * Starts true; TownTravelSubOption sets it to true again on the event being left when that
         * event is reusable.
         */
        public boolean eventNeedsRefresh= true;
        public String currentPlaceImagePath;

        public String nameEN;
        public String nameRU;
        public String eventMainTextEN;
        public String eventMainTextRU;
        public int level;

        /**
         * Written only through setRestParameters in this class; when a call there turns rest off,
         * the rest chance and the rest event list keep whatever values they held before.
         */
        public boolean restAvailable = false;
        /**
         * Replaced only when setRestParameters receives a non-null list with rest turned on, so
         * passing null keeps any list set earlier.
         */
        public ArrayList<String> possibleEventsDuringRest;
        public float eventsDuringRestChanceToHappen= 0;

        /**
         * Replaced only when setOnRepeatVisitParameters receives a non-null list; passing null
         * keeps the list set earlier.
         */
        public ArrayList<String> possibleEventsOnRepeatVisit;
        /**
         * Always overwritten by setOnRepeatVisitParameters, unlike the list above;
         * initiateUnSafeEventParameters draws it from 0..0.3 or 0.7..0.95.
         */
        public float eventsOnRepeatVisitChanceToHappen = 0;

        // Set to false when the player's party positions are randomized by the event
        public boolean battlePlanningAvailable = true;
        public Unit[] enemiesStoredParty;
        public boolean clearAllConsequenceBuffersBeforeBattle = false;

        public boolean multipleHireAvailable = false;
        /**
         * Set by TownTravelSubOption after a paid relocation and cleared again by
         * resetEventParameters.
         */
        public boolean exitFromReusableEvent = false;
        /**
         * Markup share kept in 0..1 by randomizePriceCoefficient, or zeroed for hiring by
         * setActiveHirePartyAndInitialParameters; calculateShopBuyCoefficient adds 1 to it before
         * clamping to the shop bounds.
         */
        public float priceCoefficient;
        /**
         * Points at one of storedHireUnitsLists after setActiveHirePartyAndInitialParameters;
         * setHireParty clears it and setRandomUnitsToCurrentHireList appends to it, so one
         * activation call must come first or the field is still null.
         */
        public ArrayList<Unit> currentHireUnitsList;

        /**
         * Points at one of storedItemBags after setActiveItemsForSale; randomizeItemsForSale,
         * setPotionsToSell and setArtifactsToSell read and fill it, so that call must come first.
         */
        public ItemsBag currentItemsForSale;
        public boolean healingServicesAvailable = false;
        public boolean trainingServicesAvailable = false;
        public boolean sellUnitsAvailable = false;
        public boolean buyFoodAvailable = false;
        /**
         * Set by setFoodShopParameters together with foodAmount; this class never resets either,
         * and resetEventParameters leaves both unchanged.
         */
        public int foodPrice = 0;
        public int foodAmount = 0;

        /**
         * Must be set before any helper runs; every helper except betrayal writes to it, and betrayal
         * does too once a unit moves.
         *
         * Every helper below writes its messages here, so it must be set before any of them runs.
         *
         * Every helper below writes into this buffer, so it must be set before any of them is called.
         */
        public EventConsequencesBuffers consequencesBuffer;
        public Screen.Types eventEndScreen = Screen.Types.EventMapScreen;
        /**
         * Field initializers run before the constructor body, so this list and furtherOption
         * already exist when initiateEventParameters runs; subclasses add their options there and
         * Exit is appended afterwards, so it ends up last.
         */
        public ArrayList<EventOption> eventOptions = new ArrayList<>();
        /**
         * Built at field initialization, before initiateEventParameters, and labelled at the end
         * of the constructor.
         */
        public EventOption furtherOption = new FurtherOption();
        /**
         * Bounds for calculateShopBuyCoefficient; with priceCoefficient in 0..1 the plain value 1
         * + priceCoefficient spans 1..2, so the lower bound lifts 1.0 up to 1.1, and the upper
         * bound only bites after the reputation term.
         */
        public static final float MIN_SHOP_PRICE_COEFFICIENT = 1.1F;
        public static final float MAX_SHOP_PRICE_COEFFICIENT = 5;

    /**
     * Three hire lists created lazily by setActiveHirePartyAndInitialParameters; each keeps its
     * units between calls, and an index outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    private ArrayList<Unit>[] storedHireUnitsLists = new ArrayList[3];
    /**
     * Six shop bags created lazily by setActiveItemsForSale and kept between calls, so the same
     * index shows the same stock; indexes outside 0..5 throw.
     */
    private ItemsBag[] storedItemBags = new ItemsBag[6];

        /**
         * Calls the abstract initiateEventParameters from the superclass constructor, so a
         * subclass's own field initializers have not run yet; any subclass field with an
         * initializer is reset to that value after initiateEventParameters returns.
         */
        public Event() {
            initiateEventParameters();
            // Must follow initiateEventParameters because it reads reusable, which that method
            // sets.
            addExitOptionInReusableEvents();
            furtherOption.initiateOptionParameters();
        }

    /**
     * Scans the trait collection of the global party parameters and compares by identity; an empty
     * collection or no match gives false. Being static, it needs InconsolableTrial.instance to be
     * set up.
     */
    public static boolean traitPresenceCheck(ParametersParty.Trait traitToCheck) {
        for (ParametersParty.Trait trait : InconsolableTrial.instance.parametersParty.traits){
            if (trait == traitToCheck) {
                return true;
            }
        }
        return false;
    }

        /**
         * Empty hook called last by resetEventParameters, so a subclass override can overwrite any
         * of the defaults that method has just restored.
         */
        public void reInitiateEventParameters(){
        }

        /**
         * Swaps in a fresh consequences buffer, dropping anything still pending in the old one,
         * and restores the per-visit flags and image. sellUnitsAvailable, the price coefficient,
         * food shop values, rest and repeat-visit settings, hire lists and shop bags are left as
         * they are.
         */
        public void resetEventParameters() {
            consequencesBuffer = new EventConsequencesBuffers();
            eventEndScreen = Screen.Types.EventMapScreen;
            currentPlaceImagePath = initialPlaceImagePath;
            battlePlanningAvailable = true;
            healingServicesAvailable = false;
            trainingServicesAvailable = false;
            buyFoodAvailable = false;
            multipleHireAvailable = false;
            exitFromReusableEvent = false;
            reInitiateEventParameters();
        }

        /**
         * Builds the path from the runtime class's simple name, so a subclass named Forest gets
         * events/Forest.jpg.
         */
        protected void setStandardInitialPlaceImagePath() {
            this.initialPlaceImagePath = "events/" + this.getClass().getSimpleName() + ".jpg";
        }

        /**
         * Runs from the constructor just after initiateEventParameters, so only the reusable value
         * set there counts.
         */
        private void addExitOptionInReusableEvents() {
            if (reusable){
                eventOptions.add(new ExitOption());
        }
    }

        /**
         * Walks the option tree depth first, children before their parent: each option's
         * sub-options are initialized, then its feature map is cleared and its own
         * initiateOptionParameters reruns so the checks can fill the map again. TownTravel
         * rebuilds its children inside its own call and initializes the new ones itself.
         */
        public void initiateEventOptionsParameters(ArrayList<EventOption> eventOptions) {
            for (EventOption eventOption : eventOptions){
                initiateEventOptionsParameters(eventOption.eventOptions);
                eventOption.feature.clear();
                eventOption.initiateOptionParameters();
            }
        }

        /**
         * Marks every option in the tree, at any depth, as needing a refresh; children are marked
         * before their parent.
         */
        public void setEventsOptionNeedsRefresh(ArrayList<EventOption> eventOptions) {
            for (EventOption eventOption : eventOptions){
                setEventsOptionNeedsRefresh(eventOption.eventOptions);
                eventOption.optionNeedsRefresh = true;
            }
        }

        /**
         * Sets reusable, which yields an Exit option only if this runs inside
         * initiateEventParameters, before the constructor checks the flag. Rest is enabled with
         * zero chance of a rest event, and the rest event list is left unchanged.
         */
        protected void initiateSafeEventParameters(){
            reusable = true;
            setRestParameters(true,0, null);
        }

        /**
         * Leaves reusable untouched. With probability CHANCE_OF_DANGEROUS_EVENT both chances come
         * from 0.7..0.95, otherwise from 0..0.3. The repeat-visit and rest chances are drawn
         * separately within the chosen band, and rest is on about half the time. When rest is off,
         * setRestParameters ignores its rolled chance.
         */
        protected void initiateUnSafeEventParameters(){
            float minChance;
            float maxChance;
            // One roll picks the band for both chances, so a dangerous place is dangerous on
            // repeat visits and during rest alike.
            if (Math.random() < GameGlobalParameters.CHANCE_OF_DANGEROUS_EVENT) {
                minChance = 0.7F;
                maxChance = 0.95F;
            }else {
                minChance = 0;
                maxChance = 0.3F;
            }
            setOnRepeatVisitParameters(UtilityFunctions.floatRandomBetween(minChance,maxChance), null);
            setRestParameters(Math.random() < 0.5,UtilityFunctions.floatRandomBetween(minChance,maxChance), null);
        }

        /**
         * Marks the event reusable and enables rest on about three rolls in ten, with a rest-event
         * chance drawn from 0..0.3.
         */
        protected void initiateChangePositionEventParameters(){
            reusable = true;
            setRestParameters(Math.random() < 0.3,UtilityFunctions.floatRandomBetween(0,0.3F), null);
        }

        /**
         * Creates the shared option on first use; later calls return the same instance regardless
         * of which event asks.
         */
        protected EventOption getBaseEventOption() {
            if (baseEventOption == null) {
                baseEventOption = new EventOption();
            }
            return baseEventOption;
        }

        /**
         * Identity search over the whole tree: each top-level option is compared and then asked to
         * search its descendants. EventOption.noQuestsOnCurrentPlayersPosition uses it to tell
         * whether an option belongs to the event at the party's position.
         */
        private boolean containsEventOption(EventOption eventOptionToCheck) {
            for (EventOption eventOption : this.eventOptions){
                if ((eventOption == eventOptionToCheck) || eventOption.containsEventOption(eventOptionToCheck)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Draws one amount between the bounds with UtilityFunctions.intRandomBetween and adds it
         * to the party experience buffer; units are not touched here. Negative bounds record a
         * loss, as loseExperience does.
         */
        protected void changeUnitsCurrentExperienceAmount(int minPartyExperienceChangeAmount,
                                                             int maxPartyExperienceChangeAmount) {
            consequencesBuffer.eventPartyExperienceBuffer += UtilityFunctions
                    .intRandomBetween(minPartyExperienceChangeAmount, maxPartyExperienceChangeAmount);
        }

        /**
         * Adds a fixed amount to the gold buffer; negative values record a cost, as
         * TownTravelSubOption does. Repeated calls accumulate.
         */
        protected void changePartyGoldAmount(int goldChangeAmount) {
            consequencesBuffer.eventGoldBuffer += goldChangeAmount;
        }

        protected void changePartyGoldAmountRandom(int minGoldChangeAmount, int maxGoldChangeAmount) {
            consequencesBuffer.eventGoldBuffer += UtilityFunctions
                    .intRandomBetween(minGoldChangeAmount, maxGoldChangeAmount);
        }

        /**
         * Food is tracked as a float, so fractional amounts accumulate as given; the random
         * variant below only adds whole numbers.
         */
        protected void changePartyFoodAmount(float foodChangeAmount) {
            consequencesBuffer.eventFoodBuffer += foodChangeAmount;
        }

        protected void changePartyFoodAmountRandom(int minFoodChangeAmount, int maxFoodChangeAmount) {
            consequencesBuffer.eventFoodBuffer += UtilityFunctions
                    .intRandomBetween(minFoodChangeAmount, maxFoodChangeAmount);
        }

        /**
         * Keeps reputation earned from the battle apart from reputation earned by the event
         * itself; the flag picks the buffer and both draw one value between the bounds.
         */
        protected void changePartyReputationAmount(int minReputationChangeAmount,
                                                      int maxReputationChangeAmount, boolean afterBattle) {
            if (afterBattle){
                consequencesBuffer.eventReputationBufferBattle += UtilityFunctions
                        .intRandomBetween(minReputationChangeAmount, maxReputationChangeAmount);
            }else{
                consequencesBuffer.eventReputationBufferEvent += UtilityFunctions
                        .intRandomBetween(minReputationChangeAmount, maxReputationChangeAmount);
            }
        }

        /**
         * Draws one value between the bounds and adds it to the fame buffer; gainFame feeds it
         * constants scaled by a multiplier.
         */
        protected void changePartyFameAmount(int minFameChangeAmount, int maxFameChangeAmount) {
            consequencesBuffer.eventFameBuffer += UtilityFunctions
                    .intRandomBetween(minFameChangeAmount, maxFameChangeAmount);
        }

        /**
         * The buffer holds a single title, so a second call during the same visit replaces the
         * first.
         */
        protected void addTitle(ParametersParty.Title title) {
            consequencesBuffer.addTitleBuffer = title;
        }

        /**
         * Only records the request in the buffer; the item classes are chosen and created when the
         * buffer is processed.
         */
        protected void addItemsInTheBag(ArrayList<String> itemClassNames, int classQuantity,
                                           int minQuantity, int maxQuantity) {
            consequencesBuffer.addItemsToAddInTheBag(itemClassNames, classQuantity, minQuantity, maxQuantity);
        }

        /**
         * Passing null for races lets the four-argument overload pick races valid for the event
         * level; a null limit keeps the standard party size for the level.
         */
        protected void setPartyWithUnits(Unit.Race[] races) {
            setPartyWithUnits(races, null);
        }

        protected void setPartyWithUnits(Unit.Race[] races, Integer unitsLimit) {
            setPartyWithUnits(races, unitsLimit, null, null);
        }

        /**
         * Fills the global enemy party for a battle. Races default to those allowed at the event
         * level, line sizes are drawn until the total fits the limits, each line gets unit classes
         * for the races and level, and every placed unit is then raised toward the event level.
         */
        protected void setPartyWithUnits(Unit.Race[] races, Integer unitsLimit,
                                         Unit.Race[] legalRaces, Unit.Race[] illegalRaces){
            // A null races array triggers a level-based search that tries lower levels first, then
            // higher ones, until some race fits; legalRaces and illegalRaces narrow that search
            // only in this branch.
            if (races == null){
                ArrayList<Unit.Race> availableRaces = getAvailableRacesSafe(level, legalRaces, illegalRaces);
                int size = availableRaces.size();
                races = new Unit.Race[size];
                for (int i = 0; i < size; i++){
                    races[i] = availableRaces.get(i);
                }
            }

            int enemyArmyBottomLimit;
            int enemyArmyTopLimit;
            int minFirstLineEnemies;
            int minSecondLineEnemies;
            // The minimum line sizes depend on the player hero's level, while the total size
            // limits depend on the event level.
            int heroLevel =  InconsolableTrial.instance.unitParties.getPlayersHero().level;

            // Without a limit the total comes from the event level (2..4 below level 3, 3..5 at
            // levels 3 and 4, 4..6 from level 5) and the line minimums from the hero level.
            // Example: hero level 5 at event level 2 needs at least 2+2, so the only total that
            // fits is 4.
            if (unitsLimit == null){
                enemyArmyBottomLimit = getStandardEnemiesBottomLimit();
                enemyArmyTopLimit = getStandardEnemiesTopLimit();

                if (heroLevel < 5){
                    minFirstLineEnemies = 1;
                }else {
                    minFirstLineEnemies = 2;
                }
                if (heroLevel >= 5){
                    minSecondLineEnemies = 2;
                }else if (heroLevel >= 3){
                    minSecondLineEnemies = 1;
                }else {
                    minSecondLineEnemies = 0;
                }
            }else {
                // Clamp the requested party size to 1..6 units
                Integer cappedUnitsLimit = unitsLimit > 6 ? 6 : unitsLimit;
                Integer limitedUnitsLimit = cappedUnitsLimit < 1 ? 1 : cappedUnitsLimit;
                // With an explicit limit the total is fixed: unitsLimit 9 becomes 6, which forces
                // three units per line, and 0 becomes 1, which forces one front unit and none
                // behind.
                enemyArmyBottomLimit = limitedUnitsLimit;
                enemyArmyTopLimit = limitedUnitsLimit;
                minFirstLineEnemies = 1;
                minSecondLineEnemies = 0;
            }

            int firstLineQuantity;
            int secondLineQuantity;
            int enemyArmyCount;
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            // Redraws both line sizes (front 1..3 or 2..3, back 0..3 depending on the minimums)
            // until their sum falls within the limits. Example: limits 3..5 with draws 3 and 3
            // give 6, which is rejected and drawn again.
            do {
                infiniteCycleDetector.iterate();
                firstLineQuantity = UtilityFunctions.intRandomBetween(minFirstLineEnemies, 3);
                secondLineQuantity = UtilityFunctions.intRandomBetween(minSecondLineEnemies, 3);
                enemyArmyCount = firstLineQuantity + secondLineQuantity;
            }while (enemyArmyCount < enemyArmyBottomLimit || enemyArmyCount > enemyArmyTopLimit);


            // Class lists are filtered by race, event level and preferred line; the same level
            // argument is used for both lines.
            ArrayList<String> firstLineUnitsClasses = UnitUtilities
                    .getUnitsFilteredClassesForEvents(races, level, Unit.PreferredLine.first);
            ArrayList<String> secondLineUnitsClasses = UnitUtilities
                    .getUnitsFilteredClassesForEvents(races, level, Unit.PreferredLine.second);
            // If one line has no matching classes it borrows the other line's list, so a race set
            // with only back-line units still fills the front line.
            if (secondLineUnitsClasses.isEmpty()){
                secondLineUnitsClasses = firstLineUnitsClasses;
            }else if (firstLineUnitsClasses.isEmpty()){
                firstLineUnitsClasses = secondLineUnitsClasses;
            }

            // The last argument is passed through to UnitParties unchanged; this call replaces the
            // enemy party's contents.
            UnitParties.setPartyWithUnits(InconsolableTrial.instance.unitParties.enemyParty, firstLineUnitsClasses,
                    secondLineUnitsClasses, firstLineQuantity, secondLineQuantity, true);
            // Only occupied positions are adjusted; each unit below the event level gets sub-level
            // promotions from adjustUnitsPowerToEventLevel.
            for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.enemyParty){
                if (unitPosition.unit != null){
                    adjustUnitsPowerToEventLevel(unitPosition.unit);
                }
            }
        }

        /**
         * Picks a random number of distinct units able to gain experience and gives each a random
         * count of sub-level promotions. A unit leaves the pool once chosen, so none is promoted
         * twice, and the loop ends early when the pool runs out; a count of 0 promotions is
         * allowed if the minimum is 0.
         */
        protected static void addRandomSubLevelsToParty(UnitPosition[] party, int minUnitsSubLevelToAdd,
                                                        int maxUnitsSubLevelToAdd, int minSubLevelToAdd,
                                                        int maxSubLevelToAdd) {
            int numberOfUnitsSubLevelToAdd = UtilityFunctions
                    .intRandomBetween(minUnitsSubLevelToAdd, maxUnitsSubLevelToAdd);
            int numberOdUnitsSubLevelWasGained = 0;

            // Eligibility depends only on canGainExperience; the dead flag is not checked here.
            ArrayList<Unit> partyUnits = new ArrayList<>();
            for (UnitPosition unitPosition: party){
                if (unitPosition.unit != null && unitPosition.unit.canGainExperience()){
                    partyUnits.add(unitPosition.unit);
                }
            }

            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            // Example: 3 units requested but 2 eligible means both are promoted and the loop stops
            // when the pool empties.
            while (numberOdUnitsSubLevelWasGained < numberOfUnitsSubLevelToAdd
                    && !partyUnits.isEmpty()) {
                infiniteCycleDetector.iterate();

                int index = UtilityFunctions.intRandomBetween(0, partyUnits.size() - 1);
                int subLevelsToGain = UtilityFunctions.intRandomBetween(minSubLevelToAdd, maxSubLevelToAdd);
                for (int i = 0; i < subLevelsToGain; i++) {
                    partyUnits.get(index).subLevelPromotion(true);
                }
                // Removing the chosen unit keeps later picks distinct and shrinks the random index
                // range for the next pass.
                partyUnits.remove(index);
                numberOdUnitsSubLevelWasGained++;
            }
        }

        /**
         * Builds units by reflection from class names under the units package, taking distinct
         * names at random until the requested count is reached or the list is empty. It removes
         * the used names from the caller's list, then reorders the result by size and appends it
         * to currentHireUnitsList.
         */
        protected void setRandomUnitsToCurrentHireList(ArrayList<String> possibleUnitClasses, int hireUnitsQuantity){
            ArrayList<Unit> hireUnitsList = new ArrayList<>();
            int hireUnitsSet = 0;
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            // A requested quantity of zero skips the loop; a name whose class fails to load prints
            // a stack trace and stays in the list, so it can be drawn again on a later pass.
            while (hireUnitsSet != hireUnitsQuantity && !possibleUnitClasses.isEmpty()) {
                infiniteCycleDetector.iterate();

                // Math.random() is below 1, so the cast yields an index from 0 to size - 1.
                int unitRandomizer = (int) (Math.random() * (possibleUnitClasses.size()));
                try {
                    Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.unit.units." + possibleUnitClasses.get(unitRandomizer));
                    Class[] paramTypes = new Class[0];
                    Constructor<?> constructor = cls.getConstructor(paramTypes);
                    Unit unit = (Unit) constructor.newInstance();
                    hireUnitsList.add(unit);
                    // Removing by index only after a successful build keeps every chosen class
                    // distinct within one call.
                    possibleUnitClasses.remove(unitRandomizer);
                    hireUnitsSet++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Order the list so that small units come in pairs and an odd small unit is placed last
            ArrayList<Unit> sortedHireUnitsList = new ArrayList<>();
            // Sizes 1 and 2 are counted as small and big units; the parity of the small count
            // decides where a lone small unit can go.
            int smallUnitsQuantity = 0;
            int bigUnitsQuantity = 0;
            for (Unit unit : hireUnitsList){
                if (unit.size == 1){
                    smallUnitsQuantity++;
                }else if (unit.size == 2){
                    bigUnitsQuantity++;
                }
            }
            boolean smallUnitsQuantityIsEven;
            if (smallUnitsQuantity%2 == 0){
                smallUnitsQuantityIsEven = true;
            }else {
                smallUnitsQuantityIsEven = false;
            }

            // Repeated passes move units into the sorted list: big units whenever no pair partner
            // is pending, small units two at a time. Example: small A, big B, small C, small D
            // gives A and C on the first pass, then B and D, so the unpaired small unit comes
            // after the big one.
            int sortedBigUnits = 0;
            int sortedSmallUnits = 0;
            int unitsToSort = hireUnitsList.size();
            boolean secondUnitNeeded = false;
            InfiniteCycleDetector infiniteCycleDetector1 = new InfiniteCycleDetector();
            while (sortedBigUnits + sortedSmallUnits != unitsToSort) {
                infiniteCycleDetector1.iterate();

                Iterator<Unit> iterator = hireUnitsList.iterator();
                while (iterator.hasNext()) {
                    Unit unit = iterator.next();
                    if (!secondUnitNeeded){
                        if (unit.size == 2){
                            sortedHireUnitsList.add(unit);
                            iterator.remove();
                            sortedBigUnits++;
                        }else if (unit.size == 1) {
                            // A small unit may open a new pair if the small count is even, if it
                            // is not the last small unit, or once every big unit is placed;
                            // otherwise it waits for a later pass.
                            if (smallUnitsQuantityIsEven || sortedSmallUnits < smallUnitsQuantity - 1 || bigUnitsQuantity == sortedBigUnits) {
                                sortedHireUnitsList.add(unit);
                                sortedSmallUnits++;
                                secondUnitNeeded = true;
                                iterator.remove();
                            }
                        }
                    }else {
                        if (unit.size == 1){
                            sortedHireUnitsList.add(unit);
                            sortedSmallUnits++;
                            secondUnitNeeded = false;
                            iterator.remove();
                        }
                    }
                }
            }
            // Appends instead of replacing, so callers clear the list first when they want a fresh
            // roster, as setHireParty does.
            currentHireUnitsList.addAll(sortedHireUnitsList);
        }

    /**
     * Rerolls the price coefficient in 0.4..0.6 on every call, even when the bag already exists,
     * then points currentItemsForSale at the stored bag for this index.
     */
    protected void setActiveItemsForSale(int shopIndex) {
            randomizePriceCoefficient(0.4F, 0.6F);
            // Created only once per index, so the stock sold earlier stays in this bag on later
            // visits.
            if (storedItemBags[shopIndex] == null){
                storedItemBags[shopIndex] = new ItemsBag();
            }
            currentItemsForSale = storedItemBags[shopIndex];
        }

        /**
         * Zeroes the price coefficient for hiring, then points currentHireUnitsList at the stored
         * list for this index, creating it on first use.
         */
        protected void setActiveHirePartyAndInitialParameters(int hirePartyIndex) {
            priceCoefficient = 0;
            if (storedHireUnitsLists[hirePartyIndex] == null){
                storedHireUnitsLists[hirePartyIndex] = new ArrayList<>();
            }
            currentHireUnitsList = storedHireUnitsLists[hirePartyIndex];
        }

        /**
         * Instantiates every potion class named in GameGlobalParameters.potionsClassNames to read
         * its class and level, and keeps the names that pass the filters. A null filter imposes no
         * limit, level bounds are inclusive, and classes that fail to load are printed and
         * skipped.
         */
        protected ArrayList<String> filterPotions(Potion.PotionClass[] potionClasses,
                                                  Integer minLevel, Integer maxLevel) {
            ArrayList<String> filteredPotions = new ArrayList<>();
            for (String potionClassName : GameGlobalParameters.potionsClassNames){
                try {
                    Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.item.potions." + potionClassName);
                    Class[] paramTypes = new Class[0];
                    Constructor<?> constructor = cls.getConstructor(paramTypes);
                    Potion potion = (Potion) constructor.newInstance();

                    // A non-null array keeps only potions whose class matches one of its entries;
                    // an empty array therefore keeps nothing.
                    if (potionClasses != null) {
                        boolean potionClassContinueTrigger = true;
                        for (Potion.PotionClass potionClass : potionClasses) {
                            if (potion.potionClass == potionClass) {
                                potionClassContinueTrigger = false;
                            }
                        }
                        if (potionClassContinueTrigger) {
                            continue;
                        }
                    }
                    // Example: minLevel 1 and maxLevel 3 keep potions of levels 1, 2 and 3; null
                    // on either side leaves that side open.
                    if ((minLevel == null || potion.level >= minLevel)
                            && (maxLevel == null || potion.level <= maxLevel)){
                        filteredPotions.add(potionClassName);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return filteredPotions;
        }

        /**
         * Instantiates every artifact class in GameGlobalParameters.artifactsClassNames and keeps
         * names matching the class requirement, subtype and level range. Null arrays or bounds
         * mean no filter, results follow the global list's order, and classes that fail to load
         * are printed and skipped.
         */
        protected ArrayList<String> filterArtifacts(Artifact.ClassRequirement[] classRequirement,
                                                    Item.SubType[] subTypes, Integer minLevelRequirement,
                                                    Integer maxLevelRequirement) {
            ArrayList<String> filteredArtifacts = new ArrayList<>();
            for (String artifactClassName : GameGlobalParameters.artifactsClassNames){
                try {
                    Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.item.artifacts." + artifactClassName);
                    Class[] paramTypes = new Class[0];
                    Constructor<?> constructor = cls.getConstructor(paramTypes);
                    Artifact artifact = (Artifact) constructor.newInstance();

                    if (classRequirement != null) {
                        boolean classRequirementContinueTrigger = true;
                        for (Artifact.ClassRequirement requirement : classRequirement) {
                            if (artifact.classRequirement == requirement) {
                                classRequirementContinueTrigger = false;
                            }
                        }
                        if (classRequirementContinueTrigger) {
                            continue;
                        }
                    }
                    if (subTypes != null) {
                        boolean subTypeContinueTrigger = true;
                        for (Item.SubType subType : subTypes) {
                            if (artifact.subType == subType) {
                                subTypeContinueTrigger = false;
                            }
                        }
                        if (subTypeContinueTrigger) {
                            continue;
                        }
                    }
                    // Artifacts with canBeFoundAccidentally false are always excluded, even when
                    // every filter is null.
                    if (artifact.canBeFoundAccidentally
                            && (minLevelRequirement == null || artifact.levelRequirement >= minLevelRequirement)
                            && (maxLevelRequirement == null || artifact.levelRequirement <= maxLevelRequirement)){
                        filteredArtifacts.add(artifactClassName);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            return filteredArtifacts;
        }
    

    /**
     * randomizeUnitsPositions accepts only playersParty and enemiesParty and throws for the other
     * two values.
     *
     * Selects which party an event effect applies to.
     */
    public enum EffectedParty {playersParty, reserveParty, enemiesParty, allPlayersParties,}

    /**
     * Draws distinct item class names at random and adds them to currentItemsForSale until the bag
     * holds itemsClassQuantity entries or the names run out. Names used are removed from the
     * caller's list, and names that fail to load are printed and stay in the list.
     */
    protected void randomizeItemsForSale(ArrayList<String> possibleItemClasses, int itemsClassQuantity, int minItemQuantity, int maxItemQuantity)
    {
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // The target counts entries already in the bag, so callers clear it first, as
        // setPotionsToSell and setArtifactsToSell do; a bag already at or above the target adds
        // nothing when sizes are equal.
        while(currentItemsForSale.itemsInTheBag.size() != itemsClassQuantity && !possibleItemClasses.isEmpty())
        {
            infiniteCycleDetector.iterate();
            int itemClassRandomizer = (int)(Math.random() * possibleItemClasses.size());
            int itemQuantityRandomizer = UtilityFunctions.intRandomBetween(minItemQuantity, maxItemQuantity);

            String packageName;
            // The package is chosen by whether the class name contains the word Artifact; every
            // other name is looked up among the potions.
            if(possibleItemClasses.get(itemClassRandomizer).contains("Artifact"))
            {
                packageName = "com.caldalin.inconsolabletrial.item.artifacts";
            }
            else
            {
                packageName = "com.caldalin.inconsolabletrial.item.potions";
            }

            try
            {
                Class<?> cls = Class.forName(packageName + "." + possibleItemClasses.get(itemClassRandomizer));
                Class[] paramTypes = {};
                Constructor<?> constructor = cls.getConstructor(paramTypes);
                Item item = (Item)constructor.newInstance();
                // The name is removed only after the item is built, so one class is never added
                // twice in one call.
                possibleItemClasses.remove(itemClassRandomizer);
                // Artifacts are always stocked one at a time, whatever quantity was rolled;
                // potions keep the rolled quantity.
                if(item instanceof Artifact)
                {
                    itemQuantityRandomizer = 1;
                }
                currentItemsForSale.addItemInTheBag(item, itemQuantityRandomizer);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    /**
     * Kills a random number of living units in the chosen party and logs a line for each, prefixed
     * with the owner word from getEffectedUnitOwner. Positions are drawn over the whole array,
     * empty slots included. The loop stops at the rolled count or at the number of units alive
     * when it began.
     */
    protected void slayRandomUnits(EffectedParty effectedParty, int minSlayUnitQuantity, int maxSlayUnitQuantity)
    {
        UnitPosition[] party = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int slayUnitQuantity = UtilityFunctions.intRandomBetween(minSlayUnitQuantity, maxSlayUnitQuantity);
        int aliveUnitQuantity = 0;
        int slayedUnitQuantity = 0;
        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead)
            {
                aliveUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // If fewer units are alive than requested, every living unit dies; with none alive the
        // loop never runs.
        while(slayedUnitQuantity != slayUnitQuantity && slayedUnitQuantity != aliveUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            // Draws are with replacement; a repeated draw is skipped by the dead check on the
            // unit.
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(effectedUnit != null && !effectedUnit.dead)
            {
                effectedUnit.die();
                slayedUnitQuantity++;
                consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " died",
                                                       owner + " " + effectedUnit.nameRU.toLowerCase() + " погиб");
            }
        }
    }

    /**
     * Deals damage equal to a random share of each chosen unit's maximum hit points, visiting each
     * position at most once. A unit that drops to 0 or below dies, and its line gets a death
     * suffix.
     */
    protected void percentDamageRandomUnits(EffectedParty effectedParty, int minDamageUnitQuantity, int maxDamageUnitQuantity, float minDamagePercent, float maxDamagePercent) throws InadmissibleEffectedPartyException
    {
        UnitPosition[] party = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int damageUnitQuantity = UtilityFunctions.intRandomBetween(minDamageUnitQuantity, maxDamageUnitQuantity);
        int aliveUnitQuantity = 0;
        int damagedUnitQuantity = 0;
        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead)
            {
                aliveUnitQuantity++;
            }
        }

        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        // Stops at the rolled count or after every unit alive at the start has been hit once; the
        // position list keeps a unit from being damaged twice.
        while(damagedUnitQuantity != damageUnitQuantity && damagedUnitQuantity != aliveUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            // A fresh percentage is drawn on every pass, misses included, so each damaged unit
            // gets its own share.
            float damagePercent = UtilityFunctions.floatRandomBetween(minDamagePercent, maxDamagePercent);
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }
            
            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead)
            {
                // Example: 120 maximum hit points at 0.25 gives 30 damage whatever the current hit
                // points are; rounding is to the nearest whole point.
                int damage = Math.round(effectedUnit.hitPoints * damagePercent);
                effectedUnit.currentHitPoints -= damage;

                String bufferTextEN = owner + " " + effectedUnit.nameEN.toLowerCase() + " took " + damage + " damage";
                String bufferTextRU = owner + " " + effectedUnit.nameRU.toLowerCase() + " получил " + damage + " повреждений";
                if(effectedUnit.currentHitPoints <= 0)
                {
                    effectedUnit.die();
                    bufferTextEN += " and died";
                    bufferTextRU += " и скончался";
                }

                consequencesBuffer.addTextToTextBuffer(bufferTextEN, bufferTextRU);
                effectedPositions.add(unitPositionRandomizer);
                damagedUnitQuantity++;
            }
        }
    }

    /**
     * Same selection as the percentage version, but each chosen unit loses a flat amount drawn
     * from the damage range. Example: 40 current hit points and 45 damage leave -5, so the unit
     * dies and its line reads "took 45 damage and died".
     */
    protected void absoluteDamageRandomUnits(EffectedParty effectedParty, int mixDamageUnitQuantity, int maxDamageUnitQuantity, int minAbsoluteDamage, int maxAbsoluteDamage)
    {
        UnitPosition[] party = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int damageUnitQuantity = UtilityFunctions.intRandomBetween(mixDamageUnitQuantity, maxDamageUnitQuantity);
        int aliveUnitQuantity = 0;
        int damagedUnitQuantity = 0;
        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead)
            {
                aliveUnitQuantity++;
            }
        }

        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(damagedUnitQuantity != damageUnitQuantity && damagedUnitQuantity != aliveUnitQuantity)
        {
            infiniteCycleDetector.iterate();

            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }
            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead)
            {
                // The amount is drawn per unit only after a valid target is found, unlike the
                // percentage variant which draws on every pass.
                int damage = UtilityFunctions.intRandomBetween(minAbsoluteDamage, maxAbsoluteDamage);
                String bufferTextEN = owner + " " + effectedUnit.nameEN.toLowerCase() + " took " + damage + " damage";
                String bufferTextRU = owner + " " + effectedUnit.nameRU.toLowerCase() + " получил " + damage + " повреждений";
                effectedUnit.currentHitPoints -= damage;
                if(effectedUnit.currentHitPoints <= 0)
                {
                    effectedUnit.die();
                    bufferTextEN += " and died";
                    bufferTextRU += " и скончался";
                }

                consequencesBuffer.addTextToTextBuffer(bufferTextEN , bufferTextRU);
                effectedPositions.add(unitPositionRandomizer);
                damagedUnitQuantity++;
            }
        }
    }

    /**
     * Heals a random number of living, injured units among all player positions, main party and
     * reserve, each by a share of its maximum hit points, and visits each position at most once.
     * Units at full health or dead are never chosen.
     */
    protected void percentHealRandomUnits(int minHealUnitQuantity, int maxHealUnitQuantity, float minHealPercent, float maxHealPercent)
    {
        UnitPosition[] party = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int healUnitQuantity = UtilityFunctions.intRandomBetween(minHealUnitQuantity, maxHealUnitQuantity);
        int damagedPositions = 0;
        int healedUnitQuantity = 0;

        for(UnitPosition unitPosition : party)
        {
            // Only living units below their maximum count, so the loop cannot ask for more heals
            // than there are injured units.
            if(unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints)
            {
                damagedPositions++;
            }
        }

        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(healedUnitQuantity != healUnitQuantity && healedUnitQuantity != damagedPositions)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }

            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead && effectedUnit.currentHitPoints != effectedUnit.hitPoints)
            {
                float healPercent = UtilityFunctions.floatRandomBetween(minHealPercent, maxHealPercent);
                // Example: 100 maximum hit points at 0.3 heals 30; from 90 current the unit is
                // capped at 100, yet the message still reports the full rolled 30.
                int heal = Math.round(effectedUnit.hitPoints * healPercent);
                effectedUnit.currentHitPoints += heal;
                if(effectedUnit.currentHitPoints > effectedUnit.hitPoints)
                {
                    effectedUnit.currentHitPoints = effectedUnit.hitPoints;
                }

                // These lines carry no owner prefix, since only player units are ever healed here.
                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was healed for " + heal + " hit points",
                                                       effectedUnit.nameRU + " излечился на " + heal + " пунктов здоровья");

                effectedPositions.add(unitPositionRandomizer);
                healedUnitQuantity++;
            }
        }
    }

    /**
     * Same selection as the percentage heal, but each chosen unit gains a flat amount drawn per
     * target, capped at its maximum hit points; the message reports the rolled amount, not the
     * capped gain.
     */
    protected void absoluteHealRandomUnits(int minHealUnitQuantity, int maxHealUnitQuantity, int minAbsoluteHeal, int maxAbsoluteHeal)
    {
        UnitPosition[] party = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int healUnitQuantity = UtilityFunctions.intRandomBetween(minHealUnitQuantity, maxHealUnitQuantity);
        int damagedPositions = 0;
        int healedUnitQuantity = 0;

        for(UnitPosition unitPosition : party)
        {
            if(unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints)
            {
                damagedPositions++;
            }
        }

        ArrayList<Integer> effectedPositions = new ArrayList<>();
        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(healedUnitQuantity != healUnitQuantity && healedUnitQuantity != damagedPositions)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * party.length);
            boolean positionEffected = false;
            for(Integer integer : effectedPositions)
            {
                if(integer == unitPositionRandomizer) { positionEffected = true; }
            }

            Unit effectedUnit = party[unitPositionRandomizer].unit;
            if(!positionEffected && effectedUnit != null && !effectedUnit.dead && effectedUnit.currentHitPoints != effectedUnit.hitPoints)
            {
                int heal = UtilityFunctions.intRandomBetween(minAbsoluteHeal, maxAbsoluteHeal);
                effectedUnit.currentHitPoints += heal;
                if(effectedUnit.currentHitPoints > effectedUnit.hitPoints)
                {
                    effectedUnit.currentHitPoints = effectedUnit.hitPoints;
                }

                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was healed for " + heal + " hit points",
                        effectedUnit.nameRU + " излечился на " + heal + " пунктов здоровья");

                effectedPositions.add(unitPositionRandomizer);
                healedUnitQuantity++;
            }
        }
    }

    /**
     * Revives a random number of dead player units, main party or reserve, and restores each to
     * full hit points. Heroes are not excluded. The loop stops at the rolled count or when every
     * dead unit at the start is revived.
     */
    protected void resurrectRandomUnits(int minResurrectUnitQuantity, int maxResurrectUnitQuantity)
    {
        UnitPosition[] playersUnitPositions = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int resurrectUnitQuantity = UtilityFunctions.intRandomBetween(minResurrectUnitQuantity, maxResurrectUnitQuantity);
        int deadUnitQuantity = 0;
        int resurrectedUnitQuantity = 0;

        for(UnitPosition unitPosition : playersUnitPositions)
        {
            if(unitPosition.unit != null && unitPosition.unit.dead)
            {
                deadUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(resurrectedUnitQuantity != resurrectUnitQuantity && resurrectedUnitQuantity != deadUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;
            if(effectedUnit != null && effectedUnit.dead)
            {
                effectedUnit.resurrect();
                // Set explicitly after resurrect(), so the unit ends at its full maximum here
                // whatever resurrect leaves.
                effectedUnit.currentHitPoints = effectedUnit.hitPoints;

                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was revived and fully healed",
                                                       effectedUnit.nameRU + " был оживлен и полностью излечен");
                resurrectedUnitQuantity++;
            }
        }
    }

    /**
     * Sets a random number of living injured player units straight to maximum hit points; a unit
     * already at full health or dead is never counted or chosen.
     */
    protected void fullHealRandomUnits(int minHealUnitQuantity, int maxHealUnitQuantity)
    {
        UnitPosition[] playersUnitPositions = InconsolableTrial.instance.unitParties.getPlayersPositions();
        int healUnitQuantity = UtilityFunctions.intRandomBetween(minHealUnitQuantity, maxHealUnitQuantity);
        int injuredUnitQuantity = 0;
        int healedUnitQuantity = 0;
        for(UnitPosition unitPosition : playersUnitPositions)
        {
            if(unitPosition.unit != null && unitPosition.unit.currentHitPoints != unitPosition.unit.hitPoints && !unitPosition.unit.dead)
            {
                injuredUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(healedUnitQuantity != healUnitQuantity && healedUnitQuantity != injuredUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;
            if(effectedUnit != null && !effectedUnit.dead && effectedUnit.currentHitPoints != effectedUnit.hitPoints)
            {
                effectedUnit.currentHitPoints = effectedUnit.hitPoints;
                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " was fully healed",
                                                       effectedUnit.nameRU + " был полностью излечен");
                healedUnitQuantity++;
            }
        }
    }

    /**
     * Removes random non-hero living units, optionally limited to the given races, from the
     * player's main party or reserve. The slot index tells which array to clear, and each removal
     * adds a bilingual line.
     */
    protected void expelRandomUnits(int minExpelUnitQuantity, int maxExpelUnitQuantity, Unit.Race[] races)
    {
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        UnitPosition[] playersUnitPositions = unitParties.getPlayersPositions();
        int expelUnitQuantity = UtilityFunctions.intRandomBetween(minExpelUnitQuantity, maxExpelUnitQuantity);
        int expellableUnitQuantity = 0;
        int expelledUnitQuantity = 0;

        for(UnitPosition unitPosition : playersUnitPositions)
        {
            // Eligibility is counted once up front, so the loop ends when every eligible unit has
            // gone, even if the rolled count is higher.
            if(unitPosition.unit != null && unitCanBeExpelled(unitPosition.unit, races))
            {
                expellableUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while(expelledUnitQuantity != expelUnitQuantity && expelledUnitQuantity != expellableUnitQuantity)
        {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int)(Math.random() * playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;
            if(effectedUnit != null && unitCanBeExpelled(effectedUnit, races))
            {
                // The first six positions are the main party, the rest are the reserve
                if(unitPositionRandomizer < 6)
                {
                    UnitParties.setPartyMember(unitParties.playerParty, unitPositionRandomizer, null, false);
                }
                else
                {
                    UnitParties.setPartyMember(unitParties.reserveParty, unitPositionRandomizer - 6, null, false);
                }
                expelledUnitQuantity++;
                consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " leaved your party",
                                                       effectedUnit.nameRU + " покинул ваш отряд");
            }
        }
    }

    /**
     * Heroes and dead units never qualify; a null races array accepts any race, while an empty
     * array accepts none.
     */
    private boolean unitCanBeExpelled(Unit unit, Unit.Race[] races)
    {
        boolean result = false;
        boolean unitCanBeExpelled = !unit.dead && unit.unitType != Unit.UnitType.Hero;
        if(unitCanBeExpelled)
        {
            if(races != null)
            {
                for(Unit.Race race : races)
                {
                    if(unit.race == race)
                    {
                        result = true;
                        break;
                    }
                }
            }
            else
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * getRandomPermanentCharacteristicToChange picks uniformly from these values, so adding a
     * constant here widens that draw and needs a matching branch in
     * permanentUnitsCharacteristicChange.
     */
    public enum PermanentCharacteristicToChange{
        permanentDamageChange, permanentPhysicalDamageResistChange,
        permanentMagicResistChange, permanentInitiativeChange, permanentHitPointChange
    }

    /**
     * Moves random living non-hero player units into empty slots of the enemy party. Small units
     * need an empty slot whose paired slot (i and i+3) holds no big unit; big units need both
     * slots of a pair and are stored at the front index. Vacancies are recounted after each move.
     */
    protected void betrayRandomUnits(int minBetrayUnitQuantity, int maxBetrayUnitQuantity){
        InconsolableTrial game = InconsolableTrial.instance;
        UnitParties unitParties = game.unitParties;
        UnitPosition [] playersUnitPositions = unitParties.getPlayersPositions();

        // The rolled count is a target only; the loop stops early when no unit of any size has a
        // slot it could still take.
        int betrayUnitQuantity = UtilityFunctions.intRandomBetween(minBetrayUnitQuantity, maxBetrayUnitQuantity);

        int betrayableBigUnitQuantity = 0;
        int betrayableSmallUnitQuantity = 0;

        int betrayedUnitBigQuantity = 0;
        int betrayedUnitSmallQuantity = 0;


        // Calculate betrayable units quantity
        for(UnitPosition unitPosition:playersUnitPositions){
            if(unitPosition.unit != null && !unitPosition.unit.dead && unitPosition.unit.unitType != Unit.UnitType.Hero){
                if(unitPosition.unit.size == 2){
                    betrayableBigUnitQuantity++;
                }else{
                    betrayableSmallUnitQuantity++;
                }
            }
        }

        // [0] - vacant slots for big units, [1] - vacant slots for small units
        Integer [] vacantSlots = new Integer[2];

        calculateEnemiesVacantUnitSlots(vacantSlots);

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        // Continues while the target is unmet and at least one size has both a remaining
        // betrayable unit and a vacancy. Example: two small units left but no small vacancy, and
        // no big unit left, ends the loop.
        while((betrayedUnitBigQuantity + betrayedUnitSmallQuantity != betrayUnitQuantity)
                && ((betrayableBigUnitQuantity - betrayedUnitBigQuantity != 0 && vacantSlots[0] != 0)
                || (betrayableSmallUnitQuantity - betrayedUnitSmallQuantity != 0 && vacantSlots[1] != 0))){
            infiniteCycleDetector.iterate();

            // Randomize player unit position
            int playersUnitPositionRandomizer = (int)(Math.random()*playersUnitPositions.length);
            Unit effectedUnit = playersUnitPositions[playersUnitPositionRandomizer].unit;
            boolean playersUnitPositionChangeable = false;

            if(effectedUnit != null && !effectedUnit.dead && effectedUnit.unitType != Unit.UnitType.Hero){
                playersUnitPositionChangeable = true;
            }

            if(playersUnitPositionChangeable) {
                // Randomize enemy unit position
                int enemiesUnitPositionRandomizer = (int) (Math.random() * unitParties.enemyParty.length);
                int enemiesPairPosition;

                // Maps a position to its pair across the two rows: 0..2 pair with 3..5 and back,
                // so position 4 pairs with 1.
                if(enemiesUnitPositionRandomizer < 3){
                    enemiesPairPosition = enemiesUnitPositionRandomizer + 3;
                }else{
                    enemiesPairPosition = enemiesUnitPositionRandomizer - 3;
                }

                // A small unit may sit beside another small unit but never in the empty half of a
                // big unit's pair.
                if(effectedUnit.size == 1){
                    if(unitParties.enemyParty[enemiesUnitPositionRandomizer].unit == null
                            && ((unitParties.enemyParty[enemiesPairPosition].unit == null)
                            || (unitParties.enemyParty[enemiesPairPosition].unit != null
                            && unitParties.enemyParty[enemiesPairPosition].unit.size == 1))) {
                        addBetrayedUnitsConsequenceText(effectedUnit);

                        UnitParties.setPartyMember(unitParties.enemyParty, enemiesUnitPositionRandomizer, effectedUnit, false);

                        if(playersUnitPositionRandomizer < 6){
                            UnitParties.setPartyMember(unitParties.playerParty, playersUnitPositionRandomizer, null, false);
                        }else{
                            UnitParties.setPartyMember(unitParties.reserveParty, playersUnitPositionRandomizer - 6, null, false);
                        }

                        betrayedUnitSmallQuantity++;

                        // Recounted after each move because a new unit can close both a small and
                        // a big vacancy.
                        calculateEnemiesVacantUnitSlots(vacantSlots);
                        continue;
                    }
                }

                // Big units are placed only when the drawn index is in the front row; draws of
                // 3..5 are retried on later passes.
                if(effectedUnit.size == 2 && enemiesUnitPositionRandomizer < 3){
                    if(unitParties.enemyParty[enemiesUnitPositionRandomizer].unit == null
                            && unitParties.enemyParty[enemiesUnitPositionRandomizer + 3].unit == null) {

                        UnitParties.setPartyMember(unitParties.enemyParty, enemiesUnitPositionRandomizer, effectedUnit, false);

                        addBetrayedUnitsConsequenceText(effectedUnit);

                        if(playersUnitPositionRandomizer < 6){
                            UnitParties.setPartyMember(unitParties.playerParty, playersUnitPositionRandomizer, null, false);
                        }else{
                            UnitParties.setPartyMember(unitParties.reserveParty, playersUnitPositionRandomizer - 6, null, false);
                        }

                        betrayedUnitBigQuantity++;

                        calculateEnemiesVacantUnitSlots(vacantSlots);
                    }
                }
            }
        }
    }

    /**
     * Shared by both size branches so betrayed units are reported the same way.
     */
    private void addBetrayedUnitsConsequenceText(Unit unit){
        consequencesBuffer.addTextToTextBuffer(unit.nameEN + " betrayed you", unit.nameRU + " предал вас");
    }

    /**
     * Writes two counts into the array: pairs with both slots empty, and empty slots usable by a
     * small unit.
     */
    private void calculateEnemiesVacantUnitSlots(Integer [] vacantSlots){
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        int bigUnitsVacantSlots = vacantSlots[0] = 0;
        int smallUnitsVacantSlots = vacantSlots[1] = 0;

        // Each big unit is stored in one slot of its pair and leaves the other empty, as the
        // placement code here does, so one empty slot per big unit is taken off the small count.
        // Example: a big unit at 0, a small at 2 and the rest empty give 4 - 1 = 3 small vacancies
        // and 1 big vacancy.
        for(UnitPosition unitPosition: unitParties.enemyParty){
            if(unitPosition.unit == null){
                smallUnitsVacantSlots++;
            }else if(unitPosition.unit.size == 2){
                smallUnitsVacantSlots--;
            }
        }

        // A big unit needs both positions of a pair (i and i + 3) to be free
        if(unitParties.enemyParty[0].unit == null && unitParties.enemyParty[3].unit == null){
            bigUnitsVacantSlots++;
        }

        if(unitParties.enemyParty[1].unit == null && unitParties.enemyParty[4].unit == null){
            bigUnitsVacantSlots++;
        }

        if(unitParties.enemyParty[2].unit == null && unitParties.enemyParty[5].unit == null){
            bigUnitsVacantSlots++;
        }

        vacantSlots[0] = bigUnitsVacantSlots;
        vacantSlots[1] = smallUnitsVacantSlots;
    }

    /**
     * Only adds to a count in the buffer; which artifacts are lost is decided when the buffer is
     * processed.
     */
    protected void loseRandomEquippedArtifacts(int loseArtifactsQuantity){
        consequencesBuffer.equippedArtifactsQuantityToLose += loseArtifactsQuantity;
    }

    /**
     * Adds to the count of random bag items to lose; repeated calls accumulate.
     */
    protected void loseRandomItemsFromTheBag(int loseItemsQuantity){
        consequencesBuffer.itemsQuantityToLoseFromTheBag += loseItemsQuantity;
    }

    protected void loseRandomArtifactsFromTheBag(int loseArtifactsQuantity){
        consequencesBuffer.artifactsQuantityToLoseFromTheBag += loseArtifactsQuantity;
    }

    /**
     * Chooses where artifacts are lost from, based on what the player holds: a disposable artifact
     * in the bag, an equipped disposable artifact that is not cursed, or both. With both it is a
     * coin flip; with neither nothing is recorded.
     */
    protected void loseRandomArtifactsFromTheBagOrEquippedArtifact(int loseItemsQuantity){
        EventOption eventOption = getBaseEventOption();

        // The checks run on the shared base option with includedInTheMap false, so no feature map
        // is written.
        boolean playerHaveAnyNonQuestArtifactInTheBag = eventOption.playerHaveDisposableArtifactInTheBag(false);
        boolean playerHaveAnyEquippedNonQuestArtifact = eventOption.playerHaveAnyEquippedDisposableArtifact(false);

        // The whole quantity goes to one source, so a loss of 2 never splits between bag and hero.
        if(playerHaveAnyNonQuestArtifactInTheBag && playerHaveAnyEquippedNonQuestArtifact){
            if(Math.random() < 0.5){
                loseRandomArtifactsFromTheBag(loseItemsQuantity);
            }else{
                loseRandomEquippedArtifacts(loseItemsQuantity);
            }
        }else if(playerHaveAnyNonQuestArtifactInTheBag){
            loseRandomArtifactsFromTheBag(loseItemsQuantity);
        }else if(playerHaveAnyEquippedNonQuestArtifact){
            loseRandomEquippedArtifacts(loseItemsQuantity);
        }
    }

    /**
     * Appends the names as given; duplicates and names the player does not hold are kept in the
     * list.
     */
    protected void loseSpecificItems(ArrayList<String> itemsClassNames){
        consequencesBuffer.itemsToLoseClassNames.addAll(itemsClassNames);
    }

    /**
     * Empties the first six slots of the player or enemy party and refills them at random: big
     * units first at a random front index 0..2, marking i and i+3, then small units in any
     * unmarked slot. For the player this also turns off battle planning.
     */
    protected void randomizeUnitsPositions(EffectedParty effectedParty) throws InadmissibleEffectedPartyException {
        InconsolableTrial game = InconsolableTrial.instance;
        UnitParties unitParties = game.unitParties;

        // Tracks the six slots in this layout; a big unit marks both its front slot and the one
        // three places behind it.
        Boolean [] setPositions = new Boolean[6]; // True for set, false for not set

        ArrayList<Unit> bigUnits = new ArrayList<>();
        ArrayList<Unit> smallUnits = new ArrayList<>();

        setPositions[0] = false;
        setPositions[1] = false;
        setPositions[2] = false;
        setPositions[3] = false;
        setPositions[4] = false;
        setPositions[5] = false;

        // Runs before the party check, so reserveParty and allPlayersParties only reach the throw
        // after this lookup.
        UnitPosition [] unitPositions = getEffectedParty(effectedParty);

        if(effectedParty == EffectedParty.playersParty){
            consequencesBuffer.addTextToTextBuffer("You were caught at a strategic disadvantage", "Вас застали врасплох");
        }else if (effectedParty == EffectedParty.enemiesParty){
            consequencesBuffer.addTextToTextBuffer("You caught enemy at a strategic disadvantage", "Вы застали врага врасплох");
        }else{
            throw new InadmissibleEffectedPartyException();
        }

        // Only indexes 0..5 are shuffled; units are removed from their slots here and kept in the
        // two lists until placed.
        for(int i=0; i < 6; i++){
            if(unitPositions[i].unit != null){
                if(unitPositions[i].unit.size == 1){
                    smallUnits.add(unitPositions[i].unit);
                }else if(unitPositions[i].unit.size == 2){
                    bigUnits.add(unitPositions[i].unit);
                }

                if(effectedParty == EffectedParty.playersParty){
                    UnitParties.setPartyMember(unitParties.playerParty, i, null, false);
                }else{
                    UnitParties.setPartyMember(unitParties.enemyParty, i, null, false);
                }
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        // Big units go first because each needs a free front slot with a free partner; small units
        // can then fill whatever is left.
        while(bigUnits.size() != 0){
            infiniteCycleDetector.iterate();
            int positionRandomizer = (int)(Math.random()*3);

            if(!setPositions[positionRandomizer]){
                if(effectedParty == EffectedParty.playersParty){
                    UnitParties.setPartyMember(unitParties.playerParty, positionRandomizer, bigUnits.get(0), false);
                }else{
                    UnitParties.setPartyMember(unitParties.enemyParty, positionRandomizer, bigUnits.get(0), false);
                }
                bigUnits.remove(0);
                setPositions[positionRandomizer] = true;
                setPositions[positionRandomizer + 3] = true;
            }
        }

        infiniteCycleDetector = new InfiniteCycleDetector();

        // Small units may land in either row, including a slot behind a front slot left empty.
        while(smallUnits.size() != 0){
            infiniteCycleDetector.iterate();
            int positionRandomizer = (int)(Math.random()*6);

            if(!setPositions[positionRandomizer]){
                if(effectedParty == EffectedParty.playersParty){
                    UnitParties.setPartyMember(unitParties.playerParty, positionRandomizer, smallUnits.get(0), false);
                }else{
                    UnitParties.setPartyMember(unitParties.enemyParty, positionRandomizer, smallUnits.get(0), false);
                }
                smallUnits.remove(0);
                setPositions[positionRandomizer] = true;
            }
        }

        // Only the player's side loses battle planning; shuffling the enemy leaves it as it was.
        if(effectedParty == EffectedParty.playersParty){
            battlePlanningAvailable = false;
        }
    }


    /**
     * Adds the change to the unit's permanent modifier, clamped between -0.9 and 0.5.
     * Input only the change, not the resulting value.
     */
    protected void permanentUnitsCharacteristicChange(float minPercent, float maxPercent, int minUnitQuantity,
                                                      int maxUnitQuantity,
                                                      PermanentCharacteristicToChange permanentCharacteristicToChange){
        // Uses one percentage for every chosen unit, drawn once before the loop, and clamps each
        // changed modifier to the global limits.
        InconsolableTrial game = InconsolableTrial.instance;
        UnitPosition [] playersUnitPositions = game.unitParties.getPlayersPositions();

        // Example: a current modifier of 0.4 plus a drawn 0.2 goes past a top limit of 0.5, so it
        // is set to that limit instead of 0.6.
        float percent = UtilityFunctions.floatRandomBetween(minPercent, maxPercent);
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        // Counts every occupied position, dead units included, so dead units can receive the
        // change as well.
        int totalUnitQuantity = 0;
        int effectedUnitQuantity = 0;

        for(UnitPosition unitPosition:playersUnitPositions){
            if(unitPosition.unit != null){
                totalUnitQuantity++;
            }
        }

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

        while(effectedUnitQuantity != unitQuantity && effectedUnitQuantity != totalUnitQuantity){
            // Cycle breaks when all effected units found
            infiniteCycleDetector.iterate();

            int unitPositionRandomizer = (int)(Math.random()*playersUnitPositions.length);

            boolean positionAlreadySet = false;

            for(Integer integer:effectedPositions){
                if(integer == unitPositionRandomizer){
                    positionAlreadySet = true;
                }
            }

            Unit effectedUnit = playersUnitPositions[unitPositionRandomizer].unit;

            // This condition do not provoke position effect change if position is already effected
            if((!positionAlreadySet)){
                //  This condition do not provoke effect if there is no unit in effected position
                if(effectedUnit != null){
                    // Set chanced permanent values to units
                    if(permanentCharacteristicToChange == PermanentCharacteristicToChange.permanentDamageChange){
                       if(effectedUnit.permanentUnitImprovements.permanentDamageChange + percent < GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT){
                           effectedUnit.permanentUnitImprovements.permanentDamageChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT;
                       }else if(effectedUnit.permanentUnitImprovements.permanentDamageChange + percent > GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT){
                           effectedUnit.permanentUnitImprovements.permanentDamageChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT;
                       }else{
                           effectedUnit.permanentUnitImprovements.permanentDamageChange += percent;
                       }

                       addPermanentParameterChangeToEventTextBuffer("damage", "повреждений", effectedUnit,
                               percent, effectedUnit.permanentUnitImprovements.permanentDamageChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange
                            .permanentPhysicalDamageResistChange){
                        if(effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange + percent < GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT;
                        }else if(effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange + percent > GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("physical damage resist", "сопротивления физическому урону",
                                effectedUnit, percent, effectedUnit.permanentUnitImprovements.permanentPhysicalDamageResistChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange.permanentMagicResistChange){
                        if(effectedUnit.permanentUnitImprovements.permanentMagicResistChange + percent < GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentMagicResistChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT;
                        }else if(effectedUnit.permanentUnitImprovements.permanentMagicResistChange + percent > GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentMagicResistChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentMagicResistChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("magic damage resist", "сопротивления магическому урону",
                                effectedUnit, percent, effectedUnit.permanentUnitImprovements.permanentMagicResistChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange.permanentInitiativeChange){
                        if(effectedUnit.permanentUnitImprovements.permanentInitiativeChange + percent < GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentInitiativeChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT;
                        }else if(effectedUnit.permanentUnitImprovements.permanentInitiativeChange + percent > GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentInitiativeChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentInitiativeChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("initiative", "инициативы", effectedUnit,
                                percent, effectedUnit.permanentUnitImprovements.permanentInitiativeChange);

                    }else if(permanentCharacteristicToChange == PermanentCharacteristicToChange
                            .permanentHitPointChange){
                        if(effectedUnit.permanentUnitImprovements.permanentHitPointChange + percent < GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentHitPointChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_BOTTOM_LIMIT;
                        }else if(effectedUnit.permanentUnitImprovements.permanentHitPointChange + percent > GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT){
                            effectedUnit.permanentUnitImprovements.permanentHitPointChange = GameGlobalParameters.EVENT_PERMANENT_EFFECT_TOP_LIMIT;
                        }else{
                            effectedUnit.permanentUnitImprovements.permanentHitPointChange += percent;
                        }

                        addPermanentParameterChangeToEventTextBuffer("hit points", "здоровья", effectedUnit,
                                percent, effectedUnit.permanentUnitImprovements.permanentHitPointChange);
                    }

                    // Refresh effected units values
                    effectedUnit.refreshPermanentImprovementsImpact();
                    // Order matters: permanent improvements first, then party artifact effects,
                    // then temporary improvements, so each later step sees the updated permanent
                    // values.
                    effectedUnit.refreshPartyArtifactEffects();
                    effectedUnit.refreshTemporalImprovementsImpact();

                    // Refresh effects of the artifacts equipped on the hero
                    for(ItemSlot itemSlot: game.inventory.itemSlotsOnHero){
                        if(itemSlot.item != null){
                            Artifact artifact = (Artifact) itemSlot.item;
                            artifact.refreshEffectsChangeableByPermanentBottlesEffects();
                        }
                    }

                    // Every slot on the hero is cast to Artifact above, and the refresh runs once
                    // per changed unit.
                    effectedPositions.add(unitPositionRandomizer);
                    effectedUnitQuantity++;
                }
            }
        }
    }

    /**
     * Reports both the change applied and the resulting total; the total may be less than old
     * value plus change when it was clamped.
     */
    private void addPermanentParameterChangeToEventTextBuffer(String textEN, String textRU, Unit effectedUnit,
                                                              float percent, float effectedParameter){
        String sign;

        // Only a positive result gets an explicit plus sign; zero and negative results get none
        // added here.
        if(effectedParameter > 0){
            sign = "+";
        }else{
            sign = "";
        }

        consequencesBuffer.addTextToTextBuffer(effectedUnit.nameEN + " permanent " + textEN + " modifier changed for " +
                        UtilityFunctions.getPercentParameterString(percent) + " and now equals " +  sign +
                        UtilityFunctions.getPercentParameterString(effectedParameter),
                "У " + effectedUnit.nameRU + " постояный модификатор " + textRU + " изменился на " +
                        UtilityFunctions.getPercentParameterString(percent) + " и теперь равно " +  sign +
                        " " + UtilityFunctions.getPercentParameterString(effectedParameter) );
    }

    /**
     * Creates the artifact by reflection and equips it on the hero in the slot matching its
     * subtype. Any item already there is taken off and moved to the bag with its quantity. If no
     * slot matches, nothing happens and no message is added; load failures print a stack trace.
     */
    protected void forcedItemPutOn(String artifactClassName) {
        Inventory inventory = InconsolableTrial.instance.inventory;
        try {
            Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.item.artifacts." + artifactClassName);
            Class[] cArg = {};
            Constructor<?> constr = cls.getConstructor(cArg);
            Artifact artifact = (Artifact) constr.newInstance();

            ItemSlot targetItemSlot = null;
            // No break, so if several slots share the subtype the last one in the array is used.
            for (ItemSlot itemSlot : inventory.itemSlotsOnHero) {
                if (itemSlot.subType == artifact.subType) {
                    targetItemSlot = itemSlot;
                }
            }

            if (targetItemSlot != null) {
                // The old item goes to the player's bag after takeOff, and the slot is overwritten
                // below when the new artifact is placed.
                if (targetItemSlot.item != null) {
                    Artifact artifactOnHero = (Artifact) (targetItemSlot.item);
                    artifactOnHero.takeOff();
                    inventory.playersItemsBag.addItemInTheBag(artifactOnHero, artifactOnHero.quantity);
                }
                // Equipping into the left-hand slot also clears hero slot 1 when that slot holds a
                // two-handed artifact, which goes to the bag as well.
                if (targetItemSlot.subType == Item.SubType.LeftHand && inventory.itemSlotsOnHero[1].item != null) {
                    Artifact artifactInRightHand = (Artifact) (inventory.itemSlotsOnHero[1].item);
                    if (artifactInRightHand.twoHanded) {
                        artifactInRightHand.takeOff();
                        inventory.playersItemsBag.addItemInTheBag(artifactInRightHand, artifactInRightHand.quantity);
                        inventory.itemSlotsOnHero[1].item = null;
                    }
                }
                // The new artifact is placed in the slot before putOn is called, matching the
                // order used when clearing slot 1.
                targetItemSlot.item = artifact;
                artifact.putOn();
                consequencesBuffer.addTextToTextBuffer(artifact.nameEN + " was putted on your hero", artifact.nameRU + " был надет на вашего героя");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps the selector to a position array of the global unit parties; allPlayersParties gives
     * the combined player positions, main party first. A null selector matches no branch and
     * throws.
     */
    private UnitPosition[] getEffectedParty(EffectedParty effectedParty) throws InadmissibleEffectedPartyException {
        UnitParties unitParties = InconsolableTrial.instance.unitParties;
        UnitPosition[] unitPositions;
        if (effectedParty == EffectedParty.playersParty) {
            unitPositions = unitParties.playerParty;
        } else if (effectedParty == EffectedParty.enemiesParty) {
            unitPositions = unitParties.enemyParty;
        } else if (effectedParty == EffectedParty.reserveParty) {
            unitPositions = unitParties.reserveParty;
        } else if (effectedParty == EffectedParty.allPlayersParties) {
            unitPositions = unitParties.getPlayersPositions();
        } else {
            throw new InadmissibleEffectedPartyException();
        }
        return unitPositions;
    }

    /**
     * The owner word is picked once from the current language setting and then placed in both the
     * English and Russian texts; all three player selectors share one word.
     */
    private String getEffectedUnitOwner (EffectedParty effectedParty) throws InadmissibleEffectedPartyException {
        String owner;
        if (effectedParty == EffectedParty.playersParty || effectedParty == EffectedParty.reserveParty || effectedParty == EffectedParty.allPlayersParties) {
            if (GameSettings.languageEn) {
                owner = "Ally";
            } else {
                owner = "Дружеский";
            }
        } else if (effectedParty == EffectedParty.enemiesParty) {
            if (GameSettings.languageEn) {
                owner = "Hostile";
            } else {
                owner = "Вражеский";
            }
        } else {
            throw new InadmissibleEffectedPartyException();
        }
        return owner;
    }

    /**
     * Stuns a random number of living units in the chosen party, each for its own random duration,
     * visiting each position at most once. The loop stops at the rolled count or when every living
     * unit has been stunned.
     */
    protected void addStunStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minStunDuration, int maxStunDuration) throws InadmissibleEffectedPartyException {
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int stunDuration;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            // List.contains compares boxed values with equals, so this check matches the index
            // reliably.
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    stunDuration = UtilityFunctions.intRandomBetween(minStunDuration, maxStunDuration);
                    effectedUnit.stunStatus = true;
                    effectedUnit.stunDurationLeft = stunDuration;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was stunned for " + stunDuration + " " + UtilityFunctions.roundRightForm(stunDuration),
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был оглушен на " + stunDuration + " " + UtilityFunctions.roundRightForm(stunDuration));
                }
            }
        }
    }

    /**
     * Same selection as the stun helper; each chosen unit is petrified with its own break chance
     * drawn from the range, shown as a percentage in the message.
     */
    protected void addPetrificationStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity,
                                                   float minPetrificationChanceToBreak, float maxPetrificationChanceToBreak) throws InadmissibleEffectedPartyException {
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        float petrificationChanceToBreak;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    petrificationChanceToBreak = UtilityFunctions.floatRandomBetween(minPetrificationChanceToBreak, maxPetrificationChanceToBreak);
                    effectedUnit.petrificationStatus = true;
                    effectedUnit.currentPetrificationChanceToBreak = petrificationChanceToBreak;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was petrified with chance to break curse " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak),
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был окаменен с шансом разбить заклятие " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak));
                }
            }
        }
    }

    /**
     * Same selection as the stun helper; each chosen unit is frightened for its own random
     * duration.
     */
    protected void addFearStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minFearDuration, int maxFearDuration) throws InadmissibleEffectedPartyException {
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int fearDuration;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    fearDuration = UtilityFunctions.intRandomBetween(minFearDuration, maxFearDuration);
                    effectedUnit.fearStatus = true;
                    effectedUnit.fearDurationLeft = fearDuration;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was frightened for " + fearDuration + " " + UtilityFunctions.roundRightForm(fearDuration),
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был напуган на " + fearDuration + " " + UtilityFunctions.roundRightForm(fearDuration));
                }
            }
        }
    }

    /**
     * Same selection as the stun helper; each chosen unit is poisoned with its own random duration
     * and damage.
     */
    protected void addPoisonStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minPoisonDuration, int maxPoisonDuration, int minPoisonDamage, int maxPoisonDamage) throws InadmissibleEffectedPartyException {
        // Raises the minimum damage to at least 8; the maximum is left alone, so a range of 3..10
        // becomes 8..10.
        if (minPoisonDamage < 8) {
            minPoisonDamage = 8;
        }
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int poisonDuration;
        int unitPositionRandomizer;
        int poisonDamage;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    poisonDuration = UtilityFunctions.intRandomBetween(minPoisonDuration, maxPoisonDuration);
                    poisonDamage = UtilityFunctions.intRandomBetween(minPoisonDamage, maxPoisonDamage);
                    effectedUnit.poisonStatus = true;
                    effectedUnit.poisonDurationLeft = poisonDuration;
                    effectedUnit.currentPoisonDamage = poisonDamage;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was poisoned for " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". Damage " + poisonDamage,
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был отравлен на " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". Повреждения " + poisonDamage);
                }
            }
        }
    }

    /**
     * Same selection as the stun helper; each chosen unit bleeds with its own duration, damage and
     * damage amplifier.
     */
    protected void addBleedingStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity, int maxUnitQuantity, int minBleedingDuration,
                                              int maxBleedingDuration, int minBleedingDamage, int maxBleedingDamage, int minBleedingDamageAmplifier,
                                              int maxBleedingDamageAmplifier) throws InadmissibleEffectedPartyException {
        // Floors of 5 for damage and 3 for the amplifier apply to the minimums only, so 2..9
        // damage becomes 5..9.
        if (minBleedingDamage < 5) {
            minBleedingDamage = 5;
        }
        if (minBleedingDamageAmplifier < 3) {
            minBleedingDamageAmplifier = 3;
        }
        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        int bleedingDuration;
        int unitPositionRandomizer;
        int bleedingDamage;
        int bleedingDamageAmplifier;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !effectedUnit.dead) {
                    bleedingDuration = UtilityFunctions.intRandomBetween(minBleedingDuration, maxBleedingDuration);
                    bleedingDamage = UtilityFunctions.intRandomBetween(minBleedingDamage, maxBleedingDamage);
                    bleedingDamageAmplifier = UtilityFunctions.intRandomBetween(minBleedingDamageAmplifier, maxBleedingDamageAmplifier);
                    effectedUnit.bleedingStatus = true;
                    effectedUnit.bleedingDurationLeft = bleedingDuration;
                    effectedUnit.currentBleedingDamage = bleedingDamage;
                    effectedUnit.currentBleedingDamageAmplifier = bleedingDamageAmplifier;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was wounded for " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration)
                                    + ". Damage " + bleedingDamage + ". Damage amplifier " + bleedingDamageAmplifier,
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был ранен на " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration)
                                    + ". Повреждения " + bleedingDamage + ". Усилитель повреждений " + bleedingDamageAmplifier);
                }
            }
        }
    }

    /**
     * Same selection as the stun helper; each chosen unit burns with its own duration and damage,
     * the minimum damage being raised to at least 5.
     */
    protected void addBurningStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity,
                                             int maxUnitQuantity, int minBurningDuration, int maxBurningDuration,
                                             int minBurningDamage, int maxBurningDamage) throws InadmissibleEffectedPartyException {
        if (minBurningDamage < 5) {
            minBurningDamage = 5;
        }

        UnitPosition[] unitPositions = getEffectedParty(effectedParty);
        String owner = getEffectedUnitOwner(effectedParty);
        int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions), statusAddedUnitQuantity = 0;
        int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);

        int burningDuration;
        int unitPositionRandomizer;
        int burningDamage;

        ArrayList<Integer> effectedPositions = new ArrayList<>();

        InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
        while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
            infiniteCycleDetector.iterate();
            unitPositionRandomizer = (int) (Math.random() * unitPositions.length);
            if (!effectedPositions.contains(unitPositionRandomizer)) {
                Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
                if (effectedUnit != null && !unitPositions[unitPositionRandomizer].unit.dead) {
                    burningDuration = UtilityFunctions.intRandomBetween(minBurningDuration, maxBurningDuration);
                    burningDamage = UtilityFunctions.intRandomBetween(minBurningDamage, maxBurningDamage);
                    effectedUnit.burningStatus = true;
                    effectedUnit.burningDurationLeft = burningDuration;
                    effectedUnit.currentBurningDamage = burningDamage;
                    statusAddedUnitQuantity++;
                    effectedPositions.add(unitPositionRandomizer);

                    consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase() + " was ignited for " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". Damage " + burningDamage,
                            owner + " " + effectedUnit.nameRU.toLowerCase() + " был подожен на " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". Повреждения " + burningDamage);
                }
            }
        }
    }

	/**
	 * getRandomPositiveStatusToAdd and getRandomNegativeStatusToAdd each pick from five of these
	 * values, split into increases and reductions.
	 */
	public enum StatusToAdd {
		damageIncreaseStatus, damageReductionStatus, accuracyIncreaseStatus, accuracyReductionStatus,
		initiativeIncreaseStatus, initiativeReductionStatus, physicalDamageResistIncreaseStatus,
		physicalDamageResistReductionStatus, magicResistIncreaseStatus, magicResistReductionStatus
	}

	/**
	 * Applies one temporary characteristic status, chosen by statusToAdd, to a random number of
	 * living units in the chosen party; each unit gets its own duration and strength, and each
	 * position is visited at most once.
	 */
	protected void addCharacteristicChangeStatusesToUnits(EffectedParty effectedParty, int minUnitQuantity,
			int maxUnitQuantity, int minEffectDuration, int maxEffectDuration, float minEffectCapacity,
			float maxEffectCapacity, StatusToAdd statusToAdd) throws InadmissibleEffectedPartyException {
		UnitPosition[] unitPositions = getEffectedParty(effectedParty);

		String owner = getEffectedUnitOwner(effectedParty);

		int statusAddableUnitQuantity = calculateStatusAddableUnits(unitPositions);

		int statusAddedUnitQuantity = 0;
		int unitQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
		ArrayList<Integer> effectedPositions = new ArrayList<>();

		InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

		// Picks random living units not yet affected until the rolled quantity or every eligible unit is reached
		while (statusAddedUnitQuantity != unitQuantity && statusAddedUnitQuantity != statusAddableUnitQuantity) {
			infiniteCycleDetector.iterate();

			int unitPositionRandomizer = (int) (Math.random() * unitPositions.length);

			if (effectedPositions.contains(unitPositionRandomizer)) {
				continue;
			}

			Unit effectedUnit = unitPositions[unitPositionRandomizer].unit;
			if (effectedUnit == null || effectedUnit.dead) {
				continue;
			}

			// Duration and strength are drawn only after a valid target is found, so skipped draws
			// do not consume values.
			int effectDuration = UtilityFunctions.intRandomBetween(minEffectDuration, maxEffectDuration);
			float effectCapacity = UtilityFunctions.floatRandomBetween(minEffectCapacity, maxEffectCapacity);

			if (statusToAdd == StatusToAdd.damageIncreaseStatus) {

				effectedUnit.addDamageIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " damage was increased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил увеличение урона на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.damageReductionStatus) {

				effectedUnit.addDamageReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " damage was decreased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил уменьшение урона на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.accuracyIncreaseStatus) {

				effectedUnit.addAccuracyIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " accuracy was increased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил увеличение меткости на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.accuracyReductionStatus) {

				effectedUnit.addAccuracyReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " accuracy was decreased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил уменьшение меткости на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.initiativeIncreaseStatus) {

				effectedUnit.addInitiativeIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " initiative was increased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил увеличение инициативы на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.initiativeReductionStatus) {

				effectedUnit.addInitiativeReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(
						owner + " " + effectedUnit.nameEN.toLowerCase() + " initiative was decreased for "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase() + " получил уменьшение инициативы на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Продолжительность "
								+ effectDuration + " " + UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.physicalDamageResistIncreaseStatus) {

				effectedUnit.addPhysicalDamageResistIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " physical damage resist was increased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил увеличение сопротивления физическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.physicalDamageResistReductionStatus) {

				effectedUnit.addPhysicalDamageResistReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " physical damage resist was decreased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил уменьшение сопротивления физическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.magicResistIncreaseStatus) {

				// Magic resistance is modeled per element, so one status call becomes five, all
				// with the same duration and strength.
				effectedUnit.addFireResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addAirResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addEarthResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addWaterResistIncreaseStatus(effectDuration, effectCapacity);
				effectedUnit.addDeathResistIncreaseStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " magical damage resist was increased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил увеличение сопротивления магическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			} else if (statusToAdd == StatusToAdd.magicResistReductionStatus) {

				effectedUnit.addFireResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addAirResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addEarthResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addWaterResistReductionStatus(effectDuration, effectCapacity);
				effectedUnit.addDeathResistReductionStatus(effectDuration, effectCapacity);

				consequencesBuffer.addTextToTextBuffer(owner + " " + effectedUnit.nameEN.toLowerCase()
						+ " magical damage resist was decreased for "
						+ UtilityFunctions.getPercentParameterString(effectCapacity) + ". Duration " + effectDuration
						+ " " + UtilityFunctions.roundRightForm(effectDuration),

						owner + " " + effectedUnit.nameRU.toLowerCase()
								+ " получил уменьшение сопротивления магическому урону на "
								+ UtilityFunctions.getPercentParameterString(effectCapacity)
								+ ". Продолжительность " + effectDuration + " "
								+ UtilityFunctions.roundRightForm(effectDuration));

			}

			// Counted after the branch chain, so a statusToAdd value with no branch still counts
			// as applied but changes nothing and logs nothing.
			statusAddedUnitQuantity++;
			effectedPositions.add(unitPositionRandomizer);
		}
	}

	/**
	 * Counts occupied positions whose unit is alive; the status helpers use it as the upper bound
	 * for their loops.
	 */
	private int calculateStatusAddableUnits(UnitPosition[] unitPositions) {
		int statusAddableUnitQuantity = 0;
		for (UnitPosition unitPosition : unitPositions) {
			if (unitPosition.unit != null && !unitPosition.unit.dead) {
				statusAddableUnitQuantity++;
			}
		}
		return statusAddableUnitQuantity;
	}

	/**
	 * Only raises a flag in the buffer; the actual move on the map happens when the buffer is
	 * processed.
	 */
	protected void changePartyPositionOnTheEventMap() {

		consequencesBuffer.partyEventMapChangeBuffer = true;
	}

	/**
	 * Sets a food-consumption increase on the party only when the new rate beats the current one;
	 * the duration is replaced together with it. Otherwise nothing changes and no message is
	 * added.
	 */
	protected void addFoodConsumptionIncreaseStatus(int minFoodConsumptionIncreaseDuration,
			int maxFoodConsumptionIncreaseDuration, float minFoodConsumptionIncreaseRate,
			float maxFoodConsumptionIncreaseRate) {

		InconsolableTrial game = InconsolableTrial.instance;

		int foodConsumptionIncreaseDuration = UtilityFunctions.intRandomBetween(minFoodConsumptionIncreaseDuration,
				maxFoodConsumptionIncreaseDuration);
		float foodConsumptionIncreaseRate = UtilityFunctions.floatRandomBetween(minFoodConsumptionIncreaseRate,
				maxFoodConsumptionIncreaseRate);

		// Example: a current rate of 0.2 and a rolled 0.15 leave the stronger 0.2 effect and its
		// remaining duration untouched.
		if (game.parametersParty.foodConsumptionIncreaseRate < foodConsumptionIncreaseRate) {

			game.parametersParty.foodConsumptionIncreaseRate = foodConsumptionIncreaseRate;
			game.parametersParty.foodConsumptionIncreaseDuration = foodConsumptionIncreaseDuration;

			consequencesBuffer.addTextToTextBuffer("Your food consumption was increased for "
					+ UtilityFunctions.getPercentParameterString(foodConsumptionIncreaseRate)
					+ ", effect will last for " + foodConsumptionIncreaseDuration + " "
					+ UtilityFunctions.turnRightForm(foodConsumptionIncreaseDuration),

					"Ваше потребление пищи было увеличено на "
							+ UtilityFunctions.getPercentParameterString(foodConsumptionIncreaseRate)
							+ ", эффект продлится " + foodConsumptionIncreaseDuration + " "
							+ UtilityFunctions.turnRightForm(foodConsumptionIncreaseDuration));
		}
	}

	/**
	 * Mirror of the increase helper for the reduction rate; a weaker roll leaves the existing
	 * effect and adds no message.
	 */
	protected void addFoodConsumptionReductionStatus(int minFoodConsumptionReductionDuration,
			int maxFoodConsumptionReductionDuration, float minFoodConsumptionReductionRate,
			float maxFoodConsumptionReductionRate) {

		InconsolableTrial game = InconsolableTrial.instance;

		int foodConsumptionReductionDuration = UtilityFunctions.intRandomBetween(minFoodConsumptionReductionDuration,
				maxFoodConsumptionReductionDuration);
		float foodConsumptionReductionRate = UtilityFunctions.floatRandomBetween(minFoodConsumptionReductionRate,
				maxFoodConsumptionReductionRate);

		if (game.parametersParty.foodConsumptionReductionRate < foodConsumptionReductionRate) {

			game.parametersParty.foodConsumptionReductionRate = foodConsumptionReductionRate;
			game.parametersParty.foodConsumptionReductionDuration = foodConsumptionReductionDuration;

			consequencesBuffer.addTextToTextBuffer("Your food consumption was reduced for "
					+ UtilityFunctions.getPercentParameterString(foodConsumptionReductionRate)
					+ ", effect will last for " + foodConsumptionReductionDuration + " "
					+ UtilityFunctions.turnRightForm(foodConsumptionReductionDuration),

					"Ваше потребление пищи было уменьшено на "
							+ UtilityFunctions.getPercentParameterString(foodConsumptionReductionRate)
							+ ", эффект продлится " + foodConsumptionReductionDuration + " "
							+ UtilityFunctions.turnRightForm(foodConsumptionReductionDuration));
		}
	}

    /**
     * Replaces the party's heal-between-moves increase only if the rolled rate is higher, together
     * with its duration; the change is applied at once, not through the buffer.
     */
    protected void addHealBetweenMovesIncreaseStatus(int minHealBetweenMovesIncreaseDuration, int maxHealBetweenMovesIncreaseDuration,
                                                     float minHealBetweenMovesIncreaseRate, float maxHealBetweenMovesIncreaseRate) {
        InconsolableTrial game = InconsolableTrial.instance;
        int healBetweenMovesIncreaseDuration;
        float healBetweenMovesIncreaseRate;
        healBetweenMovesIncreaseDuration = UtilityFunctions.intRandomBetween(minHealBetweenMovesIncreaseDuration, maxHealBetweenMovesIncreaseDuration);
        healBetweenMovesIncreaseRate = UtilityFunctions.floatRandomBetween(minHealBetweenMovesIncreaseRate, maxHealBetweenMovesIncreaseRate);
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

    /**
     * Mirror of the increase helper for the heal reduction; only a higher rolled rate replaces the
     * existing rate and duration.
     */
    protected void addHealBetweenMovesReductionStatus(int minHealBetweenMovesReductionDuration, int maxHealBetweenMovesReductionDuration,
                                                      float minHealBetweenMovesReductionRate, float maxHealBetweenMovesReductionRate) {
        InconsolableTrial game = InconsolableTrial.instance;
        int healBetweenMovesReductionDuration;
        float healBetweenMovesReductionRate;
        healBetweenMovesReductionDuration = UtilityFunctions.intRandomBetween(minHealBetweenMovesReductionDuration, maxHealBetweenMovesReductionDuration);
        healBetweenMovesReductionRate = UtilityFunctions.floatRandomBetween(minHealBetweenMovesReductionRate, maxHealBetweenMovesReductionRate);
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

    /**
     * Quest additions and completions accumulate in lists, so several quests can be added or
     * completed during one visit.
     */
    protected void addQuest(String questClass) {
        consequencesBuffer.eventAddQuestBuffer.add(questClass);
    }

    /**
     * Holds a single class name, so a second promotion during the same visit replaces the first.
     */
    protected void questNextStagePromotion(String questClass) {
        consequencesBuffer.eventQuestNextStagePromotionBuffer = questClass;
    }

    protected void completeQuest(String questClass) {
        consequencesBuffer.eventCompleteQuestBuffer.add(questClass);
    }

    /**
     * Applied at once to the party's trait collection and skipped when the trait is already
     * present, so traits never repeat through this method.
     */
    protected void addTrait(ParametersParty.Trait trait) {
        if (!InconsolableTrial.instance.parametersParty.traits.contains(trait)) {
            InconsolableTrial.instance.parametersParty.traits.add(trait);
        }
    }

    /**
     * Applied at once; removing a trait the party lacks leaves the collection unchanged.
     */
    protected void remomeTrait(ParametersParty.Trait trait) {
        InconsolableTrial.instance.parametersParty.traits.remove(trait);
    }

    /**
     * Draws the coefficient from the range and clamps it to 0..1, so a range of 0.8..1.4 can never
     * exceed 1.
     */
    protected void randomizePriceCoefficient(float minPriceCoefficient, float maxPriceCoefficient) {
        float randomisedPriceCoefficient = UtilityFunctions.floatRandomBetween(minPriceCoefficient, maxPriceCoefficient);
        if (randomisedPriceCoefficient > 1) {
            randomisedPriceCoefficient = 1;
        } else if (randomisedPriceCoefficient < 0) {
            randomisedPriceCoefficient = 0;
        }
        priceCoefficient = randomisedPriceCoefficient;
    }

    /**
     * Potion list for shops: capped by event level unless noLevelLimit is set, then widened step
     * by step until something matches.
     */
    private ArrayList<String> filterPotionsUsingEventLevel(Potion.PotionClass[] potionClasses, boolean noLevelLimit) {
        // Integer division: level 5 gives 5 / 2 + 1 = 3, level 0 gives 1.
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
        // Final fallback drops every filter, so the result is empty only if no potion class loads.
        if (filteredPotionsClasses.isEmpty()) {
            filteredPotionsClasses = filterPotions(null, null, null);
        }

        return filteredPotionsClasses;
    }

    /**
     * Fills in level defaults of level - 2 (at least 1) up to level, then relaxes the filters in
     * order: class requirement first, then subtype, then the level range.
     */
    private ArrayList<String> filterArtifactsProtected(Artifact.ClassRequirement[] classRequirement, Item.SubType[] subTypes,
                                                     Integer minLevelRequirement, Integer maxLevelRequirement) {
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

    /**
     * Uniform over all enum constants, so each of the five characteristics has a one in five
     * chance.
     */
    protected PermanentCharacteristicToChange getRandomPermanentCharacteristicToChange() {
        int random = UtilityFunctions.intRandomBetween(0, PermanentCharacteristicToChange.values().length - 1);
        return PermanentCharacteristicToChange.values()[random];
    }

    /**
     * Picks one of the five increase statuses with equal chance; the negative counterpart below
     * mirrors it.
     */
    protected StatusToAdd getRandomPositiveStatusToAdd() {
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
     * Example: event level 3 gives (3 + 1) * 2 = 8.
     */
    private int calculateBaseMultiplier(int eventLevel) {
        return (eventLevel+1)*2;
    }

    /**
     * Truncates toward zero: base 5 with multiplier 1.5 at level 3 gives 5 * 8 * 1.5 = 60.
     */
    protected int calculateBaseValue(int baseValue, float additionalMultiplier, int eventLevel) {
        int multiplier = calculateBaseMultiplier(eventLevel);
        return (int) (baseValue * multiplier * additionalMultiplier);
    }

    /**
     * Grows faster than the base multiplier: levels 0, 1, 2, 3 and 4 give 2, 4, 18, 36 and 45, and
     * level 7 gives 72.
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

    /**
     * Draws from the standard food range; on easy difficulty the range is scaled up first.
     */
    protected void gainFood(float additionalMultiplier, Integer eventLevel) {
        int[] standardFoodChangeAmount = getStandardFoodChangeAmount(additionalMultiplier, eventLevel, true);
        changePartyFoodAmountRandom(standardFoodChangeAmount[0], standardFoodChangeAmount[1]);
    }

    /**
     * Negates and swaps the bounds so the lower one stays first: a range of 10..20 becomes
     * -20..-10. The easy-difficulty bonus never applies to losses.
     */
    protected void loseFood(float additionalMultiplier, Integer eventLevel) {
        int[] standardFoodChangeAmount = getStandardFoodChangeAmount(additionalMultiplier, eventLevel, false);
        changePartyFoodAmountRandom(-standardFoodChangeAmount[1], -standardFoodChangeAmount[0]);
    }

    /**
     * A null level means the event's own level; the level is then capped at 7 and both bounds are
     * scaled by calculateBaseValue.
     */
    protected int[] getStandardFoodChangeAmount(float additionalMultiplier, Integer eventLevel, boolean gain) {
        if (eventLevel == null) {
            eventLevel = level;
        }
        eventLevel = getAcceptableEventLevelForResourcesChange(eventLevel);
        // Only gains are boosted on easy difficulty; losses use the plain multiplier.
        if (gain && InconsolableTrial.instance.parametersGlobal.difficulty == ParametersGlobal.Difficulty.easy) {
            additionalMultiplier *= GameGlobalParameters.EASY_FOOD_GAIN_INCREASE_COEFFICIENT;
        }

        return new int[]{calculateBaseValue(GameGlobalParameters.MIN_FOOD_GAIN_PARAMETER, additionalMultiplier, eventLevel), calculateBaseValue(GameGlobalParameters.MAX_FOOD_GAIN_PARAMETER, additionalMultiplier, eventLevel)};
    }

    /**
     * Draws from the standard gold range, which is the food range scaled by a fixed multiplier.
     */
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
        // Gold reuses the food constants, multiplied by FOOD_TO_GOLD_MULTIPLIER, so changing the
        // food constants also changes gold amounts.
        int goldMultiplier = GameGlobalParameters.FOOD_TO_GOLD_MULTIPLIER;

        return new int[]{calculateBaseValue(GameGlobalParameters.MIN_FOOD_GAIN_PARAMETER, goldMultiplier*additionalMultiplier, eventLevel), calculateBaseValue(GameGlobalParameters.MAX_FOOD_GAIN_PARAMETER, goldMultiplier*additionalMultiplier, eventLevel)};
    }

    /**
     * Draws from the standard experience range and adds it to the party experience buffer.
     */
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

        return new int[]{calculateExperienceValue(GameGlobalParameters.MIN_EXPERIENCE_GAIN_PARAMETER, additionalMultiplier, eventLevel), calculateExperienceValue(GameGlobalParameters.MAX_EXPERIENCE_GAIN_PARAMETER, additionalMultiplier, eventLevel)};
    }

    /**
     * Scales the global fame bounds and truncates them, so a multiplier of 0.5 on bounds 3..5
     * gives 1..2.
     */
    protected void gainFame(float additionalMultiplier) {
        changePartyFameAmount((int) (GameGlobalParameters.MIN_FAME_GAIN * additionalMultiplier), (int) (GameGlobalParameters.MAX_FAME_GAIN * additionalMultiplier));
    }

    /**
     * A loss negates both scaled bounds; the reputation goes to the battle or event buffer
     * according to afterBattle.
     */
    protected void changeReputation(float additionalMultiplier, boolean positive, boolean afterBattle) {
        if (positive) {
            changePartyReputationAmount((int) (GameGlobalParameters.MIN_REPUTATION_GAIN * additionalMultiplier), (int) (GameGlobalParameters.MAX_REPUTATION_GAIN * additionalMultiplier), afterBattle);
        } else {
            changePartyReputationAmount((int) (GameGlobalParameters.MIN_REPUTATION_GAIN * additionalMultiplier * -1), (int) (GameGlobalParameters.MAX_REPUTATION_GAIN * additionalMultiplier * -1), afterBattle);
        }
    }

    /**
     * Raises a unit below the event level by sub-level promotions and never lowers one above it.
     * Example: a level 1 unit at event level 4 has a difference of 3, usually cut to 2, times 3
     * promotions per level, giving 6 promotions.
     */
    protected void adjustUnitsPowerToEventLevel(Unit unit) {
        if (unit.level < level) {
            int levelDifference = level - unit.level;
            // Eight rolls in ten drop one level from the gap, so units usually arrive one level
            // short of the event.
            if (Math.random() < 0.8) {
                levelDifference -= 1;
            }
            int subLevelsToGain;
            // The promotions per level come from the unit's starting level and are not updated as
            // it gains sub-levels.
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

    /**
     * Sets rest availability; the chance and event list are written only when rest is on, and the
     * list only when it is non-null.
     */
    protected void setRestParameters(boolean restAvailable, float eventsDuringRestChanceToHappen,
                                     ArrayList<String> possibleEventsDuringRest) {
        this.restAvailable = restAvailable;
        if (restAvailable) {
            this.eventsDuringRestChanceToHappen = eventsDuringRestChanceToHappen;
            if (possibleEventsDuringRest != null) {
                this.possibleEventsDuringRest = possibleEventsDuringRest;
            }
        }
    }

    /**
     * The chance is always replaced; a null list keeps the earlier list.
     */
    protected void setOnRepeatVisitParameters(float eventsOnRepeatVisitChanceToHappen,
                                              ArrayList<String> possibleEventsOnRepeatVisit) {
            this.eventsOnRepeatVisitChanceToHappen = eventsOnRepeatVisitChanceToHappen;
            if (possibleEventsOnRepeatVisit != null) {
                this.possibleEventsOnRepeatVisit = possibleEventsOnRepeatVisit;
            }
    }

    /**
     * Records one or two artifact classes for the bag, with the level range taken from the event
     * level (level - 2 up to level) and clamped to 1..5, relaxing the filters until something
     * matches.
     */
    protected void gainArtifacts(Artifact.ClassRequirement[] classRequirement, Item.SubType[] subTypes, Integer itemsClassQuantity) {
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

        // A null quantity means one class in six rolls of ten and two otherwise.
        if (itemsClassQuantity == null) {
            if (random < 0.6) {
                itemsClassQuantity = 1;
            } else {
                itemsClassQuantity = 2;
            }
        }
        // Example at level 8: the range becomes 5..5 after clamping, then widens only in the final
        // fallback.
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
        addItemsInTheBag(filterArtifacts, itemsClassQuantity, 1, 1);
    }

    /**
     * Records one or two potion classes with 1 up to 1..3 of each, capped by a level derived from
     * the event level unless noLevelLimit is set.
     */
    protected void gainPotions(Potion.PotionClass[] potionClasses, boolean noLevelLimit) {
        // Example: level 0 gives ceil(0.5) = 1, level 3 gives ceil(1.5) = 2 and level 5 gives
        // ceil(2.17) = 3; the result is then held within 1..3.
        int maxLevelRequirement = (int) Math.ceil((level + 1.5) / 3);
        if (maxLevelRequirement < 1) {
            maxLevelRequirement = 1;
        }
        if (maxLevelRequirement > 3) {
            maxLevelRequirement = 3;
        }
        int itemsClassQuantity;
        // The number of classes and the quantity ceiling are rolled separately; the ceiling is 1,
        // 2 or 3 with chances 0.4, 0.4 and 0.2.
        if (Math.random() < 0.8) {
            itemsClassQuantity = 1;
        } else {
            itemsClassQuantity = 2;
        }
        int maxQuantity;
        double random = Math.random();
        if (random < 0.4) {
            maxQuantity = 1;
        } else if (random < 0.8) {
            maxQuantity = 2;
        } else {
            maxQuantity = 3;
        }
        ArrayList<String> filterPotions;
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

    /**
     * Refills the active hire list with units of the given races and levels, 3..6 units by
     * default. It needs setActiveHirePartyAndInitialParameters first, since it clears
     * currentHireUnitsList and overwrites the zero price coefficient with a value from 0..0.2.
     */
    protected void setHireParty(Unit.Race[] races, Integer minUnitLevel, Integer maxUnitLevel, Integer minUnitQuantity, Integer maxUnitQuantity) {
        currentHireUnitsList.clear();
        randomizePriceCoefficient(0, 0.2f);
        if (minUnitLevel == null) {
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
        // Default levels are level - 1 through level; the minimum is held at 0 or above.
        minUnitLevel = minUnitLevel < 0 ? 0 : minUnitLevel;

        ArrayList<String> unitClasses = UnitUtilities.getUnitsFilteredClassesForEvents(races, minUnitLevel, maxUnitLevel, null);
        // If the level range yields nothing, it falls back to classes for the maximum level alone,
        // with no line preference.
        if (unitClasses.isEmpty()) {
            unitClasses = UnitUtilities.getUnitsFilteredClassesForEvents(races, maxUnitLevel.intValue(), null);
        }

        int hireUnitsQuantity = UtilityFunctions.intRandomBetween(minUnitQuantity, maxUnitQuantity);
        setRandomUnitsToCurrentHireList(unitClasses, hireUnitsQuantity);
    }

    abstract protected void initiateEventParameters();

    /**
     * Clears the bag, stocks 3..6 potion classes with 1..4 of each, and half the time also adds
     * the healing and resurrection potions.
     */
    protected void setPotionsToSell(Potion.PotionClass[] potionClasses, boolean noLevelLimit) {
        currentItemsForSale.clear();
        ArrayList<String> filteredPotionsClasses = filterPotionsUsingEventLevel(potionClasses, noLevelLimit);
        int itemsClassQuantity = UtilityFunctions.intRandomBetween(3, 6);
        randomizeItemsForSale(filteredPotionsClasses, itemsClassQuantity, 1, 4);
        // These two are added after the random draw, so the bag can exceed the rolled class count
        // or add to an entry already drawn.
        if (Math.random() < 0.5) {
            currentItemsForSale.addItemInTheBag(new PotionId1HealingPotion(), UtilityFunctions.intRandomBetween(1, 3));
            currentItemsForSale.addItemInTheBag(new PotionId3ResurrectionPotion(), UtilityFunctions.intRandomBetween(1, 2));
        }
    }

    /**
     * Clears the bag and stocks 3..6 artifact classes, one of each, using the level defaults of
     * filterArtifactsProtected.
     */
    protected void setArtifactsToSell(Artifact.ClassRequirement[] classRequirement, Item.SubType[] subTypes, Integer minLevelRequirement, Integer maxLevelRequirement) {
        currentItemsForSale.clear();
        // A null subtype list becomes every subtype except Treasure; if the last fallback in
        // filterArtifactsProtected is reached, the subtype filter is dropped too.
        if (subTypes == null) {
            ArrayList<Item.SubType> listSubTypes = new ArrayList<>();
            listSubTypes.addAll(Arrays.asList(Item.SubType.values()));
            listSubTypes.remove(Item.SubType.Treasure);
            int size = listSubTypes.size();
            subTypes = new Item.SubType[size];
            for (int i = 0; i < size; i++) {
                subTypes[i] = listSubTypes.get(i);
            }
        }
        ArrayList<String> filteredArtifactClasses = filterArtifactsProtected(classRequirement, subTypes, minLevelRequirement, maxLevelRequirement);
        int itemsClassQuantity = UtilityFunctions.intRandomBetween(3, 6);
        randomizeItemsForSale(filteredArtifactClasses, itemsClassQuantity, 1, 1);
    }

    /**
     * Defaults the multiplier to level + 1, caps it at 7, fixes the price to the base price, and
     * draws the amount from the scaled sell range; at level 3 the multiplier is 4.
     */
    protected void setFoodShopParameters(Integer multiplier) {
        if (multiplier == null) {
            multiplier = level + 1;
        }
        multiplier = getAcceptableEventLevelForResourcesChange(multiplier);
        foodPrice = GameGlobalParameters.BASE_BUY_FOOD_PRICE;
        foodAmount = UtilityFunctions.intRandomBetween(GameGlobalParameters.MIN_SELL_FOOD_AMOUNT_PARAMETER * multiplier, GameGlobalParameters.MAX_SELL_FOOD_AMOUNT_PARAMETER * multiplier);
    }

    /**
     * After passing the chance roll, gold and food each have 0.4, while artifacts and potions each
     * have 0.1.
     */
    protected void gainRandomBonus(float chanceToGetBonus) {
        if (Math.random() < chanceToGetBonus) {
            double random = Math.random();
            if (random < 0.4) {
                gainGold(1f, null);
            } else if (random < 0.8) {
                gainFood(1f, null);
            } else {
                if (random < 0.9) {
                    gainArtifacts(null, null, null);
                } else {
                    gainPotions(null, false);
                }
            }
        }
    }

    /**
     * Grants fame scaled by 1 when the roll falls below the given chance.
     */
    protected void getFame(float chanceToGetFame) {
        if (Math.random() < chanceToGetFame) {
            gainFame(1f);
        }
    }

    /**
     * Smallest standard enemy party: 2 below level 3, 3 at levels 3 and 4, 4 from level 5.
     */
    private int getStandardEnemiesBottomLimit() {
        int i = 3;
        if (this.level < 3) {
            i = 2;
        } else if (this.level >= 5) {
            i = 4;
        }
        return i;
    }

    /**
     * Largest standard enemy party: 4 below level 3, 5 at levels 3 and 4, 6 from level 5.
     */
    protected int getStandardEnemiesTopLimit() {
        int i = 5;
        if (this.level < 3) {
            i = 4;
        } else if (this.level >= 5) {
            i = 6;
        }
        return i;
    }

    /**
     * Tries the given level first, then lower levels down to 0, then levels up to MAX_EVENT_LEVEL;
     * example: if nothing fits level 6 it tries 5, 4 and so on before looking higher. The result
     * can still be empty.
     */
    protected ArrayList<Unit.Race> getAvailableRacesSafe(int eventLevel, Unit.Race[] legalRaces, Unit.Race[] illegalRaces) {
        ArrayList<Unit.Race> races = new ArrayList<>();
        int level = eventLevel;
        while (level >= 0 && races.isEmpty()) {
            races.clear();
            races = getAvailableRaces(level, legalRaces, illegalRaces);
            level--;
        }
        level = eventLevel;
        while (level <= GameGlobalParameters.MAX_EVENT_LEVEL && races.isEmpty()) {
            races.clear();
            races = getAvailableRaces(level, legalRaces, illegalRaces);
            level++;
        }
        return races;
    }

    /**
     * Includes every race except Unique whose bounds hold the level inclusively, then keeps only
     * legal races in legalRaces' order and drops illegal ones.
     */
    private ArrayList<Unit.Race> getAvailableRaces(int eventLevel, Unit.Race[] legalRaces, Unit.Race[] illegalRaces) {
        ArrayList<Unit.Race> races = new ArrayList<>();
        for (Map.Entry s : GameGlobalParameters.unitRaceLevelBounds.entrySet()) {
            if (s.getKey() != Unit.Race.Unique) {
                int[] levelBounds = (int[]) s.getValue();
                if (eventLevel >= levelBounds[0] && eventLevel <= levelBounds[1]) {
                    races.add((Unit.Race) s.getKey());
                }
            }
        }
        // Races in legalRaces but not allowed at this level are dropped, not added.
        if (legalRaces != null) {
            ArrayList<Unit.Race> filteredByLegalRaces = new ArrayList<>();
            for (Unit.Race legalRace : legalRaces) {
                if (races.contains(legalRace)) {
                    filteredByLegalRaces.add(legalRace);
                }
            }
            races = filteredByLegalRaces;
        }
        if (illegalRaces != null) {
            for (Unit.Race illegalRace : illegalRaces) {
                if (races.contains(illegalRace)) {
                    races.remove(illegalRace);
                }
            }
        }
        return races;
    }

    /**
     * Picks uniformly among the races returned by getAvailableRacesSafe.
     */
    protected Unit.Race getRandomAvailableRace(int eventLevel, Unit.Race[] legalRaces, Unit.Race[] illegalRaces) {
        ArrayList<Unit.Race> races = getAvailableRacesSafe(eventLevel, legalRaces, illegalRaces);
        return races.get(UtilityFunctions.intRandomBetween(0, races.size() - 1));
    }

    /**
     * The no-argument constructor leaves available at true; the other sets it directly.
     */
    public class Leave extends EventOption {
        public Leave() {
        }

        public Leave(boolean available) {
            super();
            this.available = available;
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Leave";
            optionTextRU = "Уйти";
        }
    }

    /**
     * Only sets labels; choosing it triggers no consequence of its own.
     */
    public class PathBy extends EventOption {
        public PathBy() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Pass by";
            optionTextRU = "Пройти мимо";
        }
    }

    /**
     * Adds 1 to the price coefficient and clamps it to 1.1..5. Once the fame threshold for this
     * level is reached, reputation lowers the price by a random amount. Example: coefficient 0.5,
     * reputation 300 and a roll of 60 give 1.5 - 0.25 = 1.25.
     */
    public float calculateShopBuyCoefficient(ParametersParty parametersParty, int positionLevel) {
        float floatValue;
        if (parametersParty.fameThresholdReached(positionLevel)) {
            int reputationCoefficient = UtilityFunctions.intRandomBetween(60, 90);
            // The divisor is rolled anew on every call in 60..90, so the same reputation can give
            // slightly different prices.
            float additionalCoefficient = parametersParty.currentReputation / reputationCoefficient * -0.1f / 2;
            floatValue = UtilityFunctions.checkNumberBorders(priceCoefficient + 1 + additionalCoefficient, MIN_SHOP_PRICE_COEFFICIENT, MAX_SHOP_PRICE_COEFFICIENT);
        } else {
            floatValue = UtilityFunctions.checkNumberBorders(priceCoefficient + 1, MIN_SHOP_PRICE_COEFFICIENT, MAX_SHOP_PRICE_COEFFICIENT);
        }
        return floatValue;
    }

    /**
     * Caps only from above; negative levels pass through unchanged.
     */
    public static int getAcceptableEventLevelForResourcesChange(int level) {
        if (level > MAX_EVENT_LEVEL_FOR_GAINING_FUNCTIONS) {
            level = MAX_EVENT_LEVEL_FOR_GAINING_FUNCTIONS;
        }
        return level;
    }

    /**
     * Relocation choice toward one visited town, priced by Manhattan distance on the map times the
     * per-step cost of the current map type.
     */
    private class TownTravelSubOption extends EventOption {
        private int relocationCost;
        private EventMap.EventMapPosition townPosition;

        public TownTravelSubOption(EventMap.EventMapPosition townPosition) {
            super();
            this.townPosition = townPosition;
        }

        @Override
        protected void initiateOptionParameters() throws InadmissibleEventMapException {
            // Computed when the label is built; the later gold check uses this stored cost even if
            // the party has moved since.
            EventMap.EventMapPosition currentPartyPosition = InconsolableTrial.instance.parametersEventMap.currentPartyPosition;
            int distance = Math.abs(townPosition.mapPositionX - currentPartyPosition.mapPositionX) + Math.abs(townPosition.mapPositionY - currentPartyPosition.mapPositionY);
            switch (InconsolableTrial.instance.parametersEventMap.currentEventMap.type) {
                case initial:
                    relocationCost = distance * INITIAL_MAP_RELOCATION_COST_PER_STEP;
                    break;
                case second:
                    relocationCost = distance * SECOND_MAP_RELOCATION_COST_PER_STEP;
                    break;
                case third:
                    relocationCost = distance * THIRD_MAP_RELOCATION_COST_PER_STEP;
                    break;
                default:
                    throw new InadmissibleEventMapException();
            }
            optionTextEN = "Relocation to " + townPosition.event.nameEN.toLowerCase() + " for " + relocationCost + " gold";
            optionTextRU = "Переместиться в " + townPosition.event.nameRU.toLowerCase() + " за " + relocationCost + " золота";
        }

        /**
         * Compares gold with the stored cost. If there is enough, it charges the cost through the
         * consequences buffer of the event that made this option, moves the party and switches the
         * current event immediately, and flags the outer event to exit.
         */
        @Override
        public void consequence() {
            if (InconsolableTrial.instance.parametersParty.currentGold >= relocationCost) {
                endingOptionTextEN = "You relocate in " + townPosition.event.nameEN.toLowerCase();
                endingOptionTextRU = "Вы перемещаетесь в " + townPosition.event.nameRU.toLowerCase();
                if (InconsolableTrial.instance.parametersEventMap.currentEvent.reusable) {
                    InconsolableTrial.instance.parametersEventMap.currentEvent.eventNeedsRefresh = true;
                }
                // Goes through the buffer, so currentGold is still unchanged when this method
                // returns, while the position change is already applied.
                Event.this.changePartyGoldAmount(-relocationCost);
                InconsolableTrial.instance.parametersEventMap.currentPartyPosition = townPosition;
                InconsolableTrial.instance.parametersEventMap.currentEvent = townPosition.event;
                Event.this.exitFromReusableEvent = true;
            } else {
                endingOptionTextEN = "You don't have enough gold";
                endingOptionTextRU = "У вас недостаточно золота";
            }
        }
    }

    /**
     * Gathers every visited town or capital with an event, other than the current one, as
     * sub-options; the option stays unavailable when none qualifies.
     */
    public class TownTravel extends EventOption {
        public TownTravel() {
            super();
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Relocation to another city";
            optionTextRU = "Перемещение в другой город";
            mainTextEN = "Select destination";
            mainTextRU = "Выберите место назначения";
            eventRestartAvailable = true;
            available = false;
            // The sub-options are rebuilt from scratch each time, and each new one is labelled at
            // once so its cost matches the current position.
            eventOptions.clear();
            ParametersEventMap parametersEventMap = InconsolableTrial.instance.parametersEventMap;
            for (int i = 0; i < EventMap.WIDTH; i++) {
                for (int j = 0; j < EventMap.HEIGHT; j++) {
                    EventMap.EventMapPosition position = parametersEventMap.currentEventMap.positions[i][j];
                    if (position.visited) {
                        if (position.event != null) {
                            if (position.event != parametersEventMap.currentEvent) {
                                if (position.eventType == EventMap.EventType.capital || position.eventType == EventMap.EventType.town) {
                                    eventOptions.add(new TownTravelSubOption(position));
                                    eventOptions.get(eventOptions.size() - 1).initiateOptionParameters();
                                    available = true;
                                }
                            }
                        }
                    }
                }

            }
        }


    }

    /**
     * Keys that the EventOption checks record in their feature map when a check passes and
     * includedInTheMap is true.
     */
    public enum Feature {
        heroClassEquals, playerRaceEquals, playerRaceNotEquals, quest, heroLevelOver, heroLevelUnder,
        creatureLevelOver, creatureLevelUnder, goldOver, goldUnder, foodOver, foodUnder,
        foodConsumptionOver, foodConsumptionUnder, reputationOver, reputationUnder,
        fameOver, fameUnder, unitAmongPlayersParty, unitWithSpecificRaceAmongPlayersParty,
        unitWithSpecificClassAmongPlayersParty, itemInPlayersBag, artifactOnHero, anyNonQuestArtifact, titlePresenceCheck
    }

    /**
     * As a non-static inner class, every option keeps a reference to the Event that created it,
     * which is how TownTravelSubOption reaches Event.this.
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
         * Filled only by the checks below when includedInTheMap is true and the check passes;
         * initiateEventOptionsParameters clears it before rerunning initiateOptionParameters.
         */
        public HashMap<Feature, Object> feature = new HashMap<>();
        public boolean eventRestartAvailable = false;
        public boolean alreadyUsed = false;
        /**
         * Set back to true by setEventsOptionNeedsRefresh for the whole tree; nothing in this
         * class clears it.
         */
        protected boolean optionNeedsRefresh = true;
        /**
         * Read by isQuestsOptionsBeforeThisOption; an unavailable quest option is ignored there.
         */
        protected boolean questOption = false;
        protected void initiateOptionParameters() {}
        public void consequence() {}

        /**
         * True if any direct child is available; grandchildren are not looked at, and no children
         * gives false.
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
         * True until alreadyUsed is set, which this class never does itself.
         */
        protected boolean canUseOnlyOnce() {
            return !(alreadyUsed);
        }

        /**
         * Like the checks below, it evaluates a condition on global state and records the key with
         * its argument in the feature map only when the check passes and includedInTheMap is true.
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

        /**
         * In the endless game variant this and the other level checks always return false and
         * record nothing.
         */
        public boolean heroLevelOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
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

        /**
         * Takes the highest level plus half sub-level among all player positions, dead units and
         * the hero included; example: level 3 with sub-level 4 counts as 5. An empty party stays
         * at 0.
         */
        public boolean creatureLevelOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersGlobal.gameVariant != ParametersGlobal.GameVariants.endlessGame) {
                float highestLevel = 0;
                for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.getPlayersPositions()) {
                    if (unitPosition.unit != null) {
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

        /**
         * Starts at 100, so with no units the minimum stays 100 and any number up to 100 gives
         * false.
         */
        public boolean creatureLevelUnder(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (InconsolableTrial.instance.parametersGlobal.gameVariant != ParametersGlobal.GameVariants.endlessGame) {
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

        /**
         * The comparison is strict: gold equal to the number does not pass, and the same holds for
         * every Over and Under check below.
         */
        public boolean goldOver(int number, boolean includedInTheMap) {
            boolean conditionToCheck = false;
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
         * Food consumption is compared as a float and recorded with its float argument.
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

        /**
         * Matches the exact simple class name and records the matching unit object, not the name;
         * the first match wins.
         */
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

        /**
         * Records the race rather than the unit; dead units still count.
         */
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

        /**
         * Records the first matching item object from the bag.
         */
        public boolean itemInPlayersBag(String itemClassSimpleName, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (Item item : InconsolableTrial.instance.inventory.playersItemsBag.itemsInTheBag) {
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

        /**
         * Short-circuits: if the bag has the item, the hero is not checked and only the bag item
         * is recorded; a null name gives false.
         */
        public boolean playerHaveSpecificArtifact(String itemSimpleClassName, boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (itemSimpleClassName != null) {
                conditionToCheck = itemInPlayersBag(itemSimpleClassName, includedInTheMap) || artifactOnHero(itemSimpleClassName, includedInTheMap);
            }
            return conditionToCheck;
        }

        /**
         * Stores the key with a null value, so readers must test containsKey; get returns null
         * either way.
         */
        protected boolean playerHaveDisposableArtifactInTheBag(boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (Item item : InconsolableTrial.instance.inventory.playersItemsBag.itemsInTheBag) {
                if (item instanceof Artifact && item.isDisposable) {
                    if (includedInTheMap) {
                        feature.put(Feature.anyNonQuestArtifact, null);
                    }
                    conditionToCheck = true;
                    break;
                }
            }
            return conditionToCheck;
        }

        /**
         * Counts only equipped disposable artifacts that are not cursed; each equipped disposable
         * item is cast to Artifact.
         */
        protected boolean playerHaveAnyEquippedDisposableArtifact(boolean includedInTheMap) {
            boolean conditionToCheck = false;
            for (ItemSlot itemSlot : InconsolableTrial.instance.inventory.itemSlotsOnHero) {
                if (itemSlot.item != null) {
                    if (itemSlot.item.isDisposable) {
                        Artifact artifact = (Artifact)itemSlot.item;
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

        /**
         * Checks the bag first, so the equipped check runs only if the bag has none.
         */
        protected boolean playerHaveAnyNonQuestArtifact(boolean includedInTheMap) {
            boolean conditionToCheck = false;
            if (playerHaveDisposableArtifactInTheBag(includedInTheMap)) {
                conditionToCheck = true;
            } else if (playerHaveAnyEquippedDisposableArtifact(includedInTheMap)) {
                conditionToCheck = true;
            }
            return conditionToCheck;
        }

        /**
         * Compares the party's single title by identity.
         */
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

        /**
         * With the bundle check the quest must belong to the party's current bundle and not be
         * held already; without it only absence is required, completed quests counting as held.
         */
        protected boolean questCanGetCheck(String questSimpleName, boolean checkQuestBundle) {
            boolean conditionToCheck = true;
            if (checkQuestBundle) {
                if (!questBundleCheck(questSimpleName) || questPresenceCheck(questSimpleName)) {
                    conditionToCheck = false;
                }
            } else {
                if (questPresenceCheck(questSimpleName)) {
                    conditionToCheck = false;
                }
            }
            return conditionToCheck;
        }

        /**
         * Looks only at the first quest of that name and compares map positions by identity.
         */
        protected boolean questInThisPositionWasTakenCheck(String questSimpleName) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    if (quest.positionWhereQuestWasTaken == InconsolableTrial.instance.parametersEventMap.currentPartyPosition) {
                        conditionToCheck = true;
                    }
                    break;
                }
            }
            return conditionToCheck;
        }

        // Instantiates the quest by its simple class name and compares its bundle with the party's current bundle
        private boolean questBundleCheck(String questSimpleName) {
            boolean conditionToCheck = false;
            // Builds a throwaway quest instance just to read its bundle; any reflection failure
            // yields false without a message.
            try {
                Class questClass = Class.forName("com.caldalin.inconsolabletrial.quest.quests." + questSimpleName);
                Constructor questConstructor = questClass.getConstructor();
                Quest quest = (Quest) questConstructor.newInstance();
                if (quest.bundle == InconsolableTrial.instance.parametersParty.questBundle) {
                    conditionToCheck = true;
                }
            } catch (Exception ignore) {}
            return conditionToCheck;
        }

        /**
         * Completed quests count as present too.
         */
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

        /**
         * Keeps scanning past a quest of the same name at another stage, so any matching copy at
         * the requested stage counts.
         */
        public boolean questInSpecificStagePresenceCheck(String questSimpleName, int stagePosition) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    if (quest.currentStage == stagePosition) {
                        conditionToCheck = true;
                        break;
                    }
                }
            }
            return conditionToCheck;
        }

        /**
         * True only if some quest of that name is marked completed.
         */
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

        /**
         * Compares the current stage's map position with the party's by identity; withoutCompleted
         * true skips completed quests.
         */
        public boolean questInThisPosition(String questSimpleName, boolean withoutCompleted) {
            boolean conditionToCheck = false;
            for (Quest quest : InconsolableTrial.instance.parametersParty.quests) {
                if (quest.getClass().getSimpleName().equals(questSimpleName)) {
                    if (quest.stages.get(quest.currentStage).questStageEventMapPosition == InconsolableTrial.instance.parametersEventMap.currentPartyPosition) {
                        if (!withoutCompleted || !quest.completed) {
                            conditionToCheck = true;
                            break;
                        }
                    }
                }
            }
            return conditionToCheck;
        }

        /**
         * Only scans quests when this option belongs to the option tree of the event at the
         * party's position; otherwise, or when that position has no event, it returns true. Any
         * unfinished quest taken here or with its current stage here gives false.
         */
        public boolean noQuestsOnCurrentPlayersPosition() {
            boolean conditionToCheck = true;
            InconsolableTrial inconsolableTrial = InconsolableTrial.instance;
            EventMap.EventMapPosition eventMapPosition = inconsolableTrial.parametersEventMap.currentPartyPosition;
            if (eventMapPosition.event != null) {
                if (eventMapPosition.event.containsEventOption(this)) {
                    for (Quest quest : inconsolableTrial.parametersParty.quests) {
                        if (quest.completed) {
                            continue;
                        }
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

        /**
         * Identity search of descendants only; the option itself is not matched against sample.
         */
        public boolean containsEventOption(EventOption sample) {
            boolean conditionToCheck = false;
            for (EventOption eventOption : eventOptions) {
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

        /**
         * One fresh roll per call, true when it falls below the chance; 0 never passes and 1
         * always does.
         */
        public boolean randomChance(float chance) {
            return Math.random() < chance;
        }

        public boolean isQuestsOptionsBeforeThisOption() {
            // Searches the current event's whole option tree, not just this option's siblings. Any
            // available quest option in it under available options, including this one, gives true.
            return isQuestsOptionsBeforeThisOption(InconsolableTrial.instance.parametersEventMap.currentEvent.eventOptions);
        }

        /**
         * An empty list gives false; each child is searched through its own instance, but the
         * logic is the same.
         */
        private boolean isQuestsOptionsBeforeThisOption(ArrayList<EventOption> eventOptions) {
            boolean result = false;
            for (EventOption eventOption : eventOptions) {
                // Recurses into the sub-options of each available option, depth first, stopping at
                // the first match. An unavailable option hides its sub-options.
                if ((eventOption.questOption && eventOption.available)
                        || (eventOption.available && eventOption.isQuestsOptionsBeforeThisOption(eventOption.eventOptions))) {
                    result = true;
                    break;
                }
            }
            return result;
        }
    }
}
