/*
 * Sets up a level 5 forge event with id 96 and its English and Russian texts. It then passes the
 * naga race to the inherited artifact-shop setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId96NagaArtifactShop extends EventArtifactShop
{
    @Override
    protected void initiateEventParameters()
    {
        id = 96;
        level = 5;

        nameEN = "Naga's forge";
        nameRU = "Кузница наг";

        eventMainTextEN = "You enter the naga's forge. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в кузницу наг. Здесь можно совершить пару выгодных сделок";

        // This is the final step, after id, level and texts are assigned.
        initiateArtifactShopParameters(Unit.Race.Naga);
    }
}
