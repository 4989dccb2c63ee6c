/*
 * Sets up a level 7 forge event with id 98 and its English and Russian texts. It then passes the
 * elemental race to the inherited artifact-shop setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId98ElementalArtifactShop extends EventArtifactShop
{
    @Override
    protected void initiateEventParameters()
    {
        id = 98;
        level = 7;

        nameEN = "Elemental forge";
        nameRU = "Кузница стихий";

        eventMainTextEN = "You enter the elemental forge. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в кузницу стихий. Здесь можно совершить пару выгодных сделок";

        // This runs last and passes only the race, like the other forges.
        initiateArtifactShopParameters(Unit.Race.Elemental);
    }
}
