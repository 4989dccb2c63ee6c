/*
 * Level 7 rest steal event: sets id 307 and level 7, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId307RestStealLevel7 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 307;
        level = 7;
        initiateRestStealParameters ();
    }
}
