/*
 * Builds and caches the styled text for a game-info chat bubble, and picks a bubble background
 * from the same message type. getText gets the game executor from the chat and chooses one of four
 * formatters by the message's secondary type. Each formatter reads per-player values from the
 * message data, keyed by the global ids of the local player and the friend. Solo games leave out
 * the friend's lines. Names are looked up in the phrasebook language, with a fallback to the
 * entry's default. A formatter that throws or returns null leaves the text uncached, so the next
 * getText call builds it again.
 */
package com.daltador.alive.models;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.phrasebook.JPhrase;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.GameUsersPhraseData;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.config.AppConfig;
import com.daltador.alive.servers.chat.IChatRoomGameModel;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.alive.servers.chat.game.IEngineGame;
import com.daltador.chat.entities.EntriesPhraseStyle;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.helpers.GameUsersTextsData;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import org.json.JSONObject;

public class ModelMessageGameInfo extends ModelMessageGame {

	/**
	 * Cached result of getText. It stays null until a formatter returns non-null text.
	 */
	private CharSequence _text;


	ModelMessageGameInfo(boolean isIncome, IChatRoomModel chat) {
		super(isIncome, chat);
	}

	@Override
	public CharSequence getText() {
		// Built lazily. Only a non-null result is kept, so a failed or empty build is tried again
		// on the next call.
		if (_text == null) {
			try {
				// The chat must implement IChatRoomGameModel. If it does not, the cast throws, the
				// error is logged below and the text stays null.
				IEngineGame chatGame = ((IChatRoomGameModel) getChat()).getGameExecutor();
				MessageData data = getModel().getData(false);
				EntryChatMessage msg = getModel().getMessage();
				// The secondary type alone decides which formatter runs. The primary type is only
				// shown in the developer fallback.
				int typeStep = msg.getType2();

				if (typeStep == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()) {
					_text = formatByQuestionStepStatus(chatGame, data);
				} else if (typeStep == Common.EGameInfoStepType.START_MESSAGE.getValue()) {
					_text = formatByStartMessage(chatGame, data);
				} else if (typeStep == Common.EGameInfoStepType.FINISH_STEP_STATUS.getValue()) {
					_text = formatByFinishStepStatus(chatGame, data);
				} else if (typeStep == Common.EGameInfoStepType.SCORE_STATUS.getValue()) {
					_text = formatByScoreStatus(chatGame, data);
				} else if (AppConfig.getInstance().getSettingsDeveloper().isDeveloperMode()) {
					_text = String.format("Type: %s | Type2: %s", String.valueOf(msg.getType()), String.valueOf(msg.getType2()));
				}
			} catch (Exception ex) {
				LogWriter.e(ex);
			}
		}
		return _text;
	}


	@Override
	public int getBackGroundResource() {
		// With no raw message, or with a type other than question or score, the default game
		// bubble is used.
		IChatMessage rawMsg = getRawMessage();
		if (rawMsg != null) {
			if (rawMsg.getType2() == Common.EGameInfoStepType.QUESTION_STEP_STATUS.getValue()) {
				return R.drawable.bubble_peach;
			} else if (rawMsg.getType2() == Common.EGameInfoStepType.SCORE_STATUS.getValue()) {
				// The colour follows the cached isMyAnswerCorrect, which reads the same score
				// field that formatByScoreStatus checks.
				if (isMyAnswerCorrect()) {
					return R.drawable.bubble_green1;
				}
				return R.drawable.bubble_pink;
			}
		}

		return R.drawable.bubble_game_default;
	}


