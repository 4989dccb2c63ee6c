/*
 * Sets up a level 0 artifact find at a grave with a single Investigate option, added before
 * initiateArtifactFindParameters runs. The option rolls once and sets bilingual ending text for
 * one of three outcomes, two of which end in standardGain.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactFind;

public class EventId200ArtifactFindLevel0 extends EventArtifactFind {
    @Override
    protected void initiateEventParameters() {
        id=200;
        level = 0;
        nameEN = "Grave";
        nameRU = "Могила";
        eventMainTextEN = "You see the grave. Under the gravestone, it seems, there are some things";
        eventMainTextRU = "Вы видите могилу. Под могильной плитой, похоже, есть какие то вещи";
        eventOptions.add(new Investigate());
        initiateArtifactFindParameters();
    }

    private class Investigate extends EventOption {

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Inspect the grave";
            optionTextRU = "Осмотреть могилу";
        }

        @Override
        public void consequence() {
            // Rolls split as 10% nothing, 20% fear plus gain and 70% plain gain; a roll of 0.25
            // fails the first test and lands in the fear branch.
            double chance = Math.random();
            if (chance < 0.1) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else if (chance < 0.3) {
                endingOptionTextEN = "It seems to you like someone is moving underground";
                endingOptionTextRU = "Вам кажется как будто кто то шевелиться под землей";
                // Fear statuses go on the player's party first, and standardGain still follows, so
                // this branch reaches the same gain as the plain one.
                addFearStatusesToUnits(Event.EffectedParty.playersParty, 1, 2, 1, 2);
                standardGain();
            } else {
                endingOptionTextEN = "You found some valuables";
                endingOptionTextRU = "Вам удалось найти кое-какие ценности";
                standardGain();
            }
        }
    }
}
