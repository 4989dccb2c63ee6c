/*
 * Level 6 bloody ritual event: id 286 is 280 plus level 6, and the rest is left to
 * initiateRitualBloodyParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualBloody;

public class EventId286RitualBloodyLevel6 extends EventRitualBloody {
    @Override
    protected void initiateEventParameters () {
        id = 286;
        level = 6;
        initiateRitualBloodyParameters ();
    }
}
