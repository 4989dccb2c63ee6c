package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Abstract base for units; the effect settings below are plain public fields. Being Serializable
 * with no declared serialVersionUID, adding, removing or retyping a field changes the computed
 * serial ID, so older serialized units stop deserializing. Object.clone copies fields shallowly,
 * but every field shown here is a primitive, so a clone gets its own copy of these settings.
 */
public abstract class Unit implements Cloneable, Serializable
{
    //EFFECTS//
    public boolean attackOneResistIgnore = false;
    public boolean attackOneBarrierIgnore = false;  //isn't affected by barriers
    public boolean attackOneBarrierDestroy = false; //deletes barrier
    public boolean attackOneBlockIgnore = false;
    /**
     * Carries no attackOne prefix, yet getEffectDescription lists it only for Effect.attackOne.
     */
    public boolean passThroughAttack = false;
    /**
     * Printed as the share of the main damage that reaches the unit behind the target.
     */
    public float passThroughAttackPercentage = 0;
    public boolean ruinousAttack = false;
    public float ruinousAttackPercentage = 0;
    /**
     * The accuracy is printed as the chance of applying the stun, and the duration is a count of
     * rounds.
     */
    public boolean stun = false;
    public float stunAccuracy = 0;
    public int stunDuration = 0; //in rounds
    public boolean petrification = false;
    public float petrificationAccuracy = 0;
    public float petrificationChanceToBreak = 0; //unit is skipping his move if stays petrified. Each turn he can try to break petrification
    public boolean fear = false;
    public float fearAccuracy = 0; //probability of fear infliction upon successful strike
    public int fearDuration = 0; //in rounds
    public boolean poison = false;
    public float poisonAccuracy = 0;
    public int poisonDamage = 0;    //deals damage when affected unit makes a move
    public int poisonDuration = 0;
    public boolean bleeding = false;
    public float bleedingAccuracy = 0;
    public int bleedingDamage = 0; //damage is inflicted upon affected unit before its move
    public int bleedingDamageAmplifier = 0; //damage increases by this value for every round unit stays affected
    public int bleedingDuration = 0;
    public boolean burning = false;
    public float burningAccuracy = 0;
    public int burningDamage = 0;
    public int burningDuration = 0;
    public boolean selfVampirism = false;
    public float selfVampirismHealPercentage = 0;
    public boolean massVampirism = false;
    public float massVampirismHealPercentage = 0;
    /**
     * Reduction effects carry an accuracy, printed as the chance to apply. The matching increase
     * effects have no accuracy field.
     */
    public boolean damageReduction = false;
    public float damageReductionAccuracy = 0;
    public float damageReductionAmount = 0;
    public int damageReductionDuration = 0; //in rounds
    public boolean accuracyReduction = false;
    public float accuracyReductionAccuracy = 0;
    public float accuracyReductionAmount = 0;
    public int accuracyReductionDuration = 0; //in rounds
    public boolean initiativeReduction = false;
    public float initiativeReductionAccuracy = 0;
    public float initiativeReductionAmount = 0;
    public int initiativeReductionDuration = 0; //in rounds
    public boolean physicalDamageResistReduction = false;
    public float physicalDamageResistReductionAccuracy = 0;
    public float physicalDamageResistReductionAmount = 0;
    public int physicalDamageResistReductionDuration = 0; //in rounds
    public boolean fireResistReduction = false;
    public float fireResistReductionAccuracy = 0;
    public float fireResistReductionAmount = 0;
    public int fireResistReductionDuration = 0; //in rounds
    public boolean airResistReduction = false;
    public float airResistReductionAccuracy = 0;
    public float airResistReductionAmount = 0;
    public int airResistReductionDuration = 0; //in rounds
    public boolean earthResistReduction = false;
    public float earthResistReductionAccuracy = 0;
    public float earthResistReductionAmount = 0;
    public int earthResistReductionDuration = 0; //in rounds
    public boolean waterResistReduction = false;
    public float waterResistReductionAccuracy = 0;
    public float waterResistReductionAmount = 0;
    public int waterResistReductionDuration = 0; //in rounds
    public boolean deathResistReduction = false;
    public float deathResistReductionAccuracy = 0;
    public float deathResistReductionAmount = 0;
    public int deathResistReductionDuration = 0; //in rounds
    public boolean attackTwoResistIgnore = false;
    public boolean attackTwoBarrierIgnore = false;  //isn't affected by barriers
    public boolean attackTwoBarrierDestroy = false; //deletes barrier
    /**
     * Increase effects are described under Effect.supportOne and take no accuracy.
     */
    public boolean damageIncrease = false;
    public float damageIncreaseAmount = 0;
    public int damageIncreaseDuration = 0; //in rounds
    public boolean accuracyIncrease = false;
    public float accuracyIncreaseAmount = 0;
    public int accuracyIncreaseDuration = 0; //in rounds
    public boolean initiativeIncrease = false;
    public float initiativeIncreaseAmount = 0;
    public int initiativeIncreaseDuration = 0; //in rounds
    public boolean physicalDamageResistIncrease = false;
    public float physicalDamageResistIncreaseAmount = 0;
    public int physicalDamageResistIncreaseDuration = 0; //in rounds
    public boolean fireResistIncrease = false;
    public float fireResistIncreaseAmount = 0;
    public int fireResistIncreaseDuration = 0; //in rounds
    public boolean airResistIncrease = false;
    public float airResistIncreaseAmount = 0;
    public int airResistIncreaseDuration = 0; //in rounds
    public boolean earthResistIncrease = false;
    public float earthResistIncreaseAmount = 0;
    public int earthResistIncreaseDuration = 0; //in rounds
    public boolean waterResistIncrease = false;
    public float waterResistIncreaseAmount = 0;
    public int waterResistIncreaseDuration = 0; //in rounds
    public boolean deathResistIncrease = false;
    public float deathResistIncreaseAmount = 0;
    public int deathResistIncreaseDuration = 0; //in rounds
    /**
     * Set on a supporter, it grants obscurity to the target for supportOneObscurityDuration
     * rounds.
     */
    public boolean supportOneObscurity = false; //obscured unit can't be a target of attacks
    public int supportOneObscurityDuration = 0; //in rounds
    /**
     * Has no accuracy or duration field, so its description is fixed text.
     */
    public boolean timeWarp = false;

