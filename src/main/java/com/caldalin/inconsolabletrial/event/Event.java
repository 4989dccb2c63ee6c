package com.caldalin.inconsolabletrial.event;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemsBag;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.unit.UnitParties;
import com.caldalin.inconsolabletrial.unit.UnitPosition;
import com.caldalin.inconsolabletrial.unit.UnitUtilities;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class Event implements Serializable {

    protected static final float CHANCE_TO_GET_FAME = 0.3F;
    private static final int INITIAL_MAP_RELOCATION_COST_PER_STEP = 75;
    private static final int MAX_EVENT_LEVEL_FOR_GAINING_FUNCTIONS = 7;
    private static final int SECOND_MAP_RELOCATION_COST_PER_STEP = 200;
    private static final int THIRD_MAP_RELOCATION_COST_PER_STEP = 500;

    private class FurtherOption extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Further";
            optionTextRU = "Далее";
        }
    }

    public class ExitOption extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Exit";
            optionTextRU = "Выход";
        }
    }

        /**
         * Static, so it is shared by every event and is not part of any event's serialized state.
         * It is created lazily in getBaseEventOption.
         */
        private static EventOption baseEventOption;
        public int id;
        public EventMap.EventType type;
        public String initialPlaceImagePath;
        public String nextEventInChainClassName;
        public boolean reusable = false;
        public boolean eventNeedsRefresh= true;
        public String currentPlaceImagePath;

        public String nameEN;
        public String nameRU;
        public String eventMainTextEN;
        public String eventMainTextRU;
        public int level;

        public boolean restAvailable = false;
        public ArrayList<String> possibleEventsDuringRest;
        public float eventsDuringRestChanceToHappen= 0;

        public ArrayList<String> possibleEventsOnRepeatVisit;
        public float eventsOnRepeatVisitChanceToHappen = 0;

        public boolean battlePlanningAvailable = true;
        public Unit[] enemiesStoredParty;
        public boolean clearAllConsequenceBuffersBeforeBattle = false;

        public boolean multipleHireAvailable = false;
        public boolean exitFromReusableEvent = false;
        public float priceCoefficient;
        public ArrayList<Unit> currentHireUnitsList;

        public ItemsBag currentItemsForSale;
        public boolean healingServicesAvailable = false;
        public boolean trainingServicesAvailable = false;
        public boolean sellUnitsAvailable = false;
        public boolean buyFoodAvailable = false;
        public int foodPrice = 0;
        public int foodAmount = 0;

        public EventConsequencesBuffers consequencesBuffer;
        public Screen.Types eventEndScreen = Screen.Types.EventMapScreen;
        public ArrayList<EventOption> eventOptions = new ArrayList<>();
        public EventOption furtherOption = new FurtherOption();
        public static final float MIN_SHOP_PRICE_COEFFICIENT = 1.1F;
        public static final float MAX_SHOP_PRICE_COEFFICIENT = 5;

    /**
     * Indexes run 0 to 2 for hire lists and 0 to 5 for item bags. Filled slots are kept, so stock
     * and hire lists persist across visits and are serialized with the event.
     */
    private ArrayList<Unit>[] storedHireUnitsLists = new ArrayList[3];
    private ItemsBag[] storedItemBags = new ItemsBag[6];

        public Event() {
            // Subclass field initializers run only after this constructor returns, so they
            // overwrite anything initiateEventParameters set on the subclass's own fields.
            initiateEventParameters();
            // Must follow initiateEventParameters, because reusable is read here and is set there.
            addExitOptionInReusableEvents();
            furtherOption.initiateOptionParameters();
        }

    /**
     * Linear identity search over the current party's traits.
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
         * Hook run at the end of resetEventParameters. It does nothing by default.
         */
        public void reInitiateEventParameters(){
        }

        /**
         * A fresh buffer drops every consequence gathered since the last reset.
         * reInitiateEventParameters runs last, so subclasses can override these defaults.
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

        protected void setStandardInitialPlaceImagePath() {
            // Example: a subclass named Foo gets "events/Foo.jpg".
            this.initialPlaceImagePath = "events/" + this.getClass().getSimpleName() + ".jpg";
        }

        private void addExitOptionInReusableEvents() {
            if (reusable){
                eventOptions.add(new ExitOption());
        }
    }

        /**
         * Depth-first, with nested options handled before their parent. The feature list is
         * cleared before re-initiating so features are not added twice.
         */
        public void initiateEventOptionsParameters(ArrayList<EventOption> eventOptions) {
            for (EventOption eventOption : eventOptions){
                initiateEventOptionsParameters(eventOption.eventOptions);
                eventOption.feature.clear();
                eventOption.initiateOptionParameters();
            }
        }

        public void setEventsOptionNeedsRefresh(ArrayList<EventOption> eventOptions) {
            for (EventOption eventOption : eventOptions){
                setEventsOptionNeedsRefresh(eventOption.eventOptions);
                eventOption.optionNeedsRefresh = true;
            }
        }

        protected void initiateSafeEventParameters(){
            reusable = true;
            setRestParameters(true,0, null);
        }

        protected void initiateUnSafeEventParameters(){
            float minChance;
            float maxChance;
            // There is an 8% chance of the high range, 0.7 to 0.95, and otherwise the low range, 0
            // to 0.3. The repeat-visit and rest chances share the range but are drawn separately.
            if (Math.random() < 0.08F) {
                minChance = 0.7F;
                maxChance = 0.95F;
            }else {
                minChance = 0;
                maxChance = 0.3F;
            }
            setOnRepeatVisitParameters(UtilityFunctions.floatRandomBetween(minChance,maxChance), null);
            // Rest is offered with a 50% chance.
            setRestParameters(Math.random() < 0.5,UtilityFunctions.floatRandomBetween(minChance,maxChance), null);
        }

        protected void initiateChangePositionEventParameters(){
            reusable = true;
            // Rest is offered with a 30% chance, at an event chance of 0 to 0.3.
            setRestParameters(Math.random() < 0.3,UtilityFunctions.floatRandomBetween(0,0.3F), null);
        }

        protected EventOption getBaseEventOption() {
            if (baseEventOption == null) {
                baseEventOption = new EventOption();
            }
            return baseEventOption;
        }

        /**
         * Matches by identity, searching nested options recursively.
         */
        private boolean containsEventOption(EventOption eventOptionToCheck) {
            for (EventOption eventOption : this.eventOptions){
                if ((eventOption == eventOptionToCheck) || eventOption.containsEventOption(eventOptionToCheck)) {
                    return true;
                }
            }
            return false;
        }

        protected void changeUnitsCurrentExperienceAmount(int minPartyExperienceChangeAmount,
                                                             int maxPartyExperienceChangeAmount) {
            // These change methods only accumulate into consequencesBuffer, which must already be
            // set, for example by resetEventParameters. Nothing is applied to the party here.
            consequencesBuffer.eventPartyExperienceBuffer += UtilityFunctions
                    .intRandomBetween(minPartyExperienceChangeAmount, maxPartyExperienceChangeAmount);
        }

        protected void changePartyGoldAmount(int goldChangeAmount) {
            consequencesBuffer.eventGoldBuffer += goldChangeAmount;
        }

        protected void changePartyGoldAmountRandom(int minGoldChangeAmount, int maxGoldChangeAmount) {
            consequencesBuffer.eventGoldBuffer += UtilityFunctions
                    .intRandomBetween(minGoldChangeAmount, maxGoldChangeAmount);
        }

        protected void changePartyFoodAmount(float foodChangeAmount) {
            consequencesBuffer.eventFoodBuffer += foodChangeAmount;
        }

        protected void changePartyFoodAmountRandom(int minFoodChangeAmount, int maxFoodChangeAmount) {
            consequencesBuffer.eventFoodBuffer += UtilityFunctions
                    .intRandomBetween(minFoodChangeAmount, maxFoodChangeAmount);
        }

        protected void changePartyReputationAmount(int minReputationChangeAmount,
                                                      int maxReputationChangeAmount, boolean afterBattle) {
            // afterBattle selects the battle buffer; otherwise the event buffer is used.
            if (afterBattle){
                consequencesBuffer.eventReputationBufferBattle += UtilityFunctions
                        .intRandomBetween(minReputationChangeAmount, maxReputationChangeAmount);
            }else{
                consequencesBuffer.eventReputationBufferEvent += UtilityFunctions
                        .intRandomBetween(minReputationChangeAmount, maxReputationChangeAmount);
            }
        }

        protected void changePartyFameAmount(int minFameChangeAmount, int maxFameChangeAmount) {
            consequencesBuffer.eventFameBuffer += UtilityFunctions
                    .intRandomBetween(minFameChangeAmount, maxFameChangeAmount);
        }

        protected void addTitle(ParametersParty.Title title) {
            // Only one title is buffered, so the last call wins.
            consequencesBuffer.addTitleBuffer = title;
        }

        protected void addItemsInTheBag(ArrayList<String> itemClassNames, int classQuantity,
                                           int minQuantity, int maxQuantity) {
            consequencesBuffer.addItemsToAddInTheBag(itemClassNames, classQuantity, minQuantity, maxQuantity);
        }

        protected void setPartyWithUnits(Unit.Race[] races) {
            setPartyWithUnits(races, null);
        }

        protected void setPartyWithUnits(Unit.Race[] races, Integer unitsLimit) {
            setPartyWithUnits(races, unitsLimit, null, null);
        }

        protected void setPartyWithUnits(Unit.Race[] races, Integer unitsLimit,
                                         Unit.Race[] legalRaces, Unit.Race[] illegalRaces){
            // A null races array means every race available at this event's level, narrowed by
            // legalRaces and illegalRaces.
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
            int heroLevel =  InconsolableTrial.instance.unitParties.getPlayersHero().level;

            // Default minimums grow with the hero's level. The first line needs 1 unit below level
            // 5 and 2 from level 5. The second line needs 0 below level 3, 1 at levels 3 and 4,
            // and 2 from level 5.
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
                // Bottom and top are equal, so the party has exactly this many units. With
                // minimums 1 and 0, any size from 1 to 6 can be reached.
                enemyArmyBottomLimit = limitedUnitsLimit;
                enemyArmyTopLimit = limitedUnitsLimit;
                minFirstLineEnemies = 1;
                minSecondLineEnemies = 0;
            }

            int firstLineQuantity;
            int secondLineQuantity;
            int enemyArmyCount;
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            // Rejection sampling: each line gets at most 3 units, so a draw totals 0 to 6. If no
            // pair within the line minimums can land between the bounds, this only ends when the
            // cycle detector trips. Example: with minimums 2 and 2, any top limit below 4 can
            // never be met.
            do {
                infiniteCycleDetector.iterate();
                firstLineQuantity = UtilityFunctions.intRandomBetween(minFirstLineEnemies, 3);
                secondLineQuantity = UtilityFunctions.intRandomBetween(minSecondLineEnemies, 3);
                enemyArmyCount = firstLineQuantity + secondLineQuantity;
            }while (enemyArmyCount < enemyArmyBottomLimit || enemyArmyCount > enemyArmyTopLimit);


            ArrayList<String> firstLineUnitsClasses = UnitUtilities
                    .getUnitsFilteredClassesForEvents(races, level, Unit.PreferredLine.first);
            ArrayList<String> secondLineUnitsClasses = UnitUtilities
                    .getUnitsFilteredClassesForEvents(races, level, Unit.PreferredLine.second);
            // If one line has no matching classes, both lines draw from the other. If both are
            // empty, both stay empty.
            if (secondLineUnitsClasses.isEmpty()){
                secondLineUnitsClasses = firstLineUnitsClasses;
            }else if (firstLineUnitsClasses.isEmpty()){
                firstLineUnitsClasses = secondLineUnitsClasses;
            }

            UnitParties.setPartyWithUnits(InconsolableTrial.instance.unitParties.enemyParty, firstLineUnitsClasses,
                    secondLineUnitsClasses, firstLineQuantity, secondLineQuantity, true);
            // Each generated enemy is scaled to this event's level. Empty positions are skipped.
            for (UnitPosition unitPosition : InconsolableTrial.instance.unitParties.enemyParty){
                if (unitPosition.unit != null){
                    adjustUnitsPowerToEventLevel(unitPosition.unit);
                }
            }
        }

        /**
         * Only units that can gain experience are eligible, and each is picked at most once. The
         * count stops early when eligible units run out. Example: with 2 to 3 units and 1 to 2
         * sub-levels, two or three different units get one or two promotions each.
         */
        protected static void addRandomSubLevelsToParty(UnitPosition[] party, int minUnitsSubLevelToAdd,
                                                        int maxUnitsSubLevelToAdd, int minSubLevelToAdd,
                                                        int maxSubLevelToAdd) {
            int numberOfUnitsSubLevelToAdd = UtilityFunctions
                    .intRandomBetween(minUnitsSubLevelToAdd, maxUnitsSubLevelToAdd);
            int numberOdUnitsSubLevelWasGained = 0;

            ArrayList<Unit> partyUnits = new ArrayList<>();
            for (UnitPosition unitPosition: party){
                if (unitPosition.unit != null && unitPosition.unit.canGainExperience()){
                    partyUnits.add(unitPosition.unit);
                }
            }

            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            while (numberOdUnitsSubLevelWasGained < numberOfUnitsSubLevelToAdd
                    && !partyUnits.isEmpty()) {
                infiniteCycleDetector.iterate();

                int index = UtilityFunctions.intRandomBetween(0, partyUnits.size() - 1);
                int subLevelsToGain = UtilityFunctions.intRandomBetween(minSubLevelToAdd, maxSubLevelToAdd);
                for (int i = 0; i < subLevelsToGain; i++) {
                    partyUnits.get(index).subLevelPromotion(true);
                }
                partyUnits.remove(index);
                numberOdUnitsSubLevelWasGained++;
            }
        }

        protected void setRandomUnitsToCurrentHireList(ArrayList<String> possibleUnitClasses, int hireUnitsQuantity){
            ArrayList<Unit> hireUnitsList = new ArrayList<>();
            int hireUnitsSet = 0;
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();
            // Each chosen class is removed from the caller's list, so no class is hired twice and
            // the caller's list shrinks. A class that fails to load stays in the list and can be
            // drawn again. If fewer classes than hireUnitsQuantity exist, the loop stops when the
            // list is empty.
            while (hireUnitsSet != hireUnitsQuantity && !possibleUnitClasses.isEmpty()) {
                infiniteCycleDetector.iterate();

                int unitRandomizer = (int) (Math.random() * (possibleUnitClasses.size()));
                try {
                    Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.unit.units." + possibleUnitClasses.get(unitRandomizer));
                    Class[] paramTypes = new Class[0];
                    Constructor<?> constructor = cls.getConstructor(paramTypes);
                    Unit unit = (Unit) constructor.newInstance();
                    hireUnitsList.add(unit);
                    possibleUnitClasses.remove(unitRandomizer);
                    hireUnitsSet++;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Order the list so that small units come in pairs and an odd small unit is placed last
            ArrayList<Unit> sortedHireUnitsList = new ArrayList<>();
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

            int sortedBigUnits = 0;
            int sortedSmallUnits = 0;
            int unitsToSort = hireUnitsList.size();
            boolean secondUnitNeeded = false;
            InfiniteCycleDetector infiniteCycleDetector1 = new InfiniteCycleDetector();
            // Units are moved from hireUnitsList into sortedHireUnitsList over repeated passes.
            // Big units (size 2) are taken as they come, and small units (size 1) are taken in
            // pairs. When the small count is odd, the last small unit waits until every big unit
            // is placed. Example: S1,B1,S2,S3 ends as S1,S2,B1,S3. Every unit must have size 1 or
            // 2, or it is never removed and the loop cannot end.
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
            // Appends to the list chosen by setActiveHirePartyAndInitialParameters, which must be
            // called first. Existing entries are kept.
            currentHireUnitsList.addAll(sortedHireUnitsList);
        }

    protected void setActiveItemsForSale(int shopIndex) {
            randomizePriceCoefficient(0.4F, 0.6F);
            // Each bag is created once per index and reused afterwards.
            if (storedItemBags[shopIndex] == null){
                storedItemBags[shopIndex] = new ItemsBag();
            }
            currentItemsForSale = storedItemBags[shopIndex];
        }

        protected void setActiveHirePartyAndInitialParameters(int hirePartyIndex) {
            // Resets the price coefficient to 0 whenever a hire party is activated.
            priceCoefficient = 0;
            if (storedHireUnitsLists[hirePartyIndex] == null){
                storedHireUnitsLists[hirePartyIndex] = new ArrayList<>();
            }
            currentHireUnitsList = storedHireUnitsLists[hirePartyIndex];
        }

        /**
         * Every potion class is instantiated to read its fields, and classes that fail to load are
         * left out. Null arguments disable a filter, and level bounds are inclusive.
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

                    // A non-null empty array matches no class, so the result is empty.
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
                    // Besides the filters, only artifacts that can be found accidentally are
                    // returned. Level bounds are inclusive.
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
    }
