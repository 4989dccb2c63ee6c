/*
 * Level 0 rest offence event: sets id 310 and level 0, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId310RestOffenceLevel0 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 310;
        level = 0;
        initiateRestOffenceParameters ();
    }
}
