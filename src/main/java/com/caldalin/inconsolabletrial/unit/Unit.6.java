package com.caldalin.inconsolabletrial.unit;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;

/**
 * Abstract base that carries the name and the full status-effect state of a unit. Every field is a
 * primitive or a String. A field-by-field clone therefore shares only the two immutable name
 * strings and gets its own copy of every flag, amount and counter. Serialization stores the whole
 * effect state along with the unit. A new field of a non-serializable type would make
 * serialization fail.
 */
public abstract class Unit implements Cloneable, Serializable {
    /**
     * Shown as-is in English descriptions, but only when getStatusDescription is called with
     * isOwnUnit true.
     */
    public String nameEN;
    /**
     * Fills both the nominative and the genitive slot in Russian descriptions of an own unit.
     */
    public String nameRU;
    /**
     * Each effect below is a group of fields: a boolean flag, a current strength, and a remaining
     * duration. getStatusDescription reports an effect only while its flag is true. A positive
     * counter alone does not make an effect show up.
     */
    public boolean stunStatus = false;
    /**
     * Printed as the duration number, and also passed to roundRightForm to produce the word that
     * follows it.
     */
    public int stunDurationLeft = 0;

    /**
     * Petrification has no duration counter. Its description shows a break chance and a fixed
     * physical-defence bonus instead.
     */
    public boolean petrificationStatus = false;
    /**
     * Formatted with getPercentParameterString, the same helper that formats the literal 0.6f. It
     * is therefore on the same scale as that constant.
     */
    public float currentPetrificationChanceToBreak = 0;

    /**
     * Described like stun: a flag plus a count of turns left, with no strength value.
     */
    public boolean fearStatus = false;
    public int fearDurationLeft = 0;

    /**
     * Poison and burning carry a flat integer damage, printed as-is. Bleeding also has a separate
     * amplifier.
     */
    public boolean poisonStatus = false;
    public int currentPoisonDamage = 0;

    /**
     * Printed next to currentPoisonDamage in the same poison description.
     */
    public int poisonDurationLeft = 0;

    /**
     * The bleeding description reports damage, amplifier and duration together.
     */
    public boolean bleedingStatus = false;
    public int currentBleedingDamage = 0;
    /**
     * Printed as a plain integer, not as a percentage like the float amounts.
     */
    public int currentBleedingDamageAmplifier = 0;
    public int bleedingDurationLeft = 0;

    /**
     * Burning uses the same damage-and-duration layout as poison.
     */
    public boolean burningStatus = false;
    public int currentBurningDamage = 0;

    /**
     * Read only while burningStatus is true.
     */
    public int burningDurationLeft = 0;

    /**
     * The reduction amounts from here on are floats shown through getPercentParameterString. They
     * use the same scale as the 0.6f petrification bonus.
     */
    public boolean damageReductionStatus = false;
    public float currentDamageReductionAmount = 0;
    public int damageReductionDurationLeft = 0;

    /**
     * Same flag, amount and duration layout as damage reduction.
     */
    public boolean accuracyReductionStatus = false;
    public float currentAccuracyReductionAmount = 0;
    public int accuracyReductionDurationLeft = 0;

    /**
     * Same flag, amount and duration layout as damage reduction.
     */
    public boolean initiativeReductionStatus = false;
    public float currentInitiativeReductionAmount = 0;
    public int initiativeReductionDurationLeft = 0;

    /**
     * One reduction group per resistance kind: physical, fire, air, earth, water and death. Each
     * has its own flag, amount and counter, so they are independent of each other.
     */
    public boolean physicalDamageResistReductionStatus = false;
    public float currentPhysicalDamageResistReductionAmount = 0;
    public int physicalDamageResistReductionDurationLeft = 0;
    public boolean fireResistReductionStatus = false;
    public float currentFireResistReductionAmount = 0;
    public int fireResistReductionDurationLeft = 0;
    public boolean airResistReductionStatus = false;
    public float currentAirResistReductionAmount = 0;
    public int airResistReductionDurationLeft = 0;
    public boolean earthResistReductionStatus = false;
    public float currentEarthResistReductionAmount = 0;
    public int earthResistReductionDurationLeft = 0;
    public boolean waterResistReductionStatus = false;
    public float currentWaterResistReductionAmount = 0;
    public int waterResistReductionDurationLeft = 0;
    public boolean deathResistReductionStatus = false;
    public float currentDeathResistReductionAmount = 0;
    public int deathResistReductionDurationLeft = 0;

    /**
     * The increase groups mirror the reduction groups field for field. A unit can hold an increase
     * and the matching reduction at the same time, and each is described separately.
     */
    public boolean damageIncreaseStatus = false;
    public float currentDamageIncreaseAmount = 0;
    public int damageIncreaseDurationLeft = 0;

