/*
 * Defines potion id 9, a level 3 item worth 1000, whose one effect is a 0.10 permanent damage
 * increase, matching the 10% in both descriptions.
 */
package com.caldalin.inconsolabletrial.item.potions;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;

public class PotionId9PotionOfEternalPower extends Potion {

    public PotionId9PotionOfEternalPower() {
        id = 9;
        nameEN = "Potion of eternal power";
        nameRU = "Зелье вечной мощи";
        descriptionEN = "Increasing unit's damage for 10%. Permanent effect";
        descriptionRU = "Увеличение повреждений юнита на 10%. Постоянный эффект";
        type = Item.Type.Potion;
        subType = Item.SubType.Potion;
        value = 1000;
        itemImagePath = "items/potions/PotionId9PotionOfEternalPower.png";
        level = 3;

        // 0.10F is the 10% stated in both descriptions, so change the texts along with it.
        potionPermanentDamageIncrease = 0.10F;
        // Called last, after every field above is assigned, so it works from the finished values.
        calculatePotionClass();
    }
}
