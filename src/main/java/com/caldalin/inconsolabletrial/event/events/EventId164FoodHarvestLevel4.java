/*
 * Sets up a level 4 food harvest event showing honey beehives: id, level and both language texts
 * are filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId164FoodHarvestLevel4 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 164;
        level = 4;
        nameEN = "Honey beehives";
        nameRU = "Медовые ульи";
        eventMainTextEN = "In front of you is a honey beehives";
        eventMainTextRU = "Перед вами раскинулись медовые ульи";

        initiateFoodHarvestParameters();
    }
}
