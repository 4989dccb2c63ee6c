/*
 * Builds a level-4 swamp event where the player either searches the bushes or passes by, with the
 * medusa race passed to initiateWealthEncounterParameters. The search makes one roll that leads to
 * nothing, to a gain or to a fight.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId194WealthEncounterLevel4 extends EventWealthEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 194;
        level = 4;
        nameEN = "Rotten swamp";
        nameRU = "Гнилое болото";
        eventMainTextEN = "You see a smelly swamp in the distance. It seems that something glimmers in the bush in that side";
        eventMainTextRU = "Вы видите невдалеке вонючее болото. Похоже что-то поблескивает в кустарнике в той стороне";
        eventOptions.add(new Investigate());
        eventOptions.add(new PathBy());
        initiateWealthEncounterParameters(Unit.Race.Medusa);
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "See if there is anything valuable there";
            optionTextRU = "Посмотреть есть ли там что-то ценное";
        }

        @Override
        public void consequence() {
            // One roll in [0, 1) picks the outcome: below 0.05 (5%) gives nothing, 0.05 to 0.2
            // (15%) gives the standard gain, and the remaining 80% starts a battle. A search is
            // therefore sixteen times as likely to end in a fight as to find nothing.
            double random = Math.random();
            if (random < 0.05) {
                endingOptionTextEN = "You did not find anything valuable";
                endingOptionTextRU = "Вы не нашли ничего ценного";
            } else if (random < 0.2) {
                endingOptionTextEN = "You found some valuables";
                endingOptionTextRU = "Вам удалось найти кое-какие ценности";
                standardGain();
            } else {
                endingOptionTextEN = "You survey the swamp. Suddenly you hear a terrible howl. It seems like the enemy is very close and you need to prepare for the battle";
                endingOptionTextRU = "Вы обследуете болото. Внезапно до вас доноситься ужасный вой. Похоже врагу совсем рядом и нужно готовиться к битве";
                // Unlike the mine and fortress ambushes, battlePlanningAvailable is not touched
                // here before the battle starts.
                initiateBattleConsequences();
            }
        }
    }
}
