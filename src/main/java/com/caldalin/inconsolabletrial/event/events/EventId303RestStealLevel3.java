/*
 * Level 3 rest steal event: sets id 303 and level 3, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId303RestStealLevel3 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 303;
        level = 3;
        initiateRestStealParameters ();
    }
}
