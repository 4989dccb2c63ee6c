/*
 * Sets up the level-1 artifact encounter with id 211, the first link of a two-event chain with a
 * frightened traveler. Talk is the only top-level option that carries sub-options, so agreeing or
 * refusing is reached only through it, while PathBy sits beside Talk. If the player agrees to
 * help, a random roll decides between finding nothing and a battle. Only the battle branch gives
 * gold and names event 212 as the follow-up, so the chain continues only on that path.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactEncounter;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId211ArtifactEncounterLevel1FirstChain extends EventArtifactEncounter {
    @Override
    protected void initiateEventParameters(){
        id = 211;
        level = 1;
        nameEN = "Frightened traveler";
        nameRU = "Перепуганный путник";
        eventMainTextEN = "A frightened traveler runs towards you";
        eventMainTextRU = "Вам навстречу бежит перепуганный путник";
        eventOptions.add(new Talk());
        // eventOptions.get(size - 1) is the Talk option added just above, so these two lines must
        // run after Talk is added and before PathBy; moving PathBy earlier would attach the
        // choices to PathBy instead.
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new AgreeToHelp());
        eventOptions.get(eventOptions.size() - 1).eventOptions.add(new RefuseToHelp());
        eventOptions.add(new Event.PathBy());
        // The encounter race is set after all options are built, the same order the other artifact
        // encounters in these files use.
        initiateArtifactEncounterParameters(Unit.Race.LizardMan);
    }

    private class Talk extends Event.EventOption{
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Ask the traveler what he was so scared of";
            optionTextRU =  "Спросить путника, что его так напугало";
            mainTextEN = "He tells you that the lizardmen attacked him not far from here and took away all his gold. He will be very grateful if you return him his stuff";
            mainTextRU =  "Он рассказывает вам о том, что на него напали ящеролюди недалеко отсюда и забрали все его золото. Он будет очень благодарен если вы вернете ему его добро";
        }
    }

    private class AgreeToHelp extends Event.EventOption{
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Agree to help. Try to find robbers";
            optionTextRU =  "Согласиться помочь. Попробовать найти разбойников";
        }

        @Override
        public void consequence(){
            // 15% chance that you won't find the robbers
            if(Math.random() < 0.15f){
                endingOptionTextEN = "You did not manage to find anyone";
                endingOptionTextRU = "Вам не удалось никого найти";
            }
            else {
                endingOptionTextEN = "You find brigands and start battle with them";
                endingOptionTextRU = "Вы обнаруживаете разбойников и вступаете с ними в бой";
                initiateBattleConsequences();
                // Gold is granted in the same branch that starts the battle, so the failed search
                // gives nothing.
                gainGold(0.8f, null);
                // The simple class name, not an instance, is stored; leaving it unset in the
                // failed-search branch ends the chain there.
                nextEventInChainClassName = EventId212ArtifactEncounterLevel1SecondChain.class.getSimpleName();
            }
        }
    }
    private class RefuseToHelp extends Event.EventOption{
        @Override
        protected void initiateOptionParameters(){
            optionTextEN = "Refuse to help";
            optionTextRU =  "Отказаться помогать";
        }
    }
}
