/*
 * Builds a level 0 wealth-find event whose single Investigate option leads to three sub-options. A
 * coin flip at setup chooses whether the chest or the garbage pile is the real find, and both the
 * sub-options and Investigate's text follow that choice.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthFind;

public class EventId180WealthFindLevel0 extends EventWealthFind {
    private enum Developments {
        chest,
        pileOfGarbage
    }

    /**
     * Set once per event setup, in both branches, and read by Investigate's switch.
     */
    private Developments development;

    @Override
    protected void initiateEventParameters() {
        id = 180;
        level = 0;
        nameEN = "Abandoned house";
        nameRU = "Заброшенный дом";
        eventMainTextEN = "You see an abandoned house";
        eventMainTextRU = "Вы видите заброшенный дом";
        // Even 50/50 split. It runs before any option is created, so the value is already set for
        // Investigate's switch, where a null enum would throw NullPointerException.
        if (Math.random() < 0.5) {
            development = Developments.chest;
        } else {
            development = Developments.pileOfGarbage;
        }
        eventOptions.add(new Investigate());
        // get(size - 1) is the Investigate just added, so these three become its sub-options. Each
        // boolean is true only for the sub-option that matches the chosen development.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ExploreChest(development == Developments.chest));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ExplorePileOfGarbage
                (development == Developments.pileOfGarbage));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Leave());
        initiateWealthFindParameters();
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Explore the house";
            optionTextRU = "Обследовать дом";
            switch (development) {
                case chest:
                    mainTextEN = "You see a chest in the corner of the room, probably there is something valuable in it";
                    mainTextRU = "Вы видите сундук в углу комнаты, вероятно в нем есть что-то ценное";
                    break;
                case pileOfGarbage:
                    mainTextEN = "You see a pile of garbage in the middle of the room, perhaps there is something " +
                            "valuable in it";
                    mainTextRU = "Вы видите кучу мусора посреди комнаты, возможно в ней есть что-то ценное";
                    break;
            }
        }
    }
}
