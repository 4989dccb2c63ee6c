/*
 * Level 5 ritual offering event: sets id 295 and level 5, then hands off to the inherited ritual
 * offering setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRitualOffering;

public class EventId295RitualOfferingLevel5 extends EventRitualOffering {
    @Override
    protected void initiateEventParameters () {
        id = 295;
        level = 5;
        initiateRitualOfferingParameters ();
    }
}
