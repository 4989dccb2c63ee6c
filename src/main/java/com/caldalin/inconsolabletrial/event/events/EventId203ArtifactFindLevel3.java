/*
 * Sets up a level 3 artifact find at a stone maze with one Investigate option that rolls once and
 * sets bilingual ending text for one of three outcomes.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactFind;

public class EventId203ArtifactFindLevel3 extends EventArtifactFind {
    @Override
    protected void initiateEventParameters() {
        id=203;
        level = 3;
        nameEN = "Maze";
        nameRU = "Лабиринт";
        eventMainTextEN = "You see a stone maze";
        eventMainTextRU = "Вы видите каменный лабиринт";
        eventOptions.add(new Investigate());
        initiateArtifactFindParameters();
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Examine the maze";
            optionTextRU = "Обследовать лабиринт";
        }

        @Override
        public void consequence() {
            // Rolls split as 10% nothing, 10% food plus gain and 80% plain gain.
            double chance = Math.random();
            if (chance < 0.1) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else if (chance < 0.2) {
                endingOptionTextEN = "You found some valuables";
                endingOptionTextRU = "Вам удалось найти кое-какие ценности";
                // This branch shows the same text as the last one but also calls gainFood with
                // 0.5f and null before standardGain.
                gainFood(0.5f, null);
                standardGain();
            } else {
                endingOptionTextEN = "You found some valuables";
                endingOptionTextRU = "Вам удалось найти кое-какие ценности";
                standardGain();
            }
        }
    }
}
