/*
 * Keeps the state of one word game between the current user and one friend, built from chat
 * messages. Raw messages, chat update packets and edits enter through putMessages, putChatUpdates
 * and putUpdates. Messages are split into game-settings and step groups, filtered against what is
 * already known, and folded into the current game, its start entry, its latest question, a sorted
 * history and per-user step lists. Starting a newer game through setGameEntry wipes all of that
 * state first. Each player's settings also drive a GameUserContent load, and the listener fires
 * once every player's content is ready.
 */
package com.daltador.alive.servers.chat.game;

import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.daltador.alive.common.entities.phrasebook.EPhraseBookContentOrder;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.loaders.messages.ChatUpdates;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.ModelMessageSingle;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.Set;

public class GameInfo implements GameUserContent.IGameContentListener
{
	private static final int GAME_SETTINGS = 0;
	private static final int GAME_STEP = 1;

	/**
	 * Messages with an id below 1 are not yet confirmed, so they cannot be ordered by date. If
	 * either side has such an id, the higher id sorts first. For example, lhs id 0 against rhs id
	 * 10 returns 1, so the pending message goes after the confirmed one. Two pending messages
	 * compare equal and keep their order under the stable Collections.sort. Otherwise the messages
	 * are ordered by date.
	 */
	private static final Comparator<MessageModel> MESSAGE_COMPARATOR = new Comparator<MessageModel>() {
		@Override public int compare(MessageModel lhs, MessageModel rhs)
		{
			if(lhs.getMessageId() < 1 || rhs.getMessageId() < 1){
				if(lhs.getMessageId() == rhs.getMessageId()){
					return 0;
				} else if(lhs.getMessageId() > rhs.getMessageId()){
					return -1;
				} else {
					return 1;
				}
			} else {
				return lhs.compareByDate(rhs.getDate());
			}
		}
	};


	private IGameInfoListener _listener;
	//my
	private int _myId;
	private String _myGlobalId;
	private String _myPhrasebookLanguage;
	private int _myPhrasebookId;
	private int _myCategoryId;
	private String _myPbGameLang;
	private String _myPbGameLangTranslate;
	//friend
	private int _friendId;
	private String _friendGlobalId;
	private String _friendPhrasebookLanguage;
	private String _friendPbGameLang;
	private String _friendPbGameLangTranslate;

	//game
	private SparseArray<MessageModel> _gameSettings;
	private List<MessageModel> _gameHistory;
	private SparseArray<MessageModel> _gameHistoryMap;
	private SparseArray<List<MessageModel>> _gameSteps;
	private MessageModel _currentGame;
	private MessageModel _currentStartGame;
	private MessageModel _currentQuestion;
	private List<Integer> _currentQuestionSalt;
	private boolean _isSoloGame;
	/**
	 * Id of the newest game accepted so far, or -1 before any game has been seen. Incoming
	 * messages whose relation game id is below it are ignored.
	 */
	private int _lastGameId = -1;
	/**
	 * Set only while _lastGameId is still -1, from whether the first packet held any messages at
	 * all.
	 */
	private boolean _isExistGames;


	private Integer _phraseStyle;
	private List<EPhraseBookContentOrder> _phraseOrder;

	private IPublicProfile _myProfile;
	private IPublicProfile _friendProfile;

	private SparseArray<GameUserContent> _gameContents;
	private IHPAccountEnvironment _environment;

	public GameInfo(IHPAccountEnvironment environment, IPublicProfile myProfile, IPublicProfile friend)
	{
		_myId = myProfile.getId();
		_friendId = friend.getId();
		_myProfile = myProfile;
		_friendId = friend.getId();
		_myGlobalId = myProfile.getUserID();
		_friendGlobalId = friend.getUserID();
		_friendProfile = friend;
		_gameContents = new SparseArray<>();
		_gameSettings = new SparseArray<>();
		_gameHistory = new ArrayList<>();
		_gameHistoryMap = new SparseArray<>();
		_gameSteps = new SparseArray<>();
		// The game counts as solo when the friend's user ID equals this fixed literal.
		_isSoloGame = friend.getUserID().equals("1234");
		_environment = environment;
	}

	public void setListener(IGameInfoListener listener)
	{
		_listener = listener;
	}

