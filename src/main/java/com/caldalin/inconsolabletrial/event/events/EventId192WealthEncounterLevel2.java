/*
 * Builds a level-2 event whose main option leads into a goblin mine that is randomly abandoned or
 * inhabited. initiateEventParameters rolls that state once and stores it in development. The
 * stored state sets both the text Investigate shows and which nested options are marked available.
 * An abandoned mine offers a search that can give gold or an ambush, while an inhabited one offers
 * an attack or an intimidation attempt that can end in battle. A pass-by option sits beside
 * Investigate, and initiateWealthEncounterParameters runs last with the goblin race.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventWealthEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId192WealthEncounterLevel2 extends EventWealthEncounter {

    private enum Developments {abandoned, inhabited}

    /**
     * Holds this instance's roll; Investigate's text and the available flags of the nested options
     * both read it, so they describe the same mine.
     */
    private Developments development;

    @Override
    protected void initiateEventParameters() {
        id = 192;
        level = 2;
        nameEN = "Goblin mine";
        nameRU = "Гоблинская шахта";
        eventMainTextEN = "You see the entrance to the gold mine. Judging by the stink, goblins work in it";
        eventMainTextRU = "Вы видите вход в золотодобывающую шахту. Судя по вони, в ней работают гоблины";
        eventOptions.add(new Investigate());
        // An even split, so about half of the instances get an abandoned mine.
        if (Math.random() < 0.5) {
            development = Developments.abandoned;
        } else {
            development = Developments.inhabited;
        }
        // get(size - 1) is Investigate, the only option added so far, so the four follow-ups nest
        // under it. PathBy is added only after them so this index does not move. The search is
        // available only when the mine is abandoned, while Attack and Intimidation are available
        // only when it is inhabited.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new ExploreMine(development == Developments.abandoned));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new EventWealthEncounter.Attack(development == Developments.inhabited));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new EventId192WealthEncounterLevel2.Intimidation(development == Developments.inhabited));
        // Leave gets no availability flag and is added in either state.
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new Leave());
        eventOptions.add(new PathBy());
        initiateWealthEncounterParameters(Unit.Race.GoblinsOgres);
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Go inside the mine";
            optionTextRU = "Зайти внутрь шахты";
            switch (development) {
                case abandoned:
                    mainTextEN = "It looks like the mine is abandoned";
                    mainTextRU = "Похоже что шахта заброшена";
                    break;
                case inhabited:
                    mainTextEN = "You are met by a group of goblins";
                    mainTextRU = "Вас встречает группа гоблинов";
                    break;
            }
        }
    }

    private class ExploreMine extends EventOption {

        public ExploreMine(boolean available) {
            this.available = available;
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Explore the mine";
            optionTextRU = "Обыскать шахту";
        }

        @Override
        public void consequence() {
            // With random in [0, 1): below 0.1 (10%) gives nothing, 0.1 to 0.35 (25%) gives the
            // standard gain, and the remaining 65% starts an ambush.
            double random = Math.random();
            if (random < 0.1) {
                endingOptionTextEN = "you found nothing";
                endingOptionTextRU = "Вы ничего не нашли";
            } else if (random < 0.35){
                endingOptionTextEN = "You found some gold";
                endingOptionTextRU = "Вы нашли немного золота";
                standardGain();
            } else {
                endingOptionTextEN = "You are attacked by a group of wild goblins";
                endingOptionTextRU = "На вас набрасывается группа диких гоблинов";
                // Battle planning is switched off before the battle starts, unlike the failed
                // intimidation, which leaves the flag as it is.
                battlePlanningAvailable = false;
                initiateBattleConsequences();
            }
        }
    }

    private class Intimidation extends EventOption {

        public Intimidation(boolean available) {
            this.available = available;
        }

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Try to intimidate goblins and take their gold";
            optionTextRU = "Попытаться запугать гоблинов и отобрать их золото";
        }

        @Override
        public void consequence() {
            // 60% of rolls grant the standard gain; the other 40% start a battle.
            if (Math.random() < 0.6) {
                endingOptionTextEN = "You managed to intimidate the enemies";
                endingOptionTextRU = "Вам удалось запугать врагов";
                standardGain();
            } else {
                endingOptionTextEN = "Your pathetic attempts to look awesome did not impress your enemies";
                endingOptionTextRU = "Ваши жалкие попытки выглядеть грозно не впечатлили врагов";
                initiateBattleConsequences();
            }
        }
    }
}
