/*
 * Defines potion id 6, a level 2 item worth 150, whose one effect is a 0.20 temporal physical
 * damage resist increase, matching the 20% in both descriptions.
 */
package com.caldalin.inconsolabletrial.item.potions;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;

public class PotionId6PotionOfToughness extends Potion {

    public PotionId6PotionOfToughness() {
        id = 6;
        nameEN = "Potion of toughness";
        nameRU = "Зелье прочности";
        descriptionEN = "Increasing unit's physical damage resistance for 20% in next battle";
        descriptionRU = "Увеличение защиты юнита от физических повреждений в следующем бою на 20%";
        type = Item.Type.Potion;
        subType = Item.SubType.Potion;
        value = 150;
        itemImagePath = "items/potions/PotionId6PotionOfToughness.png";
        level = 2;

        // 0.20F is the 20% stated in both descriptions, so change the texts along with it.
        potionTemporalPhysicalDamageResistIncrease = 0.20F;
        // Called last, after every field above is assigned, so it works from the finished values.
        calculatePotionClass();
    }
}