    /**
     * Picks which group of effect flags getEffectDescription reports.
     */
    public enum Effect
    {
        attackOne,
        attackTwo,
        supportOne
    }

    /**
     * Builds one text from every flag set for the given effect group, in the order the checks
     * appear below. Returns "" when none is set. Throws IllegalArgumentException when effect is
     * null, because every comparison fails. Any enum constant added without a branch here also
     * throws. For example, attackTwo with attackTwoResistIgnore and attackTwoBarrierDestroy set
     * gives the resist-ignore text, then ". ", then the barrier-destroy text.
     */
    public String getEffectDescription(Effect effect)
    {
        ArrayList<String> effectDescriptions = new ArrayList<String>();

        // The branches compare with ==, so a null effect falls through to the final throw.
        if(effect == Effect.attackOne)
        {
            if(attackOneResistIgnore)
                effectDescriptions.add(resistIgnoreEffectDescription());

            if(attackOneBarrierIgnore)
            {
                effectDescriptions.add(barrierIgnoreEffectDescription());
            }

            if(attackOneBarrierDestroy)
            {
                effectDescriptions.add(barrierDestroyEffectDescription());
            }

            if(attackOneBlockIgnore)
            {
                // The language flag is read on every call, so switching GameSettings.languageEn
                // changes the next description without rebuilding any unit.
                if(GameSettings.languageEn)
                    effectDescriptions.add("Ignores the blocks");
                else
                    effectDescriptions.add("Игнорирует блокировку");
            }

            if(passThroughAttack)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("In addition to the main target, it deals damage to the unit behind it by " + UtilityFunctions.getPercentParameterString(passThroughAttackPercentage) + " from the main damage");
                else
                    effectDescriptions.add("Помимо основной цели наносит повреждения по юниту стоящему позади нее в размере " + UtilityFunctions.getPercentParameterString(passThroughAttackPercentage) + " от основного урона");
            }

            if(ruinousAttack)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("In addition to the main target, it deals damage to the unit below it by " + UtilityFunctions.getPercentParameterString(ruinousAttackPercentage) + " from the main damage");
                else
                    effectDescriptions.add("Помимо основной цели наносит повреждения по юниту стоящему снизу от нее в размере " + UtilityFunctions.getPercentParameterString(ruinousAttackPercentage) + " от основного урона");
            }

            if(stun)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Stuns target unit with probability " + UtilityFunctions.getPercentParameterString(stunAccuracy) + " for " + stunDuration  + " " + UtilityFunctions.roundRightForm(stunDuration) + ". Stunned unit skips his turn");
                else
                    effectDescriptions.add("Оглушает целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(stunAccuracy) + " на " + stunDuration  + " " + UtilityFunctions.roundRightForm(stunDuration) + ". Оглушенный юнит пропускает свой ход");
            }

