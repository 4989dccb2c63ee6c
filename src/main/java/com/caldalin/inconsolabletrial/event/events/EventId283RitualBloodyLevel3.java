/*
 * Level 3 bloody ritual event: id 283 is 280 plus level 3, and the rest is left to
 * initiateRitualBloodyParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualBloody;

public class EventId283RitualBloodyLevel3 extends EventRitualBloody {
    @Override
    protected void initiateEventParameters () {
        id = 283;
        level = 3;
        initiateRitualBloodyParameters ();
    }
}
