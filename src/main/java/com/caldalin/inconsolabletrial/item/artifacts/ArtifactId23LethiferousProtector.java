/*
 * Configures a level 4 left-hand artifact that only Warriors can use, worth 1500, that can be
 * found by chance. The constructor fills inherited Artifact fields, and the last four lines are
 * the block and counterattack bonuses.
 */
package com.caldalin.inconsolabletrial.item.artifacts;

import com.caldalin.inconsolabletrial.item.Artifact;
import com.caldalin.inconsolabletrial.item.Item;

public class ArtifactId23LethiferousProtector extends Artifact {

    public ArtifactId23LethiferousProtector() {
        id = 23;
        nameEN = "Lethiferous protector";
        nameRU = "Смертоносный защитник";
        descriptionEN = "Blocks the first physical and the first death attack. Hero makes one more counterattack with at least 70% of damage";
        descriptionRU = "Блокирует первую физическую атаку и первую атаку смертью. Герой наносит на одну контратаку больше, не менее 70% урона";
        type = Item.Type.Artifact;
        subType = Item.SubType.LeftHand;
        itemImagePath = "items/artifacts/ArtifactId23LethiferousProtector.png";
        value = 1500;
        levelRequirement = 4;
        classRequirement = ClassRequirement.Warrior;
        twoHanded = false;
        cursed = false;
        isDisposable = true;
        canBeFoundAccidentally = true;

        heroDeathBlockGain = true;
        heroPhysicalDamageBlockGain = true;
        // This adds one counterattack hit. 0.7f pairs with the description's "at least 70% of
        // damage", and the two must be kept in step by hand.
        heroCounterAttackNumberOfHitsGain = 1;
        heroCounterAttackDamagePercentageGain = 0.7f;
    }
}
