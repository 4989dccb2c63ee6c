/*
 * Defines the resurrection potion, id 3, through the inherited Potion fields. It is level 2 like
 * the big healing potion, but its value of 400 is well above its heal of 50, so value does not
 * follow heal for this potion.
 */
package com.caldalin.inconsolabletrial.item.potions;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;

public class PotionId3ResurrectionPotion extends Potion {

    public PotionId3ResurrectionPotion() {
        id = 3;
        nameEN = "Resurrection potion";
        nameRU = "Зелье воскрешения";
        descriptionEN = "Resurrects a dead unit and restores 50 hit points to it";
        descriptionRU = "Воскрешает мертвого юнита и восстанавливает ему 50 единиц здоровья";
        type = Item.Type.Potion;
        subType = Item.SubType.Potion;
        value = 400;
        itemImagePath = "items/potions/PotionId3ResurrectionPotion.png";
        level = 2;

        // Usable on dead units only; usePotion resurrects with 1 hit point, then adds the heal.
        potionResurrection = true;
        // The 50 here is the amount both descriptions state.
        potionHeal = 50;
        calculatePotionClass();
    }
}
