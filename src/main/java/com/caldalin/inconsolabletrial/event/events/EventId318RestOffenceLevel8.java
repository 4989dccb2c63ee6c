/*
 * Level 8 rest offence event: sets id 318 and level 8, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId318RestOffenceLevel8 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 318;
        level = 8;
        initiateRestOffenceParameters ();
    }
}
