/*
 * Builds the SendDataGameStepInfo payloads for each kind of game step sent into a chat. Every
 * builder uses the same constructor with MessageProducer.USER as producer. Chat id, sender, game
 * message id and number, and the state map pass through unchanged, and each builder then fills
 * only the fields its step type uses. Question and answer steps share one private builder that
 * differs only in step type and in whether a salt list is attached.
 */
package com.daltador.alive.servers.chat.game;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.GameUsersPhraseData;
import com.daltador.alive.help_classes.chat_input.SendDataGameStepInfo;
import com.daltador.chat.entities.EntriesPhraseStyle;
import com.daltador.chat.helpers.GameUsersMetaQuestions;
import com.daltador.chat.helpers.GameUsersTextsData;
import com.daltador.chat.servers.chat.MessageProducer;

import java.util.List;
import java.util.Map;

public class GameMessageCreator {

    /**
     * Base builder that every method but createStepFinish goes through; the producer is fixed to
     * MessageProducer.USER here, so no caller can choose another.
     */
    public static SendDataGameStepInfo createStepInfo(String chatId, int senderId, Common.EGameInfoStepType gameInfoStepType, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        return new SendDataGameStepInfo(chatId, senderId, MessageProducer.USER, gameInfoStepType, gameMessageId, gameMessageNumber, state);
    }

    public static SendDataGameStepInfo createStepScoreStatus(String chatId, int senderId, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        return createStepInfo(chatId, senderId, Common.EGameInfoStepType.SCORE_STATUS, gameMessageId, gameMessageNumber, state);
    }

    /**
     * Constructs the payload directly instead of through createStepInfo, with the same producer.
     * QuestionCount carries the number of steps played here, the same field createStepGameData
     * fills with gamesCount.
     */
    public static SendDataGameStepInfo createStepFinish(String chatId, int senderId, int stepCount, Common.EGameFinishReason finishReason, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        SendDataGameStepInfo sendDataGameInfo = new SendDataGameStepInfo(chatId, senderId, MessageProducer.USER, Common.EGameInfoStepType.FINISH_STEP_STATUS, gameMessageId, gameMessageNumber, state);
        sendDataGameInfo.FinishReason = finishReason;
        sendDataGameInfo.QuestionCount = stepCount;
        return sendDataGameInfo;
    }

    /**
     * START_STATUS payload with GameStatus fixed to 0, plus the chosen phrase style, phrasebook,
     * category and the user's phrasebook language.
     */
    public static SendDataGameStepInfo createStepAcceptGame(String chatId, int senderId, int phraseStyle, JPhraseBook phraseBook, int categoryId, String phraseBookLanguage, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        SendDataGameStepInfo sendDataGameInfo = createStepInfo(chatId, senderId, Common.EGameInfoStepType.START_STATUS, gameMessageId, gameMessageNumber, state);
        sendDataGameInfo.GameStatus = 0;
        sendDataGameInfo.PhraseStyle = phraseStyle;
        sendDataGameInfo.PhraseBook = phraseBook;
        sendDataGameInfo.CategoryId = categoryId;
        sendDataGameInfo.UserPhrasebookLang = phraseBookLanguage;
        return sendDataGameInfo;
    }

    /**
     * START_MESSAGE payload carrying both users' language and category data, the phrase style
     * entries and the game count in QuestionCount.
     */
    public static SendDataGameStepInfo createStepGameData(String chatId, int senderId, EntriesPhraseStyle usersPhraseStyle, GameUsersTextsData usersLangsData, GameUsersTextsData usersCatsData, int gamesCount, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        SendDataGameStepInfo sendDataGameInfo = createStepInfo(chatId, senderId, Common.EGameInfoStepType.START_MESSAGE, gameMessageId, gameMessageNumber, state);
        sendDataGameInfo.UsersLangsData = usersLangsData;
        sendDataGameInfo.UsersCatsData = usersCatsData;
        sendDataGameInfo.QuestionCount = gamesCount;
        sendDataGameInfo.UsersPhraseStyle = usersPhraseStyle;
        return sendDataGameInfo;
    }

    /**
     * The only public builder that passes a salt list through; createStepAnswer always sends null
     * in its place.
     */
    public static SendDataGameStepInfo createStepQuestion(String chatId, int senderId, int phraseIndex, int categoryId, int questionNumber, GameUsersPhraseData gameUsersPhraseData, GameUsersMetaQuestions usersMetaQuestions, List<Integer> questionSalt, int answerState, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        return createQuestionAnswerStep(chatId, Common.EGameInfoStepType.QUESTION_STEP_STATUS, senderId, phraseIndex, categoryId, questionNumber, gameUsersPhraseData, usersMetaQuestions, questionSalt, answerState, gameMessageId, gameMessageNumber, state);
    }

    /**
     * Shared by createStepQuestion and createStepAnswer. questionStepStatus picks the step type,
     * and every other argument is copied onto the payload as given, a null questionSalt included.
     */
    private static SendDataGameStepInfo createQuestionAnswerStep(String chatId, Common.EGameInfoStepType questionStepStatus, int senderId, int phraseIndex, int categoryId, int questionNumber, GameUsersPhraseData gameUsersPhraseData, GameUsersMetaQuestions usersMetaQuestions, List<Integer> questionSalt, int answerState, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        SendDataGameStepInfo sendDataGameInfo = createStepInfo(chatId, senderId, questionStepStatus, gameMessageId, gameMessageNumber, state);
        sendDataGameInfo.PhraseIndex = phraseIndex;
        sendDataGameInfo.CategoryId = categoryId;
        sendDataGameInfo.QuestionSalt = questionSalt;
        sendDataGameInfo.QuestionNumber = questionNumber;
        sendDataGameInfo.UsersMetaQuestion = usersMetaQuestions;
        sendDataGameInfo.UsersPhraseData = gameUsersPhraseData;
        sendDataGameInfo.AnswerState = answerState;
        return sendDataGameInfo;
    }


    /**
     * Fills the same fields as a question step but is typed ANSWER_STEP_STATUS, and QuestionSalt
     * is always null, so code reading the salt from an answer payload gets null.
     */
    public static SendDataGameStepInfo createStepAnswer(String chatId, int senderId, int phraseIndex, int categoryId, int questionNumber, GameUsersPhraseData gameUsersPhraseData, GameUsersMetaQuestions usersMetaQuestions, int answerState, int gameMessageId, int gameMessageNumber, Map<String, Integer> state) {
        return createQuestionAnswerStep(chatId, Common.EGameInfoStepType.ANSWER_STEP_STATUS, senderId, phraseIndex, categoryId, questionNumber, gameUsersPhraseData, usersMetaQuestions, null, answerState, gameMessageId, gameMessageNumber, state);
    }

}
