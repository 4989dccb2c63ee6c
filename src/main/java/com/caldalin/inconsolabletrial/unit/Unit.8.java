package com.caldalin.inconsolabletrial.unit;

import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.io.Serializable;

public abstract class Unit implements Cloneable, Serializable {

    private String reductionEffectDescription(
        String effectEN, String effectRU, float attackAccuracy, float effectAmount, int effectDuration
    ) {
        // The language is read from GameSettings.languageEn on every call, so the text follows a
        // setting change. effectEN and effectRU sit at different positions because each language
        // keeps its own word order.
        return (GameSettings.languageEn ?
            "Reduces target unit " + effectEN + " with probability " + UtilityFunctions.getPercentParameterString(attackAccuracy) + " for " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Duration " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration)) :
            "Уменьшает " + effectRU + " целевого юнита с вероятностью " + UtilityFunctions.getPercentParameterString(attackAccuracy) + " на " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Продолжительность " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration))
        );
    }

    private String increaseEffectDescription(
        String effectEN, String effectRU, float effectAmount, int effectDuration
    ) {
        // There is no accuracy parameter, so the text always states 100% probability.
        return (GameSettings.languageEn ?
            "Increases target unit " + effectEN + " with probability 100% for " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Duration " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration)) :
            "Увеличивает " + effectRU + " целевого юнита с вероятностью 100% на " +
            UtilityFunctions.getPercentParameterString(effectAmount) + ". Продолжительность " + effectDuration + " " + (UtilityFunctions.roundRightForm(effectDuration))
        );
    }

    /**
     * These three return fixed text in the current language and read no unit state.
     */
    private String resistIgnoreEffectDescription() {
        return (GameSettings.languageEn ? "Ignores the resistances" : "Игнорирует сопротивления");
    }

    private String barrierIgnoreEffectDescription() {
        return (GameSettings.languageEn ? "Ignores the barrier" : "Игнорирует барьер");
    }

    private String barrierDestroyEffectDescription() {
        return (GameSettings.languageEn ? "Destroys the barrier" : "Уничтожает барьер");
    }

}
