/*
 * Configures event 138, a level 5 orc potion shop, with its id and bilingual text. Everything else
 * comes from EventPotionShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventPotionShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId138OrcPotionShop extends EventPotionShop {
    @Override
    protected void initiateEventParameters() {
        id = 138;
        level = 5;
        nameEN = "Orc potion shop";
        nameRU = "Магазин зелий орков";
        eventMainTextEN = "You enter a orc potion shop. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в магазин зелий орков. Здесь можно совершить пару выгодных сделок";
        // Hands Orc to the shared potion shop setup, which is called as the last step of this
        // initialisation.
        initiatePotionShopParameters(Unit.Race.Orc);
    }
}