    /**
     * Reported only for Status.accuracyIncrease, never folded into accuracyReduction.
     */
    public boolean accuracyIncreaseStatus = false;
    public float currentAccuracyIncreaseAmount = 0;
    public int accuracyIncreaseDurationLeft = 0;

    /**
     * Reported only for Status.initiativeIncrease, never folded into initiativeReduction.
     */
    public boolean initiativeIncreaseStatus = false;
    public float currentInitiativeIncreaseAmount = 0;
    public int initiativeIncreaseDurationLeft = 0;

    /**
     * One increase group per resistance kind, in the same order as the reduction groups.
     */
    public boolean physicalDamageResistIncreaseStatus = false;
    public float currentPhysicalDamageResistIncreaseAmount = 0;
    public int physicalDamageResistIncreaseDurationLeft = 0;
    public boolean fireResistIncreaseStatus = false;
    public float currentFireResistIncreaseAmount = 0;
    public int fireResistIncreaseDurationLeft = 0;
    public boolean airResistIncreaseStatus = false;
    public float currentAirResistIncreaseAmount = 0;
    public int airResistIncreaseDurationLeft = 0;
    public boolean earthResistIncreaseStatus = false;
    public float currentEarthResistIncreaseAmount = 0;
    public int earthResistIncreaseDurationLeft = 0;
    public boolean waterResistIncreaseStatus = false;
    public float currentWaterResistIncreaseAmount = 0;
    public int waterResistIncreaseDurationLeft = 0;
    public boolean deathResistIncreaseStatus = false;
    public float currentDeathResistIncreaseAmount = 0;
    public int deathResistIncreaseDurationLeft = 0;

    /**
     * Selects which effect getStatusDescription describes. Each constant matches exactly one flag
     * field. A constant with no matching branch in getStatusDescription always yields an empty
     * description.
     */
    public enum Status {
        /**
         * The first six constants are conditions with their own value fields. The rest come in
         * increase/reduction pairs for damage, accuracy, initiative and the six resistances.
         */
        stun,
        petrification,
        fear,
        poison,
        bleeding,
        burning,

        damageIncrease,
        damageReduction,

        accuracyIncrease,
        accuracyReduction,

        initiativeIncrease,
        initiativeReduction,

        physicalDamageResistIncrease,
        physicalDamageResistReduction,

        fireResistIncrease,
        fireResistReduction,

        airResistIncrease,
        airResistReduction,

        earthResistIncrease,
        earthResistReduction,

        waterResistIncrease,
        waterResistReduction,

        deathResistIncrease,
        deathResistReduction,

    }


    // Returns an empty string when the given status is not active on this unit.
    public String getStatusDescription(Status status, boolean isOwnUnit) {

        // English needs a single name form. The Russian sentences need a nominative form as
        // subject ("X is stunned") and a genitive form for possessive phrases ("damage of X").
        String noNameEN;
        String noNameRUNameNominativeCase;
        String noNameRUNameGenitiveCase;
        
    	// An own unit is described by its real names. Any other unit gets a generic label, so its
    	// name is never shown. For an own unit, nameRU fills both Russian slots unchanged, so no
    	// case inflection is applied to it.
    	if (isOwnUnit) {
    		noNameEN = nameEN;
	        noNameRUNameNominativeCase = nameRU;
	        noNameRUNameGenitiveCase = nameRU;
    	} else {
    		// The hard-coded Russian labels below supply the proper nominative and genitive forms
    		// of the generic word.
    		noNameEN = "Unit";
            noNameRUNameNominativeCase = "Юнит";
            noNameRUNameGenitiveCase = "юнита";
    	}


        // A single chained conditional. Each branch requires both the matching Status constant and
        // that effect's flag to be true. If the requested status is inactive, the whole chain
        // falls through to the empty string at the end; it does not go on to any other active
        // effect. GameSettings.languageEn is read on every call, so a language change shows up in
        // the next description built. The petrification text always prints the constant 0.6f as
        // the physical defence bonus, whatever other fields say. The nominative-subject Russian
        // phrasing is used for the conditions. The increase and reduction branches put the stat
        // noun first and use the genitive name slot.
        String result = status == Status.stun && stunStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is stunned." + " Duration " + stunDurationLeft + " " + UtilityFunctions.roundRightForm(
                                stunDurationLeft)
                        :
                        noNameRUNameNominativeCase + " оглушен." + " Продолительность " + stunDurationLeft
                                + " " + UtilityFunctions.roundRightForm(stunDurationLeft)
                : status == Status.petrification && petrificationStatus ?

