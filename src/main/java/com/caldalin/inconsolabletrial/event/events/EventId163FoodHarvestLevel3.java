/*
 * Sets up a level 3 food harvest event showing fruit trees: its id, level and both language texts
 * are filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId163FoodHarvestLevel3 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 163;
        level = 3;
        nameEN = "Fruit trees";
        nameRU = "Фруктовые деревья";
        eventMainTextEN = "In front of you is a fruit trees";
        eventMainTextRU = "Перед вами раскинулись фруктовые деревья";

        initiateFoodHarvestParameters();
    }
}
