/*
 * Sets up a level 0 food harvest event showing an apple grove: id, level and both language texts
 * are filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId160FoodHarvestLevel0 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 160;
        level = 0;
        nameEN = "Apple grove";
        nameRU = "Яблоневая роща";
        eventMainTextEN = "In front of you is an apple grove";
        eventMainTextRU = "Перед вами раскинулась яблочная роща";

        initiateFoodHarvestParameters();
    }
}
