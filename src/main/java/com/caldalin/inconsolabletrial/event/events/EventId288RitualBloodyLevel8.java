/*
 * Level 8 bloody ritual event: id 288 is 280 plus level 8, and the rest is left to
 * initiateRitualBloodyParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualBloody;

public class EventId288RitualBloodyLevel8 extends EventRitualBloody {
    @Override
    protected void initiateEventParameters () {
        id = 288;
        level = 8;
        initiateRitualBloodyParameters ();
    }
}
