/*
 * Defines the first healing potion as a Potion subclass. Its constructor fills the inherited item
 * fields with id 1, names and descriptions in English and Russian, the image path, level 1, a
 * value of 100 and a 100-point heal.
 */
package com.caldalin.inconsolabletrial.item.potions;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;

public class PotionId1HealingPotion extends Potion {

    public PotionId1HealingPotion() {
        id = 1;
        nameEN = "Healing potion";
        nameRU = "Зелье лечения";
        descriptionEN = "Restores 100 hit points to a living unit";
        descriptionRU = "Восстанавливает живому юниту 100 единиц здоровья";
        type = Item.Type.Potion;
        subType = Item.SubType.Potion;
        value = 100;
        itemImagePath = "items/potions/PotionId1HealingPotion.png";
        level = 1;

        // 100 is the amount both descriptions state.
        potionHeal = 100;
        calculatePotionClass();
    }
}
