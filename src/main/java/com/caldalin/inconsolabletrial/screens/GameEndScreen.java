/*
 * Builds the end-of-game statistics screen, which shows the party's figures for this run beside
 * the best figures stored across runs, under a Victory or Defeat title. The constructor clears the
 * current map event, deletes the continue save slot and loads the background. It then derives the
 * quest count, then the total score, then merges both with the stored bests and saves the result,
 * in an order where each step reads fields set by the one before. present draws the table each
 * frame, and update leaves to the main menu on any touch release or back key.
 */
package com.caldalin.inconsolabletrial.screens;

import android.graphics.Paint;

import com.caldalin.framework.Color;
import com.caldalin.framework.Colors;
import com.caldalin.framework.Graphics;
import com.caldalin.framework.Input;
import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.GameSettings;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.quest.Quest;
import com.caldalin.inconsolabletrial.utilities.AppRateSuggester;
import com.caldalin.inconsolabletrial.utilities.GameSaverLoader;

import java.util.List;

public class GameEndScreen extends Screen {

    /**
     * Column x positions shared by the statistic rows, the total score row and the separator
     * lines, so moving a column here moves all of its parts together.
     */
    private int labelX = 380;
    private int currentValueX = 1250;
    private int bestValueX = 1530;
    /**
     * Best values are kept as strings because they are loaded from and saved back as strings, and
     * they are parsed only for comparison.
     */
    private String bestEnemiesKilled;
    private String bestQuestsCompleted;
    private String bestExperienceGained;
    private String bestGoldEarned;
    private String bestFoodEarned;
    private String bestTotalSCore;
    /**
     * Alpha and colour apply only to the best column, both in the statistic rows and in the total
     * row.
     */
    private int bestValuesAlpha = 255;
    private Color bestValuesColor = Colors.BRIGHT_GREY;
    private int questsCompleted;
    private int totalScore;

    public GameEndScreen() {
        screenType = Types.GameEndScreen;
        game.parametersEventMap.currentEvent = null;
        GameSaverLoader.deleteFolder(GameGlobalParameters.getSavesPath() + "/" + GameGlobalParameters.CONTINUE_SAVE_SLOT);

        background = graphics.newScaledPixmap("backgrounds/backgroundMainMenu.jpg", Graphics.PixmapFormat.RGB565, 1920, 1080);
        // Must run first, because calculateTotalScore and setBestParameters both read
        // questsCompleted.
        calculateCompletedQuests();
        calculateTotalScore();
        // Runs after the score is known, so the best column already includes this run's values
        // when it is first drawn.
        setBestParameters();
        if (game.parametersGlobal.gameState == ParametersGlobal.gameStates.victory)
            AppRateSuggester.victoryWasPerformed = true;
    }

