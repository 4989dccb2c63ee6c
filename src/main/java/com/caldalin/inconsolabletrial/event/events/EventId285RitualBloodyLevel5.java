/*
 * Level 5 bloody ritual event: id 285 is 280 plus level 5, and the rest is left to
 * initiateRitualBloodyParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualBloody;

public class EventId285RitualBloodyLevel5 extends EventRitualBloody {
    @Override
    protected void initiateEventParameters () {
        id = 285;
        level = 5;
        initiateRitualBloodyParameters ();
    }
}
