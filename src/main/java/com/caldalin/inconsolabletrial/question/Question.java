package com.caldalin.inconsolabletrial.question;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A riddle with its answers in both languages. Concrete riddles live in question.questions and
 * need a public no-argument constructor, since they are built by reflection.
 */
public abstract class Question implements Serializable {
    public String textEN;
    public String textRU;
    public ArrayList<String> answersEN = new ArrayList<String>();
    public ArrayList<String> answersRU = new ArrayList<String>();
    /**
     * Index in answersEN and answersRU of the right answer.
     */
    public int rightAnswerIndex;
}