	public List<MessageModel> getGameHistory()
	{
		return _gameHistory;
	}

	public Integer getPhraseStyle()
	{
		return _phraseStyle;
	}

	public String getMyPbGameLang()
	{
		return _myPbGameLang;
	}

	public String getFriendPbGameLang()
	{
		return _friendPbGameLang;
	}

	public String getMyPbGameLangTranslate()
	{
		return _myPbGameLangTranslate;
	}

	public String getFriendPbGameLangTranslate()
	{
		return _friendPbGameLangTranslate;
	}

	public boolean isExistGames()
	{
		return _isExistGames;
	}

	public int getMyId()
	{
		return _myId;
	}

	public String getMyGlobalId()
	{
		return _myGlobalId;
	}

	public int getFriendId()
	{
		return _friendId;
	}

	public String getFriendGlobalId()
	{
		return _friendGlobalId;
	}

	public int getMyPhrasebookId()
	{
		return _myPhrasebookId;
	}

	public int getMyCategoryId()
	{
		return _myCategoryId;
	}

	public MessageModel getCurrentQuestion()
	{
		return _currentQuestion;
	}

	public MessageModel getCurrentGame()
	{
		return _currentGame;
	}

	public int getGameMessageNumber()
	{
		return _currentGame.getMessageNumber();
	}

	public List<Integer> getCurrentQuestionSalt()
	{
		return _currentQuestionSalt;
	}

	public boolean isSoloGame()
	{
		return _isSoloGame;
	}

	public boolean isGameExist()
	{
		return _currentGame != null;
	}

	/**
	 * History is kept sorted with unconfirmed messages last, so checking only the last entry shows
	 * whether any message still lacks an id or a number.
	 */
	public boolean isHasProgressMessages()
	{
		return !_gameHistory.isEmpty() && (_gameHistory.get(_gameHistory.size() - 1).getMessageId() < 1 || _gameHistory.get(_gameHistory.size() - 1).getMessageNumber() < 1);
	}

	public int getGameMessageId()
	{
		return _currentGame.getMessageId();
	}

	public boolean isGameRunning()
	{
		return isGameExist() && _currentStartGame != null;
	}

	/**
	 * Compares the phrasebook locales taken from each player's settings or start message. Both are
	 * null until updateUserLang has run for that side.
	 */
	public boolean isSendSecret()
	{
		return _myPbGameLang.equals(_friendPbGameLang);
	}

	public void stopGame()
	{
		setGameEntry(null);
	}

	/**
	 * The order is computed once and cached in _phraseOrder until setGameEntry resets it. The
	 * result is null when there is no game or the stored style is null or NONE. The branch itself
	 * reads the style again from the current game's data. EASY and MEDIUM both give transcription
	 * then text, and any other style gives text only.
	 */
	public List<EPhraseBookContentOrder> getPhraseOrder()
	{
		if (_phraseOrder == null)
		{
			if (_currentGame == null)
			{
				return null;
			}
			if (_phraseStyle == null || _phraseStyle.intValue() == Common.EPhraseStyle.NONE.getValue())
			{
				return null;
			}
			_phraseOrder = new ArrayList<>();

			int gameStyle = _currentGame.getData(false).getPhraseStyle();

			if (gameStyle == Common.EPhraseStyle.EASY.getValue())
			{

				_phraseOrder.add(EPhraseBookContentOrder.TRANSCRIPTION);
				_phraseOrder.add(EPhraseBookContentOrder.TEXT);
			}
			else if (gameStyle == Common.EPhraseStyle.MEDIUM.getValue())
			{
				_phraseOrder.add(EPhraseBookContentOrder.TRANSCRIPTION);
				_phraseOrder.add(EPhraseBookContentOrder.TEXT);
			}
			else
			{
				_phraseOrder.add(EPhraseBookContentOrder.TEXT);
			}

		}
		return _phraseOrder;
	}

	/**
	 * Re-reads the locale from the profile on every call. If that throws, the last value read is
	 * kept, "en" is used when there was none, and the error is logged.
	 */
	public String getFriendPhrasebookLanguage()
	{
		try
		{
			_friendPhrasebookLanguage = _friendProfile.getPhrasebookLanguage().getLocale();
		}
		catch (Exception e)
		{
			if (TextUtils.isEmpty(_friendPhrasebookLanguage))
			{
				_friendPhrasebookLanguage = "en";
			}
			LogWriter.e(e);
		}
		return _friendPhrasebookLanguage;
	}

