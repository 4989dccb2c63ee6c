/*
 * Defines a level 2 wealth-find event where diving for a sunken chest draws one random number into
 * five outcomes. standardGain runs in three of them, two of those after a penalty to the player's
 * party.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthFind;

public class EventId182WealthFindLevel2 extends EventWealthFind {
    @Override
    protected void initiateEventParameters() {
        id = 182;
        level = 2;
        nameEN = "Sunken treasures";
        nameRU = "Затонувшие сокровища";
        eventMainTextEN = "You came across a small pond. On its bottom you distinguish something that looks like a " +
                "chest";
        eventMainTextRU = "Вы наткнулись на небольшой водоем. На его дне вы различаете нечто похожее на сундук";
        eventOptions.add(new Investigate());
        initiateWealthFindParameters();
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Dive into the water";
            optionTextRU = "Нырнуть в воду";
        }

        @Override
        public void consequence() {
            // Branch ranges: below 0.1 nothing (10%), 0.1 to 0.2 one unit slain with no gain
            // (10%), 0.2 to 0.35 damage plus gain (15%), 0.35 to 0.5 bleeding plus gain (15%), 0.5
            // and up gain only (50%).
            double random = Math.random();
            if (random < 0.1) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else if (random < 0.2) {
                endingOptionTextEN = "You overestimated your strength and drowned";
                endingOptionTextRU = "Вы переоценили свои силы и утонули";
                // The drowning branch calls no standardGain, so it is the only outcome that costs
                // a unit and yields nothing.
                slayRandomUnits(EffectedParty.playersParty, 1, 1);
            } else if (random < 0.35) {
                endingOptionTextEN = "You managed to get the treasure but you got hurt";
                endingOptionTextRU = "Вам удалось достать сокровище но вы поранились";
                // At level 2 the last two arguments are (2+1)*10 = 30 and (2+1)*15 = 45.
                absoluteDamageRandomUnits(EffectedParty.playersParty, 2, 3, (level + 1) * 10, (level + 1) * 15);
                standardGain();
            } else if (random < 0.5) {
                endingOptionTextEN = "You managed to get the treasure but you got hurt";
                endingOptionTextRU = "Вам удалось достать сокровище но вы поранились";
                // Both value pairs scale with level; at level 2 each pair is 15 and 30.
                addBleedingStatusesToUnits(EffectedParty.playersParty, 1, 3, 2, 3, (level + 1) * 5, (level + 1) * 10,
                        (level + 1) * 5, (level + 1) * 10);
                standardGain();
            } else {
                endingOptionTextEN = "You managed to get the treasure without problems";
                endingOptionTextRU = "Вам удалось достать сокровища без проблем";
                standardGain();
            }
        }
    }
}
