/*
 * Level 6 rest offence event: sets id 316 and level 6, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId316RestOffenceLevel6 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 316;
        level = 6;
        initiateRestOffenceParameters ();
    }
}
