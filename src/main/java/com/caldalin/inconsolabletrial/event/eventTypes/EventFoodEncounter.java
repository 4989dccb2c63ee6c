/*
 * Food event with a party of one race. Every option either ends at once or falls into
 * initiateBattleConsequences, which Attack always uses and which Steal, JoinFeast and Intimidation
 * use when their roll fails. The race stored by initiateFoodEncounterParameters is read only
 * there, when the enemy party is built, so it must be set before any consequence runs. Food gains
 * come either through standardGain or as direct gainFood calls with smaller factors.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

/**
 * Food encounter with a party of one race. Subclasses call initiateFoodEncounterParameters first
 * and then add their own options, shared ones included.
 */
public abstract class EventFoodEncounter extends Event {
    /**
     * Null until initiateFoodEncounterParameters runs; the battle party is built from this race
     * alone.
     */
    private Unit.Race race;

    /**
     * The food type set here is what EventMapGenerator.getEventsLevels reads to list this event's
     * level among the food events.
     */
    protected void initiateFoodEncounterParameters(Unit.Race race) {
        this.race = race;
        this.type = EventMap.EventType.food;
        initialPlaceImagePath = "events/EventFoodEncounter.jpg";
        initiateUnSafeEventParameters();
    }

    /**
     * Shared by Attack and by each failed roll. Its net loot odds per battle are 0.2 × 0.8 = 0.16
     * for artifacts and 0.2 × 0.2 = 0.04 for potions. Food, the battle screen and reusable = false
     * follow in every case.
     */
    protected void initiateBattleConsequences() {
        setPartyWithUnits(new Unit.Race[]{race});
        // 20% chance of extra loot: 80% artifacts and 20% potions within it. Food is always gained.
        if (Math.random() < 0.2) {
            if (Math.random() < 0.8) gainArtifacts(null, null, null);
            else gainPotions(null, false);
        }
        standardGain();
        eventEndScreen = Screen.Types.BattleScreen;
        reusable = false;
    }

    /**
     * Full food factor 1.0, used by the battle and by a successful intimidation. An override
     * changes both paths but not the 0.6 of stealing or the 0.5 of the feast, which call gainFood
     * directly.
     */
    protected void standardGain() {
        gainFood(1.0f, null);
    }

    public class Attack extends Event.EventOption {
        public Attack() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        @Override
        public void consequence() {
            // No roll here: the battle always follows.
            initiateBattleConsequences();
        }
    }

    public class TryToMakeDeal extends Event.EventOption {
        public TryToMakeDeal() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to buy some food";
            optionTextRU = "Попробовать купить немного еды";
        }

        @Override
        public void consequence() {
            // 75% of attempts open the shop; a refusal ends the event with nothing lost.
            if (Math.random() < 0.75) {
                setActiveItemsForSale(0);
                // The price coefficient is drawn again on every successful attempt, even when the
                // food stock from an earlier visit is kept.
                randomizePriceCoefficient(0.75f, 0.85f);
                // Food stock is built only on the first successful visit.
                if (optionNeedsRefresh) {
                    optionNeedsRefresh = false;
                    setFoodShopParameters(null);
                }
                buyFoodAvailable = true;
                eventEndScreen = Screen.Types.ItemShopScreen;
            } else {
                endingOptionTextEN = "They refused to deal with you";
                endingOptionTextRU = "С вами отказались иметь дело";
            }
        }
    }

    public class Steal extends Event.EventOption {
        public Steal() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to steal some food";
            optionTextRU = "Попробовать украсть немного еды";
            // Burglars succeed at 0.5, other classes at 0.25.
            chanceOfSuccess = InconsolableTrial.instance.unitParties.getPlayersHero().unitClass == Unit.UnitClass.Burglar ?
                    0.5f : 0.25f;
        }

        @Override
        public void consequence() {
            // A failed steal leads to the same battle as Attack, loot chance included. With the
            // 0.25 rate, three of four non-Burglar attempts fight.
            if (Math.random() < chanceOfSuccess) {
                endingOptionTextEN = "You managed to steal unnoticed";
                endingOptionTextRU = "Вам удалось незаметно совершить кражу";
                // 0.6 against the battle's 1.0, without a fight.
                gainFood(0.6f, null);
            } else {
                endingOptionTextEN = "You were caught stealing, it seems like a battle can not be avoided";
                endingOptionTextRU = "Вас поймали на краже, похоже битвы не избежать";
                initiateBattleConsequences();
            }
        }
    }

    public class JoinFeast extends Event.EventOption {
        public JoinFeast() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Ask to join the feast";
            optionTextRU = "Попроситься присоединиться к пиру";
        }

        @Override
        public void consequence() {
            // 60% the hosts share their table: some food and healing. Otherwise a battle.
            if (Math.random() < 0.6) {
                endingOptionTextEN = "The hosts invited you to the table";
                endingOptionTextRU = "Хозяева пригласили вас к столу";
                gainFood(0.5f, null);
                // Only this branch heals. A refused guest fights the same battle as Attack.
                percentHealRandomUnits(2, 4, 0.2f, 0.4f);
            } else {
                endingOptionTextEN = "The hosts do not like uninvited guests";
                endingOptionTextRU = "Хозяева не любят незваных гостей";
                initiateBattleConsequences();
            }
        }
    }

    public class Intimidation extends Event.EventOption {
        public Intimidation() {
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Demand to share the food";
            optionTextRU = "Потребовать поделиться едой";
        }

        @Override
        public void consequence() {
            // 60% success gives the battle's food without a fight; the other 40% leads to battle.
            if (Math.random() < 0.6) {
                endingOptionTextEN = "You managed to intimidate the enemies";
                endingOptionTextRU = "Вам удалось запугать врагов";
                // The successful intimidation clears reusable, as a battle does. A successful
                // steal or feast does not set it.
                reusable = false;
                standardGain();
            } else {
                endingOptionTextEN = "Your pathetic attempts to look awesome did not impress your enemies";
                endingOptionTextRU = "Ваши жалкие попытки выглядеть грозно не впечатлили врагов";
                initiateBattleConsequences();
            }
        }
    }
}