	/**
	 * Writes one line per player: a label, then the correct or wrong word coloured green or red.
	 * The whole result is then made bold.
	 */
	private CharSequence formatByScoreStatus(IEngineGame chatGame, MessageData data) {
		boolean isSolo = chatGame.isSoloGame();

		JSONObject gameScore = data.getGameScore();
		// optInt returns 0 when the id has no entry in the score object, so a player without a
		// score shows as wrong.
		int myAnswer = gameScore.optInt(chatGame.getMyGlobalId());
		int friendAnswer = gameScore.optInt(chatGame.getFriendGlobalId());


		SpannableStringBuilder sb = new SpannableStringBuilder();

		// Only a score above 0 counts as correct. Zero or a negative value picks both the wrong
		// text and the red colour.
		Spannable mySpan = new SpannableString(ContextHelper.getString( myAnswer > 0 ? R.string.correct : R.string.wrong));
		mySpan.setSpan(new ForegroundColorSpan(ContextHelper.getColor(myAnswer > 0 ? R.color.lrp_green1 : R.color.lrp_red2)),	// color
				0, mySpan.length(),
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
		);


		sb.append(String.format("%s: ", ContextHelper.getString(R.string.you)));
		sb.append(mySpan);

		// In a solo game only the local player's line is written, so the text has one line.
		if (!isSolo) {
			Spannable friendSpan = new SpannableString(ContextHelper.getString(friendAnswer > 0 ? R.string.correct : R.string.wrong));
			friendSpan.setSpan(new ForegroundColorSpan(ContextHelper.getColor(friendAnswer > 0 ? R.color.lrp_green1 : R.color.lrp_red2)),	// color
					0, friendSpan.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);

			sb.append("\n");
			sb.append(String.format("%s: ", ContextHelper.getString(R.string.pal)));
			sb.append(friendSpan);
		}

		// Applied last, so the bold span covers the friend's line too when it was added.
		sb.setSpan(new StyleSpan(Typeface.BOLD), 0, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return sb;
	}


	/**
	 * Chooses the text by finish reason: a completed game, a forced end, or a rejected invite. Any
	 * other reason returns null, which leaves the cache in getText empty.
	 */
	private CharSequence formatByFinishStepStatus(IEngineGame chatGame, MessageData data) {
		boolean isSolo = chatGame.isSoloGame();
		CharSequence text = null;
		if (data.getReason() == Common.EGameFinishReason.FINISHED.getValue()) {
			JSONObject gameScore = data.getGameScore();

			int myAnswer = gameScore.optInt(chatGame.getMyGlobalId());
			int friendAnswer = gameScore.optInt(chatGame.getFriendGlobalId());
			// The score lines show answers over the question total. For example, 3 correct answers
			// out of 10 questions gives the label followed by 3/10.
			String countQuestion = String.valueOf(data.getQuestionsCount());

			String scoresText = String.format("%s: %s/%s", ContextHelper.getString(R.string.you), String.valueOf(myAnswer), countQuestion);
			if (!isSolo) {
				scoresText = String.format("%s\n%s: %s/%s", scoresText, ContextHelper.getString(R.string.pal), String.valueOf(friendAnswer), countQuestion);
			}

			SpannableStringBuilder sb = new SpannableStringBuilder();

			Spannable globalSpan;
			if (!isSolo) {
				// The result is a draw when the scores are equal, a win when the local score is
				// higher, and a loss otherwise.
				String winSentence = ContextHelper.getString(myAnswer == friendAnswer ? R.string.draw :
						myAnswer > friendAnswer ? R.string.you_won :
								R.string.you_lost);
				String globalTitle = String.format("%s %s", ContextHelper.getString(R.string.game_over), winSentence);

				globalSpan = new SpannableString(globalTitle);
				globalSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, globalSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				// A draw uses the same green as a win, because the check is greater-or-equal. Only
				// a loss is red.
				int color = ContextHelper.getColor(myAnswer >= friendAnswer ? R.color.lrp_green1
						: R.color.lrp_red2);
				// The colour covers only the result sentence at the end of the title. If the title
				// is 17 characters and the sentence is 7, the span runs from 16 minus 6, that is
				// index 10, to 17.
				globalSpan.setSpan(new ForegroundColorSpan(color),	// color
						globalSpan.length() - winSentence.length(), globalSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				);
			} else {
				String globalTitle = ContextHelper.getString(R.string.game_over);
				globalSpan = new SpannableString(globalTitle);
				globalSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, globalSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			}

			sb.append(globalSpan);
			sb.append("\n");
			sb.append(scoresText);
			text = sb;
		} else if (data.getReason() == Common.EGameFinishReason.FORCE_END.getValue()) {
			JSONObject gameScore = data.getGameScore();

			int myAnswer = gameScore.optInt(chatGame.getMyGlobalId());
			int friendAnswer = gameScore.optInt(chatGame.getFriendGlobalId());
			String countQuestion = String.valueOf(data.getQuestionsCount());

			String scoresText = String.format("%s: %s/%s", ContextHelper.getString(R.string.you), String.valueOf(myAnswer), countQuestion);
			if (!isSolo) {
				scoresText = String.format("%s\n%s: %s/%s", scoresText, ContextHelper.getString(R.string.pal), String.valueOf(friendAnswer), countQuestion);
			}

			SpannableStringBuilder sb = new SpannableStringBuilder();

			Spannable globalSpan;
			// The sender of the message is the player who ended the game. When that is not the
			// local user, the pal label is put into the mask string with String.format.
			if (getModel().getMessage().getUserId() != chatGame.getMyId()) {
				String rejectGame = ContextHelper.getString(R.string.mask_ended_the_game);
				String rejectGame2 = String.format(rejectGame, ContextHelper.getString(R.string.pal));
				globalSpan = new SpannableString(rejectGame2);
			} else {
				String rejectGame = ContextHelper.getString(R.string.you_ended_the_game);
				globalSpan = new SpannableString(rejectGame);
			}

			// Only the headline is bold. The score lines added after it stay in plain style.
			globalSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, globalSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			sb.append(globalSpan);
			sb.append("\n");
			sb.append(scoresText);

			text = sb;
		} else if (data.getReason() == Common.EGameFinishReason.REJECTED.getValue()) {
			Spannable spannable;

			// The same sender test as a forced end. No scores are shown for a rejected invite.
			if (getModel().getMessage().getUserId() != chatGame.getMyId()) {
				String rejectGame = ContextHelper.getString(R.string.mask_rejected_the_game_invite);
				String rejectGame2 = String.format(rejectGame, ContextHelper.getString(R.string.pal));
				spannable = new SpannableStringBuilder(rejectGame2);
			} else {
				String rejectGame = ContextHelper.getString(R.string.you_rejected_the_game_invite);
				spannable = new SpannableStringBuilder(rejectGame);
			}
			spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			text = spannable;
		}

		return text;
	}


	/**
	 * Returns null when the message carries no language map. When it does, the category map and
	 * phrase-style map must be present too; otherwise the exception is logged in getText and no
	 * text is shown.
	 */
	private CharSequence formatByStartMessage(IEngineGame chatGame, MessageData data) {
		boolean isSolo = chatGame.isSoloGame();
		CharSequence text = null;

		GameUsersTextsData langs = data.getUsersLangs();
		GameUsersTextsData cats = data.getCatsByUser();
		EntriesPhraseStyle phraseStyles = data.getPhraseStyleByUser();
		if (langs != null) {
			// A player id missing from the map gives a null entry. getText below turns that into
			// an empty string, so the language span is empty instead of failing.
			EntriesText myLang = langs.get(chatGame.getMyGlobalId());

			SpannableStringBuilder sb = new SpannableStringBuilder();


			Spannable globalSpan = new SpannableString(ContextHelper.getString(R.string.game_started));
			globalSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, globalSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

			Spannable myLangSpan = new SpannableString(removeBrackets(getText(myLang)));
			myLangSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, myLangSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			myLangSpan.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue2)),	// color
					0, myLangSpan.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
			);