	public String getMyPhrasebookLanguage()
	{
		try
		{
			_myPhrasebookLanguage = _myProfile.getPhrasebookLanguage().getLocale();
		}
		catch (Exception e)
		{
			if (TextUtils.isEmpty(_myPhrasebookLanguage))
			{
				_myPhrasebookLanguage = "en";
			}
			LogWriter.e(e);
		}
		return _myPhrasebookLanguage;
	}

	//game
	public List<MessageModel> getUserSteps(int userId){
		List<MessageModel> steps = _gameSteps.get(userId);
		if(steps == null){
			_gameSteps.put(userId, steps = new ArrayList<>());
		}
		return steps;
	}

	public void putMessagesRaw(List<MessageModel> messages) {
		SparseArray<List<MessageModel>> groups = groupMessages(messages);
		putMessages(groups);
	}

	/**
	 * Decorators are set aside while plain entries are wrapped and merged first, so decorators can
	 * attach to messages added by this same call.
	 */
	public void putMessages(List<IChatMessage> messages){
		List<MessageDecorator> decorators = new ArrayList<>();
		List<MessageModel> simpleMessages = new ArrayList<>();

		for(IChatMessage message : messages){
			if(message.isDecorator()){
				decorators.add((MessageDecorator)message);
			} else {
				simpleMessages.add(new MessageModel((EntryChatMessage)message));
			}
		}

		SparseArray<List<MessageModel>> groups = groupMessages(simpleMessages);
		putMessages(groups);

		SparseArray<MessageModel> gameHistoryMap = getGameHistoryMap();
		if(decorators.size() >0 && gameHistoryMap.size() >0){
			for(MessageDecorator decorator : decorators){
				// A decorator's getType3 value is matched against the message id of a history
				// entry. Decorators without a matching entry are dropped.
				MessageModel toApply =  gameHistoryMap.get(decorator.getType3());
				if(toApply != null){
					toApply.addSubItem(decorator);
				}
			}
		}
	}

	/**
	 * Updates the id index one step at a time by walking history from the newest end. The walk
	 * stops at the first id already indexed, which assumes new confirmed messages sit at the tail
	 * of the sorted history. Entries with ids of 0 or less are never indexed, so the size check
	 * keeps the walk running on every call while any of them are present.
	 */
	private SparseArray<MessageModel> getGameHistoryMap() {
		if(_gameHistoryMap.size() < _gameHistory.size()){
			for(int i = _gameHistory.size() -1; i>=0; i--){
				MessageModel message = _gameHistory.get(i);
				if(message.getMessageId() > 0) {
					if(_gameHistoryMap.get(message.getMessageId())!=null){
						break;
					} else {
						_gameHistoryMap.put(message.getMessageId(), message);
					}
				}
			}
		}
		return _gameHistoryMap;
	}

