/*
 * Sets up a level 5 food harvest event showing a huge carcass: id, level and both language texts
 * are filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId165FoodHarvestLevel5 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 165;
        level = 5;
        nameEN = "Carcass";
        nameRU = "Падаль";
        eventMainTextEN = "In front of you is a huge dead animal";
        eventMainTextRU = "Перед вами предстает труп огромного животного";

        initiateFoodHarvestParameters();
    }
}
