/*
 * Level 6 rest steal event: sets id 306 and level 6, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId306RestStealLevel6 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 306;
        level = 6;
        initiateRestStealParameters ();
    }
}
