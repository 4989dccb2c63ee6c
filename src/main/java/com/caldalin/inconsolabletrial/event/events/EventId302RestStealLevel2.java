/*
 * Level 2 rest steal event: sets id 302 and level 2, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId302RestStealLevel2 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 302;
        level = 2;
        initiateRestStealParameters ();
    }
}
