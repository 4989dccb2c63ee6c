/*
 * Builds a riddle event for one race: it draws a set of questions not yet shown this run and
 * chains them as nested options, where each right answer holds the next question's answers. The
 * three root options are start answering, attack and pass by. A wrong answer or the attack option
 * leads to a battle against a party of the stored race, with a chance of extra loot. Only the last
 * right answer runs the supplied consequences without a battle. A subclass must call
 * initiateQuestionsParameters, which fills race, type and image before the option tree is built.
 */
package com.caldalin.inconsolabletrial.event.eventTypes;

import com.caldalin.framework.Screen;
import com.caldalin.inconsolabletrial.InconsolableTrial;
import com.caldalin.inconsolabletrial.event.Event;
import com.caldalin.inconsolabletrial.event.EventMap;
import com.caldalin.inconsolabletrial.parameters.GameGlobalParameters;
import com.caldalin.inconsolabletrial.parameters.ParametersGlobal;
import com.caldalin.inconsolabletrial.question.Question;
import com.caldalin.inconsolabletrial.unit.Unit;
import com.caldalin.inconsolabletrial.utilities.UtilityFunctions;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

public abstract class EventQuestions extends Event {
    private Unit.Race race;
    private ArrayList<Question> questions;

    protected void initiateQuestionsParameters(Unit.Race race, EventMap.EventType type,
                                               String initialPlaceImagePath, int questionCount,
                                               QuestionsRightAnswerConsequences consequences){
        this.race = race;
        this.type = type;
        this.initialPlaceImagePath = initialPlaceImagePath;

        initiateUnSafeEventParameters();

        // Questions must be drawn before the loop, which reads questions.size() and each
        // question's answers.
        setQuestions(questionCount);

        Attack attackOption = new Attack();
        attackOption.setConsequences(consequences);

        EventOption startAnsweringOption = new StartAnswering();
        // Cursor into the option tree: the first question's text and answers go onto the start
        // option, and after each question the cursor moves to that question's right-answer option,
        // so the answers nest one level deeper per question.
        EventOption optionToAddQuestions = startAnsweringOption;

        // Each question is attached to the right answer of the previous one
        for (int i = 0; i < questions.size(); i++) {
            // Fallback right answer: if no answer index equals rightAnswerIndex, this option stays
            // in place and the next question is still attached to it.
            EventOption rightAnswerOption = new RightAnswer(
                    "If you see this something went wrong",
                    "Если вы это видите значит что-то пошло не так",
                            consequences, true);

            Question question = questions.get(i);

            optionToAddQuestions.mainTextEN = question.textEN;
            optionToAddQuestions.mainTextRU = question.textRU;

            for (int j = 0; j < question.answersEN.size(); j++) {
                EventOption answerOption;
                if(j == question.rightAnswerIndex){
                    rightAnswerOption = new RightAnswer(question.answersEN.get(j),
                            question.answersRU.get(j), consequences, i == questionCount-1);
                    answerOption = rightAnswerOption;
                } else {
                    answerOption = new WrongAnswer(question.answersEN.get(j),
                            question.answersRU.get(j), consequences);
                }

                optionToAddQuestions.eventOptions.add(answerOption);
            }


            optionToAddQuestions = rightAnswerOption;
        }

        eventOptions.add(startAnsweringOption);
        eventOptions.add(attackOption);
        eventOptions.add(new PathBy());
    }

