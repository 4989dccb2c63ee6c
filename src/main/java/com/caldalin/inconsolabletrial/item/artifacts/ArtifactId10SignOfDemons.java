/*
 * Configures a level 3 ring artifact for any class, worth 900, that can be found by chance. The
 * constructor fills inherited Artifact fields, and the last three lines hold the hero bonuses that
 * the description text promises.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class ArtifactId10SignOfDemons extends Artifact {

    public ArtifactId10SignOfDemons() {
        id = 10;
        nameEN = "Sign of demons";
        nameRU = "Знак демонов";
        descriptionEN = "Increases hero's damage by 15%. Blocks the first fire attack and gives immunity to burning";
        descriptionRU = "Увеличивает урон героя на 15%. Блокирует первую атаку огнем и дает иммунитет к горению";
        type = Item.Type.Artifact;
        subType = Item.SubType.Ring;
        itemImagePath = "items/artifacts/ArtifactId10SignOfDemons.png";
        value = 900;
        levelRequirement = 3;
        classRequirement = ClassRequirement.Any;
        twoHanded = false;
        cursed = false;
        isDisposable = true;
        canBeFoundAccidentally = true;

        // 0.15f is the 15% in the description. The text and the field are separate values, so
        // change them together.
        heroAttackDamageChangePercent = 0.15f;
        heroFireBlockGain = true;
        heroBurningImmunityGain = true;
    }
}
