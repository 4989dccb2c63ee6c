/*
 * Level 8 rest steal event: sets id 308 and level 8, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId308RestStealLevel8 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 308;
        level = 8;
        initiateRestStealParameters ();
    }
}
