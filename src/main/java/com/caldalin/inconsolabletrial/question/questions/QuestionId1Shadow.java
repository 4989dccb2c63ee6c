/*
 * Shadow riddle. The constructor sets the question in English and Russian and adds four answers
 * per language in matching order, so rightAnswerIndex 2 selects "A shadow" in one list and "Тень"
 * in the other.
 */
package com.caldalin.inconsolabletrial.question.questions;

import com.caldalin.inconsolabletrial.question.Question;

public class QuestionId1Shadow extends Question {
    public QuestionId1Shadow() {
        textEN = "I follow you by day and leave you at night. What am I?";
        textRU = "Днем я хожу за тобой, а ночью тебя покидаю. Кто я?";
        answersEN.add("A ghost");
        answersEN.add("A dog");
        answersEN.add("A shadow");
        answersEN.add("A squire");
        answersRU.add("Призрак");
        answersRU.add("Собака");
        answersRU.add("Тень");
        answersRU.add("Оруженосец");
        rightAnswerIndex = 2;
    }
}
