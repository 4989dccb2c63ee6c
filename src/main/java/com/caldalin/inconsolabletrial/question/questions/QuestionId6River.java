/*
 * River riddle. The English and Russian answer lists are filled in parallel, four entries each, so
 * rightAnswerIndex 0, the first entry, selects "A river" and "Река".
 */
package com.caldalin.inconsolabletrial.question.questions;

import com.caldalin.inconsolabletrial.question.Question;

public class QuestionId6River extends Question {
    public QuestionId6River() {
        textEN = "I run but never walk, I have a bed but never sleep. What am I?";
        textRU = "Я бегу, но не хожу, у меня есть ложе, но я не сплю. Что я?";
        answersEN.add("A river");
        answersEN.add("A horse");
        answersEN.add("A messenger");
        answersEN.add("A road");
        answersRU.add("Река");
        answersRU.add("Конь");
        answersRU.add("Гонец");
        answersRU.add("Дорога");
        rightAnswerIndex = 0;
    }
}