    @Override
    public void update(float deltaTime) throws Exception {
        super.update(deltaTime);
        List<Input.TouchEvent> touchEvents = game.getInput().getTouchEvents();
        List<Input.KeyEvent> keyEvents = game.getInput().getKeyEvents();

        // len is read once before the loop, so an index that is no longer valid at get is skipped
        // rather than ending the loop.
        int len = touchEvents.size();
        for (int i = 0; i < len; i++) {
            Input.TouchEvent event;
            try {
                event = touchEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            // touch released
            if (event.type == Input.TouchEvent.TOUCH_UP) {
                // The method returns at once because exitToMainMenuScreen has already disposed
                // this screen and switched to another.
                exitToMainMenuScreen();
                return;
            }
        }
        len = keyEvents.size();
        for (int i = 0; i < len; i++) {
            Input.KeyEvent event;
            try {
                event = keyEvents.get(i);
            } catch (IndexOutOfBoundsException e) {
                continue;
            }
            // key released
            if (event.type == Input.KeyEvent.KEY_UP) {
                // back key
                if (event.keyCode == 4) {
                    exitToMainMenuScreen();
                    return;
                }
            }
        }
    }

    @Override
    public void present(float deltaTime) {
        graphics.drawPixmap(background, 0, 0);

        graphics.drawStrokedText(getScreenTitle(), 960, 220, 180, Paint.Align.CENTER, aantiquetradybrk, 255,  Colors.DARKEST_RED, 255, Colors.BRIGHTEST_GREY, 2);

        graphics.drawText(GameSettings.languageEn ? "current" : "текущий", currentValueX, 330, 60, Paint.Align.CENTER, aantiquetradybrk, 255, Colors.BRIGHTEST_GREY);
        graphics.drawText(GameSettings.languageEn ? "best" : "лучший", bestValueX, 330, 60, Paint.Align.CENTER, aantiquetradybrk, 255, Colors.BRIGHTEST_GREY);
        // Each call passes a row index, and drawStatisticLine places row n at y = 415 + 70n, so
        // rows 0 to 4 land at 415, 485, 555, 625 and 695, above the rule at 730.
        drawStatisticLine("Enemies killed", "Убито врагов", Integer.toString(game.parametersParty.enemiesKilled), bestEnemiesKilled, 0);
        drawStatisticLine("Quests completed", "Заданий выполнено", Integer.toString(questsCompleted), bestQuestsCompleted, 1);
        drawStatisticLine("Experience earned", "Заработано опыта", Integer.toString(game.parametersParty.experienceGained), bestExperienceGained, 2);
        drawStatisticLine("Gold earned", "Добыто золота", Integer.toString(game.parametersParty.goldEarned), bestGoldEarned, 3);
        drawStatisticLine("Food earned", "Добыто пищи", Integer.toString(game.parametersParty.foodEarned), bestFoodEarned, 4);


        graphics.drawLine(labelX - 20, 730, currentValueX + 110, 730, 255, Colors.BRIGHTEST_GREY, 5);
        graphics.drawLine(bestValueX - 110, 730, bestValueX + 90, 730, 255, Colors.BRIGHTEST_GREY, 5);
        // Vertical divider between the current column (1250) and the best column (1530), running
        // from above the header row down past the total row at 815.
        graphics.drawLine(1395, 380, 1395, 805, 255, Colors.BRIGHTEST_GREY, 5);

        drawTotalScore();
    }

    @Override
    public void dispose() {
        background.dispose();
    }

    private void exitToMainMenuScreen() throws Exception {
        game.parametersGlobal.gameVariant = ParametersGlobal.GameVariants.initialMainMenu;
        // The current screen is this one, so this releases the background before the main menu
        // screen replaces it.
        game.getCurrentScreen().dispose();
        game.setScreen(new MainMenuScreen(null));
    }

    /**
     * Adds weighted party figures into the int totalScore. Each compound += casts back to int, so
     * every fractional part is dropped step by step. Example: victory 200, 10 kills → 10, 3 quests
     * → 60, 1000 experience × 0.015 → 15, 50 gold × 0.015 = 0.75 → 0, 30 food × 0.05 = 1.5 → 1,
     * giving 286.
     */
    private void calculateTotalScore() {
        int victoryScore = 200;
        final float enemyKillScore = 1f;
        final int completedQuestScore = 20;
        final float experienceGainedScore = 0.015f;
        final float goldEarnedScore = 0.015f;
        final float foodEarned = 0.05f;

        if (game.parametersGlobal.gameState == ParametersGlobal.gameStates.victory)
            totalScore += victoryScore;
        totalScore += game.parametersParty.enemiesKilled * enemyKillScore;
        totalScore += questsCompleted * completedQuestScore;
        totalScore += game.parametersParty.experienceGained * experienceGainedScore;
        totalScore += game.parametersParty.goldEarned * goldEarnedScore;
        totalScore += game.parametersParty.foodEarned * foodEarned;
    }

    private void setBestParameters() {
        String[] bestStatistics = GameSaverLoader.loadBestStatistic(); //[0] - enemies killed, [1] - quests completed, [2] - experience, [3] - gold, [4] - food, [5] - total score
        // When nothing is loaded, or the array is shorter than six entries, the fields not reached
        // stay null, and the checks below then fill them with this run's values.
        if (bestStatistics != null) {
            try {
                bestEnemiesKilled = bestStatistics[0];
                bestQuestsCompleted = bestStatistics[1];
                bestExperienceGained = bestStatistics[2];
                bestGoldEarned = bestStatistics[3];
                bestFoodEarned = bestStatistics[4];
                bestTotalSCore = bestStatistics[5];
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Each stored best is replaced only when it is missing or lower than this run's value, so
        // the saved line always holds the larger of the two figures.
        if (bestEnemiesKilled == null || Integer.parseInt(bestEnemiesKilled) < game.parametersParty.enemiesKilled)
            bestEnemiesKilled = Integer.toString(game.parametersParty.enemiesKilled);
        if (bestQuestsCompleted == null || Integer.parseInt(bestQuestsCompleted) < questsCompleted)
            bestQuestsCompleted = Integer.toString(questsCompleted);
        if (bestExperienceGained == null || Integer.parseInt(bestExperienceGained) < game.parametersParty.experienceGained)
            bestExperienceGained = Integer.toString(game.parametersParty.experienceGained);
        if (bestGoldEarned == null || Integer.parseInt(bestGoldEarned) < game.parametersParty.goldEarned)
            bestGoldEarned = Integer.toString(game.parametersParty.goldEarned);
        if (bestFoodEarned == null || Integer.parseInt(bestFoodEarned) < game.parametersParty.foodEarned)
            bestFoodEarned = Integer.toString(game.parametersParty.foodEarned);
        if (bestTotalSCore == null || Integer.parseInt(bestTotalSCore) < totalScore)
            bestTotalSCore = Integer.toString(totalScore);
        GameSaverLoader.saveBestStatistic(bestEnemiesKilled, bestQuestsCompleted, bestExperienceGained, bestGoldEarned, bestFoodEarned, bestTotalSCore);
    }

    /**
     * Returns null when the game state is neither defeat nor victory.
     */
    private String getScreenTitle() {
        if (GameSettings.languageEn) {
            if (game.parametersGlobal.gameState == ParametersGlobal.gameStates.defeat)
                return "Defeat";
            else if (game.parametersGlobal.gameState == ParametersGlobal.gameStates.victory)
                return "Victory";
        } else {
            if (game.parametersGlobal.gameState == ParametersGlobal.gameStates.defeat)
                return "Поражение";
            else if (game.parametersGlobal.gameState == ParametersGlobal.gameStates.victory)
                return "Победа";
        }
        return null;
    }

    /**
     * Draws one table row, with the label aligned left at labelX and the current and best values
     * centred on their columns, all at the y position of lineNumber.
     */
    private void drawStatisticLine
            (
                    String labelEn,
                    String labelRu,
                    String currentValue,
                    String bestValue,
                    int lineNumber
            ) {
        int textSize = 60;
        int initialY = 415;
        int indent = 70;
        graphics.drawStrokedText(GameSettings.languageEn ? labelEn : labelRu, labelX, initialY + indent * lineNumber, textSize, Paint.Align.LEFT, arialBlack, 255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 2);
        graphics.drawStrokedText(currentValue, currentValueX, initialY + indent * lineNumber, textSize, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 2);
        graphics.drawStrokedText(bestValue, bestValueX, initialY + indent * lineNumber, textSize, Paint.Align.CENTER, arialBold, bestValuesAlpha, bestValuesColor, bestValuesAlpha, Colors.BLACK, 2);
    }

    /**
     * Uses a larger text size than the statistic rows. The label starts 20 px left of labelX,
     * matching the start of the horizontal rule.
     */
    private void drawTotalScore() {
        int textSize = 80;
        int initialY = 815;
        graphics.drawStrokedText(GameSettings.languageEn ? "Total score" : "Общий счет", labelX - 20, initialY, textSize, Paint.Align.LEFT, arialBlack, 255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 2);
        graphics.drawStrokedText(Integer.toString(totalScore), currentValueX, initialY, textSize, Paint.Align.CENTER, arialBold, 255, Colors.BRIGHTEST_GREY, 255, Colors.BLACK, 2);
        graphics.drawStrokedText(bestTotalSCore, bestValueX, initialY, textSize, Paint.Align.CENTER, arialBold, bestValuesAlpha, bestValuesColor, bestValuesAlpha, Colors.BLACK, 2);
    }

    /**
     * Counts quests whose completed flag is set, reading the party through
     * InconsolableTrial.instance rather than through game.
     */
    private void calculateCompletedQuests() {
        questsCompleted = 0;
        for (Quest quest : InconsolableTrial.instance.parametersParty.quests)
            if (quest.completed)
                questsCompleted++;
    }
}
