package com.caldalin.inconsolabletrial.screens.unitScreen;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;

public abstract class UnitScreenAbstract extends Screen {

    private static final Color AVAILABLE_ACTION_LABEL_COLOR = Colors.DARK_RED;
    private static final Color PARAMETER_LABEL_COLOR = Colors.BRIGHTEST_GREY;
    private static final Color PARAMETER_VALUE_COLOR = Colors.BRIGHT_GREY;
    private static final Color NOT_AVAILABLE_TEXT_COLOR = Colors.DARK_GREY;

    /**
     * An unavailable action always gets the not-available grey.
     */
    private Color calculateActionLabelColor(boolean action) {
        Color color;

        if (action) color = AVAILABLE_ACTION_LABEL_COLOR;
        else color = NOT_AVAILABLE_TEXT_COLOR;

        return color;
    }

    /**
     * Zero always wins over labelColor. For example, value 0 with labelColor true still returns
     * the not-available grey.
     */
    private Color calculateNumericalParameterColor(int value, boolean labelColor) {
        Color color;

        if (value == 0) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    /**
     * This is an exact comparison, so -0.0f also counts as zero. Any nonzero value, however small,
     * gets the normal colours.
     */
    private Color calculateNumericalParameterColor(float value, boolean labelColor) {
        Color color;

        if (value == 0) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    private Color calculateBooleanParameterColor(boolean value, boolean labelColor) {
        Color color;

        if (!value) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    /**
     * A null string throws NullPointerException; only the empty string maps to the not-available
     * colour.
     */
    private Color calculateStringParameterColor(String string, boolean labelColor) {
        Color color;

        if (string.equals("")) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    /**
     * Any source not listed, including null, gives "". calculateStringParameterColor then shows
     * that as not available.
     */
    private String getSourceText(boolean languageEn, Unit.AttackSource attackSource) {
        String sourceString = "";

        if (languageEn) {
            if (attackSource == Unit.AttackSource.PhysicalDamage) sourceString = "physical damage";
            if (attackSource == Unit.AttackSource.Fire) sourceString = "fire";
            if (attackSource == Unit.AttackSource.Air) sourceString = "air";
            if (attackSource == Unit.AttackSource.Earth) sourceString = "earth";
            if (attackSource == Unit.AttackSource.Water) sourceString = "water";
            if (attackSource == Unit.AttackSource.Death) sourceString = "death";
            if (attackSource == Unit.AttackSource.DivineDamage) sourceString = "divine damage";
        } else {
            if (attackSource == Unit.AttackSource.PhysicalDamage) sourceString = "физический урон";
            if (attackSource == Unit.AttackSource.Fire) sourceString = "огонь";
            if (attackSource == Unit.AttackSource.Air) sourceString = "воздух";
            if (attackSource == Unit.AttackSource.Earth) sourceString = "земля";
            if (attackSource == Unit.AttackSource.Water) sourceString = "вода";
            if (attackSource == Unit.AttackSource.Death) sourceString = "смерть";
            if (attackSource == Unit.AttackSource.DivineDamage) sourceString = "изначальный урон";
        }

        return sourceString;
    }

    /**
     * Any other scope, including null, gives "".
     */
    private String getScopeText(boolean languageEn, Unit.Scope scope) {
        String scopeString = "";

        if (languageEn) {
            if (scope == Unit.Scope.NearestUnits) scopeString = "nearest units";
            if (scope == Unit.Scope.AnyUnit) scopeString = "any unit";
        } else {
            if (scope == Unit.Scope.NearestUnits) scopeString = "ближайшие воины";
            if (scope == Unit.Scope.AnyUnit) scopeString = "любой воин";
        }

        return scopeString;
    }

    /**
     * Every entry is appended with a leading ", ", so a non-empty result always starts with ", "
     * and no blocks give "". The entries keep this fixed order whatever order the flags were set
     * in.
     */
    private String buildBlockParametersString(Unit unit) {
        StringBuilder blockStringBuilder = new StringBuilder("");

        // The language is read from GameSettings at call time, while getSourceText and
        // getScopeText take it as an argument.
        if (GameSettings.languageEn) {
            if (unit.currentPhysicalDamageBlock) blockStringBuilder.append(", physical damage");
            if (unit.currentFireBlock) blockStringBuilder.append(", fire");
            if (unit.currentAirBlock) blockStringBuilder.append(", air");
            if (unit.currentEarthBlock) blockStringBuilder.append(", earth");
            if (unit.currentWaterBlock) blockStringBuilder.append(", water");
            if (unit.currentDeathBlock) blockStringBuilder.append(", death");
            if (unit.currentStunBlock) blockStringBuilder.append(", stun");
            if (unit.currentPetrificationBlock) blockStringBuilder.append(", petrification");
            if (unit.currentFearBlock) blockStringBuilder.append(", fear");
            if (unit.currentPoisonBlock) blockStringBuilder.append(", poison");
            if (unit.currentBleedingBlock) blockStringBuilder.append(", bleeding");
            if (unit.currentBurningBlock) blockStringBuilder.append(", burning");
        } else {
            if (unit.currentPhysicalDamageBlock) blockStringBuilder.append(", физический урон");
            if (unit.currentFireBlock) blockStringBuilder.append(", огонь");
            if (unit.currentAirBlock) blockStringBuilder.append(", воздух");
            if (unit.currentEarthBlock) blockStringBuilder.append(", земля");
            if (unit.currentWaterBlock) blockStringBuilder.append(", вода");
            if (unit.currentDeathBlock) blockStringBuilder.append(", смерть");
            if (unit.currentStunBlock) blockStringBuilder.append(", оглушение");
            if (unit.currentPetrificationBlock) blockStringBuilder.append(", окаменение");
            if (unit.currentFearBlock) blockStringBuilder.append(", страх");
            if (unit.currentPoisonBlock) blockStringBuilder.append(", яд");
            if (unit.currentBleedingBlock) blockStringBuilder.append(", кровотечение");
            if (unit.currentBurningBlock) blockStringBuilder.append(", сжигание");
        }

        return blockStringBuilder.toString();
    }

    /**
     * Same ", " prefix rule and fixed order as the block string.
     */
    private String buildImmunityParametersString(Unit unit) {
        StringBuilder immunityStringBuilder = new StringBuilder("");

        if (GameSettings.languageEn) {
            if (unit.stunImmunity) immunityStringBuilder.append(", stun");
            if (unit.petrificationImmunity) immunityStringBuilder.append(", petrification");
            if (unit.fearImmunity) immunityStringBuilder.append(", fear");
            if (unit.poisonImmunity) immunityStringBuilder.append(", poison");
            if (unit.bleedingImmunity) immunityStringBuilder.append(", bleeding");
            if (unit.burningImmunity) immunityStringBuilder.append(", burning");
        } else {
            if (unit.stunImmunity) immunityStringBuilder.append(", оглушение");
            if (unit.petrificationImmunity) immunityStringBuilder.append(", окаменение");
            if (unit.fearImmunity) immunityStringBuilder.append(", страх");
            if (unit.poisonImmunity) immunityStringBuilder.append(", яд");
            if (unit.bleedingImmunity) immunityStringBuilder.append(", кровотечение");
            if (unit.burningImmunity) immunityStringBuilder.append(", сжигание");
        }

        return immunityStringBuilder.toString();
    }

    /**
     * Picks the left edge and size by measured width: narrower than smallBounds goes at smallX,
     * narrower than bigBounds goes at bigX, and wider text is shrunk one size step at a time until
     * it fits bigBounds. The shared paint keeps this typeface, size, colour and style after
     * return, so later draws inherit them unless they set their own.
     */
    private void drawBigCharacteristic(String text, float smallX, float bigX, float y, int textSize,
                                      float smallBounds, float bigBounds,
                                      Typeface typeface, int fillA, Color color) {
        graphics.paint.setTypeface(typeface);
        graphics.paint.setTextAlign(Paint.Align.LEFT);
        graphics.paint.setTextSize(textSize);
        graphics.paint.setAntiAlias(true);
        graphics.paint.setARGB(fillA, color.r, color.g, color.b);
        graphics.paint.setStyle(Paint.Style.FILL);

        float textWidth = graphics.paint.measureText(text);

        // Both checks are strict, so text exactly smallBounds wide goes to bigX. Text exactly
        // bigBounds wide takes the shrink branch but skips the loop, keeping its size.
        if (textWidth < smallBounds) {
            graphics.drawText(text, smallX, y, graphics.paint);
        } else if (textWidth < bigBounds) {
            graphics.drawText(text, bigX, y, graphics.paint);
        } else {
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

            // The textSize > 1 floor ends the loop even when the text can never fit. The text is
            // then drawn at size 1, still wider than bigBounds.
            while (textWidth > bigBounds && textSize > 1) {
                infiniteCycleDetector.iterate();

                textSize--;
                graphics.paint.setTextSize(textSize);
                textWidth = graphics.paint.measureText(text);
            }

            graphics.drawText(text, bigX, y, graphics.paint);
        }
    }

    /**
     * True if the unit has any first-attack modifier flag. Adding a new first-attack flag to Unit
     * needs a matching term here.
     */
    protected boolean isAttackOneEffect(Unit unit) {
        return unit.attackOneResistIgnore
                || unit.attackOneBarrierIgnore
                || unit.attackOneBarrierDestroy
                || unit.attackOneBlockIgnore
                || unit.physicalDamageResistReduction
                || unit.stun
                || unit.petrification
                || unit.fear
                || unit.poison
                || unit.bleeding
                || unit.burning
                || unit.fireResistReduction
                || unit.airResistReduction
                || unit.earthResistReduction
                || unit.waterResistReduction
                || unit.deathResistReduction
                || unit.passThroughAttack
                || unit.ruinousAttack
                || unit.selfVampirism
                || unit.massVampirism
                || unit.damageReduction
                || unit.accuracyReduction
                || unit.initiativeReduction;
    }

    /**
     * Only the resist, barrier-ignore and barrier-destroy flags count for the second attack.
     */
    protected boolean isAttackTwoEffect(Unit unit) {
        return unit.attackTwoResistIgnore
                || unit.attackTwoBarrierIgnore
                || unit.attackTwoBarrierDestroy;
    }

    protected boolean isSupportOneEffect(Unit unit) {
        return unit.damageIncrease
                || unit.accuracyIncrease
                || unit.initiativeIncrease
                || unit.supportOneObscurity
                || unit.timeWarp
                || unit.physicalDamageResistIncrease
                || unit.fireResistIncrease
                || unit.airResistIncrease
                || unit.earthResistIncrease
                || unit.waterResistIncrease
                || unit.deathResistIncrease;
    }

    protected int getFirstRowBoxX(int x) {
        return x;
    }

    /**
     * The second column sits a fixed 424 to the right of the x given to getFirstRowBoxX, which
     * returns x unchanged.
     */
    protected int getSecondRowBoxX(int x) {
        return x + 424;
    }

    protected abstract void backButton() throws Exception;
}
