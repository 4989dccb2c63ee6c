/*
 * Level 7 ritual offering event: sets id 297 and level 7, then hands off to the inherited ritual
 * offering setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualOffering;

public class EventId297RitualOfferingLevel7 extends EventRitualOffering {
    @Override
    protected void initiateEventParameters () {
        id = 297;
        level = 7;
        initiateRitualOfferingParameters ();
    }
}
