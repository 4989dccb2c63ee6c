/*
 * Level 0 rest steal event: sets id 300 and level 0, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId300RestStealLevel0 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 300;
        level = 0;
        initiateRestStealParameters ();
    }
}
