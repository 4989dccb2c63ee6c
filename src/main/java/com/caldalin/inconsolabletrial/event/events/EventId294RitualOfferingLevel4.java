/*
 * Level 4 ritual offering event: sets id 294 and level 4, then hands off to the inherited ritual
 * offering setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualOffering;

public class EventId294RitualOfferingLevel4 extends EventRitualOffering {
    @Override
    protected void initiateEventParameters () {
        id = 294;
        level = 4;
        initiateRitualOfferingParameters ();
    }
}
