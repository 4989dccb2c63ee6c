/*
 * Draws a unit's full stat sheet onto the shared graphics surface as six outlined boxes in two
 * columns: main stats and defence at the top, first attack and first support in the middle, second
 * attack and second support at the bottom. drawUnitCharacteristics reads the Unit's public fields
 * directly. For each row it chooses English or Russian text from GameSettings.languageEn and a
 * colour from the small calculate*Color helpers. Text that may be too wide goes through
 * drawBigCharacteristic. Every coordinate is an offset from the caller's x, so one argument
 * positions the whole sheet; subclasses supply backButton and can override the protected
 * box-position and effect-presence hooks.
 */
package com.caldalin.inconsolabletrial.screens.unitScreen;

import android.graphics.Paint;
import android.graphics.Typeface;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Screen;
import com.caldalin.framework.impl.AndroidPixmap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.InfiniteCycleDetector;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

public abstract class UnitScreenAbstract extends Screen {

    //Позиции и размеры прямоугольников
    protected static final int CHAR_BOX_WIDTH = 420;
    /**
     * The action boxes stack below the top pair. The top boxes start at y 129 with height 255 and
     * end at 384, which leaves an 8-pixel gap before 392. The first action box ends at 392 + 270 =
     * 662, and the second starts at 669. Every row baseline inside these boxes is a hard-coded
     * literal chosen to fit them, so moving or resizing a box means editing its row y values too.
     */
    protected static final int FIRST_ACTION_BOX_Y = 392;
    protected static final int FIRST_ACTION_BOX_HEIGHT = 270;
    protected static final int SECOND_ACTION_BOX_Y = 669;
    /**
     * 669 + 228 = 897 is the bottom edge of the whole sheet. The second-attack rows end at
     * baseline 883 and the second-support rows at 861, so a taller font or an extra row would run
     * past this edge.
     */
    protected static final int SECOND_ACTION_BOX_HEIGHT = 228;
    //Цвета заголовков доступных действий
    private static final Color AVAILABLE_ACTION_LABEL_COLOR = Colors.DARK_RED;
    //Цвета надписей и значений параметров
    private static final Color PARAMETER_LABEL_COLOR = Colors.BRIGHTEST_GREY;
    /**
     * Labels and values use two different grey shades so a name and its number stay visually
     * apart. Both are replaced by NOT_AVAILABLE_TEXT_COLOR whenever a colour helper decides the
     * parameter is absent, such as a zero value, a false flag or an empty list.
     */
    private static final Color PARAMETER_VALUE_COLOR = Colors.BRIGHT_GREY;
    //Цвет недоступных параметров
    private static final Color NOT_AVAILABLE_TEXT_COLOR = Colors.DARK_GREY;

    //Принадлежит ли юнит герою
    protected boolean heroOwnThisUnit = false;

    protected AndroidPixmap back;

