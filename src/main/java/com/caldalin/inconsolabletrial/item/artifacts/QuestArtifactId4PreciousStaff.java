/*
 * Defines a level 3 Mage-only right-hand quest staff worth 1500. It is not disposable, is never
 * found by chance, and gives 20% damage and 10% magic resistance as 0.20f and 0.10f.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class QuestArtifactId4PreciousStaff extends Artifact {

    public QuestArtifactId4PreciousStaff() {
        id = 4;
        nameEN = "Precious staff";
        nameRU = "Драгоценный посох";
        descriptionEN = "Staff from the legendary treasury, wanted in the capital. Increases hero's damage by 20% and magic damage resistance by 10%";
        descriptionRU = "Посох из легендарной сокровищницы, который ждут в столице. Увеличивает урон героя на 20% и защиту от магических повреждений на 10%";
        type = Item.Type.Artifact;
        subType = Item.SubType.RightHand;
        itemImagePath = "items/artifacts/QuestArtifactId4PreciousStaff.png";
        value = 1500;
        levelRequirement = 3;
        classRequirement = ClassRequirement.Mage;
        // The only two-handed item among these artifacts; every other one sets twoHanded to false.
        twoHanded = true;
        cursed = false;
        isDisposable = false;
        canBeFoundAccidentally = false;

        heroAttackDamageChangePercent = 0.20f;
        heroMagicDamageResistChange = 0.10f;
    }
}
