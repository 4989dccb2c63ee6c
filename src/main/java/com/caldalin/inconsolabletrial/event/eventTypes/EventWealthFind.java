/*
 * Base for wealth finds: it sets the event type, image and unsafe parameters and always adds a
 * PathBy option, while the other options here are public inner classes that subclasses can offer.
 * Reward options draw on standardGain, which gives gold plus a 60 percent chance of one treasure
 * artifact, or call the gold and treasure gains directly. Fight and a failed TryToRunAway both go
 * through initiateBattleConsequences, which is empty here.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.item.Item;

public abstract class EventWealthFind extends Event {

    protected void initiateWealthFindParameters() {

        type = EventMap.EventType.wealth;
        initialPlaceImagePath = "events/EventWealthFind.jpg";
        initiateUnSafeEventParameters();
        eventOptions.add(new PathBy());

    }

    protected void standardGain() {
        gainGold(1.0f, null);
        if (Math.random() < 0.6) {
            gainArtifacts(null, new Item.SubType[] {Item.SubType.Treasure}, 1);
        }
    }

    /**
     * Has no effect in this class, so Fight and a failed escape lead to a battle only where a
     * subclass overrides it.
     */
    protected void initiateBattleConsequences() {

    }

    public class Fight extends EventOption {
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

    public class TryToRunAway extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to leave without a battle";
            optionTextRU = "Попробовать уйти, избежав битвы";
        }

        @Override
        public void consequence() {
            // Even odds of leaving; on failure the player's units are shuffled before the battle
            // hook runs.
            if (Math.random() < 0.5) {
                endingOptionTextEN = "You managed to leave";
                endingOptionTextRU = "Вам удалось уйти";
            } else {
                endingOptionTextEN = "You did not manage to leave";
                endingOptionTextRU = "Вам не удалось уйти";
                randomizeUnitsPositions(EffectedParty.playersParty);
                initiateBattleConsequences();
            }
        }
    }

    public class ExplorePileOfGarbage extends EventOption {

        /**
         * The available flag lets a subclass list the option while keeping it unavailable.
         */
        public ExplorePileOfGarbage(boolean available) {
            this.available = available;
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Explore the pile of garbage";
            optionTextRU = "Обследовать кучу мусора";
        }

        @Override
        public void consequence() {
            // The other 90 percent of searches yield the standard gain.
            if (Math.random() < 0.1) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else {
                endingOptionTextEN = "You found some values";
                endingOptionTextRU = "Вы нашли кое-какие ценности";
                standardGain();
            }
        }
    }

    public class ExploreChest extends EventOption {

        public ExploreChest(boolean available) {
            this.available = available;
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Open the chest";
            optionTextRU = "Открыть сундук";
        }

        @Override
        public void consequence() {

            // One draw is split into bands so the outcomes exclude each other: below 0.2 the chest
            // is locked (20 percent), 0.2 to 0.35 is a trap with nothing gained (15), 0.35 to 0.5
            // is a trap plus gold at 1.7 (15), and the remaining 50 percent gives gold at 1.3 plus
            // one treasure artifact.
            double random = Math.random();

            if (random < 0.2) {
                endingOptionTextEN = "The chest is locked. You could not open it";
                endingOptionTextRU = "Сундук оказался запертым. Вам не удалось открыть его";
            } else if (random < 0.35) {
                endingOptionTextEN = "When the chest opened, a trap was triggered. All of its content was destroyed";
                endingOptionTextRU = "При открытии сундука сработала ловушка. При этом все его содержимое было уничтожено";
                // Trap damage scales with level: at level 2 the damage bounds are 30 and 45.
                absoluteDamageRandomUnits(EffectedParty.playersParty, 2, 3, (level + 1) * 10, (level + 1) * 15);
            } else if (random < 0.5) {
                endingOptionTextEN = "When the chest opened, a trap was triggered";
                endingOptionTextRU = "При открытии сундука сработала ловушка";
                absoluteDamageRandomUnits(EffectedParty.playersParty, 2, 3, (level + 1) * 10, (level + 1) * 15);
                gainGold(1.7f, null);
            } else {
                endingOptionTextEN = "The chest opened without any trouble";
                endingOptionTextRU = "Сундук открылся без каких либо затруднений";
                gainGold(1.3f, null);
                gainArtifacts(null, new Item.SubType[] {Item.SubType.Treasure}, 1);
            }

        }

    }

}