            // The defense increase is printed from the literal 0.6F rather than from a field, so
            // no unit's settings can change the figure shown here.
            if(petrification)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Petrifies target unit with probability " + UtilityFunctions.getPercentParameterString(petrificationAccuracy) + ". Petrified unit at the beginning of his turn can remove petrification with probability " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak) + ". If he does not succeed, he misses his turn. Physical defense of petrified unit is increased by " + UtilityFunctions.getPercentParameterString(0.6F));
                else
                    effectDescriptions.add("Окаменяет целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(petrificationAccuracy) + ". Окаменненный юнит в начале своего хода может снять окаменения с вероятностью " + UtilityFunctions.getPercentParameterString(petrificationChanceToBreak) + ". Если ему это не удается, он пропускает свой ход. Физическая защита окамененного юнита увеличивается на " + UtilityFunctions.getPercentParameterString(0.6F));
            }

            if(fear)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Intimidates target unit with probability " + UtilityFunctions.getPercentParameterString(fearAccuracy) + " for " + fearDuration  + " " + UtilityFunctions.roundRightForm(fearDuration) + ". Frightened unit defends himself in his turn");
                else
                    effectDescriptions.add("Запугивает целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(fearAccuracy) + " на " + fearDuration  + " " + UtilityFunctions.roundRightForm(fearDuration) + ". Напуганный юнит встает в оборону в свой ход");
            }

            if(poison)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Poisons target unit with probability " + UtilityFunctions.getPercentParameterString(poisonAccuracy) + " for " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". At the beginning of its turn, the poisoned unit receives " + poisonDamage + " " + UtilityFunctions.measureUnitsRightForm(poisonDamage) + " damage with death source");
                else
                    effectDescriptions.add("Отравляет целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(poisonAccuracy) + " на " + poisonDuration + " " + UtilityFunctions.roundRightForm(poisonDuration) + ". В начале своего хода отравленный юнит получает " + poisonDamage + " " + UtilityFunctions.measureUnitsRightForm(poisonDamage) + " урона источником смерти");
            }

            // The amplifier is added to the damage every round the unit stays affected, and the
            // text reports both numbers as stored.
            if(bleeding)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Wounds target unit with probability " + UtilityFunctions.getPercentParameterString(bleedingAccuracy) + " for " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration) + ". At the beginning of its turn, the wounded unit receives " + bleedingDamage + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamage) + " physical damage. With each round, this damage is increased by " + bleedingDamageAmplifier + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamageAmplifier));
                else
                    effectDescriptions.add("Ранит целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(bleedingAccuracy) + " на " + bleedingDuration + " " + UtilityFunctions.roundRightForm(bleedingDuration) + ". В начале своего хода раненный юнит получает " + bleedingDamage + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamage) + " физического урона. С каждым раундом этот урон увеличивается на " + bleedingDamageAmplifier + " "  + UtilityFunctions.measureUnitsRightForm(bleedingDamageAmplifier));
            }

            if(burning)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Ignites target unit with probability " + UtilityFunctions.getPercentParameterString(burningAccuracy) + " for " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". At the beginning of its turn, the ignited unit receives " + burningDamage + " "  + UtilityFunctions.measureUnitsRightForm(burningDamage) + " damage with fire source");
                else
                    effectDescriptions.add("Поджигает целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(burningAccuracy) + " на " + burningDuration + " " + UtilityFunctions.roundRightForm(burningDuration) + ". В начале своего хода подоженный юнит получает " + burningDamage + " "  + UtilityFunctions.measureUnitsRightForm(burningDamage) + " урона источником огня");
            }

