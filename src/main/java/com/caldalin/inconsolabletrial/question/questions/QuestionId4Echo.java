/*
 * Echo riddle. Question text and four answers are given per language in matching order, so the
 * single rightAnswerIndex of 1 selects "An echo" and "Эхо" in the two lists.
 */
package com.caldalin.inconsolabletrial.question.questions;

import com.caldalin.inconsolabletrial.question.Question;

public class QuestionId4Echo extends Question {
    public QuestionId4Echo() {
        textEN = "I answer every traveler in the mountains, yet I have no mouth. What am I?";
        textRU = "Я отвечаю каждому путнику в горах, но у меня нет рта. Что я?";
        answersEN.add("A hermit");
        answersEN.add("An echo");
        answersEN.add("The wind");
        answersEN.add("A raven");
        answersRU.add("Отшельник");
        answersRU.add("Эхо");
        answersRU.add("Ветер");
        answersRU.add("Ворон");
        rightAnswerIndex = 1;
    }
}
