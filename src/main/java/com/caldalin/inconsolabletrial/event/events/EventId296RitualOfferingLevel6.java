/*
 * Level 6 ritual offering event: sets id 296 and level 6, then hands off to the inherited ritual
 * offering setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualOffering;

public class EventId296RitualOfferingLevel6 extends EventRitualOffering {
    @Override
    protected void initiateEventParameters () {
        id = 296;
        level = 6;
        initiateRitualOfferingParameters ();
    }
}
