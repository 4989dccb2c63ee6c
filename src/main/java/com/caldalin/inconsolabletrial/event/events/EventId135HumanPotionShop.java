/*
 * Configures event 135, a level 3 human potion shop, with its id and English and Russian text. All
 * shop behaviour comes from EventPotionShop.
 */
package com.caldalin.inconsolabletrial.event.events;

import com.caldalin.inconsolabletrial.event.eventTypes.EventPotionShop;
import com.caldalin.inconsolabletrial.unit.Unit;

public class EventId135HumanPotionShop extends EventPotionShop {
    @Override
    protected void initiateEventParameters() {
        id = 135;
        level = 3;
        nameEN = "Human potion shop";
        nameRU = "Магазин зелий людей";
        eventMainTextEN = "You enter a human potion shop. Here you can make a couple of bargains";
        eventMainTextRU = "Вы входите в магазин зелий людей. Здесь можно совершить пару выгодных сделок";
        // Hands Human to the shared potion shop setup, which is called after the text fields are
        // assigned.
        initiatePotionShopParameters(Unit.Race.Human);
    }
}
