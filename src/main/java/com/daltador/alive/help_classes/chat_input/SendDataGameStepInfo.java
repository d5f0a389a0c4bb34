/*
 * Collects the data of one game step and copies it onto a MessageData entry. The constructor fixes
 * the step type, parent id, game id, game message and score map. The caller fills the public
 * fields afterwards. fillData writes the shared game fields for every step, then only the fields
 * that belong to the step type. fillDataInfo is the interface entry point and forwards to
 * fillData.
 */
package com.daltador.alive.help_classes.chat_input;

import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.GameUsersPhraseData;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.entities.EntriesPhraseStyle;
import com.daltador.chat.helpers.GameUsersMetaQuestions;
import com.daltador.chat.helpers.GameUsersTextsData;
import com.daltador.chat.interfaces.senddata.ISendDataGameStepInfo;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.MessageProducer;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SendDataGameStepInfo extends SendData
    implements ISendDataGameStepInfo
{
    /**
     * Type is final, and type() reports its int value.
     */
    public final int ParentId;
    public final Common.EGameInfoStepType Type;

    /**
     * These fields are public and are not checked. Which ones must be set depends on Type, as read
     * in fillData. START_STATUS needs PhraseBook, both step statuses need UsersPhraseData, and
     * FINISH_STEP_STATUS needs FinishReason.
     */
    public GameUsersPhraseData UsersPhraseData;
    public int PhraseIndex;
    public GameUsersMetaQuestions UsersMetaQuestion;
    public int QuestionNumber;
    public List<Integer> QuestionSalt;
    public int AnswerState;
    public int QuestionCount;
    public Common.EGameFinishReason FinishReason;
    public GameUsersTextsData UsersCatsData;
    public GameUsersTextsData UsersLangsData;
    public EntriesPhraseStyle UsersPhraseStyle;
    public int CategoryId;
    public int GameStatus;
    public String UserPhrasebookLang;
    public JPhraseBook PhraseBook;
    public EntriesText PbName;
    public EntriesText CatName;
    public int PhraseStyle;

    /**
     * May be null, in which case fillData writes no score.
     */
    private final Map<String, Integer> _gameScore;
    private final int _gameId;
    private final int _gameMessage;

    public SendDataGameStepInfo(String chatId, int parentId, MessageProducer producer,
                                Common.EGameInfoStepType type, int gameId, int gameMessage,
                                Map<String, Integer> gameScore)
    {
        super(producer);
        ParentId = parentId;
        Type = type;
        _gameId = gameId;
        _gameMessage = gameMessage;
        _gameScore = gameScore;
        setChatId(chatId);
    }

    /**
     * Changes the passed entry and returns that same object. Any exception, for example from a
     * field that the step type reads but that is null, is caught and logged. The entry then comes
     * back partly filled, keeping every value set before the failing line.
     */
    public MessageData fillData(MessageData entry)
    {
        try
        {
            entry.setGameId(_gameId);
            // The same game id is written both as the game id and as the relation game id.
            entry.setRelationGameId(_gameId);
            entry.setGameMessage(_gameMessage);
            if(_gameScore != null)
                entry.setGameScore(new JSONObject(_gameScore));
            // A type with no case here receives only the shared fields written above.
            switch (Type)
            {
                case START_STATUS:
                    entry.setPhraseStyle(PhraseStyle);
                    entry.setPhrasebookId(PhraseBook.getId());
                    entry.setCategoryId(CategoryId);
                    entry.setGameStatus(GameStatus);
                    entry.setUserLanguage(UserPhrasebookLang);
                    entry.setPhrasebookLocale(PhraseBook.getLanguage());
                    entry.setPhrasebookName(PbName);
                    entry.setCategoryName(CatName);
                    entry.setPhrasebookIcon(PhraseBook.getImage());
                    entry.setPhrasebookIcon2x(PhraseBook.getImage2X());
                    break;
                // Question and answer steps fill exactly the same fields.
                case QUESTION_STEP_STATUS:
                case ANSWER_STEP_STATUS:
                    entry.setUsersPhraseData(UsersPhraseData.toJObject());
                    entry.setPhraseIndex(PhraseIndex);
                    entry.setMetaQuestions(UsersMetaQuestion);
                    entry.setCategoryId(CategoryId);
                    entry.setAnswerState(AnswerState);
                    entry.setQuestionNumber(QuestionNumber);
                    // The salt is set only when present, so a missing salt leaves that entry field
                    // untouched.
                    if(QuestionSalt != null)
                        entry.setQuestionSalt(QuestionSalt);
                    break;
                case FINISH_STEP_STATUS:
                    entry.setQuestionsCount(QuestionCount);
                    // The numeric value of the reason is stored, not the enum itself.
                    entry.setReason(FinishReason.getValue());
                    break;
                case START_MESSAGE:
                    entry.setCatsByUser(UsersCatsData);
                    entry.setUsersLangs(UsersLangsData);
                    entry.setPhraseStyleByUser(UsersPhraseStyle);
                    entry.setQuestionsCount(QuestionCount);
                    break;
            }
        }
        catch (Exception e)
        {
            LogWriter.e(e);
        }
        return entry;
    }

    @Override
    public int type() { return Type.getValue(); }

    @Override
    public void fillDataInfo(MessageData dataEntry)
    {
	    fillData(dataEntry);
    }
}
