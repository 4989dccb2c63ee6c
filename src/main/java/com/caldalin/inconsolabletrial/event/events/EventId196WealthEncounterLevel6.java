/*
 * Builds a level-6 event at an infernal fortress that, like the goblin mine, is randomly abandoned
 * or inhabited. The roll is kept in development and read both by Investigate's text and by the
 * availability of its nested options. An abandoned fortress can be searched, with a 10/25/65 split
 * between nothing, gold and an ambush without battle planning. An inhabited one offers an attack
 * and, only in that case, a way to leave. PathBy is the other top-level choice, and the demon race
 * goes to initiateWealthEncounterParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId196WealthEncounterLevel6 extends EventWealthEncounter {

    private enum Developments {abandoned, inhabited}

    private Developments development;

    @Override
    protected void initiateEventParameters() {
        id = 196;
        level = 6;
        nameEN = "Infernal fortress";
        nameRU = "Адская крепость";
        eventMainTextEN = "You see the entrance to the infernal fortress";
        eventMainTextRU = "Вы видите вход в адскую крепость";
        eventOptions.add(new Investigate());
        if (Math.random() < 0.5) {
            development = Developments.abandoned;
        } else {
            development = Developments.inhabited;
        }
        // size - 1 points at Investigate, the last option added. The search is available only for
        // an abandoned fortress and Attack only for an inhabited one.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ExploreFortress(development == Developments.abandoned));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new EventWealthEncounter.Attack(development == Developments.inhabited));
        // Leave is added only when the fortress is inhabited, so under Investigate an abandoned
        // fortress shows just the search and an unavailable Attack.
        if (development == Developments.inhabited) {
            eventOptions.get(eventOptions.size()-1).eventOptions.add(new Leave());
        }
        // PathBy comes after the nested additions so the size - 1 lookups above still reach
        // Investigate.
        eventOptions.add(new PathBy());
        initiateWealthEncounterParameters(Unit.Race.Demon);
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Go inside the fortress";
            optionTextRU = "Зайти внутрь крепости";
            switch (development) {
                case abandoned:
                    mainTextEN = "It looks like the fortress is abandoned";
                    mainTextRU = "Похоже что крепость заброшена";
                    break;
                case inhabited:
                    mainTextEN = "You are met by a group of demons";
                    mainTextRU = "Вас встречает группа демонов";
                    break;
            }
        }
    }

    private class ExploreFortress extends EventOption {

        public ExploreFortress(boolean available) {
            this.available = available;
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Explore the fortress";
            optionTextRU = "Обыскать крепость";
        }

        @Override
        public void consequence() {
            // Same bands as the mine search: below 0.1 gives nothing, up to 0.35 gives gold, and
            // anything higher starts a battle.
            double random = Math.random();
            if (random < 0.1) {
                endingOptionTextEN = "you found nothing";
                endingOptionTextRU = "Вы ничего не нашли";
            } else if (random < 0.35) {
                endingOptionTextEN = "You found some gold";
                endingOptionTextRU = "Вы нашли немного золота";
                standardGain();
            } else {
                endingOptionTextEN = "You are attacked by a group demons";
                endingOptionTextRU = "На вас набрасывается группа демонов";
                // Planning is disabled before initiateBattleConsequences, so this ambush starts
                // without it.
                battlePlanningAvailable = false;
                initiateBattleConsequences();
            }
        }
    }
}
