/*
 * Level 7 rest offence event: sets id 317 and level 7, then hands off to the inherited rest
 * offence setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestOffence;

public class EventId317RestOffenceLevel7 extends EventRestOffence {
    @Override
    protected void initiateEventParameters () {
        id = 317;
        level = 7;
        initiateRestOffenceParameters ();
    }
}
