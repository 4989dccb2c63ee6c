/*
 * Sets up a cursed level 4 quest helmet for any class, worth 500. It is not disposable and is
 * never found by chance. Its 15% magic resistance is stored as 0.15f, and it also gives fear
 * immunity and carries a standing reputation penalty.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class QuestArtifactId2SinisterHelmet extends Artifact {

    public QuestArtifactId2SinisterHelmet() {
        id = 2;
        nameEN = "Sinister helmet";
        nameRU = "Зловещий шлем";
        descriptionEN = "Cursed helmet forged from unknown dark alloy. Increases hero's magic damage resistance by 15% and gives immunity to fear. Reputation decreases over time";
        descriptionRU = "Проклятый шлем, выкованный из неизвестного темного сплава. Увеличивает защиту героя от магических повреждений на 15% и дает иммунитет к страху. Репутация со временем снижается";
        type = Item.Type.Artifact;
        subType = Item.SubType.Helm;
        itemImagePath = "items/artifacts/QuestArtifactId2SinisterHelmet.png";
        value = 500;
        levelRequirement = 4;
        classRequirement = ClassRequirement.Any;
        twoHanded = false;
        // Of the quest artifacts here, only this helmet and the gold boots are cursed. The boots
        // have removeTheCurse, but this class has no way to clear its flag.
        cursed = true;
        isDisposable = false;
        canBeFoundAccidentally = false;

        heroMagicDamageResistChange = 0.15f;
        heroFearImmunityGain = true;
        // Applied on every rest or move (Inventory.changePartyParametersByArtifacts).
        changeReputation = -2;
    }
}