			sb.append(globalSpan);
			sb.append("\n");
			// The category name has no span, so it shows in the bubble's default style.
			sb.append(getText(cats.get(chatGame.getMyGlobalId())));
			sb.append("\n");
			sb.append(String.format("%s: %s", ContextHelper.getString(R.string.questions),
					String.valueOf(data.getQuestionsCount())));
			sb.append("\n");
			sb.append(String.format("%s: ", ContextHelper.getString(R.string.your_language)));
			sb.append(myLangSpan);
			// The phrase-style name goes in parentheses after the language. An unmatched style
			// gives an empty name, which shows as empty parentheses.
			sb.append(String.format(" (%s)", getPhraseStyleText(phraseStyles.get(chatGame.getMyGlobalId()))));

			if (!isSolo) {
				EntriesText friendLang = langs.get(chatGame.getFriendGlobalId());
				Spannable pointSpan = new SpannableString(removeBrackets(getText(friendLang)));
				pointSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, pointSpan.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				pointSpan.setSpan(new ForegroundColorSpan(ContextHelper.getColor(R.color.lrp_blue2)),	// color
						0, pointSpan.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
				);

				sb.append("\n");
				sb.append(String.format("%s: ", ContextHelper.getString(R.string.pals_language)));
				sb.append(pointSpan);
				sb.append(String.format(" (%s)", getPhraseStyleText(phraseStyles.get(chatGame.getFriendGlobalId()))));
			}
			text = sb;
		}

		return text;
	}


	private CharSequence formatByQuestionStepStatus(IEngineGame chatGame, MessageData data) {
		GameUsersPhraseData usersPhrasesData = new GameUsersPhraseData(data.getUsersPhraseData());
		// Only the local player's phrase is shown. If there is none, the method returns null and
		// no text is built.
		JPhrase phrase = usersPhrasesData.get(chatGame.getMyGlobalId());
		if (phrase != null) {
			String phraseTitle = String.format("%s %s:",
					ContextHelper.getString(R.string.question),
					String.valueOf(data.getQuestionNumber()));

			CharSequence phraseText = null;
			// The game's translation language is used only while a game exists and this message's
			// related game id matches the running game's message id.
			if (chatGame.isGameExist() && chatGame.getGameMessageId() == data.getRelationGameId()) {
				phraseText = phrase.getSimpleText(chatGame.getMyPbGameLangTranslate());
			}

			// Falls back to the phrasebook language when the text above is empty, or when the
			// message belongs to another game.
			if (TextUtils.isEmpty(phraseText)) {
				phraseText = phrase.getSimpleText(HPLanguageHelper.getPhrasebookLanguage(getEnvironment()));
			}

			getModel().getData(false).getRelationGameId();

			SpannableStringBuilder sb = new SpannableStringBuilder(String.format("%s\n%s",
					phraseTitle,
					phraseText));
			// Only the question title before the newline is bold. Its length marks where the span
			// ends.
			sb.setSpan(new StyleSpan(Typeface.BOLD), 0, phraseTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			return sb;
		}

		return null;
	}


	/**
	 * Turns the style number into the easy, medium or hard string. Any other value, or an
	 * exception from fromInt (which is logged), gives an empty string.
	 */
	private String getPhraseStyleText(int stylePos) {
		try {
			Common.EPhraseStyle style = Common.EPhraseStyle.fromInt(stylePos);
			switch (style) {
				case EASY:
					return ContextHelper.getString(R.string.easy);
				case HARD:
					return ContextHelper.getString(R.string.hard);
				case MEDIUM:
					return ContextHelper.getString(R.string.medium);
			}
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
		return "";
	}


	// Cuts out the bracketed part together with the character before it
	private String removeBrackets(String txt) {
		String showText = txt;
		// Only the first '(' and the first ')' are used. For example, "English (UK)" has '(' at 8
		// and ')' at 11, and becomes "English" plus the empty rest. A '(' at index 0 makes i - 1
		// equal -1, and substring then throws.
		int i = showText.indexOf('(');
		int j = showText.indexOf(')');
		if (i != -1 && j != -1) {
			showText = String.format("%s%s", showText.substring(0, i - 1), showText.substring(j + 1));
		}
		return showText;
	}


	/**
	 * A null entry gives an empty string. Otherwise the phrasebook-language text is used, or the
	 * entry's default when that text is empty.
	 */
	private String getText(EntriesText text) {
		if (text == null) {
			return "";
		} else {
			String phone = text.get(HPLanguageHelper.getPhrasebookLanguage(getEnvironment()));
			return TextUtils.isEmpty(phone) ? text.getDefault() : phone;
		}
	}


	@Override
	public int getType() {
		return MessageType.GAME_STEP_INFO;
	}


	@Override
	public Common.EChatCellLayout getChatCellLayoutId() {
		return Common.EChatCellLayout.GAME_INFO;
	}


	/**
	 * Tri-state cache for the background choice: null means not yet computed.
	 */
	private Boolean _isMyAnswerCorrect;

	private boolean isMyAnswerCorrect() {
		if (_isMyAnswerCorrect == null) {
			try {
				// Any failure, such as missing data or a chat of the wrong type, is stored as
				// false. It is not tried again on later calls.
				_isMyAnswerCorrect = getModel().getData(false).getGameScore().optInt(((IChatRoomGameModel)getChat()).getGameExecutor().getMyGlobalId()) > 0;
			} catch (Exception ex) {
				_isMyAnswerCorrect = false;
			}
		}
		return _isMyAnswerCorrect;
	}

}
