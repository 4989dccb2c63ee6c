/*
 * Defines the big healing potion, id 2, by filling the inherited Potion fields in its constructor;
 * it is level 2, and its value of 250 equals its heal, just as potion id 1 has a value and heal of
 * 100 each.
 */
package com.caldalin.inconsolabletrial.item.potions;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;

public class PotionId2BigHealingPotion extends Potion {

    public PotionId2BigHealingPotion() {
        id = 2;
        nameEN = "Big healing potion";
        nameRU = "Большое зелье лечения";
        descriptionEN = "Restores 250 hit points to a living unit";
        descriptionRU = "Восстанавливает живому юниту 250 единиц здоровья";
        type = Item.Type.Potion;
        subType = Item.SubType.Potion;
        value = 250;
        itemImagePath = "items/potions/PotionId2BigHealingPotion.png";
        level = 2;

        // 250 is the amount both descriptions state.
        potionHeal = 250;
        calculatePotionClass();
    }
}