    //Рисует характеристики юнита
    protected void drawUnitCharacteristics(Unit unit, int x) {

        //Параметры текста
        int characteristicTitleTextSize = 24;
        // Titles are drawn at size 24 and every row at 18. Rows step 22 pixels apart (190, 212,
        // 234 and so on), so a row size much above that would make neighbouring baselines collide.
        // gap is the horizontal space inserted after any text whose drawn width is reused as an
        // offset for a following piece, such as a signed bonus or the maximum word.
        int characteristicTextSize = 18;
        int gap = 8;

        //Надпись максимального значения
        String maximum;
        // The word for a capped value is chosen once here. It is reused by the experience,
        // evasion, resistance, accuracy and damage rows, so every cap reads the same in the active
        // language.
        if (GameSettings.languageEn) {
            maximum = "max";
        } else {
            maximum = "макс";
        }

        //Координаты X основных параметров
        int centeredFirstRowCharX = x + 210;
        // Column geometry for the first box, which spans x to x + 420. x + 210 is its horizontal
        // centre and is used with CENTER alignment for the box title. Names start 24 pixels inside
        // the box and values at x + 244, which leaves about 220 pixels for the longest label, such
        // as "Food consumption:" or "Потребление пищи:".
        int firstRowCharNameX = x + 24;
        int firstRowCharValueX = x + 244;

        //Координаты X параметров защиты
        int centeredSecondRowCharX = x + 634;
        // The second box starts at x + 424 (see getSecondRowBoxX). Its title centre and name
        // column repeat the first box's offsets: 424 + 210 = 634 and 424 + 24 = 448. Its value
        // column sits at 424 + 247 = 671, three pixels further in than the first box's 244.
        int secondRowCharNameX = x + 448;
        int secondRowCharValueX = x + 671;

        //Цвета надписей и их значений
        //Основные характеристики:
        Color barrierLabelColor = calculateNumericalParameterColor(unit.currentBarrier, true);
        // Each label/value pair is coloured from a single number. Zero greys out both; any other
        // value, positive or negative, gives the normal label and value shades. For example,
        // currentBarrier 0 draws "Barrier:" and "0" both in NOT_AVAILABLE_TEXT_COLOR, while
        // currentBarrier 15 draws them in BRIGHTEST_GREY and BRIGHT_GREY. Level, experience, hit
        // points, initiative and food rows have no such rule and always use the normal shades.
        Color barrierValueColor = calculateNumericalParameterColor(unit.currentBarrier, false);
        Color regenerationLabelColor = calculateNumericalParameterColor(unit.currentRegeneration, true);
        Color regenerationValueColor = calculateNumericalParameterColor(unit.currentRegeneration, false);
        Color evasionLabelColor = calculateNumericalParameterColor(unit.evasion, true);
        Color evasionValueColor = calculateNumericalParameterColor(unit.evasion, false);
        Color counterAttackLabelColor = calculateNumericalParameterColor(unit.currentCounterAttackNumberOfHits, true);
        Color counterAttackValueColor = calculateNumericalParameterColor(unit.currentCounterAttackNumberOfHits, false);

        //Первый бокс с основными характеристиками
        graphics.drawStrokeRect(getFirstRowBoxX(x), 129, 420, 255, 255, Colors.GREY, 3);
        //Основные характеристики
        if (GameSettings.languageEn) {
            // Labels and values are drawn in separate passes at the same baselines. The label pass
            // depends only on the language, so both language branches must keep the same row order
            // and y values as the value code further down, or a number will sit beside the wrong
            // name.
            graphics.drawText("Main", centeredFirstRowCharX, 164, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, AVAILABLE_ACTION_LABEL_COLOR);
            graphics.drawText("Level:", firstRowCharNameX, 190, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Experience:", firstRowCharNameX, 212, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Hit points:", firstRowCharNameX, 234, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Barrier:", firstRowCharNameX, 256, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, barrierLabelColor);
            graphics.drawText("Regeneration:", firstRowCharNameX, 278, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, regenerationLabelColor);
            graphics.drawText("Evasion:", firstRowCharNameX, 300, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, evasionLabelColor);
            graphics.drawText("Counter attack:", firstRowCharNameX, 322, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, counterAttackLabelColor);
            graphics.drawText("Initiative:", firstRowCharNameX, 344, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Food consumption:", firstRowCharNameX, 366, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
        } else {
            graphics.drawText("Основное", centeredFirstRowCharX, 164, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, AVAILABLE_ACTION_LABEL_COLOR);
            graphics.drawText("Уровень:", firstRowCharNameX, 190, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Опыт:", firstRowCharNameX, 212, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Здоровье:", firstRowCharNameX, 234, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Барьер:", firstRowCharNameX, 256, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, barrierLabelColor);
            graphics.drawText("Регенерация:", firstRowCharNameX, 278, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, regenerationLabelColor);
            graphics.drawText("Уворот:", firstRowCharNameX, 300, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, evasionLabelColor);
            graphics.drawText("Ответный удар:", firstRowCharNameX, 322, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, counterAttackLabelColor);
            graphics.drawText("Инициатива:", firstRowCharNameX, 344, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
            graphics.drawText("Потребление пищи:", firstRowCharNameX, 366, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, PARAMETER_LABEL_COLOR);
        }
        //Либо уровень с подуровнем, либо просто уровень
        if (unit.subLevel == 1) {
            // A subLevel of 1 prints the bare level; anything else joins level and subLevel with a
            // dot. For example, level 4 with subLevel 1 prints "4", and level 4 with subLevel 3
            // prints "4.3".
            graphics.drawText(Integer.toString(unit.level), firstRowCharValueX, 190, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, PARAMETER_VALUE_COLOR);
        } else {
            graphics.drawText(unit.level + "." + unit.subLevel, firstRowCharValueX, 190, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, PARAMETER_VALUE_COLOR);
        }
        //Опыт или максимум
        if (heroOwnThisUnit && unit.maxLevelAchieved()) {
            // The green maximum word needs both heroOwnThisUnit and maxLevelAchieved. Nothing in
            // this class assigns heroOwnThisUnit, so with its default of false the row shows
            // current and next-level experience, e.g. "120 / 300", even for a unit at its top
            // level.
            graphics.drawText(maximum, firstRowCharValueX, 212, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else {
            graphics.drawText(unit.currentExperience + " / " + unit.nextLevelExperience, firstRowCharValueX, 212, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, PARAMETER_VALUE_COLOR);
        }
        //Здоровье
        graphics.drawText(unit.currentHitPoints + " / " + unit.hitPoints, firstRowCharValueX, 234, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, PARAMETER_VALUE_COLOR);
        //Барьер
        graphics.drawText(Integer.toString(unit.currentBarrier), firstRowCharValueX, 256, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, barrierValueColor);
        //Регенерация
        graphics.drawText(Integer.toString(unit.currentRegeneration), firstRowCharValueX, 278, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, regenerationValueColor);
        //Уворот
        if (unit.evasion != 0 && unit.evasion < 0.5F) {
            // Evasion is capped at 0.5 for display. Below that the real value is printed. At or
            // above it, the text shows 0.5 followed by the green maximum word. Exactly 0 reaches
            // the last branch and prints no/нет. A negative value satisfies the first branch
            // because it is below 0.5, so it is printed as it stands.
            graphics.drawText(UtilityFunctions.getPercentParameterString(unit.evasion), firstRowCharValueX, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, evasionValueColor);
        } else if (unit.evasion != 0 && unit.evasion >= 0.5F) {
            // The float returned by drawText is used as the drawn width, so the maximum word
            // starts just past the percentage. Because the drawn string already ends with a space,
            // the visible gap is that space plus the 8-pixel gap. For evasion 0.65, only the text
            // for 0.5 and the word appear; the extra 0.15 is not shown.
            float firstIndent = graphics.drawText(UtilityFunctions.getPercentParameterString(0.5F) + " ", firstRowCharValueX, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, evasionValueColor);
            graphics.drawText(maximum, firstRowCharValueX + firstIndent + gap, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else {
            if (GameSettings.languageEn) {
                graphics.drawText("no", firstRowCharValueX, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, evasionValueColor);
            } else {
                graphics.drawText("нет", firstRowCharValueX, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, evasionValueColor);
            }
        }
        //Ответный удар
        if (unit.currentCounterAttackNumberOfHits != 0) {
            // Counter attack shows the hit count and the damage share in one cell: two hits at a
            // 0.5 share print "2 / " followed by the percentage text for 0.5. With zero hits the
            // row prints no/нет, and both its label and value are already grey from the colour
            // pair above.
            graphics.drawText(unit.currentCounterAttackNumberOfHits + " / " + UtilityFunctions.getPercentParameterString(unit.counterAttackDamagePercentage), firstRowCharValueX, 322, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, counterAttackValueColor);
        } else {
            if (GameSettings.languageEn) {
                graphics.drawText("no", firstRowCharValueX, 322, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, counterAttackValueColor);
            } else {
                graphics.drawText("нет", firstRowCharValueX, 322, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, counterAttackValueColor);
            }
        }
        //Инициатива
        float initiativeIndent = graphics.drawText(Integer.toString(unit.initiative), firstRowCharValueX, 344, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, PARAMETER_VALUE_COLOR);
        // Initiative prints the base value, then the signed difference to the current value. For
        // initiative 10 and currentInitiative 13, it draws "10" and then a green "+ 3". For
        // currentInitiative 7, it draws a dark red "- 3", with Math.abs removing the minus from
        // the number because the sign is part of the text. Equal values draw only the base.
        if (unit.currentInitiative > unit.initiative) {
            graphics.drawText("+ " + (unit.currentInitiative - unit.initiative), firstRowCharValueX + initiativeIndent + gap, 344, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentInitiative < unit.initiative) {
            graphics.drawText("- " + Math.abs(unit.currentInitiative - unit.initiative), firstRowCharValueX + initiativeIndent + gap, 344, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
        }
        //Потребление еды
        if (Math.round(unit.foodConsumption) == unit.foodConsumption) {
            // Math.round of a float returns an int, which is compared back with the float to
            // detect a whole number. For example, 2.0 prints as "2" through the int cast, and 1.5
            // fails the test and prints "1.5" through Float.toString.
            graphics.drawText(Integer.toString((int) unit.foodConsumption), firstRowCharValueX, 366, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, PARAMETER_VALUE_COLOR);
        } else {
            graphics.drawText(Float.toString(unit.foodConsumption), firstRowCharValueX, 366, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, PARAMETER_VALUE_COLOR);
        }

        //Строки блокировки и иммунитетов
        String blockParametersString = buildBlockParametersString(unit);
        // Both strings are built before any colour is chosen, because the Defence title colour and
        // the Block and Immunity row colours all depend on whether they are empty. A non-empty
        // result starts with ", ", which the drawing code strips later. The title stays grey only
        // when every resistance and the obscurity duration are zero and both lists are empty.
        String immunityParametersString = buildImmunityParametersString(unit);

        //Цвета надписей и их значений
        Color resistsActionLabelColor = calculateActionLabelColor(
                unit.currentPhysicalDamageResist != 0 ||
                        unit.currentFireResist != 0 ||
                        unit.currentAirResist != 0 ||
                        unit.currentEarthResist != 0 ||
                        unit.currentWaterResist != 0 ||
                        unit.currentDeathResist != 0 ||
                        unit.currentObscurityDuration != 0 ||
                        !blockParametersString.equals("") ||
                        !immunityParametersString.equals("")
        );
        // Resistance colours come from the current values, but the value text prints the base
        // value first. A base physical resistance of 0.2 reduced to exactly 0 by effects therefore
        // greys out the row while it still shows 0.2 followed by the dark red decrease.
        Color physicalDamageResistLabelColor = calculateNumericalParameterColor(unit.currentPhysicalDamageResist, true);
        Color physicalDamageResistValueColor = calculateNumericalParameterColor(unit.currentPhysicalDamageResist, false);
        Color fireResistLabelColor = calculateNumericalParameterColor(unit.currentFireResist, true);
        Color fireResistValueColor = calculateNumericalParameterColor(unit.currentFireResist, false);
        Color airResistLabelColor = calculateNumericalParameterColor(unit.currentAirResist, true);
        Color airResistValueColor = calculateNumericalParameterColor(unit.currentAirResist, false);
        Color earthResistLabelColor = calculateNumericalParameterColor(unit.currentEarthResist, true);
        Color earthResistValueColor = calculateNumericalParameterColor(unit.currentEarthResist, false);
        Color waterResistLabelColor = calculateNumericalParameterColor(unit.currentWaterResist, true);
        Color waterResistValueColor = calculateNumericalParameterColor(unit.currentWaterResist, false);
        Color deathResistLabelColor = calculateNumericalParameterColor(unit.currentDeathResist, true);
        Color deathResistValueColor = calculateNumericalParameterColor(unit.currentDeathResist, false);
        Color obscurityLabelColor = calculateNumericalParameterColor(unit.currentObscurityDuration, true);
        Color obscurityValueColor = calculateNumericalParameterColor(unit.currentObscurityDuration, false);
        // Block and immunity colours depend only on whether the built list is empty. This matches
        // the value code, which prints no/нет in the same grey when the list is empty.
        Color blockLabelColor = calculateStringParameterColor(blockParametersString, true);
        Color blockValueColor = calculateStringParameterColor(blockParametersString, false);
        Color immunityLabelColor = calculateStringParameterColor(immunityParametersString, true);
        Color immunityValueColor = calculateStringParameterColor(immunityParametersString, false);

        //Второй бокс с характеристиками защиты
        graphics.drawStrokeRect(getSecondRowBoxX(x), 129, 420, 255, 255, Colors.GREY, 3);
        //Характеристики защиты
        float blockGroupIndent;
        float immunityGroupIndent;
        // Only the Block and Immunity label widths are kept. Those two rows can hold lists long
        // enough to need drawBigCharacteristic, which moves wide text from the value column to
        // start right after its label. The widths differ between the two languages, so they are
        // captured inside each branch.
        if (GameSettings.languageEn) {
            graphics.drawText("Defence", centeredSecondRowCharX, 164, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, resistsActionLabelColor);
            graphics.drawText("Physical Damage:", secondRowCharNameX, 190, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, physicalDamageResistLabelColor);
            graphics.drawText("Fire:", secondRowCharNameX, 212, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, fireResistLabelColor);
            graphics.drawText("Air:", secondRowCharNameX, 234, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, airResistLabelColor);
            graphics.drawText("Earth:", secondRowCharNameX, 256, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, earthResistLabelColor);
            graphics.drawText("Water:", secondRowCharNameX, 278, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, waterResistLabelColor);
            graphics.drawText("Death:", secondRowCharNameX, 300, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, deathResistLabelColor);
            graphics.drawText("Obscurity:", secondRowCharNameX, 322, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, obscurityLabelColor);
            blockGroupIndent = graphics.drawText("Block:", secondRowCharNameX, 344, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, blockLabelColor);
            immunityGroupIndent = graphics.drawText("Immunity:", secondRowCharNameX, 366, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, immunityLabelColor);
        } else {
            graphics.drawText("Защита", centeredSecondRowCharX, 164, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, resistsActionLabelColor);
            graphics.drawText("Физический урон:", secondRowCharNameX, 190, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, physicalDamageResistLabelColor);
            graphics.drawText("Огонь:", secondRowCharNameX, 212, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, fireResistLabelColor);
            graphics.drawText("Воздух:", secondRowCharNameX, 234, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, airResistLabelColor);
            graphics.drawText("Земля:", secondRowCharNameX, 256, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, earthResistLabelColor);
            graphics.drawText("Вода:", secondRowCharNameX, 278, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, waterResistLabelColor);
            graphics.drawText("Смерть:", secondRowCharNameX, 300, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, deathResistLabelColor);
            graphics.drawText("Незаметность:", secondRowCharNameX, 322, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, obscurityLabelColor);
            blockGroupIndent = graphics.drawText("Блокировка:", secondRowCharNameX, 344, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, blockLabelColor);
            immunityGroupIndent = graphics.drawText("Иммунитет:", secondRowCharNameX, 366, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, immunityLabelColor);
        }
        //Физический урон
        float indentSecondRow = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.physicalDamageResist), secondRowCharValueX, 190, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, physicalDamageResistValueColor);
        // The base resistance is always printed first; the current value appears only as a signed
        // difference after it. Equal values draw nothing more. The same three-way pattern with the
        // MAX_RESIST cap (0.9) repeats for fire, air, earth, water and death below.
        if (unit.currentPhysicalDamageResist > unit.physicalDamageResist && unit.currentPhysicalDamageResist < GameGlobalParameters.MAX_RESIST) {
            // Worked example with the 0.9 cap: base 0.3 and current 0.5 give a green "+ " with the
            // text for 0.2. Base 0.3 and current 1.2 show only 0.6, which is the cap minus the
            // base, followed by the maximum word. That way the displayed gain never passes the
            // cap, however high the current value goes.
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentPhysicalDamageResist - unit.physicalDamageResist), secondRowCharValueX + indentSecondRow + gap, 190, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentPhysicalDamageResist > unit.physicalDamageResist && unit.currentPhysicalDamageResist >= GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(GameGlobalParameters.MAX_RESIST - unit.physicalDamageResist) + " " + maximum, secondRowCharValueX + indentSecondRow + gap, 190, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentPhysicalDamageResist < unit.physicalDamageResist) {
            // A decrease has no lower floor. Base 0.3 with current -0.2 shows "- " with the full
            // 0.5 difference in dark red. This differs from the accuracy and damage rows of the
            // attack boxes, which stop the shown loss at zero.
            graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentPhysicalDamageResist - unit.physicalDamageResist)), secondRowCharValueX + indentSecondRow + gap, 190, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
        }
        //Огонь
        float indentThirdRow = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.fireResist), secondRowCharValueX, 212, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, fireResistValueColor);
        if (unit.currentFireResist > unit.fireResist && unit.currentFireResist < GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentFireResist - unit.fireResist), secondRowCharValueX + indentThirdRow + gap, 212, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentFireResist > unit.fireResist && unit.currentFireResist >= GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(GameGlobalParameters.MAX_RESIST - unit.fireResist) + " " + maximum, secondRowCharValueX + indentThirdRow + gap, 212, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentFireResist < unit.fireResist) {
            graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentFireResist - unit.fireResist)), secondRowCharValueX + indentThirdRow + gap, 212, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
        }
        //Воздух
        float indentFourthRow = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.airResist), secondRowCharValueX, 234, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, airResistValueColor);
        if (unit.currentAirResist > unit.airResist && unit.currentAirResist < GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentAirResist - unit.airResist), secondRowCharValueX + indentFourthRow + gap, 234, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentAirResist > unit.airResist && unit.currentAirResist >= GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(GameGlobalParameters.MAX_RESIST - unit.airResist) + " " + maximum, secondRowCharValueX + indentFourthRow + gap, 234, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentAirResist < unit.airResist) {
            graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentAirResist - unit.airResist)), secondRowCharValueX + indentFourthRow + gap, 234, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
        }
        //Земля
        float indentFifthRow = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.earthResist), secondRowCharValueX, 256, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, earthResistValueColor);
        if (unit.currentEarthResist > unit.earthResist && unit.currentEarthResist < GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentEarthResist - unit.earthResist), secondRowCharValueX + indentFifthRow + gap, 256, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentEarthResist > unit.earthResist && unit.currentEarthResist >= GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(GameGlobalParameters.MAX_RESIST - unit.earthResist) + " " + maximum, secondRowCharValueX + indentFifthRow + gap, 256, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentEarthResist < unit.earthResist) {
            graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentEarthResist - unit.earthResist)), secondRowCharValueX + indentFifthRow + gap, 256, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
        }
        //Вода
        float indentSixthRow = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.waterResist), secondRowCharValueX, 278, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, waterResistValueColor);
        if (unit.currentWaterResist > unit.waterResist && unit.currentWaterResist < GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentWaterResist - unit.waterResist), secondRowCharValueX + indentSixthRow + gap, 278, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentWaterResist > unit.waterResist && unit.currentWaterResist >= GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(GameGlobalParameters.MAX_RESIST - unit.waterResist) + " " + maximum, secondRowCharValueX + indentSixthRow + gap, 278, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentWaterResist < unit.waterResist) {
            graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentWaterResist - unit.waterResist)), secondRowCharValueX + indentSixthRow + gap, 278, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
        }
        //Смерть
        float indentSeventhRow = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.deathResist), secondRowCharValueX, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, deathResistValueColor);
        if (unit.currentDeathResist > unit.deathResist && unit.currentDeathResist < GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentDeathResist - unit.deathResist), secondRowCharValueX + indentSeventhRow + gap, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentDeathResist > unit.deathResist && unit.currentDeathResist >= GameGlobalParameters.MAX_RESIST) {
            graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(GameGlobalParameters.MAX_RESIST - unit.deathResist) + " " + maximum, secondRowCharValueX + indentSeventhRow + gap, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
        } else if (unit.currentDeathResist < unit.deathResist) {
            graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentDeathResist - unit.deathResist)), secondRowCharValueX + indentSeventhRow + gap, 300, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
        }
        //Незаметность
        if (unit.currentObscurityDuration > 0) {
            // Obscurity prints its remaining duration count only when it is positive. Zero prints
            // no/нет in the grey chosen above. A negative duration also reaches the no/нет branch,
            // but its colour pair is the normal one because the colour rule only greys out exact
            // zero.
            graphics.drawText(Integer.toString(unit.currentObscurityDuration), secondRowCharValueX, 322, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, obscurityValueColor);
        } else {
            if (GameSettings.languageEn) {
                graphics.drawText("no", secondRowCharValueX, 322, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, obscurityValueColor);
            } else {
                graphics.drawText("нет", secondRowCharValueX, 322, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, obscurityValueColor);
            }
        }
        //Блокировки
        if (!blockParametersString.equals("")) {
            // substring(2) removes the leading ", " added by the builder, so ", fire, stun"
            // becomes "fire, stun". smallBounds 155 is the room in the value column: 671 + 155 =
            // 826, inside the box's right edge at 844. bigBounds is 380 minus the label width and
            // gap, measured from the name column, so wide text still ends by 448 + 380 = 828
            // relative to x.
            drawBigCharacteristic(blockParametersString.substring(2, blockParametersString.length()), secondRowCharValueX, secondRowCharNameX + blockGroupIndent + gap, 344, characteristicTextSize, 155, 380 - blockGroupIndent - gap, arialRegular, 255, blockValueColor);
        } else {
            if (GameSettings.languageEn) {
                graphics.drawText("no", secondRowCharValueX, 344, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, blockValueColor);
            } else {
                graphics.drawText("нет", secondRowCharValueX, 344, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, blockValueColor);
            }
        }
        //Иммунитеты
        if (!immunityParametersString.equals("")) {
            // Same layout as the block row, one baseline lower. The immunity label width replaces
            // the block label width, because "Immunity:" and "Block:" differ in length and the
            // wide-text start position follows its own label.
            drawBigCharacteristic(immunityParametersString.substring(2, immunityParametersString.length()), secondRowCharValueX, secondRowCharNameX + immunityGroupIndent + gap, 366, characteristicTextSize, 155, 380 - immunityGroupIndent - gap, arialRegular, 255, immunityValueColor);
        } else {
            if (GameSettings.languageEn) {
                graphics.drawText("no", secondRowCharValueX, 366, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, immunityValueColor);
            } else {
                graphics.drawText("нет", secondRowCharValueX, 366, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, immunityValueColor);
            }
        }

        //Цвета надписей первой атаки
        Color attackOneActionLabelColor = calculateActionLabelColor(unit.attackOne);
        // Attack-one colours mix two rules. Damage and critical-strike labels grey out on a zero
        // value regardless of whether the attack exists. Accuracy, source, scope and target count
        // follow the attackOne flag. A unit with attackOne set but attackOneDamage 0 therefore
        // shows a grey Damage row between normally coloured Accuracy and Source rows.
        Color attackOneDamageLabelColor = calculateNumericalParameterColor(unit.attackOneDamage, true);
        Color attackOneDamageValueColor = calculateNumericalParameterColor(unit.attackOneDamage, false);
        Color attackOneCriticalHitLabelColor = calculateNumericalParameterColor(unit.attackOneCriticalHitChance, true);
        Color attackOneCriticalHitValueColor = calculateNumericalParameterColor(unit.attackOneCriticalHitChance, false);
        Color attackOneAccuracyLabelColor;
        Color attackOneAccuracyValueColor;
        Color attackOneSourceLabelColor;
        Color attackOneSourceValueColor;
        Color attackOneScopeLabelColor;
        Color attackOneScopeValueColor;
        Color attackOneNumberOfTargetsLabelColor;
        Color attackOneNumberOfTargetsValueColor;
        if (unit.attackOne) {
            attackOneAccuracyLabelColor = PARAMETER_LABEL_COLOR;
            attackOneAccuracyValueColor = PARAMETER_VALUE_COLOR;
            attackOneSourceLabelColor = PARAMETER_LABEL_COLOR;
            attackOneSourceValueColor = PARAMETER_VALUE_COLOR;
            attackOneScopeLabelColor = PARAMETER_LABEL_COLOR;
            attackOneScopeValueColor = PARAMETER_VALUE_COLOR;
            attackOneNumberOfTargetsLabelColor = PARAMETER_LABEL_COLOR;
            attackOneNumberOfTargetsValueColor = PARAMETER_VALUE_COLOR;
        } else {
            attackOneAccuracyLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneAccuracyValueColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneSourceLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneSourceValueColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneScopeLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneScopeValueColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneNumberOfTargetsLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneNumberOfTargetsValueColor = NOT_AVAILABLE_TEXT_COLOR;
        }
        Color attackOneEffectLabelColor;
        Color attackOneEffectValueColor;
        // The three effect rows (name, chance and capacity) share one colour pair. That pair is
        // driven by isAttackOneEffect, not by attackOne, because the effect flags it tests are
        // separate Unit fields from the attack's own flag.
        if (isAttackOneEffect(unit)) {
            attackOneEffectLabelColor = PARAMETER_LABEL_COLOR;
            attackOneEffectValueColor = PARAMETER_VALUE_COLOR;
        } else {
            attackOneEffectLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackOneEffectValueColor = NOT_AVAILABLE_TEXT_COLOR;
        }

        //Бокс с первой атакой
        graphics.drawStrokeRect(getFirstRowBoxX(x), FIRST_ACTION_BOX_Y, 420, FIRST_ACTION_BOX_HEIGHT, 255, Colors.GREY, 3);
        //Надписи первой атаки
        float indent;
        // indent holds the drawn width of the Effect label in the current language. It is reused
        // for the first attack's effect text and again for the second attack's effect row, where
        // the label has the same text, font and size and therefore the same width.
        if (GameSettings.languageEn) {
            graphics.drawText("First attack", centeredFirstRowCharX, 419, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, attackOneActionLabelColor);
            graphics.drawText("Accuracy:", firstRowCharNameX, 445, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneAccuracyLabelColor);
            graphics.drawText("Damage:", firstRowCharNameX, 467, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneDamageLabelColor);
            graphics.drawText("Source:", firstRowCharNameX, 489, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneSourceLabelColor);
            graphics.drawText("Critical strike:", firstRowCharNameX, 511, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneCriticalHitLabelColor);
            graphics.drawText("Scope:", firstRowCharNameX, 533, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneScopeLabelColor);
            graphics.drawText("Number of targets:", firstRowCharNameX, 555, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneNumberOfTargetsLabelColor);
            indent = graphics.drawText("Effect:", firstRowCharNameX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectLabelColor);
            graphics.drawText("Chance:", firstRowCharNameX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectLabelColor);
            graphics.drawText("Effect capacity:", firstRowCharNameX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectLabelColor);
        } else {
            graphics.drawText("Первая атака", centeredFirstRowCharX, 419, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, attackOneActionLabelColor);
            graphics.drawText("Меткость:", firstRowCharNameX, 445, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneAccuracyLabelColor);
            graphics.drawText("Повреждения:", firstRowCharNameX, 467, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneDamageLabelColor);
            graphics.drawText("Источник:", firstRowCharNameX, 489, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneSourceLabelColor);
            graphics.drawText("Критический удар:", firstRowCharNameX, 511, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneCriticalHitLabelColor);
            graphics.drawText("Область действия:", firstRowCharNameX, 533, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneScopeLabelColor);
            graphics.drawText("Количество целей:", firstRowCharNameX, 555, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneNumberOfTargetsLabelColor);
            indent = graphics.drawText("Эффект:", firstRowCharNameX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectLabelColor);
            graphics.drawText("Шанс:", firstRowCharNameX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectLabelColor);
            graphics.drawText("Сила эффекта:", firstRowCharNameX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectLabelColor);
        }
        //Параметры первой атаки
        if (unit.attackOne) {
            //Меткость
            if (unit.attackOneNeverMisses) {
                // When the attack never misses, this text replaces the whole accuracy figure, and
                // neither the base nor the current accuracy is read for this row.
                if (GameSettings.languageEn) {
                    graphics.drawText("never misses", firstRowCharValueX, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneAccuracyValueColor);
                } else {
                    graphics.drawText("не промахивается", firstRowCharValueX, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneAccuracyValueColor);
                }
            } else {
                float firstIndent = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.attackOneAccuracy), firstRowCharValueX, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneAccuracyValueColor);
                // The accuracy display cap is the literal 0.99 here, not MAX_RESIST. With base
                // 0.8: current 0.9 gives "+ " with the text for 0.1; current 1.05 gives "+ " with
                // the text for 0.19 and the maximum word; current 0.5 gives "- " with 0.3. A
                // current of 0 or -0.1 gives "- " with the full 0.8, so the shown loss stops at
                // zero accuracy.
                if (unit.currentAttackOneAccuracy > unit.attackOneAccuracy && unit.currentAttackOneAccuracy < 0.99F) {
                    graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentAttackOneAccuracy - unit.attackOneAccuracy), firstRowCharValueX + firstIndent + gap, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
                } else if (unit.currentAttackOneAccuracy > unit.attackOneAccuracy && unit.currentAttackOneAccuracy >= 0.99F) {
                    graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(0.99F - unit.attackOneAccuracy) + " " + maximum, firstRowCharValueX + firstIndent + gap, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
                } else if (unit.currentAttackOneAccuracy < unit.attackOneAccuracy && unit.currentAttackOneAccuracy > 0) {
                    graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentAttackOneAccuracy - unit.attackOneAccuracy)), firstRowCharValueX + firstIndent + gap, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
                } else if (unit.currentAttackOneAccuracy < unit.attackOneAccuracy && unit.currentAttackOneAccuracy <= 0) {
                    graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(0 - unit.attackOneAccuracy)), firstRowCharValueX + firstIndent + gap, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
                }
            }
            //Повреждения
            float firstIndent = graphics.drawText(Integer.toString(unit.attackOneDamage), firstRowCharValueX, 467, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneDamageValueColor);
            // Damage with base 20 and attackOneMaxDamage 30: current 25 gives "+ 5", current 40
            // gives "+ 10" and the maximum word, current 12 gives "- 8", and current -3 gives "-
            // 20". The last branch catches a current value equal to the base when the base already
            // sits at or above the max: base, max and current all 30 print the maximum word alone.
            if (unit.currentAttackOneDamage > unit.attackOneDamage && unit.currentAttackOneDamage < unit.attackOneMaxDamage) {
                graphics.drawText("+ " + (unit.currentAttackOneDamage - unit.attackOneDamage), firstRowCharValueX + firstIndent + gap, 467, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
            } else if (unit.currentAttackOneDamage > unit.attackOneDamage && unit.currentAttackOneDamage >= unit.attackOneMaxDamage) {
                graphics.drawText("+ " + (unit.attackOneMaxDamage - unit.attackOneDamage) + " " + maximum, firstRowCharValueX + firstIndent + gap, 467, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
            } else if (unit.currentAttackOneDamage < unit.attackOneDamage && unit.currentAttackOneDamage > 0) {
                graphics.drawText("- " + Math.abs(unit.currentAttackOneDamage - unit.attackOneDamage), firstRowCharValueX + firstIndent + gap, 467, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
            } else if (unit.currentAttackOneDamage < unit.attackOneDamage && unit.currentAttackOneDamage <= 0) {
                graphics.drawText("- " + Math.abs(0 - unit.attackOneDamage), firstRowCharValueX + firstIndent + gap, 467, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
            } else if (unit.currentAttackOneDamage >= unit.attackOneMaxDamage){
                graphics.drawText(maximum, firstRowCharValueX + firstIndent + gap, 467, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
            }
            //Источник
            graphics.drawText(getSourceText(GameSettings.languageEn, unit.attackOneSource), firstRowCharValueX, 489, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneSourceValueColor);
            //Критический удар
            if (unit.attackOneCriticalHitChance > 0) {
                // Critical strike shows the chance as percentage text, then " / ", the multiplier
                // and an "x" in one string. A chance of zero or below prints no/нет, and zero also
                // greys out the row through the colour pair above.
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.attackOneCriticalHitChance) + " / " + unit.attackOneCriticalHitMultiplier + "x", firstRowCharValueX, 511, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneCriticalHitValueColor);
            } else {
                if (GameSettings.languageEn) {
                    graphics.drawText("no", firstRowCharValueX, 511, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneCriticalHitValueColor);
                } else {
                    graphics.drawText("нет", firstRowCharValueX, 511, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneCriticalHitValueColor);
                }
            }
            //Область действия
            graphics.drawText(getScopeText(GameSettings.languageEn, unit.attackOneScope), firstRowCharValueX, 533, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneScopeValueColor);
            //Цели
            graphics.drawText(Integer.toString(unit.attackOneNumberOfTargets), firstRowCharValueX, 555, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackOneNumberOfTargetsValueColor);
            //Эффекты
            String firstAttackEffect = "";
            // Exactly one effect description is chosen: the first matching branch wins. Combined
            // descriptions are therefore tested before the single flags they contain. A unit with
            // both attackOneResistIgnore and attackOneBarrierIgnore set gets the combined text,
            // and never the plain "ignores the resistances" branch. A new combination must go
            // above every branch that tests one of its flags. Each branch fills the chance row
            // (621) and capacity row (643) itself.
            if (unit.attackOneResistIgnore && unit.attackOneBarrierIgnore && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "ignores resistances and barriers";
                } else {
                    firstAttackEffect = "игнорирует сопротивления и барьеры";
                }
                // Ignore and destroy effects print a literal 100% chance and a dash for capacity,
                // because they have no accuracy or strength field to show.
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.attackOneResistIgnore && unit.attackOneBarrierDestroy && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "ignores resists and destroys barriers";
                } else {
                    firstAttackEffect = "игнорирует сопр. и уничтожает барьеры";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.attackOneResistIgnore && unit.attackOneBlockIgnore && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "ignores resistances and blocks";
                } else {
                    firstAttackEffect = "игнорирует сопротивления и блоки";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.passThroughAttack && unit.attackOneBlockIgnore && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "path thought attack, ignores blocks";
                } else {
                    firstAttackEffect = "сквозная атака, игнорирует блоки";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.fear && unit.physicalDamageResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "fear, phys damage resist reduction";
                } else {
                    firstAttackEffect = "страх, снижение сопр. физ урону";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.fearAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.fearDuration + " / " + UtilityFunctions.getPercentParameterString(unit.physicalDamageResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.fear && unit.fireResistReduction && unit.airResistReduction && unit.earthResistReduction && unit.waterResistReduction && unit.deathResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "fear, magic resist reduction";
                } else {
                    firstAttackEffect = "страх, снижение сопр. магии";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.fearAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.fearDuration + " / " + UtilityFunctions.getPercentParameterString(unit.fireResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.fireResistReduction && unit.airResistReduction && unit.earthResistReduction && unit.waterResistReduction && unit.deathResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "magic resist reduction";
                } else {
                    firstAttackEffect = "снижение сопротивления магии";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.fireResistReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.fireResistReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.fireResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.attackOneResistIgnore && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "ignores the resistances";
                } else {
                    firstAttackEffect = "игнорирует сопротивления";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.attackOneBarrierIgnore && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "ignores the barrier";
                } else {
                    firstAttackEffect = "игнорирует барьер";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.attackOneBarrierDestroy && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "destroys the barrier";
                } else {
                    firstAttackEffect = "уничтожает барьер";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.attackOneBlockIgnore && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "ignores the blocks";
                } else {
                    firstAttackEffect = "игнорирует блокировку";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.passThroughAttack && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "pass through attack";
                } else {
                    firstAttackEffect = "сквозная атака";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.passThroughAttackPercentage), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.ruinousAttack && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "ruinous attack";
                } else {
                    firstAttackEffect = "неистовая атака";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.ruinousAttackPercentage), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.stun && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "stun";
                } else {
                    firstAttackEffect = "оглушение";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.stunAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(Integer.toString(unit.stunDuration), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.petrification && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "petrification";
                } else {
                    firstAttackEffect = "окаменение";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.petrificationAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.petrificationChanceToBreak), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.fear && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "fear";
                } else {
                    firstAttackEffect = "страх";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.fearAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(Integer.toString(unit.fearDuration), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.poison && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "poison";
                } else {
                    firstAttackEffect = "яд";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.poisonAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.poisonDuration + " / " + unit.poisonDamage, firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.bleeding && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "bleeding";
                } else {
                    firstAttackEffect = "кровотечение";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.bleedingAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.bleedingDuration + " / " + unit.bleedingDamage + " / " + unit.bleedingDamageAmplifier, firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.burning && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "burning";
                } else {
                    firstAttackEffect = "сжигание";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.burningAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.burningDuration + " / " + unit.burningDamage, firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.selfVampirism && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "vampirism";
                } else {
                    firstAttackEffect = "вампиризм";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.selfVampirismHealPercentage), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.massVampirism && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "mass vampirism";
                } else {
                    firstAttackEffect = "массовый вампиризм";
                }
                graphics.drawText("100%", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.massVampirismHealPercentage), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.damageReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "damage reduction";
                } else {
                    firstAttackEffect = "уменьшение повреждений";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.damageReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.damageReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.damageReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.accuracyReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "accuracy reduction";
                } else {
                    firstAttackEffect = "уменьшение меткости";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.accuracyReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.accuracyReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.accuracyReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.initiativeReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "initiative reduction";
                } else {
                    firstAttackEffect = "уменьшение инициативы";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.initiativeReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.initiativeReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.initiativeReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.physicalDamageResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "physical damage resist reduction";
                } else {
                    firstAttackEffect = "уменьшение сопротивления физ урону";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.physicalDamageResistReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.physicalDamageResistReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.physicalDamageResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.fireResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "fire resist reduction";
                } else {
                    firstAttackEffect = "уменьшение сопротивления огню";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.fireResistReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.fireResistReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.fireResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.airResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "air resist reduction";
                } else {
                    firstAttackEffect = "уменьшение сопротивления воздуху";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.airResistReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.airResistReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.airResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.earthResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "earth resist reduction";
                } else {
                    firstAttackEffect = "уменьшение сопротивления земли";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.earthResistReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.earthResistReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.earthResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.waterResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "water resist reduction";
                } else {
                    firstAttackEffect = "уменьшение сопротивления воды";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.waterResistReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.waterResistReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.waterResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else if (unit.deathResistReduction && firstAttackEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstAttackEffect = "death resist reduction";
                } else {
                    firstAttackEffect = "уменьшение сопротивления смерти";
                }
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.deathResistReductionAccuracy), firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText(unit.deathResistReductionDuration + " / " + UtilityFunctions.getPercentParameterString(unit.deathResistReductionAmount), firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            }
            // After the chain, an empty description means no branch matched. The three dashes then
            // use attackOneEffectValueColor, which is grey in this case: isAttackOneEffect tests
            // exactly the flags the chain tests, so it is false whenever no branch fires.
            if (firstAttackEffect.equals("")) {
                graphics.drawText("-", firstRowCharValueX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
                graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackOneEffectValueColor);
            } else {
                // Texts such as "ignores resists and destroys barriers" are wider than the
                // 155-pixel value column. They then start just after the Effect label, and if they
                // still do not fit in the remaining space they are shrunk. The chance and capacity
                // rows were already drawn by the matching branch.
                drawBigCharacteristic(firstAttackEffect, firstRowCharValueX, firstRowCharNameX + indent + gap, 599, characteristicTextSize, 155, 380 - indent - gap, arialRegular, 255, attackOneEffectValueColor);
            }
        } else { //Нет первой атаки
            // With no first attack, all nine value rows become dashes in the unavailable colour,
            // even where the label colour pairs above came out normal, for example a non-zero
            // damage on an absent attack.
            graphics.drawText("-", firstRowCharValueX, 445, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 467, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 489, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 511, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 533, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 555, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
        }

        //Цвета надписей первой поддержки
        Color supportOneActionLabelColor = calculateActionLabelColor(unit.supportOne);
        // Heal and barrier creation grey out on zero through the numeric rule. Purification greys
        // out through the boolean rule when it is false. All three are independent of supportOne,
        // as the damage colours were for the first attack.
        Color supportOneHealLabelColor = calculateNumericalParameterColor(unit.supportOneHeal, true);
        Color supportOneHealValueColor = calculateNumericalParameterColor(unit.supportOneHeal, false);
        Color supportOneBarrierLabelColor = calculateNumericalParameterColor(unit.supportOneBarrierCreation, true);
        Color supportOneBarrierValueColor = calculateNumericalParameterColor(unit.supportOneBarrierCreation, false);
        Color supportOnePurificationLabelColor = calculateBooleanParameterColor(unit.supportOnePurification, true);
        Color supportOnePurificationValueColor = calculateBooleanParameterColor(unit.supportOnePurification, false);
        Color supportOneAccuracyLabelColor;
        Color supportOneAccuracyValueColor;
        Color supportOneScopeLabelColor;
        Color supportOneScopeValueColor;
        Color supportOneNumberOfTargetsLabelColor;
        Color supportOneNumberOfTargetsValueColor;
        if (unit.supportOne) {
            supportOneAccuracyLabelColor = PARAMETER_LABEL_COLOR;
            supportOneAccuracyValueColor = PARAMETER_VALUE_COLOR;
            supportOneScopeLabelColor = PARAMETER_LABEL_COLOR;
            supportOneScopeValueColor = PARAMETER_VALUE_COLOR;
            supportOneNumberOfTargetsLabelColor = PARAMETER_LABEL_COLOR;
            supportOneNumberOfTargetsValueColor = PARAMETER_VALUE_COLOR;
        } else {
            supportOneAccuracyLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportOneAccuracyValueColor = NOT_AVAILABLE_TEXT_COLOR;
            supportOneScopeLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportOneScopeValueColor = NOT_AVAILABLE_TEXT_COLOR;
            supportOneNumberOfTargetsLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportOneNumberOfTargetsValueColor = NOT_AVAILABLE_TEXT_COLOR;
        }
        Color supportOneEffectLabelColor;
        Color supportOneEffectValueColor;
        // The effect rows grey out when isSupportOneEffect is false. That predicate lists the same
        // flags as the support effect chain below, so greyed labels line up with the dashes the
        // chain prints.
        if (isSupportOneEffect(unit)){
            supportOneEffectLabelColor = PARAMETER_LABEL_COLOR;
            supportOneEffectValueColor = PARAMETER_VALUE_COLOR;
        } else {
            supportOneEffectLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportOneEffectValueColor = NOT_AVAILABLE_TEXT_COLOR;
        }

        //Бокс с первой поддержкой
        graphics.drawStrokeRect(getSecondRowBoxX(x), FIRST_ACTION_BOX_Y, 420, FIRST_ACTION_BOX_HEIGHT, 255, Colors.GREY, 3);
        //Надписи первой поддержки
        float indent2;
        // indent2 records the second box's Effect label width in the current language. It places
        // wide support effect text just after that label, exactly as indent does in the first
        // column.
        if (GameSettings.languageEn) {
            graphics.drawText("First support", centeredSecondRowCharX, 419, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, supportOneActionLabelColor);
            graphics.drawText("Accuracy:", secondRowCharNameX, 445, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneAccuracyLabelColor);
            graphics.drawText("Heal:", secondRowCharNameX, 467, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneHealLabelColor);
            graphics.drawText("Barrier creation:", secondRowCharNameX, 489, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneBarrierLabelColor);
            graphics.drawText("Scope:", secondRowCharNameX, 511, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneScopeLabelColor);
            graphics.drawText("Number of targets:", secondRowCharNameX, 533, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneNumberOfTargetsLabelColor);
            graphics.drawText("Purification:", secondRowCharNameX, 555, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOnePurificationLabelColor);
            indent2 = graphics.drawText("Effect:", secondRowCharNameX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectLabelColor);
            graphics.drawText("Chance:", secondRowCharNameX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectLabelColor);
            graphics.drawText("Effect capacity:", secondRowCharNameX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectLabelColor);
        } else {
            graphics.drawText("Первая поддержка", centeredSecondRowCharX, 419, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, supportOneActionLabelColor);
            graphics.drawText("Меткость:", secondRowCharNameX, 445, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneAccuracyLabelColor);
            graphics.drawText("Лечение:", secondRowCharNameX, 467, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneHealLabelColor);
            graphics.drawText("Создание барьера:", secondRowCharNameX, 489, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneBarrierLabelColor);
            graphics.drawText("Область действия:", secondRowCharNameX, 511, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneScopeLabelColor);
            graphics.drawText("Количество целей:", secondRowCharNameX, 533, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneNumberOfTargetsLabelColor);
            graphics.drawText("Очищение:", secondRowCharNameX, 555, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOnePurificationLabelColor);
            indent2 = graphics.drawText("Эффект:", secondRowCharNameX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectLabelColor);
            graphics.drawText("Шанс:", secondRowCharNameX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectLabelColor);
            graphics.drawText("Сила эффекта:", secondRowCharNameX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectLabelColor);
        }
        //Параметры поддержки
        if (unit.supportOne) {
            //Меткость
            graphics.drawText(UtilityFunctions.getPercentParameterString(unit.supportOneAccuracy), secondRowCharValueX, 445, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOneAccuracyValueColor);
            //Лечение
            graphics.drawText(Integer.toString(unit.supportOneHeal), secondRowCharValueX, 467, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOneHealValueColor);
            //Создание барьера
            graphics.drawText(Integer.toString(unit.supportOneBarrierCreation), secondRowCharValueX, 489, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOneBarrierValueColor);
            //Область действия
            graphics.drawText(getScopeText(GameSettings.languageEn, unit.supportOneScope), secondRowCharValueX, 511, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOneScopeValueColor);
            //Цели
            graphics.drawText(Integer.toString(unit.supportOneNumberOfTargets), secondRowCharValueX, 533, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOneNumberOfTargetsValueColor);
            //Очищение
            if (unit.supportOnePurification) {
                // Purification prints yes/да or no/нет. The value colour is already grey when the
                // flag is false, so a "no" is drawn in the unavailable shade.
                if (GameSettings.languageEn) {
                    graphics.drawText("yes", secondRowCharValueX, 555, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOnePurificationValueColor);
                } else {
                    graphics.drawText("да", secondRowCharValueX, 555, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOnePurificationValueColor);
                }
            } else {
                if (GameSettings.languageEn) {
                    graphics.drawText("no", secondRowCharValueX, 555, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOnePurificationValueColor);
                } else {
                    graphics.drawText("нет", secondRowCharValueX, 555, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportOnePurificationValueColor);
                }
            }
            //Эффекты
            String firstSupportEffect = "";
            // The support chain uses the same first-match rule, with combinations first. Unlike
            // the attack chain, its branches fill only the capacity row (643); the 100% chance is
            // drawn once after the chain, since every branch would print the same value. For
            // example, a unit with damage increase and all six resistance increases gets "damage
            // and phys res increase", because that branch is tested first.
            if (unit.damageIncrease && unit.physicalDamageResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "damage and phys res increase";
                } else {
                    firstSupportEffect = "увеличение урона и физ сопр";
                }
                // The capacity joins one duration with two amounts: damageIncreaseDuration, the
                // damage increase amount and the physical resistance increase amount. The physical
                // increase's own duration is not shown.
                graphics.drawText(unit.damageIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.damageIncreaseAmount) + " / " + UtilityFunctions.getPercentParameterString(unit.physicalDamageResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.physicalDamageResistIncrease && unit.fireResistIncrease && unit.airResistIncrease && unit.earthResistIncrease && unit.waterResistIncrease && unit.deathResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "all resistance increase";
                } else {
                    firstSupportEffect = "увеличение всех сопротивлений";
                }
                // With all six resistance increases set, only the physical resistance duration and
                // amount are printed, for the whole group.
                graphics.drawText(unit.physicalDamageResistIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.physicalDamageResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.accuracyIncrease && unit.initiativeIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "accuracy and initiative increase";
                } else {
                    firstSupportEffect = "увеличение меткости и инициативы";
                }
                // Accuracy plus initiative shows accuracyIncreaseDuration only, followed by both
                // amounts. Damage plus accuracy below follows the same pattern with
                // damageIncreaseDuration.
                graphics.drawText(unit.accuracyIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.accuracyIncreaseAmount) + " / " + UtilityFunctions.getPercentParameterString(unit.initiativeIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.damageIncrease && unit.accuracyIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "damage and accuracy increase";
                } else {
                    firstSupportEffect = "увеличение повреждений и меткости";
                }
                graphics.drawText(unit.damageIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.damageIncreaseAmount) + " / "  + UtilityFunctions.getPercentParameterString(unit.accuracyIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.damageIncrease && firstSupportEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstSupportEffect = "damage increase";
                } else {
                    firstSupportEffect = "увеличение повреждений";
                }
                graphics.drawText(unit.damageIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.damageIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.accuracyIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "accuracy increase";
                } else {
                    firstSupportEffect = "увеличение меткости";
                }
                graphics.drawText(unit.accuracyIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.accuracyIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.initiativeIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "initiative increase";
                } else {
                    firstSupportEffect = "увеличение инициативы";
                }
                graphics.drawText(unit.initiativeIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.initiativeIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.physicalDamageResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "physical damage resist increase";
                } else {
                    firstSupportEffect = "увеличение сопротивления физ урону";
                }
                graphics.drawText(unit.physicalDamageResistIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.physicalDamageResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.fireResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "fire resist increase";
                } else {
                    firstSupportEffect = "увеличение сопротивления огню";
                }
                graphics.drawText(unit.fireResistIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.fireResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.airResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "air resist increase";
                } else {
                    firstSupportEffect = "увеличение сопротивления воздуху";
                }
                graphics.drawText(unit.airResistIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.airResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.earthResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "earth resist increase";
                } else {
                    firstSupportEffect = "увеличение сопротивления земли";
                }
                graphics.drawText(unit.earthResistIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.earthResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.waterResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "water resist increase";
                } else {
                    firstSupportEffect = "увеличение сопротивления воды";
                }
                graphics.drawText(unit.waterResistIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.waterResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.deathResistIncrease && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "death resist increase";
                } else {
                    firstSupportEffect = "увеличение сопротивления смерти";
                }
                graphics.drawText(unit.deathResistIncreaseDuration + " / " + UtilityFunctions.getPercentParameterString(unit.deathResistIncreaseAmount), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.supportOneObscurity && firstSupportEffect.equals("")) {
                if (GameSettings.languageEn) {
                    firstSupportEffect = "gain obscurity";
                } else {
                    firstSupportEffect = "дарует незаметность";
                }
                // Obscurity shows its duration count as capacity. Time warp has no field read
                // here, so its capacity is the literal "1".
                graphics.drawText(Integer.toString(unit.supportOneObscurityDuration), secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else if (unit.timeWarp && firstSupportEffect.equals("")){
                if (GameSettings.languageEn) {
                    firstSupportEffect = "time warp";
                } else {
                    firstSupportEffect = "искажение времени";
                }
                graphics.drawText("1", secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            }
            // No matching support effect leaves the three effect rows as dashes in
            // supportOneEffectValueColor, which is grey here because the predicate and the chain
            // test the same flags.
            if (firstSupportEffect.equals("")){
                graphics.drawText("-", secondRowCharValueX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
                graphics.drawText("-", secondRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
                graphics.drawText("-", secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            } else {
                // The description uses PARAMETER_VALUE_COLOR directly. This equals
                // supportOneEffectValueColor at this point, because every flag that can fill
                // firstSupportEffect is one that isSupportOneEffect tests.
                drawBigCharacteristic(firstSupportEffect, secondRowCharValueX, secondRowCharNameX + indent2 + gap, 599, characteristicTextSize, 155, 380 - indent2 - gap, arialRegular, 255, PARAMETER_VALUE_COLOR);
                //Шанс
                graphics.drawText("100%", secondRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportOneEffectValueColor);
            }
        } else { //Нет поддержки
            // No first support: all nine value rows are dashes in the unavailable colour, matching
            // the greyed title and flag-driven labels.
            graphics.drawText("-", secondRowCharValueX, 445, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 467, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 489, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 511, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 533, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 555, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 599, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 621, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 643, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
        }

        //Цвета надписей второй атаки
        Color attackTwoActionLabelColor = calculateActionLabelColor(unit.attackTwo);
        // Second-attack colours follow the same split as the first attack: damage and critical
        // chance grey out on zero, and the remaining rows, now including New target, follow the
        // attackTwo flag.
        Color attackTwoDamageLabelColor = calculateNumericalParameterColor(unit.attackTwoDamage, true);
        Color attackTwoDamageValueColor = calculateNumericalParameterColor(unit.attackTwoDamage, false);
        Color attackTwoCriticalHitLabelColor = calculateNumericalParameterColor(unit.attackTwoCriticalHitChance, true);
        Color attackTwoCriticalHitValueColor = calculateNumericalParameterColor(unit.attackTwoCriticalHitChance, false);
        Color attackTwoNewTargetLabelColor;
        Color attackTwoNewTargetValueColor;
        Color attackTwoAccuracyLabelColor;
        Color attackTwoAccuracyValueColor;
        Color attackTwoSourceLabelColor;
        Color attackTwoSourceValueColor;
        Color attackTwoScopeLabelColor;
        Color attackTwoScopeValueColor;
        Color attackTwoNumberOfTargetsLabelColor;
        Color attackTwoNumberOfTargetsValueColor;
        if (unit.attackTwo) {
            attackTwoNewTargetLabelColor = PARAMETER_LABEL_COLOR;
            attackTwoNewTargetValueColor = PARAMETER_VALUE_COLOR;
            attackTwoAccuracyLabelColor = PARAMETER_LABEL_COLOR;
            attackTwoAccuracyValueColor = PARAMETER_VALUE_COLOR;
            attackTwoSourceLabelColor = PARAMETER_LABEL_COLOR;
            attackTwoSourceValueColor = PARAMETER_VALUE_COLOR;
            attackTwoScopeLabelColor = PARAMETER_LABEL_COLOR;
            attackTwoScopeValueColor = PARAMETER_VALUE_COLOR;
            attackTwoNumberOfTargetsLabelColor = PARAMETER_LABEL_COLOR;
            attackTwoNumberOfTargetsValueColor = PARAMETER_VALUE_COLOR;
        } else {
            attackTwoNewTargetLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoNewTargetValueColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoAccuracyLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoAccuracyValueColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoSourceLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoSourceValueColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoScopeLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoScopeValueColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoNumberOfTargetsLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoNumberOfTargetsValueColor = NOT_AVAILABLE_TEXT_COLOR;
        }
        Color attackTwoEffectLabelColor;
        Color attackTwoEffectValueColor;
        // The second attack has a single effect row, coloured by isAttackTwoEffect. That predicate
        // tests the same three flags as the short effect chain further down.
        if (isAttackTwoEffect(unit)) {
            attackTwoEffectLabelColor = PARAMETER_LABEL_COLOR;
            attackTwoEffectValueColor = PARAMETER_VALUE_COLOR;
        } else {
            attackTwoEffectLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            attackTwoEffectValueColor = NOT_AVAILABLE_TEXT_COLOR;
        }

        //Бокс со второй атакой
        graphics.drawStrokeRect(getFirstRowBoxX(x), SECOND_ACTION_BOX_Y, 420, SECOND_ACTION_BOX_HEIGHT, 255, Colors.GREY, 3);
        //Вторая атака
        if (GameSettings.languageEn) {
            // This box has no Chance or Capacity rows. The effect name takes the last baseline at
            // 883, so the box holds eight rows against the first attack's nine.
            graphics.drawText("Second attack", centeredFirstRowCharX, 703, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, attackTwoActionLabelColor);
            graphics.drawText("New target:", firstRowCharNameX, 729, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoNewTargetLabelColor);
            graphics.drawText("Accuracy:", firstRowCharNameX, 751, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoAccuracyLabelColor);
            graphics.drawText("Damage:", firstRowCharNameX, 773, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoDamageLabelColor);
            graphics.drawText("Source:", firstRowCharNameX, 795, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoSourceLabelColor);
            graphics.drawText("Critical strike:", firstRowCharNameX, 817, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoCriticalHitLabelColor);
            graphics.drawText("Scope:", firstRowCharNameX, 839, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoScopeLabelColor);
            graphics.drawText("Number of targets", firstRowCharNameX, 861, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoNumberOfTargetsLabelColor);
            graphics.drawText("Effect:", firstRowCharNameX, 883, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoEffectLabelColor);
        } else {
            graphics.drawText("Вторая атака", centeredFirstRowCharX, 703, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, attackTwoActionLabelColor);
            graphics.drawText("Новая цель:", firstRowCharNameX, 729, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoNewTargetLabelColor);
            graphics.drawText("Меткость:", firstRowCharNameX, 751, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoAccuracyLabelColor);
            graphics.drawText("Повреждения:", firstRowCharNameX, 773, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoDamageLabelColor);
            graphics.drawText("Источник:", firstRowCharNameX, 795, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoSourceLabelColor);
            graphics.drawText("Критический удар:", firstRowCharNameX, 817, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoCriticalHitLabelColor);
            graphics.drawText("Область действия:", firstRowCharNameX, 839, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoScopeLabelColor);
            graphics.drawText("Количество целей:", firstRowCharNameX, 861, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoNumberOfTargetsLabelColor);
            graphics.drawText("Эффект:", firstRowCharNameX, 883, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoEffectLabelColor);
        }
        //Параметры второй атаки
        if (unit.attackTwo) {
            //Новая цель
            if (unit.attackTwoNewTarget) {
                // New target prints yes/да or no/нет in the attackTwo-driven value colour. Its
                // label colour does not depend on the flag's own value.
                if (GameSettings.languageEn) {
                    graphics.drawText("yes", firstRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoNewTargetValueColor);
                } else {
                    graphics.drawText("да", firstRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoNewTargetValueColor);
                }
            } else {
                if (GameSettings.languageEn) {
                    graphics.drawText("no", firstRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoNewTargetValueColor);
                } else {
                    graphics.drawText("нет", firstRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoNewTargetValueColor);
                }
            }
            //Меткость
            if (unit.attackTwoNeverMisses) {
                if (GameSettings.languageEn) {
                    graphics.drawText("never misses", firstRowCharValueX, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoAccuracyValueColor);
                } else {
                    graphics.drawText("не промахивается", firstRowCharValueX, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoAccuracyValueColor);
                }
            } else {
                float firstIndent = graphics.drawText(UtilityFunctions.getPercentParameterString(unit.attackTwoAccuracy), firstRowCharValueX, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoAccuracyValueColor);
                // Same accuracy display as the first attack, with the 0.99 literal cap and the
                // zero floor. For example, base 0.7 and current 1.0 show "+ " with 0.29 and the
                // maximum word.
                if (unit.currentAttackTwoAccuracy > unit.attackTwoAccuracy && unit.currentAttackTwoAccuracy < 0.99F) {
                    graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(unit.currentAttackTwoAccuracy - unit.attackTwoAccuracy), firstRowCharValueX + firstIndent + gap, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
                } else if (unit.currentAttackTwoAccuracy > unit.attackTwoAccuracy && unit.currentAttackTwoAccuracy >= 0.99F) {
                    graphics.drawText("+ " + UtilityFunctions.getPercentParameterString(0.99F - unit.attackTwoAccuracy) + " " + maximum, firstRowCharValueX + firstIndent + gap, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
                } else if (unit.currentAttackTwoAccuracy < unit.attackTwoAccuracy && unit.currentAttackTwoAccuracy > 0) {
                    graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(unit.currentAttackTwoAccuracy - unit.attackTwoAccuracy)), firstRowCharValueX + firstIndent + gap, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
                } else if (unit.currentAttackTwoAccuracy < unit.attackTwoAccuracy && unit.currentAttackTwoAccuracy <= 0) {
                    graphics.drawText("- " + UtilityFunctions.getPercentParameterString(Math.abs(0 - unit.attackTwoAccuracy)), firstRowCharValueX + firstIndent + gap, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
                }
            }
            //Повреждения
            float firstIndent = graphics.drawText(Integer.toString(unit.attackTwoDamage), firstRowCharValueX, 773, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoDamageValueColor);
            // Same five-way damage display as the first attack, using attackTwoMaxDamage. For
            // example, base 10, max 15 and current 18 show "+ 5" and the maximum word.
            if (unit.currentAttackTwoDamage > unit.attackTwoDamage && unit.currentAttackTwoDamage < unit.attackTwoMaxDamage) {
                graphics.drawText("+ " + (unit.currentAttackTwoDamage - unit.attackTwoDamage), firstRowCharValueX + firstIndent + gap, 773, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
            } else if (unit.currentAttackTwoDamage > unit.attackTwoDamage && unit.currentAttackTwoDamage >= unit.attackTwoMaxDamage) {
                graphics.drawText("+ " + (unit.attackTwoMaxDamage - unit.attackTwoDamage) + " " + maximum, firstRowCharValueX + firstIndent + gap, 773, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
            } else if (unit.currentAttackTwoDamage < unit.attackTwoDamage && unit.currentAttackTwoDamage > 0) {
                graphics.drawText("- " + Math.abs(unit.currentAttackTwoDamage - unit.attackTwoDamage), firstRowCharValueX + firstIndent + gap, 773, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
            } else if (unit.currentAttackTwoDamage < unit.attackTwoDamage && unit.currentAttackTwoDamage <= 0) {
                graphics.drawText("- " + Math.abs(0 - unit.attackTwoDamage), firstRowCharValueX + firstIndent + gap, 773, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.DARK_RED);
            } else if (unit.currentAttackTwoDamage >= unit.attackTwoMaxDamage){
                graphics.drawText(maximum, firstRowCharValueX + firstIndent + gap, 773, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, Colors.GREEN);
            }
            //Источник
            graphics.drawText(getSourceText(GameSettings.languageEn, unit.attackTwoSource), firstRowCharValueX, 795, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoSourceValueColor);
            //Критический удар
            if (unit.attackTwoCriticalHitChance > 0) {
                graphics.drawText(UtilityFunctions.getPercentParameterString(unit.attackTwoCriticalHitChance) + " / " + unit.attackTwoCriticalHitMultiplier + "x", firstRowCharValueX, 817, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoCriticalHitValueColor);
            } else {
                if (GameSettings.languageEn) {
                    graphics.drawText("no", firstRowCharValueX, 817, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoCriticalHitValueColor);
                } else {
                    graphics.drawText("нет", firstRowCharValueX, 817, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoCriticalHitValueColor);
                }
            }
            //Область действия
            graphics.drawText(getScopeText(GameSettings.languageEn, unit.attackTwoScope), firstRowCharValueX, 839, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoScopeValueColor);
            //Цели
            graphics.drawText(Integer.toString(unit.attackTwoNumberOfTargets), firstRowCharValueX, 861, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, attackTwoNumberOfTargetsValueColor);
            // Only three flags are checked, in priority order: resistance ignore, then barrier
            // ignore, then barrier destroy. A unit with both barrier ignore and barrier destroy
            // shows only "ignores the barrier".
            String secondAttackEffect = "";
            if (unit.attackTwoResistIgnore && secondAttackEffect.equals("")){
                if (GameSettings.languageEn) {
                    secondAttackEffect = "ignores the resistances";
                } else {
                    secondAttackEffect = "игнорирует сопротивления";
                }
            } else if (unit.attackTwoBarrierIgnore && secondAttackEffect.equals("")){
                if (GameSettings.languageEn) {
                    secondAttackEffect = "ignores the barrier";
                } else {
                    secondAttackEffect = "игнорирует барьер";
                }
            } else if (unit.attackTwoBarrierDestroy && secondAttackEffect.equals("")){
                if (GameSettings.languageEn) {
                    secondAttackEffect = "destroys the barrier";
                } else {
                    secondAttackEffect = "уничтожает барьер";
                }
            }
            if (secondAttackEffect.equals("")) {
                graphics.drawText("-", firstRowCharValueX, 883, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, attackTwoEffectValueColor);
            } else {
                // indent here is the first attack's Effect label width. The second attack's label
                // at 883 is drawn with the same text, font and size in the same column, so the
                // widths match and wide text starts just after that label.
                drawBigCharacteristic(secondAttackEffect, firstRowCharValueX, firstRowCharNameX + indent + gap, 883, characteristicTextSize, 155, 380 - indent - gap, arialRegular, 255, attackTwoEffectValueColor);
            }
        } else { //Нет второй атаки
            // No second attack: all eight value rows are dashes in the unavailable colour.
            graphics.drawText("-", firstRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 751, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 773, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 795, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 817, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 839, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 861, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", firstRowCharValueX, 883, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
        }

        //Цвета надписей второй поддержки
        Color supportTwoActionLabelColor = calculateActionLabelColor(unit.supportTwo);
        // The second support has no effect rows at all. Its box shows target, accuracy, heal,
        // barrier, scope, target count and purification only.
        Color supportTwoHealLabelColor = calculateNumericalParameterColor(unit.supportTwoHeal, true);
        Color supportTwoHealValueColor = calculateNumericalParameterColor(unit.supportTwoHeal, false);
        Color supportTwoBarrierLabelColor = calculateNumericalParameterColor(unit.supportTwoBarrierCreation, true);
        Color supportTwoBarrierValueColor = calculateNumericalParameterColor(unit.supportTwoBarrierCreation, false);
        Color supportTwoPurificationLabelColor = calculateBooleanParameterColor(unit.supportTwoPurification, true);
        Color supportTwoPurificationValueColor = calculateBooleanParameterColor(unit.supportTwoPurification, false);
        Color supportTwoNewTargetLabelColor;
        Color supportTwoNewTargetValueColor;
        Color supportTwoAccuracyLabelColor;
        Color supportTwoAccuracyValueColor;
        Color supportTwoScopeLabelColor;
        Color supportTwoScopeValueColor;
        Color supportTwoNumberOfTargetsLabelColor;
        Color supportTwoNumberOfTargetsValueColor;
        // As with the first support, accuracy, scope, target count and New target follow the
        // supportTwo flag, while heal, barrier and purification use their own zero or false rules.
        if (unit.supportTwo) {
            supportTwoNewTargetLabelColor = PARAMETER_LABEL_COLOR;
            supportTwoNewTargetValueColor = PARAMETER_VALUE_COLOR;
            supportTwoAccuracyLabelColor = PARAMETER_LABEL_COLOR;
            supportTwoAccuracyValueColor = PARAMETER_VALUE_COLOR;
            supportTwoScopeLabelColor = PARAMETER_LABEL_COLOR;
            supportTwoScopeValueColor = PARAMETER_VALUE_COLOR;
            supportTwoNumberOfTargetsLabelColor = PARAMETER_LABEL_COLOR;
            supportTwoNumberOfTargetsValueColor = PARAMETER_VALUE_COLOR;
        } else {
            supportTwoNewTargetLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportTwoNewTargetValueColor = NOT_AVAILABLE_TEXT_COLOR;
            supportTwoAccuracyLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportTwoAccuracyValueColor = NOT_AVAILABLE_TEXT_COLOR;
            supportTwoScopeLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportTwoScopeValueColor = NOT_AVAILABLE_TEXT_COLOR;
            supportTwoNumberOfTargetsLabelColor = NOT_AVAILABLE_TEXT_COLOR;
            supportTwoNumberOfTargetsValueColor = NOT_AVAILABLE_TEXT_COLOR;
        }

        //Бокс со второй поддержкой
        graphics.drawStrokeRect(getSecondRowBoxX(x), SECOND_ACTION_BOX_Y, 420, SECOND_ACTION_BOX_HEIGHT, 255, Colors.GREY, 3);
        //Вторая поддержка
        if (GameSettings.languageEn) {
            // There are seven labelled rows from 729 to 861, so this box ends with unused space
            // above its bottom edge at 897.
            graphics.drawText("Second support", centeredSecondRowCharX, 703, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, supportTwoActionLabelColor);
            graphics.drawText("New target:", secondRowCharNameX, 729, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoNewTargetLabelColor);
            graphics.drawText("Accuracy:", secondRowCharNameX, 751, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoAccuracyLabelColor);
            graphics.drawText("Heal:", secondRowCharNameX, 773, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoHealLabelColor);
            graphics.drawText("Barrier creation:", secondRowCharNameX, 795, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoBarrierLabelColor);
            graphics.drawText("Scope:", secondRowCharNameX, 817, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoScopeLabelColor);
            graphics.drawText("Number of targets:", secondRowCharNameX, 839, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoNumberOfTargetsLabelColor);
            graphics.drawText("Purification:", secondRowCharNameX, 861, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoPurificationLabelColor);
        } else {
            graphics.drawText("Вторая поддержка", centeredSecondRowCharX, 703, characteristicTitleTextSize, Paint.Align.CENTER, arialBold, 255, supportTwoActionLabelColor);
            graphics.drawText("Новая цель:", secondRowCharNameX, 729, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoNewTargetLabelColor);
            graphics.drawText("Меткость:", secondRowCharNameX, 751, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoAccuracyLabelColor);
            graphics.drawText("Лечение:", secondRowCharNameX, 773, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoHealLabelColor);
            graphics.drawText("Создание барьера:", secondRowCharNameX, 795, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoBarrierLabelColor);
            graphics.drawText("Область действия:", secondRowCharNameX, 817, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoScopeLabelColor);
            graphics.drawText("Количество целей:", secondRowCharNameX, 839, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoNumberOfTargetsLabelColor);
            graphics.drawText("Очищение:", secondRowCharNameX, 861, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, supportTwoPurificationLabelColor);
        }
        //Вторая поддержка
        if (unit.supportTwo) {
            //Новая цель
            if (unit.supportTwoNewTarget) {
                // New target prints yes/да or no/нет. The value colour comes from the supportTwo
                // flag, not from supportTwoNewTarget.
                if (GameSettings.languageEn) {
                    graphics.drawText("yes", secondRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoNewTargetValueColor);
                } else {
                    graphics.drawText("да", secondRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoNewTargetValueColor);
                }
            } else {
                if (GameSettings.languageEn) {
                    graphics.drawText("no", secondRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoNewTargetValueColor);
                } else {
                    graphics.drawText("нет", secondRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoNewTargetValueColor);
                }
            }
            //Меткость
            graphics.drawText(UtilityFunctions.getPercentParameterString(unit.supportTwoAccuracy), secondRowCharValueX, 751, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoAccuracyValueColor);
            //Лечение
            graphics.drawText(Integer.toString(unit.supportTwoHeal), secondRowCharValueX, 773, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoHealValueColor);
            //Создание барьера
            graphics.drawText(Integer.toString(unit.supportTwoBarrierCreation), secondRowCharValueX, 795, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoBarrierValueColor);
            //Область действия
            graphics.drawText(getScopeText(GameSettings.languageEn, unit.supportTwoScope), secondRowCharValueX, 817, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoScopeValueColor);
            //Цели
            graphics.drawText(Integer.toString(unit.supportTwoNumberOfTargets), secondRowCharValueX, 839, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoNumberOfTargetsValueColor);
            //Очищение
            if (unit.supportTwoPurification) {
                if (GameSettings.languageEn) {
                    graphics.drawText("yes", secondRowCharValueX, 861, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoPurificationValueColor);
                } else {
                    graphics.drawText("да", secondRowCharValueX, 861, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoPurificationValueColor);
                }
            } else {
                if (GameSettings.languageEn) {
                    graphics.drawText("no", secondRowCharValueX, 861, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoPurificationValueColor);
                } else {
                    graphics.drawText("нет", secondRowCharValueX, 861, characteristicTextSize, Paint.Align.LEFT, arialRegular, 255, supportTwoPurificationValueColor);
                }
            }
        } else { //Нет поддержки
            // No second support: the seven value rows become dashes in the unavailable colour.
            graphics.drawText("-", secondRowCharValueX, 729, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 751, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 773, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 795, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 817, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 839, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
            graphics.drawText("-", secondRowCharValueX, 861, characteristicTextSize, Paint.Align.LEFT, arialBold, 255, NOT_AVAILABLE_TEXT_COLOR);
        }
    }


    /**
     * A box title is red when the action exists and grey otherwise. The Defence title also goes
     * through this helper, with a boolean computed from the resistances, obscurity and the two
     * lists.
     */
    private Color calculateActionLabelColor(boolean action) {
        Color color;

        if (action) color = AVAILABLE_ACTION_LABEL_COLOR;
        else color = NOT_AVAILABLE_TEXT_COLOR;

        return color;
    }

    /**
     * Overloads for int and float let numeric fields of either type share one rule: zero means
     * unavailable, whichever shade was asked for. Any other value, including a negative one, gets
     * the label or value shade named by labelColor.
     */
    private Color calculateNumericalParameterColor(int value, boolean labelColor) {
        Color color;

        if (value == 0) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    /**
     * The float test is an exact comparison with 0. A tiny value such as 0.0001 counts as present
     * and gets normal colours. -0.0f compares equal to 0 in Java, so it greys the row out.
     */
    private Color calculateNumericalParameterColor(float value, boolean labelColor) {
        Color color;

        if (value == 0) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    /**
     * The same rule for flags: false greys the row out, true gives the requested label or value
     * shade.
     */
    private Color calculateBooleanParameterColor(boolean value, boolean labelColor) {
        Color color;

        if (!value) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    /**
     * An empty string means the list is absent. Calling equals on a null reference throws
     * NullPointerException, but the callers pass builder output, which is never null.
     */
    private Color calculateStringParameterColor(String string, boolean labelColor) {
        Color color;

        if (string.equals("")) color = NOT_AVAILABLE_TEXT_COLOR;
        else if (labelColor) color = PARAMETER_LABEL_COLOR;
        else color = PARAMETER_VALUE_COLOR;

        return color;
    }

    /**
     * Each constant has its own independent if statement, and the empty default survives when
     * nothing matches. An unlisted or null source therefore yields an empty string, and the Source
     * row draws nothing. A new AttackSource constant needs a line in both language branches.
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
     * Only NearestUnits and AnyUnit are mapped. Any other constant, or null, returns the empty
     * default, so the Scope row is left blank.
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
     * Entries are appended in a fixed order, each prefixed by ", ", so the result is either empty
     * or starts with those two characters. For example, fire and stun blocks give ", fire, stun".
     * The callers rely on both facts: an empty string means no blocks, and substring(2) strips the
     * prefix.
     */
    private String buildBlockParametersString(Unit unit) {
        StringBuilder blockStringBuilder = new StringBuilder("");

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
     * Built like the block list, in the same order with the same ", " prefix. It reads the
     * immunity flags themselves rather than current-prefixed fields, so only the block list
     * reflects current-state flags.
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
     * Draws text in one of three layouts. It uses the value column (smallX) when the text is
     * narrower than smallBounds. Otherwise it starts right after the label (bigX) when the text is
     * narrower than bigBounds. As a last resort it starts at bigX with the font shrunk until it
     * fits. Callers pass 155 for smallBounds and 380 minus label width and gap for bigBounds,
     * which keeps the text inside its box.
     */
    private void drawBigCharacteristic(String text, float smallX, float bigX, float y, int textSize,
                                      float smallBounds, float bigBounds,
                                      Typeface typeface, int fillAlpha, Color color) {
        // The shared graphics.paint is set directly, because measuring must use the same typeface,
        // size and alignment that will be drawn. This method does not restore these settings, so
        // the paint keeps them after it returns.
        graphics.paint.setTypeface(typeface);
        graphics.paint.setTextAlign(Paint.Align.LEFT);
        graphics.paint.setTextSize(textSize);
        graphics.paint.setAntiAlias(true);
        graphics.paint.setARGB(fillAlpha, color.r, color.g, color.b);
        graphics.paint.setStyle(Paint.Style.FILL);

        // Paint.measureText returns the advance width in pixels for the current typeface and size.
        // That width is compared against both bounds.
        float textWidth = graphics.paint.measureText(text);

        // Example with a 60-pixel Effect label: bigBounds is 380 - 60 - 8 = 312. A 140-pixel text
        // goes in the value column. A 250-pixel text starts after the label. A 400-pixel text is
        // shrunk from size 18, one step at a time, until it is no wider than 312.
        if (textWidth < smallBounds) {
            graphics.drawText(text, smallX, y, graphics.paint);
        } else if (textWidth < bigBounds) {
            graphics.drawText(text, bigX, y, graphics.paint);
        } else {
            // A new detector is created for each shrink and ticked once per pass of the loop
            // below.
            InfiniteCycleDetector infiniteCycleDetector = new InfiniteCycleDetector();

            // The loop stops when the width is no longer above bigBounds, so an exactly equal
            // width is accepted. It also stops at size 1 even if the text is still too wide. The
            // reduced size lives only on the paint and the local variable; nothing is returned to
            // the caller.
            while (textWidth > bigBounds && textSize > 1) {
                infiniteCycleDetector.iterate();

                textSize--;
                graphics.paint.setTextSize(textSize);
                textWidth = graphics.paint.measureText(text);
            }

            // Shrunk text is always drawn at bigX, the position right after the label, because it
            // was measured against the wider bound.
            graphics.drawText(text, bigX, y, graphics.paint);
        }
    }

    /**
     * Lists the same 23 flags that the first-attack effect chain tests. The Effect, Chance and
     * Capacity labels therefore grey out exactly when the chain would print dashes. A flag added
     * to one list must be added to the other to keep that match.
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
     * Same three flags as the second-attack effect chain, in the same order. It decides whether
     * the single Effect label of the second attack is greyed out.
     */
    protected boolean isAttackTwoEffect(Unit unit) {
        return unit.attackTwoResistIgnore
                || unit.attackTwoBarrierIgnore
                || unit.attackTwoBarrierDestroy;
    }

    /**
     * Lists the 11 flags that the first-support effect chain can match. This keeps greyed effect
     * labels in step with that chain's dashes.
     */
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

    /**
     * The first column's boxes start exactly at x.
     */
    protected int getFirstRowBoxX(int x) {
        return x;
    }

    /**
     * The second column's boxes start 424 pixels right of x. With 420-pixel-wide boxes this leaves
     * a 4-pixel gap. Only the stroke rectangles use these methods; label and value columns are
     * computed from x with fixed offsets such as x + 448, so an override moves the outline but not
     * the text.
     */
    protected int getSecondRowBoxX(int x) {
        return x + 424;
    }

    /**
     * Subclasses supply the back navigation. The throws Exception clause lets an implementation
     * propagate any checked exception to its caller.
     */
    protected abstract void backButton() throws Exception;
}
