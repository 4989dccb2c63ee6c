/*
 * Configures event 137, a level 5 dwarf potion shop, with its id and English and Russian text. The
 * shop itself is built by EventPotionShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventPotionShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId137DwarfPotionShop extends EventPotionShop {
    @Override
    protected void initiateEventParameters() {
        id = 137;
        level = 5;
        nameEN = "Dwarf potion shop";
        nameRU = "Магазин зелий гномов";
        eventMainTextEN = "You enter a dwarf potion shop. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в магазин зелий гномов. Здесь можно совершить пару выгодных сделок";
        // Hands Dwarf to the shared potion shop setup, which is called after id, level and text
        // are set.
        initiatePotionShopParameters(Unit.Race.Dwarf);
    }
}
