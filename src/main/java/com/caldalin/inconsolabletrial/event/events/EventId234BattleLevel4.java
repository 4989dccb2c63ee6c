package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventBattle;

public class EventId234BattleLevel4 extends EventBattle {

    @Override
    protected void initiateEventParameters() {

        // Id is 230 plus the level, as the battles 230 to 238 are numbered.
        id = 234; level = 4;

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
