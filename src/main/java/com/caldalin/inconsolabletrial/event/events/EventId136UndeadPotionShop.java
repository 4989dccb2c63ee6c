/*
 * Configures event 136, a level 3 undead potion shop, with its id and bilingual name and text.
 * Trading logic stays in EventPotionShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventPotionShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId136UndeadPotionShop extends EventPotionShop {
    @Override
    protected void initiateEventParameters() {
        id = 136;
        level = 3;
        nameEN = "Undead potion shop";
        nameRU = "Магазин зелий нежити";
        eventMainTextEN = "You enter a undead potion shop. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в магазин зелий нежити. Здесь можно совершить пару выгодных сделок";
        // Hands Undead to the shared potion shop setup, which is called once the text fields are
        // in place.
        initiatePotionShopParameters(Unit.Race.Undead);
    }
}
