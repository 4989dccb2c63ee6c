/*
 * Candle riddle. The constructor adds four answers to each language list in the same order, so
 * rightAnswerIndex 2 selects "A candle" in English and "Свеча" in Russian.
 */
package com.caldalin.inconsolabletrial.question.questions;

import com.caldalin.inconsolabletrial.question.Question;

public class QuestionId5Candle extends Question {
    public QuestionId5Candle() {
        textEN = "The longer I stand, the shorter I become. What am I?";
        textRU = "Чем дольше я стою, тем короче становлюсь. Что я?";
        answersEN.add("An old tower");
        answersEN.add("A mountain");
        answersEN.add("A candle");
        answersEN.add("A tree");
        answersRU.add("Старая башня");
        answersRU.add("Гора");
        answersRU.add("Свеча");
        answersRU.add("Дерево");
        rightAnswerIndex = 2;
    }
}
