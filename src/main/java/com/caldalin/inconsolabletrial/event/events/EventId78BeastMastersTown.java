/*
 * Configures town event 78, a level 7 resting stop tied to the Beast race, by setting its id,
 * level and English and Russian texts, then passing the race to EventTown's town setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventTown;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId78BeastMastersTown extends EventTown {
    @Override
    protected void initiateEventParameters() {
        id = 78;
        level = 7;
        nameEN = "Beastmasters shelter";
        nameRU = "Пристанище повелителей зверей";
        eventMainTextEN = "You enter the beastmasters shelter. It seems you can rest and replenish supplies here";
        eventMainTextRU = "Вы входите в пристанище повелителей зверей. Похоже здесь можно отдохнуть и пополнить припасы";

        initiateTownParameters(Unit.Race.Beast);
    }
}
