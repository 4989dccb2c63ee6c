/*
 * Configures event 139, a level 7 elf potion shop, with its id and English and Russian text. The
 * shop behaviour comes from EventPotionShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventPotionShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId139ElfPotionShop extends EventPotionShop {
    @Override
    protected void initiateEventParameters() {
        id = 139;
        level = 7;
        nameEN = "Elf potion shop";
        nameRU = "Магазин зелий эльфов";
        eventMainTextEN = "You enter a elf potion shop. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в магазин зелий эльфов. Здесь можно совершить пару выгодных сделок";
        // Hands Elf to the shared potion shop setup, which is called after the descriptive fields
        // are set.
        initiatePotionShopParameters(Unit.Race.Elf);
    }
}
