/*
 * Sets up a level 6 food harvest event showing a pear grove: id, level and both language texts are
 * filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId166FoodHarvestLevel6 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 166;
        level = 6;
        nameEN = "Pear grove";
        nameRU = "Грушевая роща";
        eventMainTextEN = "In front of you is a pear grove";
        eventMainTextRU = "Перед вами раскинулась грушевая роща";

        initiateFoodHarvestParameters();
    }
}
