/*
 * Sets up a level 7 wealth encounter at an altar. initiateEventParameters fills the inherited id,
 * level and bilingual name and story fields, registers the Investigate and PathBy options, then
 * passes Unit.Race.AncientGod to initiateWealthEncounterParameters. Investigate draws one random
 * number and picks one of three outcomes, setting the ending text and running any effect that
 * outcome has.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId197WealthEncounterLevel7 extends EventWealthEncounter {

    @Override
    protected void initiateEventParameters() {
        id=197;
        level = 7;
        nameEN = "Sacred altar";
        nameRU = "Священный алтарь";
        eventMainTextEN = "You see in the distance an altar with offerings. Perhaps you will manage to snitch something valuable, while no one is seen";
        eventMainTextRU = "Вы видите вдалеке алтарь с подношениями. Возможно вас удастся умыкнуть что-то ценное, пока никого не видно";
        eventOptions.add(new Investigate());
        eventOptions.add(new PathBy());
        initiateWealthEncounterParameters(Unit.Race.AncientGod);
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "To try to pick up valuables indiscriminately";
            optionTextRU = "Попытаться незаметно забрать ценности";
        }

        @Override
        public void consequence() {
            // One roll in [0, 1) splits as 5% nothing, 15% standardGain and 80% battle; for
            // example 0.12 fails the first test, passes the second, and yields a gain.
            double chance = Math.random();
            if (chance < 0.05) {
                endingOptionTextEN = "You found only junk";
                endingOptionTextRU = "Вы нашли только всяких хлам";
            } else if (chance < 0.2) {
                endingOptionTextEN = "You managed to take some valuables";
                endingOptionTextRU = "Вам удалось забрать кое-какие ценности";
                standardGain();
            } else {
                // Every roll of 0.2 or above lands here, so a fight is the most likely result of
                // investigating.
                endingOptionTextEN = "You were noticed. Defend can not be avoided";
                endingOptionTextRU = "Вас заметили. Битвы не избежать";
                initiateBattleConsequences();
            }
        }
    }
}
