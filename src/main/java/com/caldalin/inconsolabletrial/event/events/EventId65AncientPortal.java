/*
 * Sets up the ancient portal, a level 3 event with id 65, by assigning its names and prompt and
 * then handing over to initiatePortalParameters from EventPortal.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventPortal;

/*
Древний портал
*/
public class EventId65AncientPortal extends EventPortal {
    @Override
    protected void initiateEventParameters() {
        id = 65;
        level = 3;
        nameEN = "Ancient portal";
        nameRU = "Древний портал";
        eventMainTextEN = "You see an ancient portal, whether we enter or not?";
        eventMainTextRU = "Вы видите древний портал, стоит ли в него входить?";
        initiatePortalParameters();
    }
}