	public void putChatUpdates(ChatUpdates updates)
	{
		// Returns early only when there are neither new items nor updated messages.
		if(updates == null || (updates.getItems() == null || updates.getItems().isEmpty()) && (updates.getUpdatedMessages() == null || updates.getUpdatedMessages().isEmpty())){
			return;
		}
		Pair<Set<String>, Set<Integer>> existedMessagesIdentifiers = getExistedMessagesIdentifiers();
		List<MessageModel> insertMessages = null;
		Map<String, MessageModel> updatedMessages = null;

		List<IChatItem> updateItems = updates.getItems();
		if(updateItems != null && !updateItems.isEmpty()){
			insertMessages = new ArrayList<>();
			// Items are scanned newest first, and the scan stops at the first message whose game
			// is older than _lastGameId. Because of this, insertMessages is built in reverse
			// order and is reversed back to oldest first afterwards.
			for(int i=updateItems.size() -1; i >= 0; i--){
				IChatItem item = updateItems.get(i);
				if(item.isMessage()){
					MessageModel model = ((ModelMessageSingle)item).getModel();
					if(model.getData(false).getRelationGameId() < _lastGameId){
						break;
					} else {
						insertMessages.add(model);
					}
				}
			}
			Collections.reverse(insertMessages);
		}
		Map<String, IChatItem> updatedChatMessages = updates.getUpdatedMessages();
		if(updatedChatMessages != null && !updatedChatMessages.isEmpty()){
			updatedMessages = new HashMap<>();
			// Unlike the items loop above, old-game entries are skipped one at a time here instead
			// of ending the loop.
			for(IChatItem update : updatedChatMessages.values()){
				MessageModel model = ((ModelMessageSingle)update).getModel();
				if(model.getData(false).getRelationGameId() < _lastGameId){
					continue;
				}
				//message may be sent and then in updates
				if(existedMessagesIdentifiers.first.contains(model.getGuid()) || (model.getMessageId() <= 0 || existedMessagesIdentifiers.second.contains(model.getMessageId()))){
					updatedMessages.put(model.getGuid(), model);
				} else {//or may be received only in updates
					if(insertMessages == null){
						insertMessages = new ArrayList<>();
					}
					insertMessages.add(model);
				}
			}
		}
		boolean hasInsertMessages = insertMessages!=null&&!insertMessages.isEmpty();
		boolean hasUpdates = updatedMessages != null && !updatedMessages.isEmpty();

		if((!hasInsertMessages && !hasUpdates)){
			//empty update
			return;
		}
		// Goes backwards so remove(i) does not shift entries not yet visited. Any insert already
		// known by id or guid is turned into an update instead. An update already queued for the
		// same guid takes precedence over it.
		if(hasInsertMessages){
			for(int i = insertMessages.size() -1; i >=0; i--){
				MessageModel messageModel = insertMessages.get(i);
				if((messageModel.getMessageId() > 0 && existedMessagesIdentifiers.second.contains(messageModel.getMessageId())) || (existedMessagesIdentifiers.first.contains(messageModel.getGuid()))){
					insertMessages.remove(i);
					if(!hasUpdates){
						updatedMessages = new HashMap<>();
						hasUpdates = true;
					}
					if(!updatedMessages.containsKey(messageModel.getGuid())) {
						updatedMessages.put(messageModel.getGuid(), messageModel);
					}
				}
			}
		}
		// Inserts run before updates so that putUpdates can also match messages that arrived in
		// this same packet.
		if(hasInsertMessages && !insertMessages.isEmpty()){
			SparseArray<List<MessageModel>> groups = groupMessages(insertMessages);
			putMessages(groups);
		}
		if(hasUpdates){
			putUpdates(updatedMessages);
		}
	}

	/**
	 * Collects the guid of every history entry. Only ids above 0 are collected, since unconfirmed
	 * messages share placeholder ids.
	 */
	private Pair<Set<String>,Set<Integer>> getExistedMessagesIdentifiers() {
		Set<String> guidSet = new HashSet<>();
		Set<Integer> messageSet = new HashSet<>();
		for(MessageModel model : _gameHistory){
			guidSet.add(model.getGuid());
			if(model.getMessageId() > 0){
				messageSet.add(model.getMessageId());
			}
		}
		return new Pair<>(guidSet, messageSet);
	}

	/**
	 * Decorators are ignored, and entries are keyed by their uuid so the map matches the guid
	 * lookup in putUpdates.
	 */
	public void putUpdates(List<IChatMessage> updates) {
		Map<String, MessageModel> updatesMap = new HashMap<>();
		for(IChatMessage message : updates){
			if(!message.isDecorator()) {
				updatesMap.put(message.getUuid(), new MessageModel((EntryChatMessage) message));
			}
		}
		putUpdates(updatesMap);
	}

