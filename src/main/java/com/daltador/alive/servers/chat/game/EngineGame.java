/*
 * Runs a two-player or solo phrasebook quiz inside one chat room: it reads the game as recorded in
 * a GameInfo, decides whose turn it is, and builds and sends the next game step messages. The
 * constructor loads the chat's users and the latest game messages into a ConcurrentGameInfo that
 * wraps the same GameInfo and receives this engine as its listener. Each onGameInfoChanged call
 * runs executeGame. executeGame checks for a finished game, then picks executeQuestion or
 * executeEmptyQuestion, and returns a ResultInstructions. Its state is published through setState
 * and its operation is carried out by executeOperation. Outgoing messages go to the handler, are
 * registered as sending, then sent.
 */
package com.daltador.alive.servers.chat.game;

import android.os.Bundle;
import android.util.Pair;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.entities.phrasebook.JPhraseBook;
import com.daltador.alive.common.entities.phrasebook.JPhrasebookCategory;
import com.daltador.alive.common.entities.products.PhrasebookHeader;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.phrasebook.IModelPhrase;
import com.daltador.alive.entities.phrasebook.IModelPhrasebook;
import com.daltador.alive.entities.phrasebook.ModelPhrasebookCategory;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.DateChatFix;
import com.daltador.alive.help_classes.GameUsersPhraseData;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.chat_input.SendDataGameStepInfo;
import com.daltador.alive.help_classes.chat_input.SendDataPhrasebook;
import com.daltador.alive.help_classes.chat_input.SendDataStartGameSettings;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.loaders.messages.ELoadDirection;
import com.daltador.alive.loaders.messages.GameUpdatesLoader;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.alive.servers.chat.chat_container.AbstractChatRoomModel;
import com.daltador.alive.servers.phrasebook.PhrasebookResult;
import com.daltador.alive.ui.view_controller.input_methods.PhrasebookApi;
import com.daltador.chat.entities.EntriesPhraseStyle;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.helpers.GameUsersMetaQuestions;
import com.daltador.chat.helpers.GameUsersTextsData;
import com.daltador.chat.servers.BuilderMessage;
import com.daltador.chat.servers.ChatRoom;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;
import com.daltador.chat.servers.chat.MessageProducer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class EngineGame extends AbstractChatRoomModel implements IEngineGame, GameInfo.IGameInfoListener {

    /**
     * State values are bit flags: ME, OPPONENT, WAIT_START, WAIT_ANSWER and WAIT each have their
     * own bit and are combined with |, for example ME | WAIT_START when this user must act before
     * the game starts.
     */
    public static final int NONE = 0;
    public static final int NOT_CREATED = 0x1 << 0;
    public static final int WAIT_ANSWER = 0x1 << 1;
    /**
     * ANSWER_STATE_LAST has the same value (1) as NOT_CREATED. When executeGame publishes a
     * finished or missing game with this value, getState reports the same number as NOT_CREATED.
     */
    public static final int ANSWER_STATE_LAST = 0x1 << 0;
    public static final int ME = 0x1 << 2;
    static final int OPPONENT = 0x1 << 3;
    public static final int WAIT_START = 0x1 << 4;
    public static final int WAIT = 0x1 << 5;
    /**
     * Equal to NONE; executeGame publishes it as the state when no finish is detected, before the
     * turn logic replaces it.
     */
    private final static int ANSWER_STATE_NONE = 0x0;
    /**
     * Operation codes put in ResultInstructions and dispatched by executeOperation; OPERATION_NONE
     * means nothing is sent.
     */
    private static final int OPERATION_NONE = 0;
    private static final int OPERATION_SEND_QUESTION = 1;
    private static final int OPERATION_SEND_ACCEPT_GAME = 2;
    private static final int OPERATION_SEND_FINISH_GAME = 3;
    /**
     * Read by nearly every getter; replaced only in the constructor, while its content is fed
     * through _gameInfoConcurrent.
     */
    private volatile GameInfo _gameInfo;
    private volatile ConcurrentGameInfo _gameInfoConcurrent;
    /**
     * Set when sendStartGame or sendAcceptGame begins a translation load and cleared at the end of
     * the load callback; while set, both methods return without doing anything.
     */
    private volatile boolean _lockLoading;
    /**
     * Last published state flags; changed only through setState so that the handler is told about
     * real changes.
     */
    private int _state;
    private EngineGameHandler _handler;

    /**
     * Конструктор
     * Обнаруживает имеющиеся и активные игры
     **/
    EngineGame(IHPAccountEnvironment environment, ChatRoom chat) throws InstantiationException {
        // Users of this chat are registered before GameInfo is built from the account and the
        // friend's public profile.
        super(environment);
        setChatRoom(chat);
        List<IPublicProfile> users = getEnvironment().getDataProviders().users().getByChat(chat.getId());
        for (IPublicProfile user : users) {
            addUser(user);
        }

        _gameInfo = new GameInfo(getEnvironment(), getEnvironment().getAccount(), friendProfile().getPublicProfile());
        _gameInfoConcurrent = new ConcurrentGameInfo(_gameInfo, this);

        // The loader is run synchronously with executeRaw and reads backward; "What" selects the
        // kind of load and is passed as given.
        Bundle parameters = new Bundle();
        parameters.putInt("Direction", ELoadDirection.BACKWARD.ordinal());
        parameters.putInt("What", 2);
        ChatUpdates resetOngoingState = new GameUpdatesLoader(environment, this).executeRaw(parameters);
        // A null result aborts construction, so an engine never exists without its initial game
        // content.
        if (resetOngoingState == null) {
            throw new InstantiationException("Can't resetOngoingState start content");
        }

        // The loaded messages are put first, then the updated messages, so updates apply on top of
        // the initial list.
        _gameInfoConcurrent.putMessagesRaw(resetOngoingState.getItemsRaw());
        _gameInfoConcurrent.putUpdateMessagesRaw(resetOngoingState.getUpdatedMessagesRaw());
    }

    @Override
    public void onGameInfoChanged() {
        // Every change in the game info re-evaluates the whole game, which may publish a new state
        // and send further steps.
        executeGame();
    }

    @Override
    public void setHandler(EngineGameHandler handler) {
        _handler = handler;
    }

    /**
     * These getters delegate to _gameInfo on each call and cache nothing, so they always reflect
     * its current content.
     */
    @Override
    public String getMyPbGameLang() {
        return _gameInfo.getMyPbGameLang();
    }

    @Override
    public String getFriendPbGameLang() {
        return _gameInfo.getFriendPbGameLang();
    }

    @Override
    public String getMyPbGameLangTranslate() {
        return _gameInfo.getMyPbGameLangTranslate();
    }

    private String getFriendPbGameLangTranslate() {
        return _gameInfo.getFriendPbGameLangTranslate();
    }

    @Override
    public boolean isExistGames() {
        return _gameInfo.isExistGames();
    }

    @Override
    public int getMyId() {
        return _gameInfo.getMyId();
    }

    public int getFriendId() {
        return _gameInfo.getFriendId();
    }

    @Override
    public String getMyGlobalId() {
        return _gameInfo.getMyGlobalId();
    }

    @Override
    public String getFriendGlobalId() {
        return _gameInfo.getFriendGlobalId();
    }

    @Override
    public int getMyPhrasebookId() {
        return _gameInfo.getMyPhrasebookId();
    }

    @Override
    public int getMyCategoryId() {
        return _gameInfo.getMyCategoryId();
    }

    @Override
    public MessageModel getCurrentQuestion() {
        return _gameInfo.getCurrentQuestion();
    }

    @Override
    public int getGameMessageNumber() {
        return _gameInfo.getGameMessageNumber();
    }

    @Override
    public List<Integer> getCurrentQuestionSalt() {
        return _gameInfo.getCurrentQuestionSalt();
    }

    @Override
    public boolean isSoloGame() {
        return _gameInfo.isSoloGame();
    }

    @Override
    public int getGameMessageId() {
        return _gameInfo.getGameMessageId();
    }

    @Override
    public boolean isGameExist() {
        return _gameInfo.isGameExist();
    }

    @Override
    public boolean isGameRunning() {
        return _gameInfo.isGameRunning();
    }

    @Override
    public List<EPhraseBookContentOrder> getPhraseOrder() {
        return _gameInfo.getPhraseOrder();
    }

    @Override
    /**
     * @return - последний шаг собеседника
     **/
    public MessageModel getFriendLastStep() {
        // Last element of the friend's step list, or null when the friend has no steps yet.
        return getLastStep(_gameInfo.getUserSteps(getFriendId()));
    }

    private boolean isSendSecret() {
        return _gameInfo.isSendSecret();
    }

    @Override
    public int getState() {
        return _state;
    }

    public void putMessages(List<IChatMessage> messages) {
        _gameInfoConcurrent.putMessages(messages);
    }

    public void putUpdates(List<IChatMessage> messages) {
        _gameInfoConcurrent.putUpdateMessages(messages);
    }

    private void setState(int state) {
        // The handler is notified only on an actual change. It is read into a local so that a
        // handler replaced between the check and the call is not dereferenced twice.
        if (_state != state) {
            this._state = state;
            EngineGameHandler handler = _handler;
            if (handler != null) {
                handler.onGameStateChanged();
            }
        }
    }

    @Override
    public ChatUpdates loadGameUpdates(IChatRoomModel chatRoom, Bundle parameters) {
        // Uses execute rather than the constructor's executeRaw, and feeds the result into the
        // concurrent info before returning it to the caller.
        ChatUpdates updates = new GameUpdatesLoader(getEnvironment(), chatRoom).execute(parameters);
        _gameInfoConcurrent.putUpdates(updates);
        return updates;
    }

    @Override
    public void sendStartGame(final StartGameInviteData startData) {
        // A second start request while a load is pending is dropped; the lock and WAIT state are
        // set before the asynchronous load starts.
        if (_lockLoading) {
            return;
        }
        _lockLoading = true;
        setState(WAIT);

        // English plus both players' phrasebook languages are loaded; the set removes duplicates
        // when the languages coincide.
        Set<String> loadLanguages = new HashSet<>();
        final String myPhrasebookLanguage = _gameInfo.getMyPhrasebookLanguage();
        loadLanguages.add("en");
        loadLanguages.add(myPhrasebookLanguage);
        loadLanguages.add(_gameInfo.getFriendPhrasebookLanguage());
        List<Integer> phrasebookIds = new ArrayList<>();
        phrasebookIds.add(startData._phraseBook.getId());
        List<Integer> categoryIds = new ArrayList<>();
        categoryIds.add(startData._category.getId());

        PhrasebookApi.loadTranslations(getEnvironment(), phrasebookIds, categoryIds, loadLanguages, new PhrasebookApi.ApiCallback() {
            @Override
            public void onResult(PhrasebookResult result) {
                try {
                    // Checks again inside the callback because a game may have been created while
                    // translations loaded; a null result sends nothing.
                    if (!isGameExist() && result != null) {
                        SendDataStartGameSettings send = new SendDataStartGameSettings(MessageProducer.USER);
                        send.CategoryModel = startData._category.toJSON();
                        send.PhraseBookModel = startData._phraseBook.toJSON();
                        send.QuestionCount = startData._questionsCount;
                        send.UserPbLang = myPhrasebookLanguage;
                        send.PhraseStyle = startData._phraseStyle.getValue();
                        send.setChatId(getChatId());

                        // Headers are matched by kind and id to pick the names of the chosen
                        // phrasebook and category; a header that matches neither is ignored.
                        for (PhrasebookHeader header : result.PhrasebookHeaders) {
                            if (header.isPhrasebook() && header.getId() == startData._phraseBook.getId()) {
                                send.PbName = header.getTexts();
                            } else if (header.isCategory() && header.getId() == startData._category.getId()) {
                                send.CatName = header.getTexts();
                            }
                        }

                        // Missing names become empty EntriesText objects, so the message always
                        // carries both name fields.
                        if (send.PbName == null) {
                            send.PbName = new EntriesText();
                        }

                        if (send.CatName == null) {
                            send.CatName = new EntriesText();
                        }

                        send(send);
                    }
                } catch (Exception e) {
                    LogWriter.e(e);
                }
                // Runs after the try/catch, so the lock is released on success, on failure and
                // when nothing was sent.
                _lockLoading = false;
            }
        });
    }

    /**
     * Управляет шагами игры.
     */
    private void executeGame() {
        // A missing game yields ANSWER_STATE_LAST. Otherwise the finish checks run first, and the
        // turn logic runs only when the game has not finished.
        MessageModel gameEntry = _gameInfo.getCurrentGame();
        ResultInstructions executeResult;
        if (gameEntry != null) {
            // A game entry without a positive message id and number, or with progress messages
            // pending, is left alone and the published state is not changed.
            if (gameEntry.getMessageId() < 1 || gameEntry.getMessageNumber() < 1 || _gameInfo.isHasProgressMessages()) {
                return;
            }

            List<MessageModel> myContent = _gameInfo.getUserSteps(getMyId());
            List<MessageModel> friendContent = _gameInfo.getUserSteps(getFriendId());

            // If either player's newest step still has no id and number, the evaluation waits for
            // it rather than acting on unconfirmed steps.
            Pair<Boolean, MessageModel> myLastStepResult = checkLastStep(myContent);
            Pair<Boolean, MessageModel> friendLastStepResult = checkLastStep(friendContent);
            if (myLastStepResult.first || friendLastStepResult.first) {
                return;
            }

            MessageModel myLastStep = myLastStepResult.second;
            MessageModel friendLastStep = friendLastStepResult.second;
            // In a solo game this user always counts as owner; otherwise only the creator of the
            // game entry does.
            boolean isIOwner = _gameInfo.isSoloGame() || (gameEntry.getUserId() == getMyId());
            executeResult = checkGameFinished(myLastStep, friendLastStep);

            // The fast check looks only at the last steps; the full scan is needed when a finish
            // step is followed by other steps.
            if (executeResult.getState() != EngineGame.ANSWER_STATE_LAST) {
                executeResult = checkGameFinishedAgain(myContent, friendContent);
            }

            if (executeResult.getState() != EngineGame.ANSWER_STATE_LAST) {
                // Whether a question exists decides the phase: before the first question the game
                // is still being accepted, after it players are answering.
                MessageModel lastCreatedQuestion = getCurrentQuestion();
                if (lastCreatedQuestion != null) {
                    executeResult = executeQuestion(gameEntry, myLastStep, friendLastStep, lastCreatedQuestion);
                } else {
                    executeResult = executeEmptyQuestion(myLastStep, friendLastStep, isIOwner);
                }
            }

        } else {
            executeResult = new ResultInstructions(EngineGame.ANSWER_STATE_LAST);
        }
        // State is published before the operation runs; any operation that sends calls
        // setState(WAIT), so the state just published is immediately replaced by WAIT.
        setState(executeResult.getState());
        executeOperation(executeResult);
        // After the finish step is sent, the game is stopped locally and NOT_CREATED is published,
        // which overrides the WAIT set during sending.
        if (executeResult.getOperation() == OPERATION_SEND_FINISH_GAME) {
            _gameInfo.stopGame();
            setState(NOT_CREATED);
        }
    }

    /**
     * Returns null when getScores does, so callers send the score status only when at least one
     * player has answered the current question.
     */
    private SendDataGameStepInfo generateScoreStatus(int senderId) {
        Map<String, Integer> scores = getScores();
        if (scores == null) {
            return null;
        }

        return GameMessageCreator.createStepScoreStatus(
                getChatId(),
                senderId,
                getGameMessageId(),
                getGameMessageNumber(),
                scores
        );
    }

    /**
     * Requires a current game, since its question count is read without a null check; the totals
     * come from getTotalScores.
     */
    private SendDataGameStepInfo createStepFinish(Common.EGameFinishReason reason) {
        return GameMessageCreator.createStepFinish(
                getChatId(),
                getMyId(),
                _gameInfo.getCurrentGame().getData(false).getQuestionsCount(),
                reason,
                getGameMessageId(),
                getGameMessageNumber(),
                getTotalScores()
        );
    }

    /**
     * Scores only the current question: 1 for an answer whose phrase index equals the question's,
     * else 0. Example: question index 5, my answer 5, friend answer 3 gives me 1, friend 0; a
     * player without an answer also gets 0.
     */
    private Map<String, Integer> getScores() {
        MessageModel currentGameModel = _gameInfo.getCurrentGame();
        MessageModel currentQuestionMessage = getCurrentQuestion();
        if (currentGameModel == null || currentQuestionMessage == null) {
            return null;
        }

        MessageModel myScore = getAnswerByQuestion(currentQuestionMessage, _gameInfo.getUserSteps(getMyId()));
        MessageModel friendScore = getAnswerByQuestion(currentQuestionMessage, _gameInfo.getUserSteps(getFriendId()));

        if (myScore == null && friendScore == null) {
            return null;
        }

        int questionPhraseIndex = currentQuestionMessage.getData(false).getPhraseIndex();
        Map<String, Integer> totalScores = new HashMap<>();
        totalScores.put(getMyGlobalId(), myScore != null && myScore.getData(false).getPhraseIndex() == questionPhraseIndex ? 1 : 0);
        totalScores.put(getFriendGlobalId(), friendScore != null && friendScore.getData(false).getPhraseIndex() == questionPhraseIndex ? 1 : 0);
        return totalScores;
    }

    /**
     * Walks the steps from the end, so the newest answer with the question's number wins when
     * several exist.
     */
    private MessageModel getAnswerByQuestion(MessageModel question, List<MessageModel> content) {
        if (content == null || content.isEmpty()) {
            return null;
        }
        for (int i = content.size() - 1; i >= 0; --i) {
            MessageModel item = content.get(i);
            if ((item.getType2() == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue()) &&
                    (item.getData(false).getQuestionNumber() == question.getData(false).getQuestionNumber())) {
                return item;
            }
        }
        return null;
    }

    /**
     * Counts correct answers over the whole game. Answers are grouped as question number to (user
     * id to chosen phrase index). A later answer by the same user to the same question replaces
     * the earlier one.
     */
    private Map<String, Integer> getTotalScores() {
        if (_gameInfo.getCurrentGame() == null) {
            return null;
        }
        Map<String, Integer> scores = new HashMap<>();
        List<MessageModel> allMySteps = new ArrayList<>(_gameInfo.getUserSteps(getMyId()));
        allMySteps.addAll(_gameInfo.getUserSteps(getFriendId()));
        List<MessageModel> questionSteps = new ArrayList<>();
        Map<Integer, Map<Integer, Integer>> userAnswersByQuestion = new HashMap<>();
        // My steps come before the friend's in the merged list, and question steps from either
        // list are scored.
        for (MessageModel step : allMySteps) {
            if (step.getType2() == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()) {
                questionSteps.add(step);
            } else if (step.getType2() == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue()) {
                MessageData data = step.getData(true);
                int questionNumber = data.getQuestionNumber();
                Map<Integer, Integer> myQuestionAnswers = userAnswersByQuestion.get(questionNumber);
                if (myQuestionAnswers == null) {
                    myQuestionAnswers = new HashMap<>();
                    userAnswersByQuestion.put(questionNumber, myQuestionAnswers);
                }
                myQuestionAnswers.put(step.getUserId(), data.getPhraseIndex());
            }
        }
        int myScore = 0;
        int friendScore = 0;
        for (MessageModel question : questionSteps) {
            MessageData questionData = question.getData(false);
            int questionNumbers = questionData.getQuestionNumber();
            int questionIndex = questionData.getPhraseIndex();
            Map<Integer, Integer> userAnswers = userAnswersByQuestion.get(questionNumbers);
            if (userAnswers == null) {
                continue;
            }
            Integer myAnswer = userAnswers.get(getMyId());
            Integer friendAnswer = userAnswers.get(getFriendId());
            if (myAnswer != null && myAnswer == questionIndex) {
                ++myScore;
            }
            if (friendAnswer != null && friendAnswer == questionIndex) {
                ++friendScore;

            }
        }
        scores.put(getMyGlobalId(), myScore);
        scores.put(getFriendGlobalId(), friendScore);
        return scores;
    }

    /**
     * Picks a random phrase not yet asked by either player and numbers the new question one above
     * the highest number seen. The same index selects the phrase in both players' lists, so
     * myPhrases and friendPhrases must be parallel.
     */
    private SendDataGameStepInfo generateQuestion(int senderId, List<MessageModel> myContent, List<MessageModel> friendContent, List<JPhrase> myPhrases, List<JPhrase> friendPhrases) {
        Set<Integer> usedIndexes = new HashSet<>();
        int maxQuestionNumber = 0;
        for (MessageModel item : myContent) {
            if (item.getType2() == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()) {
                usedIndexes.add(item.getData(false).getPhraseIndex());
                maxQuestionNumber = Math.max(item.getData(false).getQuestionNumber(), maxQuestionNumber);
            }
        }
        for (MessageModel item : friendContent) {
            if (item.getType2() == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()) {
                usedIndexes.add(item.getData(false).getPhraseIndex());
                maxQuestionNumber = Math.max(item.getData(false).getQuestionNumber(), maxQuestionNumber);
            }
        }

        List<Integer> allQuestionSalt = new ArrayList<>();
        // Assumes every used index lies inside myPhrases, otherwise the free count would not match
        // the loop below.
        int freeIndexesCount = myPhrases.size() - usedIndexes.size();
        int[] freeIndexes = new int[freeIndexesCount];
        int y = 0;
        for (int i = 0; i < myPhrases.size(); ++i) {
            allQuestionSalt.add(i);
            // Set.add returns true only for indexes not yet used, which makes them free. Example:
            // 5 phrases with used {1,3} gives freeIndexes [0,2,4]. allQuestionSalt gets every
            // index 0..4.
            if (usedIndexes.add(i)) {
                freeIndexes[y++] = i;
            }
        }

        // Needs at least one free index, because Random.nextInt(0) throws IllegalArgumentException
        // once every phrase has been asked.
        int phraseIndex = freeIndexes[new Random().nextInt(freeIndexesCount)];
        JPhrase myPhrase = myPhrases.get(phraseIndex);
        JPhrase friendPhrase = friendPhrases.get(phraseIndex);

        GameUsersPhraseData phraseModels = new GameUsersPhraseData();
        phraseModels.put(getMyGlobalId(), myPhrase);
        phraseModels.put(getFriendGlobalId(), friendPhrase);

        GameUsersMetaQuestions metaQuestion = new GameUsersMetaQuestions();
        // Each player's meta text is the chosen phrase rendered in that player's translation
        // language.
        metaQuestion.addMeta(new GameUsersMetaQuestions.MetaQuestion(getMyGlobalId(), myPhrase.getSimpleText(getMyPbGameLangTranslate())));
        metaQuestion.addMeta(new GameUsersMetaQuestions.MetaQuestion(getFriendGlobalId(), friendPhrase.getSimpleText(getFriendPbGameLangTranslate())));

        // The score map attached here is for the current question, which is still the previous one
        // because the new question has not been sent yet.
        return GameMessageCreator.createStepQuestion(
                getChatId(),
                senderId,
                phraseIndex,
                myPhrase.getCategoryId(),
                maxQuestionNumber + 1,
                phraseModels,
                metaQuestion,
                generateQuestionSalt(phraseIndex, allQuestionSalt),
                0,
                getGameMessageId(),
                getGameMessageNumber(),
                getScores()
        );
    }

    /**
     * Returns answer options for the question: the correct index plus 3 other indexes for EASY or
     * 7 for MEDIUM. Any other style returns null, meaning no option list.
     */
    private List<Integer> generateQuestionSalt(int mainIndex, List<Integer> salt) {
        int saltCount;
        if (_gameInfo.getPhraseStyle() == Common.EPhraseStyle.EASY.getValue()) {
            saltCount = 3;
        } else if (_gameInfo.getPhraseStyle() == Common.EPhraseStyle.MEDIUM.getValue()) {
            saltCount = 7;
        } else {
            return null;
        }
        // Shuffles the caller's list in place; generateQuestion passes a list built just for this
        // call.
        Collections.shuffle(salt);
        List<Integer> questionSalt = new ArrayList<>();
        int count = 0;
        boolean existMain = false;
        // Takes indexes in shuffled order until enough indexes other than the main one are
        // collected. Example: EASY, main 9, shuffled [6,2,9,1,...] takes 6,2,9,1 and stops when
        // the third non-main index is reached. With few phrases all indexes are taken.
        for (int i = 0; i < salt.size(); ++i) {
            Integer index = salt.get(i);
            questionSalt.add(index);
            if (index != mainIndex) {
                ++count;
            } else {
                existMain = true;
            }
            if (count == saltCount) {
                break;
            }
        }
        // Guarantees the correct index is present, then shuffles again so its position does not
        // show which option is right.
        if (!existMain) {
            questionSalt.add(mainIndex);
        }
        Collections.shuffle(questionSalt);
        return questionSalt;
    }

    @Override
    public void sendAcceptGame(final int senderId, final IModelPhrasebook phraseBook, final ModelPhrasebookCategory category) {
        // The friend's content supplies the friend's current category; without it the accept is
        // silently skipped.
        GameUserContent friendContent = _gameInfo.getContent(getFriendId());
        if (friendContent == null) {
            return;
        }
        sendAcceptGame(senderId,
                phraseBook.toJSON(),
                category.toJSON(),
                friendContent.getCurrentCategory()
        );
    }

    private void sendAcceptGame(final int senderId,
                                final JPhraseBook phraseBook,
                                final JPhrasebookCategory category,
                                final JPhrasebookCategory friendPhrasebookCategory) {
        // Returns early when another load is pending or any input is null; the lock and WAIT are
        // set before the asynchronous load.
        if (_lockLoading || phraseBook == null || category == null || friendPhrasebookCategory == null) {
            return;
        }

        _lockLoading = true;
        setState(WAIT);

        final String myPhrasebookLanguage = _gameInfo.getMyPhrasebookLanguage();
        Set<String> loadLanguages = new HashSet<>();
        loadLanguages.add("en");
        loadLanguages.add(myPhrasebookLanguage);
        // Unlike the start request, the friend's translation language is loaded, and both
        // categories are requested.
        loadLanguages.add(getFriendPbGameLangTranslate());
        List<Integer> phrasebookIds = new ArrayList<>();
        phrasebookIds.add(phraseBook.getId());

        List<Integer> categoryIds = new ArrayList<>();
        categoryIds.add(category.getId());
        categoryIds.add(friendPhrasebookCategory.getId());

        PhrasebookApi.loadTranslations(getEnvironment(), phrasebookIds, categoryIds, loadLanguages, result -> {
            try {
                // Sends only while the game still exists and has a server id and number, since the
                // step messages reference them.
                if (result != null && isGameExist() && getGameMessageId() > 0 && getGameMessageNumber() > 0) {
                    MessageModel currentGame = _gameInfo.getCurrentGame();
                    MessageData gameData = currentGame.getData(false);
                    SendDataGameStepInfo stepAcceptGame = GameMessageCreator.createStepAcceptGame(
                            getChatId(),
                            senderId,
                            gameData.getPhraseStyle(),
                            phraseBook,
                            category.getId(),
                            myPhrasebookLanguage,
                            getGameMessageId(),
                            getGameMessageNumber(),
                            null
                    );

                    EntriesText categoryName = null;
                    // One header may fill both the own category name and the friend's category
                    // name when both ids are the same.
                    for (PhrasebookHeader header : result.PhrasebookHeaders) {
                        if (header.isPhrasebook() && header.getId() == phraseBook.getId()) {
                            stepAcceptGame.PbName = header.getTexts();
                        } else if (header.isCategory()) {
                            if (header.getId() == category.getId()) {
                                stepAcceptGame.CatName = header.getTexts();
                            }
                            if (header.getId() == friendPhrasebookCategory.getId()) {
                                categoryName = header.getTexts();
                            }
                        }
                    }

                    if (stepAcceptGame.PbName == null) {
                        stepAcceptGame.PbName = new EntriesText();
                    }

                    if (stepAcceptGame.CatName == null) {
                        stepAcceptGame.CatName = new EntriesText();
                    }

                    if (categoryName == null) {
                        categoryName = new EntriesText();
                    }

                    GameUsersTextsData pbNames = new GameUsersTextsData();
                    // Names are keyed by global id. The game creator keeps the phrasebook name
                    // stored in the game data. The accepting sender gets the name just loaded.
                    String ownerGlobalId = currentGame.getUserId() == getMyId() ? getMyGlobalId(): getFriendGlobalId();
                    String senderGlobalId = senderId == getMyId() ? getMyGlobalId() : getFriendGlobalId();
                    pbNames.put(ownerGlobalId, gameData.getPhrasebookName());
                    pbNames.put(senderGlobalId, stepAcceptGame.PbName);

                    GameUsersTextsData categoryNames = new GameUsersTextsData();
                    categoryNames.put(ownerGlobalId, categoryName);
                    categoryNames.put(senderGlobalId, stepAcceptGame.CatName);
                    EntriesPhraseStyle phraseStyles = new EntriesPhraseStyle();
                    // Both players receive the phrase style chosen when the game was created.
                    phraseStyles.put(getMyGlobalId(), gameData.getPhraseStyle());
                    phraseStyles.put(getFriendGlobalId(), gameData.getPhraseStyle());

                    SendDataGameStepInfo stepGameData = GameMessageCreator.createStepGameData(
                            getChatId(),
                            senderId,
                            phraseStyles,
                            pbNames,
                            categoryNames,
                            gameData.getQuestionsCount(),
                            getGameMessageId(),
                            getGameMessageNumber(),
                            null
                    );
                    // The accept step and game data step go out as one ordered batch, then the
                    // newest undeleted settings message gets a delete decorator.
                    sendStepInfos(stepAcceptGame, stepGameData);
                    sendDeleteDecorators();
                }
            } catch (Exception e) {
                LogWriter.e(e);
            }
            // Runs after the try/catch, so the lock is released whether or not anything was sent.
            _lockLoading = false;
        });
    }

    /**
     * Handles the time between creation and the first question. The owner waits for the other
     * side's start step. The non-owner must accept, then sends the first question. In a solo game
     * the owner also acts for the friend, sending as the friend's id. senderId stays -1 when there
     * is no operation.
     */
    private ResultInstructions executeEmptyQuestion(MessageModel myLastStep, MessageModel friendLastStep, boolean isIOwner) {
        int operation = OPERATION_NONE;
        int state;
        int senderId = -1;
        if (isIOwner) {
            // Friend has accepted: both wait for the first question, which a solo owner generates
            // immediately on the friend's behalf.
            if (friendLastStep != null && (
                    friendLastStep.getType2() == Common.EGameInfoStepType.START_STATUS.getValue() ||
                            friendLastStep.getType2() == Common.EGameInfoStepType.START_MESSAGE.getValue()
            )) {
                if (isSoloGame()) {
                    senderId = getFriendId();
                    operation = OPERATION_SEND_QUESTION;
                }
                state = WAIT_START;
            } else {
                if (isSoloGame()) {
                    senderId = getFriendId();
                    operation = OPERATION_SEND_ACCEPT_GAME;
                }
                // The friend has not accepted: the OPPONENT bit shows the wait is on the other
                // side, while a solo owner sends the accept for the friend.
                state = OPPONENT | WAIT_START;
            }
        } else {
            // This user has already sent a start step, so it sends the first question itself.
            if (myLastStep != null && (
                    myLastStep.getType2() == Common.EGameInfoStepType.START_STATUS.getValue() ||
                            myLastStep.getType2() == Common.EGameInfoStepType.START_MESSAGE.getValue()
            )) {
                senderId = getMyId();
                operation = OPERATION_SEND_QUESTION;
                state = WAIT_START;
            } else {
                // The ME bit tells the UI that this user still has to accept the game.
                state = ME | WAIT_START;
            }
        }
        return new ResultInstructions(state, operation).setSenderId(senderId);
    }

    /**
     * ME is set while this user has not answered the current question, OPPONENT while the friend
     * has not. Only when both have answered does someone advance the game.
     */
    private ResultInstructions executeQuestion(MessageModel gameEntry, MessageModel myLastStep, MessageModel friendLastStep, MessageModel lastQuestion) {
        int questionEntry = lastQuestion.getData(false).getQuestionNumber();
        int state;
        int operation = OPERATION_NONE;
        if ((myLastStep != null) &&
                (myLastStep.getType2() == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue() &&
                        myLastStep.getData(false).getQuestionNumber() == questionEntry)) {
            state = WAIT_ANSWER;
        } else {
            state = ME | WAIT_ANSWER;
        }
        if ((friendLastStep == null) ||
                (friendLastStep.getType2() != Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue() ||
                        friendLastStep.getData(false).getQuestionNumber() != questionEntry)) {
            state |= OPPONENT;
        }

        int senderId = -1;
        // With both answers in, the player whose answer has the larger message id sends next, so
        // only one side acts. Example: with 10 questions and question 10 answered, that player
        // sends the finish step instead.
        if (state == WAIT_ANSWER && (myLastStep != null && friendLastStep != null && myLastStep.getMessageId() > friendLastStep.getMessageId())) {
            int questionsCount = gameEntry.getData(false).getQuestionsCount();
            if (questionEntry < questionsCount) {
                senderId = getMyId();
                operation = OPERATION_SEND_QUESTION;
            } else {
                operation = OPERATION_SEND_FINISH_GAME;
            }
        } else if (isSoloGame() && (state & ME) != ME) {
            int questionsCount = gameEntry.getData(false).getQuestionsCount();
            state = WAIT;
            if (questionEntry < questionsCount) {
                senderId = getMyId();
                operation = OPERATION_SEND_QUESTION;
            } else {
                operation = OPERATION_SEND_FINISH_GAME;
            }
        }

        return new ResultInstructions(state, operation).setSenderId(senderId);
    }

    /**
     * Scans every step of both players, so a finish step that is not the last step is still found;
     * any match stops the game.
     */
    private ResultInstructions checkGameFinishedAgain(List<MessageModel> myContent, List<MessageModel> friendContent) {
        boolean res = false;
        if (myContent != null && !myContent.isEmpty()) {
            for (MessageModel message : myContent) {
                if (message.getType2() == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue()) {
                    res = true;
                    _gameInfo.stopGame();
                    break;
                }
            }
        }
        if (!res && friendContent != null && !friendContent.isEmpty()) {
            for (MessageModel message : friendContent) {
                if (message.getType2() == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue()) {
                    res = true;
                    _gameInfo.stopGame();
                    break;
                }
            }
        }
        return new ResultInstructions(res ? EngineGame.ANSWER_STATE_LAST : ANSWER_STATE_NONE);
    }

    private ResultInstructions checkGameFinished(MessageModel myLastStep, MessageModel friendLastStep) {
        // && binds tighter than ||, so this is true when either player's last step is a finish
        // step.
        boolean result = (myLastStep != null) && (myLastStep.getType2() == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue()) ||
                (friendLastStep != null) && (friendLastStep.getType2() == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue());
        if (result) {
            _gameInfo.stopGame();
        }
        return new ResultInstructions(result ? ANSWER_STATE_LAST : ANSWER_STATE_NONE);
    }

    private MessageModel getLastStep(List<MessageModel> content) {
        MessageModel lastStep;
        if (content == null || content.isEmpty()) {
            lastStep = null;
        } else {
            lastStep = content.get(content.size() - 1);
        }
        return lastStep;
    }

    /**
     * The flag is true when the last step has neither a message id nor a number above zero,
     * meaning it is still pending; first is false when there is no step.
     */
    private Pair<Boolean, MessageModel> checkLastStep(List<MessageModel> content) {
        MessageModel lastStep = getLastStep(content);
        Boolean isEntryInRecovery = lastStep != null && (lastStep.getMessageId() < 1 &&
                lastStep.getMessageNumber() < 1);

        return new Pair<>(isEntryInRecovery, lastStep);
    }

    @Override
    public void sendAnswer(final SendDataPhrasebook sendDataPhrasebook) {
        IModelPhrase phrase = sendDataPhrasebook.PhraseModel;
        GameUserContent myContent = _gameInfo.getContent(getMyId());
        GameUserContent friendContent = _gameInfo.getContent(getFriendId());
        if (myContent == null || friendContent == null || phrase == null) {
            return;
        }

        List<JPhrase> myPhrases = myContent.getCurrentPhrases();
        int questionIndex = -1;
        JPhrase myPhrase = null;
        for (int i = 0; i < myPhrases.size(); i++) {
            myPhrase = myPhrases.get(i);
            if (myPhrase.getId() == phrase.getId()) {
                questionIndex = i;
                break;
            }
        }

        if (questionIndex == -1) {
            return;
        }

        GameUsersPhraseData phraseModels = new GameUsersPhraseData();
        phraseModels.put(getMyGlobalId(), myPhrase);
        // The friend's phrase at the same position is included, so both players see the answer in
        // their own phrasebook.
        phraseModels.put(getFriendGlobalId(), friendContent.getCurrentPhrases().get(questionIndex));

        // Requires a current question; its phrase index drives the meta texts, so they show the
        // question asked, not the answer given.
        MessageData questionData = getCurrentQuestion().getData(false);
        int phraseIndex = questionData.getPhraseIndex();
        int questionNumber = questionData.getQuestionNumber();

        GameUsersMetaQuestions metaQuestions = new GameUsersMetaQuestions();
        metaQuestions.addMeta(new GameUsersMetaQuestions.MetaQuestion(getMyGlobalId(),
                myContent.getCurrentPhrases().get(phraseIndex).getSimpleText(getMyPbGameLangTranslate())));
        metaQuestions.addMeta(new GameUsersMetaQuestions.MetaQuestion(getFriendGlobalId(),
                friendContent.getCurrentPhrases().get(phraseIndex).getSimpleText(getFriendPbGameLangTranslate())));

        SendDataGameStepInfo stepAnswer = GameMessageCreator.createStepAnswer(
                getChatId(),
                getMyId(),
                questionIndex,
                myPhrase.getCategoryId(),
                questionNumber,
                phraseModels,
                metaQuestions,
                calcAnswerState(questionNumber),
                getGameMessageId(),
                getGameMessageNumber(),
                null
        );
        sendAnswer(sendDataPhrasebook, stepAnswer);
    }

    /**
     * Returns ANSWER_STATE_LAST when this answer is the last one the question needs. That is the
     * case when the friend has no steps and the number matches the current question, or when the
     * friend's last step already answers the current question.
     */
    private int calcAnswerState(int questionNumber) {
        int state = ANSWER_STATE_NONE;
        Pair<Boolean, MessageModel> result = checkLastStep(_gameInfo.getUserSteps(getFriendId()));
        MessageModel friendLastStep = result.second;
        MessageModel question = getCurrentQuestion();

        if ((friendLastStep == null && questionNumber == question.getData(false).getQuestionNumber()) ||
                (friendLastStep != null && friendLastStep.getType2() == Common.EGameInfoStepType.ANSWER_STEP_STATUS.getValue() &&
                        friendLastStep.getData(false).getQuestionNumber() == question.getData(false).getQuestionNumber())) {
            state = ANSWER_STATE_LAST;
        }
        return state;
    }

    @Override
    public void sendFinishGame(final Common.EGameFinishReason finishReason) {
        // A score status for the current question precedes the finish step when anyone has
        // answered it. Secret decorators are sent afterwards.
        SendDataGameStepInfo stepScoreStatus = generateScoreStatus(getMyId());
        if (stepScoreStatus == null) {
            sendStepInfos(createStepFinish(finishReason));
        } else {
            sendStepInfos(stepScoreStatus, createStepFinish(finishReason));
        }
        sendSecretDecorators();
    }

    private void executeOperation(ResultInstructions executeResult) {
        if (executeResult.getOperation() == OPERATION_NONE) {
            return;
        }

        // For the accept sent on the friend's behalf, this user's current category is used both as
        // the own category and as the friend's category.
        if (executeResult.getOperation() == OPERATION_SEND_ACCEPT_GAME) {
            GameUserContent myCurrentContent = _gameInfo.getContent(getMyId());
            if (myCurrentContent == null) {
                return;
            }
            sendAcceptGame(
                    executeResult.getSenderId(),
                    myCurrentContent.getCurrentPhraseBook(),
                    myCurrentContent.getCurrentCategory(),
                    myCurrentContent.getCurrentCategory()
            );
        } else if (executeResult.getOperation() == OPERATION_SEND_QUESTION) {
            GameUserContent myContent = _gameInfo.getContent(getMyId());
            GameUserContent friendContent = _gameInfo.getContent(getFriendId());
            if (myContent == null || friendContent == null) {
                return;
            }

            SendDataGameStepInfo stepQuestion = generateQuestion(
                    executeResult.getSenderId(),
                    _gameInfo.getUserSteps(getMyId()),
                    _gameInfo.getUserSteps(getFriendId()),
                    myContent.getCurrentPhrases(),
                    friendContent.getCurrentPhrases()
            );

            // From the second question on, the result of the previous question is sent ahead of
            // the new question when there is one; the first question goes alone.
            if (stepQuestion.QuestionNumber > 1) {
                SendDataGameStepInfo stepScoreStatus = generateScoreStatus(executeResult.getSenderId());
                if (stepScoreStatus == null) {
                    sendStepInfos(stepQuestion);
                } else {
                    sendStepInfos(stepScoreStatus, stepQuestion);
                }
            } else {
                sendStepInfos(stepQuestion);
            }
            sendSecretDecorators();
        } else if (executeResult.getOperation() == OPERATION_SEND_FINISH_GAME) {
            // Same sequence as sendFinishGame with the reason fixed to FINISHED; executeGame then
            // stops the game and publishes NOT_CREATED.
            SendDataGameStepInfo stepScoreStatus = generateScoreStatus(getMyId());
            if (stepScoreStatus == null) {
                sendStepInfos(createStepFinish(Common.EGameFinishReason.FINISHED));
            } else {
                sendStepInfos(stepScoreStatus, createStepFinish(Common.EGameFinishReason.FINISHED));
            }
            sendSecretDecorators();
        }
    }

    private String getUserGlobalId(int userId) {
        // Any id that is not the friend's maps to this user's global id.
        return (userId == getFriendId()) ? getFriendGlobalId() : getMyGlobalId();
    }

    /**
     * Builds every message first, giving each its position index for date fixing. It registers the
     * whole batch as sending before any message is sent, so the game info knows all of them when
     * the first goes out.
     */
    private void sendStepInfos(SendDataGameStepInfo... stepInfo) {
        setState(WAIT);
        List<MessageModel> list = new ArrayList<>();
        int index = 0;
        for (SendDataGameStepInfo info : stepInfo) {
            EntryChatMessage chatMessage = (EntryChatMessage) initMessage(DateChatFix.fixDate(BuilderMessage.createMessage(info), index++));
            // info.ParentId is passed as the sender id, so the built message's user is forced to
            // it.
            checkMessageSender(chatMessage, info.ParentId);
            list.add(new MessageModel(chatMessage));
            EngineGameHandler handler = _handler;
            if (handler != null) {
                handler.putMessage(chatMessage);
            }
        }
        _gameInfoConcurrent.putSendingMessages(list);
        for (MessageModel model : list) {
            sendMessage(model.getMessage());
        }
    }

    /**
     * Sends the phrasebook answer and its step info as a pair with date indexes 0 and 1. Only the
     * step info gets its sender corrected. Both are registered as sending before either is sent.
     */
    private void sendAnswer(SendDataPhrasebook stepAnswer, SendDataGameStepInfo stepInfo) {
        setState(WAIT);
        EntryChatMessage answerMessage = (EntryChatMessage) initMessage(DateChatFix.fixDate(
                BuilderMessage.createMessage(stepAnswer, BuilderMessage.EPosition.CHAT_AUDIO, isSendSecret(), getGameMessageId()), 0));
        EntryChatMessage stepInfoMessage = (EntryChatMessage) initMessage(DateChatFix.fixDate(BuilderMessage.createMessage(stepInfo), 1));
        checkMessageSender(stepInfoMessage, stepInfo.ParentId);

        EngineGameHandler handler = _handler;
        if (handler != null) {
            handler.putMessage(answerMessage);
            _handler.putMessage(stepInfoMessage);
        }
        MessageModel model1 = new MessageModel(answerMessage);
        MessageModel model2 = new MessageModel(stepInfoMessage);

        _gameInfoConcurrent.putSendingMessages(toArrayList(model1, model2));
        sendMessage(answerMessage);
        sendMessage(stepInfoMessage);
    }

    /**
     * Sends a single message after handing it to the handler and registering it as sending.
     */
    private void send(SendDataStartGameSettings stepInfo) {
        setState(WAIT);
        EntryChatMessage message = (EntryChatMessage) initMessage(DateChatFix.fixDate(BuilderMessage.createMessage(stepInfo), 0));

        EngineGameHandler handler = _handler;
        if (handler != null) {
            handler.putMessage(message);
        }

        MessageModel model = new MessageModel(message);
        _gameInfoConcurrent.putSendingMessages(toArrayList(model));
        sendMessage(message);
    }

    private EntryChatMessage checkMessageSender(EntryChatMessage message, int senderId) {
        // User id and global id are rewritten only when they differ from the wanted sender.
        if (message.getUserId() != senderId) {
            message.setUserId(senderId);
            message.setUserUID(getUserGlobalId(senderId));
        }
        return message;
    }

    /**
     * Returns the fixed-size list view of Arrays.asList over the given models.
     */
    private List<MessageModel> toArrayList(MessageModel... models) {
        return Arrays.asList(models);
    }

    /**
     * Walks the game history from newest to oldest and stops at the game settings message or at
     * the second question step. Each secret message found on the way gets a secret decorator with
     * an increasing date index.
     */
    private void sendSecretDecorators() {
        boolean hasOneQuestion = false;
        List<MessageModel> history = _gameInfo.getGameHistory();
        int secretNumber = 0;
        for (int i = history.size() - 1; i >= 0; --i) {
            MessageModel model = history.get(i);
            // Messages with a negative type are skipped during the scan.
            if (model.getType() < 0) {
                continue;
            }
            if ((model.getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS) {
                break;
            }

            if ((model.getType() & MessageType.GAME_STEP_INFO) == MessageType.GAME_STEP_INFO &&
                    model.getType2() == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()) {
                if (hasOneQuestion) {
                    break;
                }
                hasOneQuestion = true;
            } else if ((model.getType() & MessageType.SECRET_STATE) == MessageType.SECRET_STATE && model.isSecret()) {
                send(DateChatFix.fixDate(BuilderMessage.createSecretDecorator(model.getMessageId(), model.getMessageNumber(), model.getMessage().getChatUID()), secretNumber));
                ++secretNumber;
            }
        }
    }

    /**
     * Only the newest game settings message that is not yet deleted gets a delete decorator; the
     * scan stops there.
     */
    private void sendDeleteDecorators() {
        List<MessageModel> history = _gameInfo.getGameHistory();
        for (int i = history.size() - 1; i >= 0; --i) {
            MessageModel model = history.get(i);
            if (model.getType() < 0) {
                continue;
            }

            if ((model.getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS && !model.isDeleted()) {
                send(DateChatFix.fixDate(BuilderMessage.createDeleteDecorator(model.getMessageId(), model.getMessageNumber(), model.getMessage().getChatUID()), 0));
                break;
            }
        }
    }

    /**
     * Options chosen for a new game; sendStartGame reads the fields directly, which the enclosing
     * class may do with private fields.
     */
    public static class StartGameInviteData {
        private final ModelPhrasebookCategory _category;
        private final IModelPhrasebook _phraseBook;
        private final int _questionsCount;
        private final Common.EPhraseStyle _phraseStyle;

        public StartGameInviteData(ModelPhrasebookCategory category, IModelPhrasebook phraseBook, int questionsCount, Common.EPhraseStyle phraseStyle) {
            _category = category;
            _phraseBook = phraseBook;
            _questionsCount = questionsCount;
            _phraseStyle = phraseStyle;
        }
    }

    /**
     * Outcome of one evaluation: the state flags to publish, the operation to run and who sends
     * it. The sender stays 0 unless setSenderId is called.
     */
    private class ResultInstructions {

        private final int _state;
        private final int _operation;
        private int _senderId;

        public ResultInstructions(int state) {
            this(state, OPERATION_NONE);
        }

        public ResultInstructions(int state, int operation) {
            _state = state;
            _operation = operation;
        }

        public int getSenderId() {
            return _senderId;
        }

        /**
         * Returns this so the turn methods can chain it onto the constructor.
         */
        public ResultInstructions setSenderId(int senderId) {
            _senderId = senderId;
            return this;
        }

        public int getState() {
            return _state;
        }

        public int getOperation() {
            return _operation;
        }
    }
}
