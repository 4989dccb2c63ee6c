/*
 * Defines a level 1 wealth-find event with one search option; its consequence draws a single
 * random number to pick among four outcomes.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthFind;

public class EventId181WealthFindLevel1 extends EventWealthFind {
    @Override
    protected void initiateEventParameters() {
        id = 181;
        level = 1;
        nameEN = "Gnoll corpse";
        nameRU = "Труп гнолла";
        eventMainTextEN = "You see a gnoll corpse";
        eventMainTextRU = "Вы видите труп гнолла";
        eventOptions.add(new Investigate());
        initiateWealthFindParameters();
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Search the corpse";
            optionTextRU = "Обыскать труп";
        }

        @Override
        public void consequence() {
            // One draw decides the branch: below 0.1 nothing (10%), 0.1 to 0.2 a
            // heal-between-moves reduction plus gain (10%), 0.2 to 0.3 poison plus gain (10%),
            // otherwise gain only (70%); only the first branch skips standardGain.
            double random = Math.random();
            if (random < 0.1) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else if (random < 0.2) {
                endingOptionTextEN = "A terrible stench undermines the morale of your party";
                endingOptionTextRU = "Страшное зловоние подрывает боевой дух вашего отряда";
                addHealBetweenMovesReductionStatus(3, 5, 0.1f, 0.2f);
                standardGain();
            } else if (random < 0.3) {
                endingOptionTextEN = "You feel a terrible stench and you begin to feel unwell";
                endingOptionTextRU = "Вы ощущаете страшное зловоние и вам начинает нездоровиться";
                // The last two arguments scale with level: at level 1 they are (1+1)*5 = 10 and
                // (1+1)*7 = 14.
                addPoisonStatusesToUnits(EffectedParty.playersParty, 2, 3, 1, 2, (level + 1) * 5, (level + 1) * 7);
                standardGain();
            } else {
                endingOptionTextEN = "You found some valuables";
                endingOptionTextRU = "Вам удалось найти кое-какие ценности";
                standardGain();
            }
        }
    }
}