    private void setQuestions(int questionCount) {
        ParametersGlobal parametersGlobal = InconsolableTrial.instance.parametersGlobal;

        questions = new ArrayList<Question>();

        // When fewer unseen question classes remain than are needed, the history is cleared so
        // that every class is a candidate again; with 10 classes, 8 already shown and 3 needed, 2
        // < 3 triggers the reset.
        if (GameGlobalParameters.questionsClassNames.length - parametersGlobal.appearedQuestions.size() < questionCount){
            parametersGlobal.appearedQuestions.clear();
        }

        ArrayList<Question> possibleQuestions = new ArrayList<Question>();

        for (String eventClassName : GameGlobalParameters.questionsClassNames) {
            try {
                // Each name is loaded by reflection through its public no-argument constructor;
                // any class that fails is printed and skipped, so the pool can be smaller than the
                // name list.
                Class<?> cls = Class.forName("com.caldalin.inconsolabletrial.question.questions." + eventClassName);
                Class[] paramTypes = {};
                Constructor<?> constructor = cls.getConstructor(paramTypes);
                Question question = (Question) constructor.newInstance();

                boolean appeared = false;

                // Shown questions are matched by simple class name, the same form that is stored
                // when a question is picked.
                for (String appearedQuestionClass : parametersGlobal.appearedQuestions) {
                    if (appearedQuestionClass.equals(question.getClass().getSimpleName())) {
                        appeared = true;
                        break;
                    }
                }

                if (!appeared) {
                    possibleQuestions.add(question);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Draws without replacement: each pick is removed from the pool and recorded in
        // appearedQuestions, so the same question never appears twice in one event and is avoided
        // by later events until the history resets.
        for (int i = 0; i < questionCount; i++) {
            int index = UtilityFunctions.intRandomBetween(0, possibleQuestions.size() - 1);
            questions.add(possibleQuestions.get(index));
            parametersGlobal.appearedQuestions.add(possibleQuestions.get(index).getClass().getSimpleName());
            possibleQuestions.remove(index);
        }

    }

    private class WrongAnswer extends Answer{
        public WrongAnswer(String answerEN, String answerRU, QuestionsRightAnswerConsequences consequences) {
            super(answerEN, answerRU, consequences);
        }

        /**
         * Sets the ending text, then turns the event into a fight.
         */
        @Override
        public void consequence() {
            endingOptionTextEN = "Wrong answer. Now you will die";
            endingOptionTextRU = "Неверный ответ. Теперь ты умрешь";

            initiateBattleConsequences(consequences);
        }
    }

    private class RightAnswer extends Answer {
        private boolean isLastQuestion;
        public RightAnswer(String answerEN, String answerRU,
                           QuestionsRightAnswerConsequences consequences, boolean isLastQuestion) {
            super(answerEN, answerRU, consequences);
            this.isLastQuestion = isLastQuestion;
            if(isLastQuestion){
                endingOptionTextEN = "Get your reward";
                endingOptionTextRU = "Получите свою награду";
            }

        }

        /**
         * A right answer that is not the last does nothing here; the player moves on to the next
         * question's answers nested under it.
         */
        @Override
        public void consequence() {
            if(isLastQuestion){
                consequences.consequence();
            }
        }
    }

    /**
     * Common base that stores the answer text in both languages and the consequences shared by
     * right and wrong answers.
     */
    private class Answer extends EventOption {

        protected QuestionsRightAnswerConsequences consequences;

        public Answer(String answerEN, String answerRU,
                      QuestionsRightAnswerConsequences consequences) {
            super();
            this.optionTextEN = answerEN;
            this.optionTextRU = answerRU;
            this.consequences = consequences;
        }
    }

    private class StartAnswering extends EventOption{

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Solve the riddles";
            optionTextRU = "Разгадать загадки";
        }
    }

    private class Attack extends EventOption{
        /**
         * Filled through setConsequences after the no-argument constructor runs, and read when the
         * attack resolves.
         */
        private QuestionsRightAnswerConsequences consequences;

        @Override
        protected void initiateOptionParameters() {
            optionTextEN = "Attack";
            optionTextRU = "Напасть";
        }

        public void setConsequences(QuestionsRightAnswerConsequences consequences) {
            this.consequences = consequences;
        }

        @Override
        public void consequence() {
            initiateBattleConsequences(consequences);
        }
    }

    /**
     * Enemy party is built from the stored race. Loot rolls are nested: 0.2 × 0.8 gives a 16%
     * chance of artifacts and 0.2 × 0.2 gives a 4% chance of potions. The shared consequences also
     * run on this battle path before the end screen is set to battle.
     */
    private void initiateBattleConsequences(QuestionsRightAnswerConsequences consequences){
        setPartyWithUnits(new Unit.Race[]{race});

        if(Math.random() < 0.2){
            if(Math.random() < 0.8){
                gainArtifacts(null,null,null);
            } else {
                gainPotions(null,false);
            }
        }

        consequences.consequence();

        eventEndScreen = Screen.Types.BattleScreen;
    }
}
