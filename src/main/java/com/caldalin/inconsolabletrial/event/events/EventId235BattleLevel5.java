package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventBattle;

public class EventId235BattleLevel5 extends EventBattle {

    @Override
    protected void initiateEventParameters() {

        // Id is 230 plus the level, as the battles 230 to 238 are numbered.
        id = 235; level = 5;

        // The race is chosen here, so the texts below name it.
        initiateBattleParameters("events/EventBattleEncounter.jpg");

        nameEN = "Armed detachment";
        nameRU = "Вооруженный отряд";
        eventMainTextEN = "On your way stands " + getRaceString();
        eventMainTextRU = "На вашем пути " + getRaceString();

        eventOptions.add(new Attack());
        eventOptions.add(new TryToPathBy());
    }
}
