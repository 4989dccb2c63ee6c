/*
 * Sets up a level 8 food harvest event showing nut trees: id, level and both language texts are
 * filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId168FoodHarvestLevel8 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 168;
        level = 8;
        nameEN = "Nut trees";
        nameRU = "Ореховые деревья";
        eventMainTextEN = "In front of you is a nut trees";
        eventMainTextRU = "Перед вами раскинулись ореховые деревья";

        initiateFoodHarvestParameters();
    }
}
