/*
 * Level 4 rest offence event: sets id 314 and level 4, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId314RestOffenceLevel4 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 314;
        level = 4;
        initiateRestOffenceParameters ();
    }
}