                (GameSettings.languageEn ?
                        noNameEN + " is petrified." + " Chance to remove petrification "
                                + UtilityFunctions.getPercentParameterString(
                                currentPetrificationChanceToBreak) +
                                ". Physical defence increased by "
                                + UtilityFunctions.getPercentParameterString(0.6f)
                        :
                        noNameRUNameNominativeCase + " окаменен." + " Шанс снять окаменение "
                                + UtilityFunctions.getPercentParameterString(
                                currentPetrificationChanceToBreak) +
                                ". Физическая защита увеличена на "
                                + UtilityFunctions.getPercentParameterString(0.6f))

                : status == Status.fear && fearStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is frightened." + " Duration " + fearDurationLeft
                                + " " + UtilityFunctions.roundRightForm(
                                fearDurationLeft)
                        :
                        noNameRUNameNominativeCase + " напуган." + " Продолительность "
                                + fearDurationLeft
                                + " "
                                + UtilityFunctions.roundRightForm(
                                fearDurationLeft)
                : status == Status.poison && poisonStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is poisoned." + " Damage "
                                + currentPoisonDamage
                                + ". Duration "
                                + poisonDurationLeft + " " + UtilityFunctions.roundRightForm(poisonDurationLeft)
                        :
                        noNameRUNameNominativeCase + " отравлен." + " Повреждения "
                                + currentPoisonDamage
                                + ". Продолительность "
                                + poisonDurationLeft + " " + UtilityFunctions.roundRightForm(poisonDurationLeft)
                : status == Status.bleeding && bleedingStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is wounded." +
                                " Damage " + currentBleedingDamage +
                                ". Damage amplifier " + currentBleedingDamageAmplifier +
                                ". Duration "
                                + bleedingDurationLeft + " " + UtilityFunctions.roundRightForm(
                                bleedingDurationLeft)
                        :
                        noNameRUNameNominativeCase + " ранен." +
                                " Повреждения " + currentBleedingDamage +
                                ". Усилитель повреждений " + currentBleedingDamageAmplifier +
                                ". Продолительность "
                                + bleedingDurationLeft + " " + UtilityFunctions.roundRightForm(
                                bleedingDurationLeft)
                : status == Status.burning && burningStatus ?
                GameSettings.languageEn ?
                        noNameEN + " is ignited." +
                                " Damage " + currentBurningDamage +
                                ". Duration "
                                + burningDurationLeft + " "
                                + UtilityFunctions.roundRightForm(burningDurationLeft)
                        :
                        noNameRUNameNominativeCase + " подожен." +
                                " Повреждения " + currentBurningDamage +
                                ". Продолительность "
                                + burningDurationLeft + " "
                                + UtilityFunctions.roundRightForm(burningDurationLeft)
                : status == Status.damageReduction && damageReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " damage reduced for " + UtilityFunctions.getPercentParameterString(
                                currentDamageReductionAmount) +
                                ". Duration "
                                + damageReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageReductionDurationLeft)
                        :
                        "Повреждения " + noNameRUNameGenitiveCase + " уменьшены на " + UtilityFunctions.getPercentParameterString(
                                currentDamageReductionAmount) +
                                ". Продолительность "
                                + damageReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageReductionDurationLeft)
                : status == Status.accuracyReduction && accuracyReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " accuracy reduced for " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyReductionAmount) +
                                ". Duration "
                                + accuracyReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyReductionDurationLeft)
                        :
                        "Мекость " + noNameRUNameGenitiveCase + " уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyReductionAmount) +
                                ". Продолительность "
                                + accuracyReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyReductionDurationLeft)
                : status == Status.initiativeReduction && initiativeReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " initiative reduced for " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeReductionAmount) +
                                ". Duration "
                                + initiativeReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeReductionDurationLeft)
                        :

                        "Инициатива " + noNameRUNameGenitiveCase + " уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeReductionAmount) +
                                ". Продолительность "
                                + initiativeReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeReductionDurationLeft)

                : status == Status.physicalDamageResistReduction
                && physicalDamageResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " physical damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistReductionAmount) +
                                ". Duration "
                                + physicalDamageResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(physicalDamageResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + "  от физического урона уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistReductionAmount) +
                                ". Продолительность "
                                + physicalDamageResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(physicalDamageResistReductionDurationLeft)
                :

                status == Status.fireResistReduction && fireResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " fire damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentFireResistReductionAmount) +
                                ". Duration "
                                + fireResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от огня уменьшена на "
                                + UtilityFunctions.getPercentParameterString(currentFireResistReductionAmount) +
                                ". Продолительность "
                                + fireResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistReductionDurationLeft)
                : status == Status.airResistReduction && airResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " air damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentAirResistReductionAmount) +
                                ". Duration "
                                + airResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воздуха уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentAirResistReductionAmount) +
                                ". Продолительность "
                                + airResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistReductionDurationLeft)

                : status == Status.earthResistReduction && earthResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " earth damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistReductionAmount) +
                                ". Duration "
                                + earthResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от земли уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistReductionAmount) +
                                ". Продолительность "
                                + earthResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistReductionDurationLeft)

                : status == Status.waterResistReduction && waterResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " water damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistReductionAmount) +
                                ". Duration "
                                + waterResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воды уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistReductionAmount) +
                                ". Продолительность "
                                + waterResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistReductionDurationLeft)
                : status == Status.deathResistReduction && deathResistReductionStatus ?
                GameSettings.languageEn ?
                        noNameEN + " death damage resist reduced for " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistReductionAmount) +
                                ". Duration "
                                + deathResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistReductionDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от смерти уменьшена на " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistReductionAmount) +
                                ". Продолительность "
                                + deathResistReductionDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistReductionDurationLeft)
                :

                status == Status.damageIncrease && damageIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " damage increased for " + UtilityFunctions.getPercentParameterString(
                                currentDamageIncreaseAmount) +
                                ". Duration "
                                + damageIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageIncreaseDurationLeft)
                        :
                        "Повреждения " + noNameRUNameGenitiveCase + " увеличены на " + UtilityFunctions.getPercentParameterString(
                                currentDamageIncreaseAmount) +
                                ". Продолительность "
                                + damageIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(damageIncreaseDurationLeft)

                : status == Status.accuracyIncrease && accuracyIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " accuracy increased for " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyIncreaseAmount) +
                                ". Duration "
                                + accuracyIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyIncreaseDurationLeft)
                        :
                        "Мекость " + noNameRUNameGenitiveCase + " увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentAccuracyIncreaseAmount) +
                                ". Продолительность "
                                + accuracyIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(accuracyIncreaseDurationLeft)

                : status == Status.initiativeIncrease && initiativeIncreaseStatus ?

                GameSettings.languageEn ?
                        noNameEN + " initiative increased for " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeIncreaseAmount) +
                                ". Duration "
                                + initiativeIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeIncreaseDurationLeft)
                        :

                        "Инициатива " + noNameRUNameGenitiveCase + " увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentInitiativeIncreaseAmount) +
                                ". Продолительность "
                                + initiativeIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(initiativeIncreaseDurationLeft)
                :
                status == Status.physicalDamageResistIncrease && physicalDamageResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " physical damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistIncreaseAmount) +
                                ". Duration "
                                + physicalDamageResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(
                                physicalDamageResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от физического урона увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentPhysicalDamageResistIncreaseAmount) +
                                ". Продолительность "
                                + physicalDamageResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(
                                physicalDamageResistIncreaseDurationLeft)
                :

                status == Status.fireResistIncrease && fireResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " fire damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentFireResistIncreaseAmount) +
                                ". Duration "
                                + fireResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от огня увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentFireResistIncreaseAmount) +
                                ". Продолительность "
                                + fireResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(fireResistIncreaseDurationLeft)
                :
                status == Status.airResistIncrease && airResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " air damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentAirResistIncreaseAmount) +
                                ". Duration "
                                + airResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воздуха увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentAirResistIncreaseAmount) +
                                ". Продолительность "
                                + airResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(airResistIncreaseDurationLeft)
                :

                status == Status.earthResistIncrease && earthResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " earth damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistIncreaseAmount) +
                                ". Duration "
                                + earthResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от земли увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentEarthResistIncreaseAmount) +
                                ". Продолительность "
                                + earthResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(earthResistIncreaseDurationLeft)

                : status == Status.waterResistIncrease && waterResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " water damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistIncreaseAmount) +
                                ". Duration "
                                + waterResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от воды увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentWaterResistIncreaseAmount) +
                                ". Продолительность "
                                + waterResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(waterResistIncreaseDurationLeft)
                :
                status == Status.deathResistIncrease && deathResistIncreaseStatus ?
                GameSettings.languageEn ?
                        noNameEN + " death damage resist increased for " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistIncreaseAmount) +
                                ". Duration "
                                + deathResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistIncreaseDurationLeft)
                        :

                        "Зашита " + noNameRUNameGenitiveCase + " от смерти увеличена на " + UtilityFunctions.getPercentParameterString(
                                currentDeathResistIncreaseAmount) +
                                ". Продолительность "
                                + deathResistIncreaseDurationLeft + " "
                                + UtilityFunctions.roundRightForm(deathResistIncreaseDurationLeft)

                : ""
        ;

        // Empty when the requested status is inactive on this unit. Callers can test for an empty
        // result to skip effects that are not present.
        return result;
    }

}
