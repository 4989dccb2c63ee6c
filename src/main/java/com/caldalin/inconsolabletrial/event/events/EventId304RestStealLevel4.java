/*
 * Level 4 rest steal event: sets id 304 and level 4, then runs the inherited rest steal setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventRestSteal;

public class EventId304RestStealLevel4 extends EventRestSteal {
    @Override
    protected void initiateEventParameters () {
        id = 304;
        level = 4;
        initiateRestStealParameters ();
    }
}
