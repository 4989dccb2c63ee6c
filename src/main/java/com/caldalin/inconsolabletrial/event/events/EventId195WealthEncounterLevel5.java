/*
 * Builds a level-5 storm event with a search option and a pass-by option, using the elemental race
 * for the wealth-encounter setup. The search makes a single random roll. It leads to nothing, to
 * gold, to gold paid for with damage to the player's party, or to a battle. The damage arguments
 * are multiples of level, so they grow with the event's level.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId195WealthEncounterLevel5 extends EventWealthEncounter {
    @Override
    protected void initiateEventParameters() {
        id = 195;
        level = 5;
        nameEN = "Storm";
        nameRU = "Шторм";
        eventMainTextEN = "A terrible storm rages on the plain, but it seems to you that you should not bypass it";
        eventMainTextRU = "Страшный шторм бушует на равнине, но вам кажется, что не стоит обходить его стороной";
        eventOptions.add(new Investigate());
        eventOptions.add(new PathBy());
        initiateWealthEncounterParameters(Unit.Race.Elemental);
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "See if there is anything valuable there";
            optionTextRU = "Посмотреть есть ли там что-то ценное";
        }

        @Override
        public void consequence() {
            // The bands on one roll are: below 0.05 (5%) no effect, 0.05 to 0.2 (15%) gain only,
            // 0.2 to 0.5 (30%) damage then gain, and the remaining 50% a battle.
            double random = Math.random();
            if (random < 0.05) {
                endingOptionTextEN = "You pass the storm without any consequences";
                endingOptionTextRU = "Вы минуете шторм без каких либо последствий";
            } else if (random < 0.2) {
                endingOptionTextEN = "Your sixth sense has not let you down. You found some gold scattered across the plain";
                endingOptionTextRU = "Ваше шестое чувство вас не подвело. Вы обнаружили немного золота разбросанного по равнине";
                standardGain();
            } else if (random < 0.5) {
                endingOptionTextEN = "You found some gold scattered across the plain. However, the weather has worn you badly";
                endingOptionTextRU = "Вы обнаружили немного золота разбросанного по равнине. Однако погода вас сильно потрепала";
                // With level 5 the level-scaled arguments come to 15 * 5 = 75 and 25 * 5 = 125; in
                // this branch the damage is applied before standardGain.
                absoluteDamageRandomUnits(Event.EffectedParty.playersParty, 15 * level, 25 * level, 1, 4);
                standardGain();
            } else {
                endingOptionTextEN = "It turned out that storm is the work of the elementals. You can not hide from them";
                endingOptionTextRU = "Неспроста здесь бушует шторм. Это дело рук элементалей. Теперь от них не удасться скрыться, придется принять бой";
                initiateBattleConsequences();
            }
        }
    }
}
