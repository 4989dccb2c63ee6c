/*
 * Key riddle. The constructor fills both answer lists in parallel order, four entries each, so
 * rightAnswerIndex 3, the last entry, selects "A key" in English and "Ключ" in Russian.
 */
package com.caldalin.inconsolabletrial.question.questions;

import com.caldalin.inconsolabletrial.question.Question;

public class QuestionId3Key extends Question {
    public QuestionId3Key() {
        textEN = "I have teeth but never bite, and I open what is locked. What am I?";
        textRU = "У меня есть зубы, но я никогда не кусаю, и я открываю запертое. Что я?";
        answersEN.add("A wolf");
        answersEN.add("A saw");
        answersEN.add("A sword");
        answersEN.add("A key");
        answersRU.add("Волк");
        answersRU.add("Пила");
        answersRU.add("Меч");
        answersRU.add("Ключ");
        rightAnswerIndex = 3;
    }
}
