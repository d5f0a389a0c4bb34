/*
 * Turns chat messages into full-text-search records of user, chat, message id, language and
 * lowercased text. The public create for chat messages filters by type bits and deletion, then
 * picks a parse routine by message type. Each routine returns language and text pairs, and the
 * private create turns every pair into an FtsMessage. An empty language string marks text stored
 * without a language key. The decorator overload makes a single record from its default text.
 */
package com.daltador.alive.models;

import android.text.TextUtils;
import android.util.Pair;

import com.daltador.alive.common.serialization.models.Comments;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.alive.entities.profile.IHPAccountEnvironment;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.daltador.alive.servers.chat.MessageModel;
import com.daltador.chat.entities.EntryChatMessage;
import com.daltador.chat.entities.EntryTranslation;
import com.daltador.chat.entities.MessageDecorator;
import com.daltador.chat.servers.IChatMessage;
import com.daltador.chat.servers.MessageType;
import com.daltador.chat.servers.chat.MessageData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FtsUtil {

	/**
	 * Returns null rather than an empty list when there are no pairs, which the public create
	 * checks. Each pair becomes one record sharing the message's user, chat and id, with the text
	 * lowercased.
	 */
	private static List<FtsMessage> create(MessageModel modelMessage, List<Pair<String, String>> texts) {
		List<FtsMessage> result = null;
		if (texts.size() > 0) {
			result = new ArrayList<FtsMessage>();
			IChatMessage message = modelMessage.getMessage();			
			for (Pair<String, String> pair : texts) {
				result.add(create(message.getUserId(), message.getChatId(), message.getId(), pair.first, pair.second.toLowerCase()));
			}
		}
		return result;
	}
	
	/**
	 * Yields at most one pair: the message text under the empty language.
	 */
	private static List<Pair<String,String>> parseFromText(MessageModel model) {
		List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();		
		
		String text = model.getMessage().getText();
		if (!TextUtils.isEmpty(text)) {
			result.add(new Pair<String, String>("", text));
		}		
		return result;
	}	
	
	/**
	 * Adds text entries and then comment entries, skipping empty values. The key equal to the
	 * map's default key is stored as "en" and other keys stay as they are. With default key "d",
	 * {d:"hi", de:"hallo"} gives ("en","hi") and ("de","hallo").
	 */
	private static List<Pair<String,String>> parseFromAudio(MessageModel model) {
		List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();		
		MessageData data = model.getData();
		EntriesText texts = data.getTexts();
		EntriesText comments = data.getComments();
		
		Map<String, String> textMap = texts.getMap();
		if (textMap!=null && textMap.size() > 0) {					
			for (Map.Entry<String, String> entry : textMap.entrySet()) {
				if (TextUtils.isEmpty(entry.getValue()))
					continue;
				if (entry.getKey().compareTo(texts.getDefaultKey()) == 0) {
					result.add(new Pair<String, String>("en", entry.getValue()));
				} else {
					result.add(new Pair<String, String>(entry.getKey(), entry.getValue()));
				}
			}
		}
		
		Map<String, String> commentMap = comments.getMap();
		if (commentMap!=null && commentMap.size() > 0) {					
			for (Map.Entry<String, String> entry : commentMap.entrySet()) {
				if (TextUtils.isEmpty(entry.getValue()))
					continue;
				if (entry.getKey().compareTo(comments.getDefaultKey()) == 0) {
					result.add(new Pair<String, String>("en", entry.getValue()));
				} else {
					result.add(new Pair<String, String>(entry.getKey(), entry.getValue()));
				}
			}
		}
		return result;
	}	
	
	/**
	 * Adds up to four pairs in fixed order: the header and then the text, each first in the
	 * current app language and then as the default under the empty language. The same string can
	 * therefore appear twice.
	 */
	private static List<Pair<String,String>> parseFromAdvertisement(MessageModel model, IHPAccountEnvironment environment) {
		List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();	
			
		String currentAppLanguage = HPLanguageHelper.getCurrentAppLanguage(environment);
		String value = "";
		EntriesText headers = model.getData(false).getHeaders();
		
		value = headers.get(currentAppLanguage);
		if (!TextUtils.isEmpty(value)) {
			result.add(new Pair<String, String>(currentAppLanguage, value));
		}
		value = headers.getDefault();
		if (!TextUtils.isEmpty(value)) {
			result.add(new Pair<String, String>("", value));
		}
		EntriesText texts = model.getData(false).getTexts();
		value = texts.get(currentAppLanguage);
		if (!TextUtils.isEmpty(value)) {
			result.add(new Pair<String, String>(currentAppLanguage, value));
		}
		value = texts.getDefault();
		if (!TextUtils.isEmpty(value)) {
			result.add(new Pair<String, String>("", value));
		}
		
		return result;
	}
	
	/**
	 * Adds the message text under the empty language, then the auto translation's source under its
	 * target language, or under the empty language when none is set.
	 */
	private static List<Pair<String,String>> parseFromMultiTextAudio(MessageModel model) {
		List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();		
		MessageData data = model.getData();
		String text = model.getMessage().getText();		
		if (!TextUtils.isEmpty(text)) {			
			result.add(new Pair<String, String>("", text));
		}

		EntryTranslation autoTranslation = data.getTranslation();
		String autoText = autoTranslation.getSource();		
		if(!TextUtils.isEmpty(autoText)){
			String lang = TextUtils.isEmpty(autoTranslation.getTo()) ? "" : autoTranslation.getTo();
			result.add(new Pair<String, String>(lang, autoText));
		}
		return result;
	}
	
	/**
	 * Each title entry adds its text under its own key, then its comments looked up by every title
	 * key. With titles {en, fr}, a comment present only in "de" is never indexed.
	 */
	private static List<Pair<String,String>> parseFromMultiText(MessageModel model) {
		List<Pair<String, String>> result = new ArrayList<Pair<String, String>>();		
		Map<String, JTitle> titles = model.getData().getTitles().getMap();
		for (Map.Entry<String, JTitle> entry : titles.entrySet()) {
			JTitle stepData = entry.getValue();
			String text = "";
			if (stepData != null) {
				text = stepData.getText();
				if (!TextUtils.isEmpty(text)) {
					result.add(new Pair<String, String>(entry.getKey(), text));
				}
				Comments comments = stepData.getComments();
				if (comments != null) {
					Map<String, String> map = comments.getMap();
					if (map.size() > 0) {
						for (String lang : titles.keySet()) {
							text = map.get(lang);
							if (!TextUtils.isEmpty(text)) {
								result.add(new Pair<String, String>(lang, text));
							}
						}
					}
				}
			}
		}
		return result;
	}	
	
	/**
	 * Returns null only when the type has neither the TEXT nor the ADVERTISEMENT bits. Messages
	 * both deleted and deleted by the user, and unsupported types, give an empty list instead.
	 */
	public static List<FtsMessage> create(EntryChatMessage message, IHPAccountEnvironment environment) {
		List<FtsMessage> result = null;
		if (!((message.getType() & MessageType.TEXT) == MessageType.TEXT
				|| (message.getType() & MessageType.ADVERTISEMENT) == MessageType.ADVERTISEMENT)) {
			return result;
		}
		result = new ArrayList<FtsMessage>();
		MessageModel model = new MessageModel(message);
		if (model.isDeleted() && model.isDeletedByUser())
			return result;
		
		MessageType type = new MessageType(message.getType());
		if (!type.isSupported())
			return result;
		List<Pair<String, String>> list = null;
		// Branches are tried in order, so a type containing ADVERTISEMENT never reaches the
		// others, and auto-translated multi-language types are taken before plain multi-language
		// ones.
		if (type.contains(MessageType.ADVERTISEMENT)) {
			list = parseFromAdvertisement(model, environment);
		} else if (type.contains(MessageType.MULTI_LANG_TEXT_AUDIO_AUTO_TRANSLATED)
				|| type.contains(MessageType.MULTI_LANG_TEXT_AUTO_TRANSLATED)) {
			list = parseFromMultiTextAudio(model);
		} else if (type.contains(MessageType.MULTI_LANG_TEXT_AUDIO)
				|| type.contains(MessageType.MULTI_LANG_TEXT)) {
			list = parseFromMultiText(model);
		} else if (type.contains(MessageType.TEXT_AUDIO)) {
			list = parseFromAudio(model);
		} else {
			list = parseFromText(model);
		}
			
		List<FtsMessage> modelResult = create(model, list);
		if (modelResult != null && modelResult.size() > 0)
			result.addAll(modelResult);

		
		return result;
	}
	
	
	/**
	 * Makes one record from the decorator's default text, keyed by its parent id and the empty
	 * language; returns null when that text is empty.
	 */
	public static FtsMessage create(MessageDecorator message) {
		FtsMessage result = null;
		String value = message.getDataModel(false).getTexts().getDefault();
		if(!TextUtils.isEmpty(value)){
			result = create(message.getUserId(), message.getChatId(), message.getParentId(), "", value.toLowerCase());
		}
		return result;
	}		
	
	/**
	 * Callers pass text already lowercased.
	 */
	private static FtsMessage create(int userId, int chatId, int id, String language, String text) {		
		FtsMessage message = new FtsMessage();
		message.setId(id);
		message.setUserId(userId);
		message.setChatId(chatId);
		message.setLng(language);
		message.setTxt(text);
		return message;
	}

	/**
	 * Mutable record of one indexed text; lng is empty for text stored without a language key.
	 */
	public static class FtsMessage{
		private int _id;
		private int _userId;
		private int _chatId;
		private String _lng;
		private String _txt;

		public int getId() {
			return _id;
		}
		public void setId(int id) {
			this._id = id;
		}
		public int getUserId() {
			return _userId;
		}
		public void setUserId(int userId) {
			this._userId = userId;
		}
		public int getChatId() {
			return _chatId;
		}
		public void setChatId(int chatId) {
			this._chatId = chatId;
		}
		public String getLng() {
			return _lng;
		}
		public void setLng(String lng) {
			this._lng = lng;
		}
		public String getTxt() {
			return _txt;
		}
		public void setTxt(String txt) {
			this._txt = txt;
		}
	}
}
