/*
 * Level 7 bloody ritual event: id 287 is 280 plus level 7, and the rest is left to
 * initiateRitualBloodyParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualBloody;

public class EventId287RitualBloodyLevel7 extends EventRitualBloody {
    @Override
    protected void initiateEventParameters () {
        id = 287;
        level = 7;
        initiateRitualBloodyParameters ();
    }
}
