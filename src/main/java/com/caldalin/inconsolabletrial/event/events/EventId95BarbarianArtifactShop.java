/*
 * Sets up a level 5 forge event with id 95 and its English and Russian name and text. It then
 * hands the barbarian race to the shared artifact-shop setup in EventArtifactShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventArtifactShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId95BarbarianArtifactShop extends EventArtifactShop
{
    @Override
    protected void initiateEventParameters()
    {
        id = 95;
        level = 5;

        nameEN = "Barbarian's forge";
        nameRU = "Кузница варваров";

        eventMainTextEN = "You enter the barbarian's forge. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в кузницу варваров. Здесь можно совершить пару выгодных сделок";

        // This call comes last, after the fields above are set, and passes only the race.
        initiateArtifactShopParameters(Unit.Race.Barbarian);
    }
}
