/*
 * Builds cursed level 3 quest boots that lower initiative and hit points by 15% each, stored as
 * -0.15f. removeTheCurse then swaps the same object into a cleansed form in place: new names, new
 * text, value 2000 and new stats. When the boots are worn, it wraps that swap in takeOff and
 * putOn.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class QuestArtifactId3CursedGoldBoots extends Artifact {

    public QuestArtifactId3CursedGoldBoots() {
        id = 3;
        nameEN = "Cursed gold boots";
        nameRU = "Проклятые золотые ботинки";
        descriptionEN = "Legendary boots from the treasury. The curse decreases hero's initiative and hit points by 15%";
        descriptionRU = "Легендарные ботинки из сокровищницы. Проклятие снижает инициативу и здоровье героя на 15%";
        type = Item.Type.Artifact;
        subType = Item.SubType.Boots;
        itemImagePath = "items/artifacts/QuestArtifactId3CursedGoldBoots.png";
        value = 300;
        levelRequirement = 3;
        classRequirement = ClassRequirement.Any;
        twoHanded = false;
        cursed = true;
        isDisposable = false;
        canBeFoundAccidentally = false;

        heroInitiativeChangePercent = -0.15f;
        heroHitPointsChangePercent = -0.15f;
    }

    /**
     * Turns the boots into their cleansed form. onHero tells that they are worn, so their effects
     * are taken off before the change and put on again after it.
     */
    public void removeTheCurse(boolean onHero) {
        if (onHero) {
            takeOff();
        }
        // Only assignments follow until putOn, so a second call re-applies the same values.
        nameEN = "Gold boots";
        nameRU = "Золотые ботинки";
        descriptionEN = "Legendary boots from the treasury. Increases hero's initiative by 20% and evasion by 10%";
        descriptionRU = "Легендарные ботинки из сокровищницы. Увеличивают инициативу героя на 20% и уклонение на 10%";
        value = 2000;
        cursed = false;
        heroInitiativeChangePercent = 0.20f;
        // Reset to 0f so the old -0.15f hit point penalty does not carry over. Initiative goes
        // from -0.15f to 0.20f, and evasion becomes 0.10f.
        heroHitPointsChangePercent = 0f;
        heroEvasionGain = 0.10f;
        if (onHero) {
            putOn();
        }
    }
}
