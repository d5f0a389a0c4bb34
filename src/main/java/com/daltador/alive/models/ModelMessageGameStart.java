/*
 * Builds and caches the styled text for a game-invite bubble. It writes a bold heading saying
 * whether the local account sent or received the invite, then the category, question count,
 * language and phrase style from the message data. isSent compares the sender id with the account
 * id; it picks both the heading and the language label. Names use the phrasebook language with a
 * fallback to the entry's default. Failures are logged and leave the text null, so a later call
 * tries again.
 */
package com.daltador.alive.models;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.StyleSpan;

import com.daltador.alive.R;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.IPublicProfile;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.chat.IChatRoomModel;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

public class ModelMessageGameStart extends ModelMessageGame {

	/**
	 * Cached invite text. It stays null until a full build succeeds.
	 */
	private CharSequence _text;


	ModelMessageGameStart(boolean isIncome, IChatRoomModel chat) {
		super(isIncome, chat);
	}

	@Override
	public CharSequence getText() {
		if (_text == null) {
			try {
				IPublicProfile profile = getEnvironment().getAccount();
				// Without an account, null is returned and nothing is cached, so the next call
				// tries again.
				if (profile == null) {
					return _text;
				}
				boolean isSent = getModel().getMessage().getUserId() == profile.getId();

				SpannableStringBuilder sbb = new SpannableStringBuilder();

				Spannable globalTitle = new SpannableString(ContextHelper.getString(isSent ? R.string.game_invite_sent
						: R.string.you_received_game_invite));
				globalTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, globalTitle.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sbb.append(globalTitle);

				// One format call adds all remaining lines after the heading: the category, the
				// question count, and the language with its phrase style in parentheses.
				sbb.append(String.format("\n%s\n%s: %s\n%s: %s (%s)",
						getCategoryName(),
						ContextHelper.getString(R.string.questions),
						String.valueOf(getQuestions()),
						ContextHelper.getString(isSent ? R.string.your_language
								: R.string.pals_language),
						getLanguageName(),
						getPhraseStyle()
				));

				_text = sbb;
			} catch (Exception ex) {
				LogWriter.e(ex);
			}
		}
		return _text;
	}


	@Override
	public int getBackGroundResource() {
		return R.drawable.bubble_game_default;
	}


	/**
	 * Maps the message's style number to the easy, medium or hard string. Unmatched values and
	 * exceptions, which are logged, give an empty string.
	 */
	private String getPhraseStyle() {
		try {
			MessageData data = getModel().getData(false);
			Common.EPhraseStyle style = Common.EPhraseStyle.fromInt(data.getPhraseStyle());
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


	private String getCategoryName() {
		MessageData data = getModel().getData(false);
		// The category entry must be non-null. Any exception here reaches the catch in getText,
		// and the text stays null.
		EntriesText cat = data.getCategoryName();
		String phone = cat.get(HPLanguageHelper.getPhrasebookLanguage(getEnvironment()));
		return TextUtils.isEmpty(phone) ? cat.getDefault() : phone;
	}


	private String getLanguageName() {
		MessageData data = getModel().getData(false);
		EntriesText lang = data.getPhrasebookName();
		String  phone = lang.get(HPLanguageHelper.getPhrasebookLanguage(getEnvironment()));
		// Brackets are removed after the fallback, so the default name is stripped the same way.
		return removeBrackets(TextUtils.isEmpty(phone) ? lang.getDefault() : phone);
	}


	// Cuts out the bracketed part together with the character before it
	private String removeBrackets(String txt) {
		String showText = txt;
		int i = showText.indexOf('(');
		int j = showText.indexOf(')');
		// Only the first '(' and the first ')' count. A '(' at index 0 makes substring(0, -1)
		// throw, which getText catches.
		if (i != -1 && j != -1) {
			showText = String.format("%s%s", showText.substring(0, i - 1), showText.substring(j + 1));
		}
		return showText;
	}


	private int getQuestions() {
		MessageData data = getModel().getData(false);
		return data.getQuestionsCount();
	}


	@Override
	public int getType() {
		return MessageType.GAME_SETTINGS;
	}


	@Override
	public Common.EChatCellLayout getChatCellLayoutId() {
		return Common.EChatCellLayout.GAME_INFO;
	}

}
