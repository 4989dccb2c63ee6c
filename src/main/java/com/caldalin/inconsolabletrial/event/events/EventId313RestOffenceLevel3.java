/*
 * Level 3 rest offence event: sets id 313 and level 3, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId313RestOffenceLevel3 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 313;
        level = 3;
        initiateRestOffenceParameters ();
    }
}
