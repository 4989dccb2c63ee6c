/*
 * Defines potion id 8, a level 2 item worth 150, whose one effect is a 0.20 temporal initiative
 * increase, matching the 20% in both descriptions.
 */
package com.caldalin.inconsolabletrial.item.potions;

import com.caldalin.inconsolabletrial.item.Item;
import com.caldalin.inconsolabletrial.item.Potion;

public class PotionId8PotionOfSpeed extends Potion {

    public PotionId8PotionOfSpeed() {
        id = 8;
        nameEN = "Potion of speed";
        nameRU = "Зелье скорости";
        descriptionEN = "Increasing unit's initiative for 20% in next battle";
        descriptionRU = "Увеличение инициативы юнита в следующем бою на 20%";
        type = Item.Type.Potion;
        subType = Item.SubType.Potion;
        value = 150;
        itemImagePath = "items/potions/PotionId8PotionOfSpeed.png";
        level = 2;

        // 0.20F is the 20% stated in both descriptions, so edit them together.
        potionTemporalInitiativeIncrease = 0.20F;
        // Called last, after every field above is assigned, so it works from the finished values.
        calculatePotionClass();
    }
}
