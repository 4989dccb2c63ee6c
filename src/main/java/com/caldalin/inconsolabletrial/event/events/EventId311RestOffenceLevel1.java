/*
 * Level 1 rest offence event: sets id 311 and level 1, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId311RestOffenceLevel1 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 311;
        level = 1;
        initiateRestOffenceParameters ();
    }
}