            if(selfVampirism)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Unit heals itself for " + UtilityFunctions.getPercentParameterString(selfVampirismHealPercentage) + " of damage caused by him");
                else
                    effectDescriptions.add("Юнит излечивает себя на " + UtilityFunctions.getPercentParameterString(selfVampirismHealPercentage) + " от нанесенных им повреждений");
            }

            if(massVampirism)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Unit heals all members of his group for " + UtilityFunctions.getPercentParameterString(massVampirismHealPercentage) + " of damage caused by him");
                else
                    effectDescriptions.add("Юнит излечивает всех членов своего отряда на " + UtilityFunctions.getPercentParameterString(massVampirismHealPercentage) + " от нанесенных им повреждений");
            }

            // Both language forms of the stat name are passed, so the helper gets the wording for
            // either setting of GameSettings.languageEn.
            if(damageReduction)
                effectDescriptions.add(reductionEffectDescription("damage", "повреждения", damageReductionAccuracy, damageReductionAmount, damageReductionDuration));

            if(accuracyReduction)
                effectDescriptions.add(reductionEffectDescription("accuracy", "меткость", accuracyReductionAccuracy, accuracyReductionAmount, accuracyReductionDuration));

            if(initiativeReduction)
                effectDescriptions.add(reductionEffectDescription("initiative", "инициативу", initiativeReductionAccuracy, initiativeReductionAmount, initiativeReductionDuration));

            if(physicalDamageResistReduction)
                effectDescriptions.add(reductionEffectDescription("physical damage resist", "сопротивление физическому урону", physicalDamageResistReductionAccuracy, physicalDamageResistReductionAmount, physicalDamageResistReductionDuration));

            if(fireResistReduction)
                effectDescriptions.add(reductionEffectDescription("fire resist", "сопротивление огню", fireResistReductionAccuracy, fireResistReductionAmount, fireResistReductionDuration));

            if(airResistReduction)
                effectDescriptions.add(reductionEffectDescription("air resist", "сопротивление воздуху", airResistReductionAccuracy, airResistReductionAmount, airResistReductionDuration));

            if(earthResistReduction)
                effectDescriptions.add(reductionEffectDescription("earth resist", "сопротивление земли", earthResistReductionAccuracy, earthResistReductionAmount, earthResistReductionDuration));

            if(waterResistReduction)
                effectDescriptions.add(reductionEffectDescription("water resist", "сопротивление воды", waterResistReductionAccuracy, waterResistReductionAmount, waterResistReductionDuration));

            if(deathResistReduction)
                effectDescriptions.add(reductionEffectDescription("death resist", "сопротивление смерти", deathResistReductionAccuracy, deathResistReductionAmount, deathResistReductionDuration));
        }

        else if(effect == Effect.attackTwo)
        {
            // Only resist-ignore and the two barrier flags are reported for the second attack.
            // Status effects such as stun or poison never show under attackTwo, even when set.
            if(attackTwoResistIgnore)
                effectDescriptions.add(resistIgnoreEffectDescription());

            if(attackTwoBarrierIgnore)
            {
                effectDescriptions.add(barrierIgnoreEffectDescription());
            }

            if(attackTwoBarrierDestroy)
            {
                effectDescriptions.add(barrierDestroyEffectDescription());
            }
        }

        else if(effect == Effect.supportOne)
        {
            // Unlike the reductions, these calls pass no accuracy argument.
            if(damageIncrease)
                effectDescriptions.add(increaseEffectDescription("damage", "повреждения", damageIncreaseAmount, damageIncreaseDuration));

            if(accuracyIncrease)
                effectDescriptions.add(increaseEffectDescription("accuracy", "меткость", accuracyIncreaseAmount, accuracyIncreaseDuration));

            if(initiativeIncrease)
                effectDescriptions.add(increaseEffectDescription("initiative", "инициативу", initiativeIncreaseAmount, initiativeIncreaseDuration));

            if(physicalDamageResistIncrease)
                effectDescriptions.add(increaseEffectDescription("physical damage resist", "сопротивление физическому урону", physicalDamageResistIncreaseAmount, physicalDamageResistIncreaseDuration));

            if(fireResistIncrease)
                effectDescriptions.add(increaseEffectDescription("fire resist", "сопротивление огню", fireResistIncreaseAmount, fireResistIncreaseDuration));

            if(airResistIncrease)
                effectDescriptions.add(increaseEffectDescription("air resist", "сопротивление воздуху", airResistIncreaseAmount, airResistIncreaseDuration));

            if(earthResistIncrease)
                effectDescriptions.add(increaseEffectDescription("earth resist", "сопротивление земли", earthResistIncreaseAmount, earthResistIncreaseDuration));

            if(waterResistIncrease)
                effectDescriptions.add(increaseEffectDescription("water resist", "сопротивление воды", waterResistIncreaseAmount, waterResistIncreaseDuration));

            if(deathResistIncrease)
                effectDescriptions.add(increaseEffectDescription("death resist", "сопротивление смерти", deathResistIncreaseAmount, deathResistIncreaseDuration));

            // The only support flag here with its own supportOne prefix.
            if(supportOneObscurity)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Gains obscurity to target unit for " + supportOneObscurityDuration + " " + UtilityFunctions.roundRightForm(supportOneObscurityDuration) + ". Obscured unit can't be the target of an attack");
                else
                    effectDescriptions.add("Дарует незаметность целевому юниту на " + supportOneObscurityDuration + " " + UtilityFunctions.roundRightForm(supportOneObscurityDuration) + ". Незаметный юнит не может быть целью атаки");
            }

            if(timeWarp)
            {
                if(GameSettings.languageEn)
                    effectDescriptions.add("Curves the time space giving the target unit an additional move");
                else
                    effectDescriptions.add("Искривляет временное пространство даря целевому юниту дополнительный ход");
            }
        }

        else throw new IllegalArgumentException();

        // Returns the empty string when nothing was added, rather than joining an empty list.
        // Otherwise the parts are joined with ". ".
        return effectDescriptions.isEmpty() ? "" : UtilityFunctions.join(effectDescriptions, ". ");
    };

}
