/*
 * Builds a level-6 cave encounter whose course is fixed when the event is initialised. One random
 * roll stores a Developments value in a field, and that value decides which follow-up choices
 * under the investigation option are available and which text the investigation shows. The
 * follow-ups TryToTake and Shoot roll again when chosen, leading to a gain, a battle, or a battle
 * with damage to random units. The Werewolf race is passed to initiateArtifactEncounterParameters
 * after all options are in place.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId217ArtifactEncounterLevel6 extends EventArtifactEncounter {
    /**
     * Assigned once in initiateEventParameters and read both by Investigate's text choice and by
     * the availability flags of the follow-up options.
     */
    private Developments development;

    @Override
    protected void initiateEventParameters() {
        boolean leaveAvailable = false;
        id=217;
        level=6;
        nameEN="Spider cave";
        nameRU="Паучья пещера";
        eventMainTextEN="You see a cave overgrown with cobwebs";
        eventMainTextRU="Вы видите пещеру поросшую паутиной";
        eventOptions.add(new Investigate());
        // Roll split: below 0.05 nothing (5%), 0.05 to 0.7 ambush (65%), 0.7 and above notices
        // (30%); for example 0.5 gives ambush.
        double random=Math.random();
        if (random<0.05)
            development=Developments.nothing;
        else if (random<0.7)
            development=Developments.ambush;
        else
            development=Developments.notices;
        // The last element at this point is Investigate, the only option added so far, so all five
        // follow-ups attach to it; PathBy has to be added after these lines or they would attach
        // to PathBy instead. With ambush only TryToTake and TryToLeave get true, with notices
        // Attack, Shoot and Leave, with nothing only Leave.
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new TryToTake(development==Developments.ambush));
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new TryToLeave(development==Developments.ambush));
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new Attack(development==Developments.notices));
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new Shoot(development==Developments.notices));
        eventOptions.get(eventOptions.size()-1).eventOptions.add(new Leave(development == Developments.notices || development == Developments.nothing || leaveAvailable));
        eventOptions.add(new PathBy());
        initiateArtifactEncounterParameters(Unit.Race.Werewolf);
    }

    private class Investigate extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN="Examine the cave";
            optionTextRU="Обследовать пещеру";
            // Chooses the shown text from the development field; any value other than nothing or
            // ambush falls through to the last branch.
            if (development==Developments.nothing) {
                mainTextEN = "You did not find anything interesting";
                mainTextRU = "Вы не нашли ничего интересного";
            }
            else if (development==Developments.ambush) {
                mainTextEN = "You find the treasure inside";
                mainTextRU = "Вы находите сокровища внутри";
            }
            else {
                mainTextEN = "You notice movement in the dark, most likely you are being lured deeper";
                mainTextRU="Вы замечаете движение в темноте, скорее всего вас заманивают поглубже";
            }
        }
    }

    private class TryToTake extends EventOption{
        public TryToTake(boolean available){
            this.available=available;
        }
        @Override
        protected void initiateOptionParameters() {
            optionTextEN="Pick up the treasure";
            optionTextRU="Забрать сокровища";
        }

        @Override
        public void consequence() {
            // Below 0.1 (10%) a gain without a fight, 0.1 to 0.6 (50%) a battle with the player
            // party's positions shuffled, 0.6 and above (40%) a battle plus
            // absoluteDamageRandomUnits on the player party.
            double random=Math.random();
            if (random<0.1){
                endingOptionTextEN="You pick up treasures without incident";
                endingOptionTextRU="Вы забираете сокровища без происшествий";
                standardGain();
            }
            else if (random<0.6){
                endingOptionTextEN="This is an ambush. You were trapped";
                endingOptionTextRU="Это засада. Вас заманили в ловушку";
                initiateBattleConsequences();
                randomizeUnitsPositions(EffectedParty.playersParty);
            }
            else{
                endingOptionTextEN="This is an ambush. You were showered with stones from the ceiling and enemies climbed out of all the holes";
                endingOptionTextRU="Это засада. На вас посыпались камни с потолка и враги повылазили из всех щелей";
                initiateBattleConsequences();
                // The last two arguments scale with the event level: at level 6 they are 60 and
                // 90.
                absoluteDamageRandomUnits(EffectedParty.playersParty,2,3,level*10,level*15);
            }
        }
    }

    private class Shoot extends EventOption{
        public Shoot(boolean available){
            this.available=available;
        }
        @Override
        protected void initiateOptionParameters() {
            optionTextEN="Shoot in the dark from ranged weapons";
            optionTextRU="Выстрелить в темноту из дальнобойного оружия";
        }

        @Override
        public void consequence() {
            // Called before the roll, so every outcome of shooting still leads to a battle.
            initiateBattleConsequences();
            double random=Math.random();
            // Below 0.2 (20%) the enemies are hit, 0.2 to 0.7 (50%) nothing happens, 0.7 and above
            // (30%) the player's own units are hit.
            if (random<0.2){
                endingOptionTextEN="Judging by the screams, you managed to injure the enemies";
                endingOptionTextRU="Судя по крикам, вам удалось ранить врагов";
                // Enemy damage scales with the player's hero level, not the event level: a level-5
                // hero gives 50 and 75.
                int heroLevel=InconsolableTrial.instance.unitParties.getPlayersHero().level;
                absoluteDamageRandomUnits(EffectedParty.enemiesParty,2,3,heroLevel*10,heroLevel*15);
            }
            else if (random<0.7){
                endingOptionTextEN="Apparently you did not manage to hurt your enemies";
                endingOptionTextRU="Судя по всему вам не удалось задеть врагов";
            }
            else{
                endingOptionTextEN="You injured your own troops";
                endingOptionTextRU="Вы умудрились ранить собственных воинов";
                absoluteDamageRandomUnits(EffectedParty.playersParty,2,3,level*10,level*15);
            }
        }
    }

    private enum Developments{
        ambush,
        notices,
        nothing,
    }
}
