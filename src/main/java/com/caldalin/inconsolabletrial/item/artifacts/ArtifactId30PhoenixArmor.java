/*
 * Configures a level 5 armor artifact for any class, worth 2000, that can be found by chance. The
 * constructor fills inherited Artifact fields, and the last four lines carry the hero bonuses.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class ArtifactId30PhoenixArmor extends Artifact {

    public ArtifactId30PhoenixArmor() {
        id = 30;
        nameEN = "Phoenix armor";
        nameRU = "Доспех феникса";
        descriptionEN = "Increases hero's hit points by 20% and gives regeneration of 5% of hit points. Blocks the first fire attack and gives immunity to burning";
        descriptionRU = "Увеличивает здоровье героя на 20% и дает регенерацию 5% здоровья. Блокирует первую атаку огнем и дает иммунитет к горению";
        type = Item.Type.Artifact;
        subType = Item.SubType.Armor;
        itemImagePath = "items/artifacts/ArtifactId30PhoenixArmor.png";
        value = 2000;
        levelRequirement = 5;
        classRequirement = ClassRequirement.Any;
        twoHanded = false;
        cursed = false;
        isDisposable = true;
        canBeFoundAccidentally = true;

        // 20% hit points and 5% regeneration are stored as 0.20f and 0.05f. The fire block and
        // burning immunity below are the same two flags the Sign of demons ring sets.
        heroHitPointsChangePercent = 0.20f;
        heroRegenerationGainPercent = 0.05f;
        heroFireBlockGain = true;
        heroBurningImmunityGain = true;
    }
}
