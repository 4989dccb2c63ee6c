/*
 * Level 5 rest steal event: sets id 305 and level 5, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId305RestStealLevel5 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 305;
        level = 5;
        initiateRestStealParameters ();
    }
}
