/*
 * Fire riddle. The question and four answers are set in both languages with the answer lists in
 * the same order, so rightAnswerIndex 0 selects "Fire" and "Огонь" alike.
 */
package com.caldalin.inconsolabletrial.question.questions;

import com.caldalin.inconsolabletrial.question.Question;

public class QuestionId2Fire extends Question {
    public QuestionId2Fire() {
        textEN = "I eat everything I am given, but water kills me. What am I?";
        textRU = "Я съедаю все, что мне дают, но вода меня убивает. Что я?";
        answersEN.add("Fire");
        answersEN.add("A dragon");
        answersEN.add("A troll");
        answersEN.add("Rust");
        answersRU.add("Огонь");
        answersRU.add("Дракон");
        answersRU.add("Тролль");
        answersRU.add("Ржавчина");
        rightAnswerIndex = 0;
    }
}