	/**
	 * Entries are removed from the caller's map as they are applied. An update whose guid is not
	 * in history is silently dropped.
	 */
	public void putUpdates(Map<String, MessageModel> updates){
		if(updates == null ||updates.isEmpty() || _gameHistory.isEmpty()){
			return;
		}
		if(_currentGame!=null){
			MessageModel gameModel = updates.get(_currentGame.getGuid());
			if(gameModel!=null){
				// When the current game's own message comes back with a server id, _lastGameId
				// catches up to it, so later packets for this game are not rejected.
				_lastGameId = Math.max(gameModel.getMessageId(), _lastGameId);
			}
		}
		ListIterator<MessageModel> iterator = _gameHistory.listIterator(_gameHistory.size());
		// Walks from the newest end and stops once every update has been applied, because updates
		// usually concern recent messages.
		while (iterator.hasPrevious() && !updates.isEmpty()){
			MessageModel previous = iterator.previous();
			MessageModel updated = updates.remove(previous.getGuid());
			if(updated!=null){
				previous.setMemento(updated);
			}
		}
		// Applying an update can change ids or dates, so history and both step lists are sorted
		// again.
		Collections.sort(_gameHistory, MESSAGE_COMPARATOR);
		Collections.sort(getUserSteps(_myId), MESSAGE_COMPARATOR);
		Collections.sort(getUserSteps(_friendId), MESSAGE_COMPARATOR);
	}

	/**
	 * Only the last settings message in the packet is a candidate game, and only if its id beats
	 * the current game. An unnumbered candidate (number below 1) is always taken. A numbered one
	 * is taken only if its id is above _lastGameId, so with _lastGameId 50 a game with id 40 is
	 * ignored.
	 */
	private void putMessages(SparseArray<List<MessageModel>> groups)
	{

		if(_lastGameId == -1){
			_isExistGames = groups.size() >0;
		}
		MessageModel newGame =_currentGame;
		List<MessageModel> messages = groups.get(GAME_SETTINGS);
		if(messages!= null && !messages.isEmpty()){
			//get last game in updates packet
			MessageModel lastGame = messages.get(messages.size() - 1);
			if (_currentGame == null || _currentGame.getMessageId() < lastGame.getMessageId())
			{
				if(lastGame.getMessageNumber() < 1){
					_lastGameId = Math.max(lastGame.getMessageId(), _lastGameId);
					newGame = lastGame;
				} else if(_lastGameId != -1 && _lastGameId >= lastGame.getMessageId()) {
					//newer game exists
				} else {
					_lastGameId =  Math.max(lastGame.getMessageId(), _lastGameId);
					newGame = lastGame;
				}
			}
		}
		List<MessageModel> messagesToPut = new ArrayList<>();
		if(newGame != null) {
			// Steps are read newest first and reading stops at the first step of another game.
			// Known messages are skipped. The first start, finish and question step seen is
			// therefore the newest of each kind. Front insertion keeps the collected lists oldest
			// first.
			if((messages  = groups.get(GAME_STEP))!= null && !messages.isEmpty()){
				List<MessageModel> myStepsToPut = new ArrayList<>();
				List<MessageModel> friendStepsToPut = new ArrayList<>();
				//validate received messages
				MessageModel startGameModel = null;
				MessageModel finishGameModel = null;
				MessageModel questionStepModel = null;
				Pair<Set<String>, Set<Integer>> existedModels = getExistedMessagesIdentifiers();
				for(int i = messages.size()-1; i >=0; i--){
					MessageModel secondModel = messages.get(i);
					if(secondModel.getData(false).getRelationGameId() != newGame.getMessageId()){
						break;
					}
					//filter existed messages
					if( (secondModel.getMessageId() > 0 && existedModels.second.contains(secondModel.getMessageId()))
								|| existedModels.first.contains(secondModel.getGuid())){
						continue;
					}
					if((secondModel.getType() & MessageType.GAME_STEP_INFO)  == MessageType.GAME_STEP_INFO){
						if(startGameModel == null && secondModel.getType2() == Common.EGameInfoStepType.START_STATUS.getValue()){
							startGameModel = secondModel;
						} else if( finishGameModel == null && secondModel.getType2() == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue()) {
							finishGameModel = secondModel;
						} else if( questionStepModel == null && secondModel.getType2() == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()) {
							questionStepModel = secondModel;
						}
						if(secondModel.getUserId() == _myId){
							myStepsToPut.add(0, secondModel);
						} else if(secondModel.getUserId() == _friendId){
							friendStepsToPut.add(0, secondModel);
						}
					}
					//All messages inside packet now correct(not have duplicate);
					messagesToPut.add(0, secondModel);
				}
				//check that game no finished
				if(finishGameModel == null){
					//put game
					if(_currentGame == null || _currentGame.getMessageId() < newGame.getMessageId()){
						// setGameEntry clears history, so the new game and its steps replace all
						// earlier entries.
						setGameEntry(newGame);
						messagesToPut.add(0, newGame);
					}
					//put start game
					if(startGameModel != null){
						setGameStartEntry(startGameModel);
					}
					//put question
					if(questionStepModel != null && (_currentQuestion  == null || _currentQuestion.getData(false).getQuestionNumber() < questionStepModel.getData(false).getQuestionNumber())){
						_currentQuestion = questionStepModel;
						_currentQuestionSalt = questionStepModel.getData(false).getQuestionSalt();
					}
				}
				// When the packet's game is not the current game, for example because a finished
				// game arrived first, the collected steps are dropped. The method then returns
				// without running the "add only new game" branch below.
				if(_currentGame!= null && _currentGame == newGame){
					_gameHistory.addAll(messagesToPut);
					Collections.sort(_gameHistory, MESSAGE_COMPARATOR);
					//my messages
					List<MessageModel> mySteps = getUserSteps(_myId);
					mySteps.addAll(myStepsToPut);
					Collections.sort(mySteps, MESSAGE_COMPARATOR);
					//friend messages
					List<MessageModel> friendSteps = getUserSteps(_friendId);
					friendSteps.addAll(friendStepsToPut);
					Collections.sort(friendSteps, MESSAGE_COMPARATOR);
				}
				return;

			}
		}
		// Runs only when the packet had no step group, so history becomes just the new game.
		if(newGame != null) {
			//add only new game
			if (_currentGame == null || _currentGame.getMessageId() < newGame.getMessageId())
			{
				setGameEntry(newGame);
				messagesToPut.add(0, newGame);
				_gameHistory.addAll(messagesToPut);
				Collections.sort(_gameHistory, MESSAGE_COMPARATOR);
			}
		}

	}

