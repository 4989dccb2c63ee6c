/*
 * Sets up a level 2 food harvest event showing a mushroom place: id, level and both language texts
 * are filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId162FoodHarvestLevel2 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 162;
        level = 2;
        nameEN = "Mushroom place";
        nameRU = "Грибное место";
        eventMainTextEN = "In front of you is a mushroom place";
        eventMainTextRU = "Перед вами предстало грибное место";

        initiateFoodHarvestParameters();
    }
}
