package com.caldalin.inconsolabletrial.event;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.exceptions.InadmissibleEventMapException;
import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.ItemsBag;
import com.caldalin.inconsolabletrial.item.Potion;
import com.caldalin.inconsolabletrial.item.potions.PotionId1HealingPotion;
import com.caldalin.inconsolabletrial.item.potions.PotionId3ResurrectionPotion;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersEventMap;
import com.caldalin.inconsolabletrial.parameters.ParametersParty;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

public abstract class Event implements Serializable {
    public String nameRU, nameEN;
    public int level;
    public EventMap.EventType type;
    public float priceCoefficient;
    public boolean exitFromReusableEvent;
    public ItemsBag currentItemsForSale;
    public boolean reusable = false;
    public boolean eventNeedsRefresh = true;
    public int foodPrice = 0;
    public int foodAmount = 0;

    abstract protected void initiateEventParameters();

    public ArrayList<EventOption> eventOptions = new ArrayList<>();

    protected void setPotionsToSell(Potion.PotionClass[] potionClasses, boolean noLevelLimit) {
        // The previous stock is cleared, so each call replaces the assortment rather than adding
        // to it.
        currentItemsForSale.clear();
        ArrayList<String> filteredPotionsClasses = filterPotionsUsingEventLevel(potionClasses, noLevelLimit);
        int itemsClassQuantity = UtilityFunctions.intRandomBetween(3, 6);
        randomizeItemsForSale(filteredPotionsClasses, itemsClassQuantity, 1, 4);
        // Half the time, healing and resurrection potions are added on top of the random
        // selection.
        if (Math.random() < 0.5) {
            currentItemsForSale.addItemInTheBag(new PotionId1HealingPotion(), UtilityFunctions.intRandomBetween(1, 3));
            currentItemsForSale.addItemInTheBag(new PotionId3ResurrectionPotion(), UtilityFunctions.intRandomBetween(1, 2));
        }
    }

