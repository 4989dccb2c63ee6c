/*
 * Sets up a level 7 food harvest event showing a mass of slugs: its id, level and both language
 * texts are filled in before the shared harvest setup runs.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventFoodHarvest;

public class EventId167FoodHarvestLevel7 extends EventFoodHarvest {
    @Override
    protected void initiateEventParameters() {
        id = 167;
        level = 7;
        nameEN = "Slugs";
        nameRU = "Слизни";
        eventMainTextEN = "In front of you is a huge amount of slugs";
        eventMainTextRU = "Перед вами предстало огромное количество слизней";

        initiateFoodHarvestParameters();
    }
}
