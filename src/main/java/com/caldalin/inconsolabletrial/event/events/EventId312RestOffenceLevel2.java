/*
 * Level 2 rest offence event: sets id 312 and level 2, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId312RestOffenceLevel2 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 312;
        level = 2;
        initiateRestOffenceParameters ();
    }
}
