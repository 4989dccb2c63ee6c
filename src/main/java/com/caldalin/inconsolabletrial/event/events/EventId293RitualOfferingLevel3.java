/*
 * Level 3 ritual offering event: sets id 293 and level 3, then hands off to the inherited ritual
 * offering setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualOffering;

public class EventId293RitualOfferingLevel3 extends EventRitualOffering {
    @Override
    protected void initiateEventParameters () {
        id = 293;
        level = 3;
        initiateRitualOfferingParameters ();
    }
}
