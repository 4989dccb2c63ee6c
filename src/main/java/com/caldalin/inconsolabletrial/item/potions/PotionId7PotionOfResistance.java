/*
 * Defines potion id 7, a level 2 item worth 150, whose one effect is a 0.20 temporal magic resist
 * increase, matching the 20% in both descriptions.
 */
package com.caldalin.inconsolabletrial.item.potions;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;

public class PotionId7PotionOfResistance extends Potion {

    public PotionId7PotionOfResistance() {
        id = 7;
        nameEN = "Potion of resistance";
        nameRU = "Зелье сопротивления";
        descriptionEN = "Increasing unit's magic damage resistance for 20% in next battle";
        descriptionRU = "Увеличение защиты юнита от магических повреждений в следующем бою на 20%";
        type = Item.Type.Potion;
        subType = Item.SubType.Potion;
        value = 150;
        itemImagePath = "items/potions/PotionId7PotionOfResistance.png";
        level = 2;

        // 0.20F is the 20% stated in both descriptions, so change the texts along with it.
        potionTemporalMagicResistIncrease = 0.20F;
        // Called last, after every field above is assigned, so it works from the finished values.
        calculatePotionClass();
    }
}
