/*
 * Runs a forced fight with hostile townsfolk, where the single option leads straight to a battle
 * against enemies of the same race as the town the party is currently in.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.event.eventTypes.EventTown;
import com.caldalin.inconsolabletrial.unit.Unit;

/*
Специальное событие с негативной репутацией
Нападение местных
*/
public class EventId4SpecialNegativeReputationTown extends Event {
    @Override
    protected void initiateEventParameters() {
        level = InconsolableTrial.instance.parametersEventMap.currentPartyPosition.level;
        type = EventMap.EventType.special;
        setStandardInitialPlaceImagePath();
        nameEN = "Folk avengers";
        nameRU = "Народные мстители";
        eventMainTextEN = "You see a group of aggressive town residents. They crave your death";
        eventMainTextRU = "Вы видите группу агрессивно настроенных городских жителей. Они жаждут вашей смерти";
        eventOptions.add(new Attack());
    }

    private class Attack extends EventOption {
        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Start the battle";
            optionTextRU = "Вступить в битву";
        }

        @Override
        public void consequence() {
            initiateBattleConsequences();
        }
    }

    private void initiateBattleConsequences() {
        // The cast assumes the party stands on a town event; any other event type at the current
        // position throws ClassCastException here.
        EventTown questTown = (EventTown) InconsolableTrial.instance.parametersEventMap.currentPartyPosition.event;
        // Unlike the bounty encounter, no unit count is passed, and the race is fixed by the town
        // rather than rolled.
        setPartyWithUnits(new Unit.Race[]{questTown.race});
        gainRandomBonus(0.5F);
        eventEndScreen = Screen.Types.BattleScreen;
    }
}
