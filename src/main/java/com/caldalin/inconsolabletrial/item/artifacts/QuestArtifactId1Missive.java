/*
 * Defines the quest missive as a level 1 treasure artifact for any class. It sets no hero stat
 * fields, is not disposable and is never found by chance.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class QuestArtifactId1Missive extends Artifact {

    public QuestArtifactId1Missive() {
        id = 1;
        nameEN = "Missive";
        nameRU = "Официальное послание";
        descriptionEN = "Sealed missive that must be delivered to the ally town in the neighboring kingdom";
        descriptionRU = "Запечатанное послание, которое необходимо доставить в союзный город в соседнем королевстве";
        type = Item.Type.Artifact;
        subType = Item.SubType.Treasure;
        itemImagePath = "items/artifacts/QuestArtifactId1Missive.png";
        // Zero value, which is unique among the artifacts in these files; every other one has a
        // positive value.
        value = 0;
        levelRequirement = 1;
        classRequirement = ClassRequirement.Any;
        twoHanded = false;
        cursed = false;
        isDisposable = false;
        canBeFoundAccidentally = false;
    }
}