	/**
	 * Only a newer start message is taken. It replaces that player's entry in _gameSettings, so
	 * its languages and content ids override those from the settings message. The getContent call
	 * starts loading that player's content.
	 */
	private void setGameStartEntry(MessageModel newGame){
		if(_currentStartGame == null || _currentStartGame.getMessageId() < newGame.getMessageId()){
			_currentStartGame = newGame;
			_gameSettings.put(_currentStartGame.getUserId(), _currentStartGame);
			updateUserLang(_currentStartGame);
			getContent(_currentStartGame.getUserId());
			updateContentIds(_currentStartGame);

		}
	}

	/**
	 * Any sender other than the current user is treated as the friend.
	 */
	private void updateUserLang(MessageModel gameModel){
		MessageData data = gameModel.getData(false);
		if(gameModel.getUserId() == _myId){
			_myPbGameLang = data.getPhrasebookLocale();
			_myPbGameLangTranslate = data.getUserLanguage();
		} else {
			_friendPbGameLang = data.getPhrasebookLocale();
			_friendPbGameLangTranslate = data.getUserLanguage();
		}
	}

	/**
	 * Sorts messages into two groups, keeping their order: those with the GAME_SETTINGS bit go
	 * under key 0, and everything else goes under key 1 as steps, whatever its type.
	 */
	private SparseArray<List<MessageModel>> groupMessages(List<MessageModel> chatItems){
		SparseArray<List<MessageModel>> groups = new SparseArray<>();
		for (MessageModel messageEntity : chatItems) {
			if ((messageEntity.getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS) {
				if (groups.get(GAME_SETTINGS) == null) {
					groups.put(GAME_SETTINGS, new ArrayList<MessageModel>());
				}
				groups.get(GAME_SETTINGS).add(messageEntity);
			} else {
				if (groups.get(GAME_STEP) == null) {
					groups.put(GAME_STEP, new ArrayList<MessageModel>());
				}
				groups.get(GAME_STEP).add(messageEntity);
			}
		}
		return groups;
	}

	/**
	 * Resets every per-game field and collection. A null game, as from stopGame, leaves everything
	 * empty. A real game sets _lastGameId directly to its id, restores the phrase style and
	 * languages from its data, and registers it as its sender's settings.
	 */
	private void setGameEntry(MessageModel newGame){
		_currentGame = newGame;
		_currentStartGame = null;
		_currentQuestion = null;
		_currentQuestionSalt = null;
		_phraseStyle = null;
		_myPhrasebookId = 0;
		_myCategoryId = 0;
		_phraseOrder = null;
		_myPbGameLang = null;
		_myPbGameLangTranslate = null;
		_friendPbGameLang = null;
		_friendPbGameLangTranslate = null;
		_gameSettings.clear();
		_gameContents.clear();
		_gameHistory.clear();
		_gameHistoryMap.clear();
		_gameSteps.clear();
		if(_currentGame != null){
			_lastGameId = _currentGame.getMessageId();
			_phraseStyle = _currentGame.getData(false).getPhraseStyle();
			_gameSettings.put(_currentGame.getUserId(), _currentGame);
			updateUserLang(_currentGame);
			getContent(_currentGame.getUserId());
			updateContentIds(_currentGame);
		} else{
			_gameSettings.clear();
		}
	}

	/**
	 * The current user's own settings always win. A friend's settings fill the ids only while both
	 * are still 0. For example, the friend's game with phrasebook 5 and category 7 sets both when
	 * they are 0, but changes nothing once they have been set.
	 */
	private void updateContentIds(MessageModel gameModel) {
		MessageData gameData = gameModel.getData(false);
		if(gameModel.getUserId() == _myId || (_myPhrasebookId == 0 && _myCategoryId == 0)){
			_myPhrasebookId = gameData.getPhrasebookId();
			_myCategoryId = gameData.getCategoryId();
		}
	}


	/**
	 * Returns null until the content is ready, and starts loading as a side effect. The first call
	 * for a user creates the content and starts loading it. Changed phrasebook or category ids
	 * replace it, while loading waits, and invalid content is reloaded. A missing id or language
	 * always gives null.
	 */
	public GameUserContent getContent(int userId){
		if(_currentGame == null){
			return null;
		}
		MessageModel gameSettings = _gameSettings.get(userId);
		if(gameSettings == null){
			return null;
		}
		int phrasebookId = 0;
		int categoryId = 0;
		String localLang = "";
		String translateLang = "";

		// Both settings messages and start-status step messages carry the phrasebook ids and
		// locales.
		if((gameSettings.getType() & MessageType.GAME_SETTINGS) == MessageType.GAME_SETTINGS || gameSettings.getType2() == Common.EGameInfoStepType.START_STATUS.getValue()) {
			MessageData settingsData = gameSettings.getData(false);
			phrasebookId = settingsData.getPhrasebookId();
			categoryId = settingsData.getCategoryId();
			localLang = settingsData.getPhrasebookLocale();
			translateLang = settingsData.getUserLanguage();
		}

		if(phrasebookId == 0 || categoryId == 0){
			return null;
		}
		if(TextUtils.isEmpty(localLang) || TextUtils.isEmpty(translateLang)){
			return null;
		}
		GameUserContent gameUserContent = _gameContents.get(userId);
		//instance
		if(gameUserContent == null){
			_gameContents.put(userId, gameUserContent = new GameUserContent(_environment, this, phrasebookId, categoryId, localLang, translateLang));
			gameUserContent.loadContent();
			return null;
		}
		if(!gameUserContent.isContentActual(phrasebookId, categoryId)){
			_gameContents.put(userId, gameUserContent = new GameUserContent(_environment, this, phrasebookId, categoryId, localLang, translateLang));
			gameUserContent.loadContent();
			return null;
		}

		//loading
		if(gameUserContent.isContentLoading()){
			return null;
		}

		//content not exist
		if(!gameUserContent.isValidContent()){
			gameUserContent.loadContent();
			return null;
		}
		return gameUserContent;
	}

	/**
	 * Each getContent call may start a load, which calls back here once it finishes. With no
	 * settings stored, the loop is skipped and the listener fires at once.
	 */
	@Override
	public void onContentChanged()
	{
		//check that content of all game settings is ready
		for(int i = 0; i < _gameSettings.size(); i++){
			if( getContent(_gameSettings.keyAt(i)) == null){
				return;
			}
		}
		//all ready
		if(_listener!=null){
			_listener.onGameInfoChanged();
		}
	}

	public interface IGameInfoListener
	{
		void onGameInfoChanged();
	}
}