    protected void setArtifactsToSell(Artifact.ClassRequirement[] classRequirement, Item.SubType[] subTypes, Integer minLevelRequirement, Integer maxLevelRequirement) {
        currentItemsForSale.clear();
        // A null subTypes means every subtype except Treasure.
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

    protected void setFoodShopParameters(Integer multiplier) {
        if (multiplier == null) {
            // With no multiplier, the event level plus one is used and then capped at 7. For
            // example, level 2 gives 60 to 90 food at price 10, and any level of 7 or more gives
            // 140 to 210.
            multiplier = level + 1;
        }
        multiplier = getAcceptableEventLevelForResourcesChange(multiplier);
        foodPrice = 10;
        foodAmount = UtilityFunctions.intRandomBetween(20 * multiplier, 30 * multiplier);
    }

    protected void gainRandomBonus(float chanceToGetBonus) {
        // Given a bonus, the odds are 40% gold, 40% food, 10% artifacts and 10% potions.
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

    protected void getFame(float chanceToGetFame) {
        if (Math.random() < chanceToGetFame) {
            gainFame(1f);
        }
    }

    /**
     * Lower bound is 2 below level 3, 3 for levels 3 and 4, and 4 from level 5 up.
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
     * Upper bound is 4 below level 3, 5 for levels 3 and 4, and 6 from level 5 up.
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

    protected ArrayList<Unit.Race> getAvailableRacesSafe(int eventLevel, Unit.Race[] legalRaces, Unit.Race[] illegalRaces) {
        ArrayList<Unit.Race> races = new ArrayList<>();
        int level = eventLevel;
        // Searches downward from eventLevel to 0 first, then upward to 8, so a race nearest below
        // the level is preferred over one above it. The result is still empty if no level from 0
        // to 8 yields a race.
        while (level >= 0 && races.isEmpty()) {
            races.clear();
            races = getAvailableRaces(level, legalRaces, illegalRaces);
            level--;
        }
        level = eventLevel;
        while (level <= 8 && races.isEmpty()) {
            races.clear();
            races = getAvailableRaces(level, legalRaces, illegalRaces);
            level++;
        }
        return races;
    }

    private ArrayList<Unit.Race> getAvailableRaces(int eventLevel, Unit.Race[] legalRaces, Unit.Race[] illegalRaces) {
        ArrayList<Unit.Race> races = new ArrayList<>();
        // Unique races are never offered here; a race qualifies when eventLevel lies inside its
        // inclusive [min, max] bounds.
        for (Map.Entry s : GameGlobalParameters.unitRaceLevelBounds.entrySet()) {
            if (s.getKey() != Unit.Race.Unique) {
                int[] levelBounds = (int[]) s.getValue();
                if (eventLevel >= levelBounds[0] && eventLevel <= levelBounds[1]) {
                    races.add((Unit.Race) s.getKey());
                }
            }
        }
        if (legalRaces != null) {
            // The result keeps the order of legalRaces, not the map's order, and drops legal races
            // outside the level bounds.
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

    protected Unit.Race getRandomAvailableRace(int eventLevel, Unit.Race[] legalRaces, Unit.Race[] illegalRaces) {
        ArrayList<Unit.Race> races = getAvailableRacesSafe(eventLevel, legalRaces, illegalRaces);
        // Expects a non-empty list from the safe lookup; with an empty list the computed index is
        // out of range.
        return races.get(UtilityFunctions.intRandomBetween(0, races.size() - 1));
    }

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

    public class PathBy extends EventOption {
        public PathBy() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Pass by";
            optionTextRU = "Пройти мимо";
        }
    }

    public class ExitOption extends EventOption {
        public ExitOption() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Exit";
            optionTextRU = "Выход";
        }
    }

    public float calculateShopBuyCoefficient(ParametersParty parametersParty, int positionLevel) {
        float floatValue;
        if (parametersParty.fameThresholdReached(positionLevel)) {
            int reputationCoefficient = UtilityFunctions.intRandomBetween(60, 90);
            // The reputation term is negative, so enough fame lowers the price. For example,
            // reputation 300 with coefficient 75 gives 4 * -0.1 / 2 = -0.2, so priceCoefficient
            // 0.5 gives 1.3 instead of 1.5.
            float additionalCoefficient = parametersParty.currentReputation / reputationCoefficient * -0.1f / 2;
            // The result is clamped to [1.1, 5], so buying always costs more than the base price.
            floatValue = UtilityFunctions.checkNumberBorders(priceCoefficient + 1 + additionalCoefficient, 1.1f, 5f);
        } else {
            floatValue = UtilityFunctions.checkNumberBorders(priceCoefficient + 1, 1.1f, 5f);
        }
        return floatValue;
    }

    /**
     * Only the upper end is capped, at 7; lower values pass through unchanged.
     */
    public static int getAcceptableEventLevelForResourcesChange(int level) {
        if (level > 7) {
            level = 7;
        }
        return level;
    }

    private class FurtherOption extends EventOption {
        private FurtherOption() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Further";
            optionTextRU = "Далее";
        }
    }

    private class TownTravelSubOption extends EventOption {
        private int relocationCost;
        private EventMap.EventMapPosition townPosition;

        public TownTravelSubOption(EventMap.EventMapPosition townPosition) {
            super();
            this.townPosition = townPosition;
        }

        @Override
        protected void initiateOptionParameters() throws InadmissibleEventMapException {
            EventMap.EventMapPosition currentPartyPosition = InconsolableTrial.instance.parametersEventMap.currentPartyPosition;
            // This is the Manhattan distance on the map grid. For example, a town 2 columns and 1
            // row away on a second map costs 3 * 200 = 600 gold.
            int distance = Math.abs(townPosition.mapPositionX - currentPartyPosition.mapPositionX) + Math.abs(townPosition.mapPositionY - currentPartyPosition.mapPositionY);
            switch (InconsolableTrial.instance.parametersEventMap.currentEventMap.type) {
                case initial:
                    relocationCost = distance * 75;
                    break;
                case second:
                    relocationCost = distance * 200;
                    break;
                case third:
                    relocationCost = distance * 500;
                    break;
                default:
                    throw new InadmissibleEventMapException();
            }
            optionTextEN = "Relocation to " + townPosition.event.nameEN.toLowerCase() + " for " + relocationCost + " gold";
            optionTextRU = "Переместиться в " + townPosition.event.nameRU.toLowerCase() + " за " + relocationCost + " золота";
        }

        @Override
        public void consequence() {
            // relocationCost is set in initiateOptionParameters, which TownTravel calls right
            // after creating this option. Gold is deducted only when the party can pay the full
            // amount.
            if (InconsolableTrial.instance.parametersParty.currentGold >= relocationCost) {
                endingOptionTextEN = "You relocate in " + townPosition.event.nameEN.toLowerCase();
                endingOptionTextRU = "Вы перемещаетесь в " + townPosition.event.nameRU.toLowerCase();
                // This flag must be set before currentEvent is reassigned below, so that it marks
                // the event being left.
                if (InconsolableTrial.instance.parametersEventMap.currentEvent.reusable) {
                    InconsolableTrial.instance.parametersEventMap.currentEvent.eventNeedsRefresh = true;
                }
                Event.this.changePartyGoldAmount(-relocationCost);
                InconsolableTrial.instance.parametersEventMap.currentPartyPosition = townPosition;
                InconsolableTrial.instance.parametersEventMap.currentEvent = townPosition.event;
                // This sets the flag on the enclosing event, the one that offered the option.
                Event.this.exitFromReusableEvent = true;
            } else {
                endingOptionTextEN = "You don't have enough gold";
                endingOptionTextRU = "У вас недостаточно золота";
            }
        }
    }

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
            // The destination list is rebuilt on every call, and the option stays unavailable
            // unless at least one destination is found.
            eventOptions.clear();
            ParametersEventMap parametersEventMap = InconsolableTrial.instance.parametersEventMap;
            // Assumes the current map's positions array is at least 12 by 7.
            for (int i = 0; i < 12; i++) {
                for (int j = 0; j < 7; j++) {
                    EventMap.EventMapPosition position = parametersEventMap.currentEventMap.positions[i][j];
                    if (position.visited) {
                        if (position.event != null) {
                            if (position.event != parametersEventMap.currentEvent) {
                                // Only visited towns and capitals other than the current event can
                                // be chosen as destinations.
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
}
