/*
 * Configures a level 2 armor artifact for any class, worth 700, that can be found by chance. The
 * constructor fills inherited Artifact fields, and the final three hold the hero bonuses.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class ArtifactId15CloakOfProtection extends Artifact {

    public ArtifactId15CloakOfProtection() {
        id = 15;
        nameEN = "Cloak of protection";
        nameRU = "Плащ защиты";
        descriptionEN = "Increases hero's physical and magic damage resistance by 10% and evasion by 5%";
        descriptionRU = "Увеличивает защиту героя от физических и магических повреждений на 10% и уклонение на 5%";
        type = Item.Type.Artifact;
        subType = Item.SubType.Armor;
        itemImagePath = "items/artifacts/ArtifactId15CloakOfProtection.png";
        value = 700;
        levelRequirement = 2;
        classRequirement = ClassRequirement.Any;
        twoHanded = false;
        cursed = false;
        isDisposable = true;
        canBeFoundAccidentally = true;

        // These are fractions, not percents: 0.10f is the 10% resistance in the description and
        // 0.05f is the 5% evasion. The text does not follow the fields, so edit both.
        heroPhysicalDamageResistChange = 0.10f;
        heroMagicDamageResistChange = 0.10f;
        heroEvasionGain = 0.05f;
    }
}
