/*
 * Serializable base type whose implementations carry one consequence() action to run.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import java.io.Serializable;

public abstract class QuestionsRightAnswerConsequences implements Serializable {

    public abstract void consequence();

}
