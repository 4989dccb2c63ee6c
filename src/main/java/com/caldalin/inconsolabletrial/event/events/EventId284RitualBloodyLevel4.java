/*
 * Level 4 bloody ritual event: id 284 is 280 plus level 4, and the rest is left to
 * initiateRitualBloodyParameters.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualBloody;

public class EventId284RitualBloodyLevel4 extends EventRitualBloody {
    @Override
    protected void initiateEventParameters () {
        id = 284;
        level = 4;
        initiateRitualBloodyParameters ();
    }
}
