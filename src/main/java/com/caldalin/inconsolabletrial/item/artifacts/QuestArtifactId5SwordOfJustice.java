/*
 * Defines a level 5 right-hand quest sword for any class, worth 3000, the highest value in these
 * files. It is not disposable, is never found by chance, and sets only a damage bonus and divine
 * attacks.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class QuestArtifactId5SwordOfJustice extends Artifact {

    public QuestArtifactId5SwordOfJustice() {
        id = 5;
        nameEN = "Sword of justice";
        nameRU = "Меч правосудия";
        descriptionEN = "Hero's attacks deal divine damage and their damage increases by 25%";
        descriptionRU = "Атаки героя наносят божественный урон, и их урон увеличивается на 25%";
        type = Item.Type.Artifact;
        subType = Item.SubType.RightHand;
        itemImagePath = "items/artifacts/QuestArtifactId5SwordOfJustice.png";
        value = 3000;
        levelRequirement = 5;
        classRequirement = ClassRequirement.Any;
        twoHanded = false;
        cursed = false;
        isDisposable = false;
        canBeFoundAccidentally = false;

        heroAttackDamageChangePercent = 0.25f;
        // 0.25f is the 25% damage in the description. This flag is the only source of divine
        // damage among these artifacts.
        heroDivineAttackGain = true;
    }
}
