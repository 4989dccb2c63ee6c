/*
 * Sets up the level-2 artifact encounter with id 213, a tree with glittering branches. One random
 * development is rolled while the event is built and stored in a field. That field decides which
 * follow-up choices are available under Investigate and which text Investigate shows. TryToTake
 * and Shoot then roll again for their own outcomes, which can start a battle, damage units or give
 * the standard gain.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId213ArtifactEncounterLevel2 extends EventArtifactEncounter {
    /**
     * Set once in initiateEventParameters and read later by Investigate, so it must be assigned
     * before the options that read it run.
     */
    private Developments development;
    @Override
    protected void initiateEventParameters(){
        // Never changed, so the ternary below makes Leave available only for the notices and
        // nothing developments.
        boolean fallbackAvailable = false;
        id = 213;
        level = 2;
        nameEN = "Alluring tree";
        nameRU = "Манящее дерево";
        eventMainTextEN = "Nearby, you see an unusual tree. It seems something glitters on its branches";
        eventMainTextRU = "Неподалеку, вы видите необычное дерево. Как будто бы что-то блестит на его ветвях";
        eventOptions.add(new Investigate());
        // The roll splits into three bands: below 0.05 gives nothing (5%), 0.05 to 0.7 gives
        // ambush (65%), and the rest gives notices (30%); for example 0.42 gives ambush.
        double random = Math.random();
        if(random < 0.05){
            development = Developments.nothing;
        }
        else if(random < 0.7) {
            development = Developments.ambush;
        }
        else {
            development = Developments.notices;
        }
        // Each sub-option is attached to Investigate, the last option added so far. TryToTake and
        // TryToLeave are enabled only for an ambush, Attack and Shoot only when the ambush is
        // noticed, so the nothing development leaves Leave as the only choice.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new TryToTake(development == Developments.ambush));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new TryToLeave(development == Developments.ambush));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Attack(development == Developments.notices));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Shoot(development == Developments.notices));
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new Leave(
                development == Developments.notices || development == Developments.nothing ? true : fallbackAvailable));
        // Added after the sub-options, so the size - 1 lookups above still point at Investigate.
        eventOptions.add(new PathBy());
        initiateArtifactEncounterParameters(Unit.Race.Werewolf);
    }

    private class Investigate extends Event.EventOption{
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Examine the tree";
            optionTextRU =  "Обследовать дерево";
            if(development == Developments.nothing){
                mainTextEN = "You did not find anything valuable";
                mainTextRU =  "Вы не нашли ничего ценного";
            }
            else if(development == Developments.ambush){
                mainTextEN = "Really there are valuables on the branches";
                mainTextRU =  "Вам не привиделось и на ветках действительно есть ценности";
            }
            else {
                mainTextEN = "You notice the movement in the bushes nearby and realize that this is an ambush";
                mainTextRU =  "Вы замечаете движение в кустах неподалеку и понимаете что это засада";
            }
        }
    }
    private class TryToTake extends Event.EventOption{
        public TryToTake(boolean available){
            super();
            // Stores the flag passed in from initiateEventParameters once super() has returned.
            this.available = available;
        }
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Get on the tree and take the stuff";
            optionTextRU =  "Забраться на дерево и забрать добро";
        }

        @Override
        public void consequence(){
            // A second roll: below 0.1 (10%) is a clean pickup, 0.1 to 0.5 (40%) is a battle with
            // the player's units shuffled, and 0.5 or above (50%) is a battle plus damage to the
            // player's party.
            double random = Math.random();
            if(random < 0.1){
                endingOptionTextEN = "You pick up stuff without incident";
                endingOptionTextRU = "Вы забираете вещи без происшествий";
                standardGain();
            }
            else if(random < 0.5){
                endingOptionTextEN = "This is an ambush. While you were climbing a tree, you were surrounded by enemies";
                endingOptionTextRU = "Это засада. Пока вы лазили по дереву вас окружили враги";
                initiateBattleConsequences();
                randomizeUnitsPositions(Event.EffectedParty.playersParty);
            }
            else {
                endingOptionTextEN = "This is an ambush. From the surprise you fell from the tree and hurt your legs";
                endingOptionTextRU = "Это засада. От неожиданности вы упали с дерева и повредили ноги";
                initiateBattleConsequences();
                // The last two arguments scale with the event level; at level 2 they are 20 and
                // 30.
                absoluteDamageRandomUnits(Event.EffectedParty.playersParty, 2, 3, level * 10, level * 15);
            }
        }
    }

    private class Shoot extends Event.EventOption{
        public Shoot(boolean available){
            super();
            this.available = available;
        }
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Shoot in the bushes from ranged weapons";
            optionTextRU =  "Выстрелить в кусты из дальнобойного оружия";
        }

        @Override
        public void consequence(){
            // Called before the roll, so a battle follows either outcome.
            initiateBattleConsequences();
            if(Math.random() < 0.6){
                endingOptionTextEN = "Judging by the screams, you managed to injure the enemies";
                endingOptionTextRU = "Судя по крикам, вам удалось ранить врагов";
                // Damage to enemies scales with the player's hero level instead of the event
                // level; a level-4 hero gives 40 and 60.
                int heroLevel = InconsolableTrial.instance.unitParties.getPlayersHero().level;
                absoluteDamageRandomUnits(Event.EffectedParty.enemiesParty, 2, 3, heroLevel * 10, heroLevel * 15);
            }
            else {
                endingOptionTextEN = "You injured your own troops";
                endingOptionTextRU = "Вы умудрились ранить собственных воинов";
                // Friendly fire uses the event level, which gives 20 and 30 at level 2.
                absoluteDamageRandomUnits(Event.EffectedParty.playersParty, 2, 3, level * 10, level * 15);
            }
        }
    }

    /**
     * Three outcomes of the one roll made while the event is built.
     */
    private enum Developments{ambush, notices, nothing}
}
