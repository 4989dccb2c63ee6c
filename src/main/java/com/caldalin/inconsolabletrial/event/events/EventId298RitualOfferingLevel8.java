/*
 * Level 8 ritual offering event: sets id 298 and level 8, then hands off to the inherited ritual
 * offering setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualOffering;

public class EventId298RitualOfferingLevel8 extends EventRitualOffering {
    @Override
    protected void initiateEventParameters () {
        id = 298;
        level = 8;
        initiateRitualOfferingParameters ();
    }
}
