/*
 * Level 1 rest steal event: sets id 301 and level 1, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId301RestStealLevel1 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 301;
        level = 1;
        initiateRestStealParameters ();
    }
}
