/*
 * Sets up a level 1 food harvest event showing berry bushes: id, level and both language texts are
 * filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId161FoodHarvestLevel1 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 161;
        level = 1;
        nameEN = "Berry bushes";
        nameRU = "Ягодные кусты";
        eventMainTextEN = "In front of you is a berry bushes";
        eventMainTextRU = "Перед вами раскинулись ягодные кусты";

        initiateFoodHarvestParameters();
    }
}
