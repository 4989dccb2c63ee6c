/*
 * Level 5 rest offence event: sets id 315 and level 5, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId315RestOffenceLevel5 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 315;
        level = 5;
        initiateRestOffenceParameters ();
    }
}
