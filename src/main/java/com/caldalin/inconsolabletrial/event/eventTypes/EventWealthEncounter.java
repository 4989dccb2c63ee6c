/*
 * Base for wealth encounters with a party of one race, where the attack, trade and intimidation
 * choices lead to a battle, a discounted item shop or loot. initiateWealthEncounterParameters must
 * be called first, since it stores the race that the battle consequences later use to build the
 * enemy party. Attack and a failed intimidation share initiateBattleConsequences, which grants the
 * loot and marks the event as not reusable.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.unit.Unit;

public abstract class EventWealthEncounter extends Event {

    private Unit.Race race;

    protected void initiateWealthEncounterParameters(Unit.Race race) {

        this.race = race;
        type = EventMap.EventType.wealth;
        initialPlaceImagePath = "events/EventWealthEncounter.jpg";

        initiateUnSafeEventParameters();

    }

    protected void initiateBattleConsequences() {
        setPartyWithUnits(new Unit.Race[]{race});
        // Bonus loot has a 20 percent overall chance, split 80/20, so artifacts come with about 16
        // percent of battles and potions with about 4 percent; the gold from standardGain is added
        // every time.
        if (Math.random() < 0.2) {
            if (Math.random() < 0.8) {
                gainArtifacts(null, null, null);
            } else {
                gainPotions(null, false);
            }
        }
        standardGain();
        eventEndScreen = Screen.Types.BattleScreen;
        reusable = false;
    }

    protected void standardGain() {
        gainGold(1.0f, null);
    }

    public class Attack extends EventOption {
        public Attack() {
        }
        public Attack(boolean available) {
            this.available = available;
        }
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }
        @Override
        public void consequence() {
            initiateBattleConsequences();
        }
    }

    public class Trade extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Trade";
            optionTextRU = "Торговать";
        }
        @Override
        public void consequence() {
            setActiveItemsForSale(0);
            // The price coefficient is rerolled between 0.75 and 0.85 on every visit, but the
            // stock is rebuilt only while the refresh flag is set. Clearing the flag keeps the
            // same artifacts, from level 0 up to the event level, on later visits.
            randomizePriceCoefficient(0.75f, 0.85f);
            if (optionNeedsRefresh) {
                optionNeedsRefresh = false;
                int minLevel = 0;
                int maxLevel = level;
                setArtifactsToSell(null, null, minLevel, maxLevel);
            }
            eventEndScreen = Screen.Types.ItemShopScreen;
        }
    }

    public class Intimidation extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Threaten to extradite criminals to the authorities";
            optionTextRU = "Угрожать выдать преступников властям";
        }

        @Override
        public void consequence() {
            // A 60 percent chance to avoid battle and take the standard gold gain, which ends the
            // event's reuse; otherwise it plays out like Attack.
            if (Math.random() < 0.6) {
                endingOptionTextEN = "You managed to intimidate the enemies";
                endingOptionTextRU = "Вам удалось запугать врагов";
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
