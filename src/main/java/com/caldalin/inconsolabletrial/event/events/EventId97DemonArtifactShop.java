/*
 * Sets up a level 7 forge event with id 97 and its English and Russian texts. It then passes the
 * demon race to the inherited artifact-shop setup.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId97DemonArtifactShop extends EventArtifactShop
{
    @Override
    protected void initiateEventParameters()
    {
        id = 97;
        level = 7;

        nameEN = "Demon's forge";
        nameRU = "Дьявольская кузница";

        eventMainTextEN = "You enter the demon's forge. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в дьявольскую кузницу. Здесь можно совершить пару выгодных сделок";

        // This runs after the fields above are set and passes only the race.
        initiateArtifactShopParameters(Unit.Race.Demon);
    }
}
