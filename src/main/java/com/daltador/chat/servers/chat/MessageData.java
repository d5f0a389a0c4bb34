/*
 * Typed accessors over a chat message's JSON payload: each getter reads one key through the
 * inherited JsonEntry helpers and each setter writes one, and many setters return this so calls
 * can be chained. Titles, icons, images, videos, audios, the payment order, the decorator payment,
 * the users' native languages and the deep link are wrapped or read once and cached in private
 * fields. The titles, icons, images, videos and audios setters null their cache before writing, so
 * the next getter rebuilds from the new JSON. Other nested getters build a fresh wrapper on every
 * call. Missing keys yield defaults rather than exceptions.
 */
package com.daltador.chat.servers.chat;

import android.util.SparseArray;

import com.daltador.alive.common.help_classes.DataCollectHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.common.serialization.models.EntriesText;
import com.daltador.alive.common.serialization.models.JTitle;
import com.daltador.chat.entities.EntriesAudio;
import com.daltador.chat.entities.EntriesButtonLink;
import com.daltador.chat.entities.EntriesDecoratorPayment;
import com.daltador.chat.entities.EntriesIcon;
import com.daltador.chat.entities.EntriesImage;
import com.daltador.chat.entities.EntriesImageLinks;
import com.daltador.chat.entities.EntriesLink;
import com.daltador.chat.entities.EntriesPayment;
import com.daltador.chat.entities.EntriesPhraseStyle;
import com.daltador.chat.entities.EntriesTitle;
import com.daltador.chat.entities.EntriesVideo;
import com.daltador.chat.entities.EntryAudio;
import com.daltador.chat.entities.EntryForwardData;
import com.daltador.chat.entities.EntryImage;
import com.daltador.chat.entities.EntryPhrase;
import com.daltador.chat.entities.EntrySticker;
import com.daltador.chat.entities.EntryTranslation;
import com.daltador.chat.entities.MessageRole;
import com.daltador.chat.helpers.GameUsersMetaQuestions;
import com.daltador.chat.helpers.GameUsersTextsData;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageData extends JsonEntry
{	
	/**
	 * Builds the map returned by getRoles: each JSON object in the roles array becomes a
	 * MessageRole stored under its own getId(). With duplicate ids SparseArray.put replaces the
	 * earlier entry, so two role objects both with id 3 leave one entry holding the second.
	 */
	private static final ISparseCreator<MessageRole> MESSAGE_ROLE_CREATOR = new ISparseCreator<MessageRole>() {
		@Override
		public SparseArray<MessageRole> newArray() { return new SparseArray<>(); }
		
		@Override
		public void newEntry(SparseArray<MessageRole> array, JSONObject object) {
			MessageRole value = new MessageRole(object);
			array.put(value.getId(), value);
		}
	};

	/**
	 * Lazily built wrapper over the titles object. Null means not built yet, and setTitles resets
	 * it so that getTitles reads the JSON again.
	 */
	private EntriesTitle _titles;
	private EntriesIcon _icons;
	private EntriesImage _images;
	private EntriesVideo _videos;
	private EntriesAudio _audios;
	/**
	 * Wraps the order object, which is read with optJObject rather than optObject like the other
	 * nested values.
	 */
	private EntriesPayment _order;
	/**
	 * Built from the whole message object returned by toJObject(), not from a single key.
	 */
	private EntriesDecoratorPayment _decoratorPayment;
	/**
	 * Caches the users' native-language object. getUserNativeLanguage fills it with an empty
	 * object when the key is absent, so later lookups skip the read.
	 */
	private JSONObject _unls;
	/**
	 * Holds the first string read from deep_link.
	 */
	private String _deepLink;

	/**
	 * Field names in the message JSON. Changing a value changes which JSON field the matching
	 * accessors read and write.
	 */
	private static final String KeyReason = "reason";
	
	private static final String KeyGuid = "guid";
	
	private static final String KeyType = "type";
	
	private static final String KeyUserLang = "user_lang";
	
	private static final String KeyGameId = "game_id";
	private static final String KeyGameMessage = "game_mn";
	private static final String KeyGameStatus = "g_status";
	private static final String KeyGameScore = "score";
	private static final String KeyRelationGameId = "rel_game_id";
	
	/**
	 * Shared by setCallDecoratorParams and setCallMessageParams, so a message holds only one of
	 * the two parameter sets and the last setter wins.
	 */
	private static final String KeyParams = "params";
	
	private static final String KeyPhrase = "phrase";
	private static final String KeyEmotionType = "emotype";
	private static final String KeyCategoryId = "cat_id";
	private static final String KeyDecoratorId = "dec_id";
	private static final String KeyPhraseIndex = "phr_index";
	private static final String KeyParentMessageNumber = "pmnum";
	
	private static final String KeyPhraseId = "phr_id";
	private static final String KeyMetaQuestions = "meta_questions";
	private static final String KeyHeaders = "headers";
	
	private static final String KeySticker = "sticker";
	
	private static final String KeyCategoryName = "cat_name";
	private static final String KeyQuestionSalt = "que_salt_ix";
	private static final String KeyQuestionsCount = "que_count";
	private static final String KeyQuestionsNumber = "que_num";
	private static final String KeyAnserState = "answer_state";
	private static final String KeyUsersPhraseData = "phrs_by_users";
	private static final String KeyPhrasebookName = "pb_name";
	private static final String KeyPhrasebookLocale = "pb_locale";
	private static final String KeyPhraseStyle = "phrase_style";
	private static final String KeyPhraseStyleByUser = "users_phrase_style";
	private static final String KeyUsersLangsData = "users_lng";
	private static final String KeyCategoryNameByUser = "cat_name_by_user";
	private static final String KeyPbIcon = "pb_icon";
	private static final String KeyPbIcon2X = "pb_icon2x";
	private static final String KeyMeaning = "meaning";
	
	
	private static final String KeyStep = "step";
	private static final String KeyTexts = "texts";
	/**
	 * KeyLinks and KeyButtonLinks are both "links", so getLinks and getButtonLinks read the same
	 * field, and setLinks and setButtonLinks overwrite each other.
	 */
	private static final String KeyLinks = "links";
	private static final String KeyButtonLinks = "links";
	private static final String KeyImgLinks = "imgs";
	private static final String KeyComments = "comments";
	private static final String KeyHintLanguage = "hint_lng";

	private static final String KeyBubbleStyle = "bs";
	
	private static final String KeyDelState = "del_state";
	private static final String KeyDelStateUser = "del_state_user";
	private static final String KeyIsForward = "is_frw";

	private static final String KeyFailedUpload = "failed_upload";
	
	private static final String KeyAudio = "audio";
	private static final String KeyAudios = "audios";
	
	/**
	 * Despite its name, this key holds the value read by getTimestamp and written by setTimestamp.
	 */
	private static final String KeyTimeout = "timestamp";
	
	private static final String KeySourceType = "srtp";
	
	private static final String KeyHintState = "state";
	
	private static final String KeyText = "text";
	private static final String KeyPayment = "order";
	private static final String KeyDuration = "duration";
	private static final String KeyForwardData = "frw_data";
	private static final String KeyTranslation = "translation";
	private static final String KeyCreator = "creator";
	private static final String KeyEndpoints = "endpoints";
	
	private static final String KeyTitles = "titles";
	private static final String KeyIcons = "small_icons";
	private static final String KeyImages = "images";
	private static final String KeyVideos = "videos";
	
	private static final String KeyRefName = "ref_name";
	private static final String KeyMainLanguage = "main_lngs";
	private static final String KeyUsersLanguages = "unls";
	private static final String KeyPhraseBookId = "pb_id";
	private static final String KeyBadgeExpiredPeriod = "bexp";
	private static final String KeyVisibleStryle = "vstl";
	private static final String KeySenderStyle = "sstl";
	private static final String KeyAllowFullScreen = "afs";
	private static final String KeyTextAttributes = "txt_attr";
	private static final String KeyDeepLink = "deep_link";

    public MessageData() {}

    /**
     * Wraps a received JSON object. All caches start null, so each cached getter reads from this
     * JSON on its first call.
     */
    public MessageData(JSONObject json) { super(json); }	
	
	public String getText() { return optString(KeyText); }
	public void setText(String text) { put(KeyText, text); }
	/**
	 * The first call wraps the audios object, and later calls return the same instance until
	 * setAudios clears it.
	 */
	public EntriesAudio getAudios() {
		if (_audios == null)
			_audios = new EntriesAudio(optObject(KeyAudios));
		return _audios;
	}
	/**
	 * Built once and cached.
	 */
	public EntriesPayment getPaymentOrder() {
		if (_order == null)
			_order = new EntriesPayment(optJObject(KeyPayment));
		return _order;
	}
	/**
	 * Built from the entire message object rather than from one key, and cached after the first
	 * call.
	 */
	public EntriesDecoratorPayment getDecoratorPayment() {
		if (_decoratorPayment == null)
			_decoratorPayment = new EntriesDecoratorPayment(toJObject());
		return _decoratorPayment;
	}

	/**
	 * Nulls the cache before storing, so the next getAudios wraps the new object instead of
	 * returning the wrapper built from the old one.
	 */
	public <T extends EntryAudio> void setAudios(EntriesAudio audios) throws JSONException {
		_audios = null;
		put(KeyAudios, audios.toJObject());
	}

	public void setTranslation(EntryTranslation translation) throws JSONException { put(KeyTranslation, translation.toJObject()); }
	/**
	 * Builds a new EntryTranslation from the stored object on each call; the result is not cached.
	 */
	public EntryTranslation getTranslation() { return EntryTranslation.newInstance(optObject(KeyTranslation)); }
	public void setForwardData(EntryForwardData forwardData) throws JSONException { put(KeyForwardData, forwardData.toJObject()); }
	public EntryForwardData getForwardData() { return EntryForwardData.newInstance(optObject(KeyForwardData)); }

	public void setSticker(EntrySticker sticker) throws JSONException { put(KeySticker, sticker.toJObject()); }
	public EntrySticker getSticker() { return EntrySticker.newInstance(optObject(KeySticker)); }

	/**
	 * Writes the same params key as setCallMessageParams, so whichever getter is used parses
	 * whatever was stored last.
	 */
	public void setCallDecoratorParams(ParametersDecoratorCall value) throws JSONException { put(KeyParams, value.toJObject()); }
	public ParametersDecoratorCall getCallDecoratorParams() { return ParametersDecoratorCall.newInstance(optObject(KeyParams)); }
	public void setCallMessageParams(ParametersMessageCall value) throws JSONException { put(KeyParams, value.toJObject()); }
	public ParametersMessageCall getCallMessageParams() { return ParametersMessageCall.newInstance(optObject(KeyParams)); }
	public void setPhrasebookId(int value) throws JSONException { put(KeyPhraseBookId, value); }
	public int getPhrasebookId() { return optInt(KeyPhraseBookId); }
	public void setPhraseId(int value) throws JSONException { put(KeyPhraseId, value); }
	public int getPhraseId() { return optInt(KeyPhraseId); }
	public void setQuestionNumber(int value) throws JSONException { put(KeyQuestionsNumber, value); }
	public int getQuestionNumber() { return optInt(KeyQuestionsNumber); }
	public void setReason(int value) throws JSONException { put(KeyReason, value); }
	public int getReason() { return optInt(KeyReason); }
	public void setBubbleStyle(int value) throws JSONException { put(KeyBubbleStyle, value); }
	public int getBubbleStyle() { return optInt(KeyBubbleStyle); }
	/**
	 * Returns this for chaining, e.g. setDuration(5000).setRelationGameId(7). getDuration yields 0
	 * when the key is absent.
	 */
	public MessageData setDuration(long duration) throws JSONException { put(KeyDuration, duration); return this; }
	public long getDuration() { return optLong(KeyDuration, 0); }
	public void setCategoryId(int value) throws JSONException { put(KeyCategoryId, value); }
	public int getCategoryId() { return optInt(KeyCategoryId); }
	public void setPhraseStyleByUser(EntriesPhraseStyle value) throws JSONException { put(KeyPhraseStyleByUser, value.toJObject()); }
	public EntriesPhraseStyle getPhraseStyleByUser() { return new EntriesPhraseStyle(optObject(KeyPhraseStyleByUser)); }
	public void setPhrasebookName(EntriesText value) throws JSONException { put(KeyPhrasebookName, value.toJObject()); }
	public EntriesText getPhrasebookName() { return new EntriesText(optObject(KeyPhrasebookName)); }
	public void setUsersLangs(GameUsersTextsData value) throws JSONException { put(KeyUsersLangsData, value.toJObject()); }
	public GameUsersTextsData getUsersLangs() { return new GameUsersTextsData(optObject(KeyUsersLangsData)); }
	public void setCatsByUser(GameUsersTextsData value) throws JSONException { put(KeyCategoryNameByUser, value.toJObject()); }
	public GameUsersTextsData getCatsByUser() { return new GameUsersTextsData(optObject(KeyCategoryNameByUser)); }
	public void setUsersPhraseData(JSONObject value) throws JSONException { put(KeyUsersPhraseData, value); }
	public JSONObject getUsersPhraseData() { return optObject(KeyUsersPhraseData); }
	public void setMetaQuestions(GameUsersMetaQuestions value) throws JSONException { put(KeyMetaQuestions, value.toJObject()); }
	/**
	 * Reads an array, not an object, unlike the neighbouring wrappers.
	 */
	public GameUsersMetaQuestions getMetaQuestions() { return new GameUsersMetaQuestions(optArray(KeyMetaQuestions)); }
	public void setCategoryName(EntriesText value) throws JSONException { put(KeyCategoryName, value.toJObject()); }
	public EntriesText getCategoryName() { return new EntriesText(optObject(KeyCategoryName)); }
	public void setPhrasebookLocale(String value) throws JSONException { put(KeyPhrasebookLocale, value); }
	public String getPhrasebookLocale() { return optString(KeyPhrasebookLocale); }
	public void setUserLanguage(String value) throws JSONException { put(KeyUserLang, value); }
	public int getType() { return optInt(KeyType); }
	public void setType(int value) throws JSONException { put(KeyType, value); }
	public String getGuid() { return optString(KeyGuid); }
	public void setGuid(String value) throws JSONException { put(KeyGuid, value); }
	public String getUserLanguage() { return optString(KeyUserLang); }
	public void setGameId(int value) throws JSONException { put(KeyGameId, value); }
	public int getGameId() { return optInt(KeyGameId); }
	public void setGameStatus(int value) throws JSONException { put(KeyGameStatus, value); }
	public int getGameStatus() { return optInt(KeyGameStatus); }
	public void setGameMessage(int value) throws JSONException { put(KeyGameMessage, value); }
	public int getGameMessage() { return optInt(KeyGameMessage); }
	public void setGameScore(JSONObject value) throws JSONException { put(KeyGameScore, value); }
	public JSONObject getGameScore() { return optObject(KeyGameScore); } 
	public void setPhraseStyle(int value) throws JSONException { put(KeyPhraseStyle, value); }
	public int getPhraseStyle() { return optInt(KeyPhraseStyle); }
	public void setQuestionsCount(int value) throws JSONException { put(KeyQuestionsCount, value); }
	public int getQuestionsCount() { return optInt(KeyQuestionsCount); }
	public int getRelationGameId() { return optInt(KeyRelationGameId, 0); }
	public MessageData setRelationGameId(int gameId) throws JSONException { put(KeyRelationGameId, gameId); return this;}
	public void setPhrase(EntryPhrase entry) throws JSONException { put(KeyPhrase, entry.toJObject()); }
	public EntryPhrase getPhrase() { return EntryPhrase.newInstance(optObject(KeyPhrase)); }
	/**
	 * Parsed again on every call from the roles array, which is named literally rather than
	 * through a key constant.
	 */
	public SparseArray<MessageRole> getRoles() throws JSONException { return JsonHelper.getSparseArray(optArray("roles"), MESSAGE_ROLE_CREATOR); }
	public int getEmotionType() { return optInt(KeyEmotionType, 0); }
	public MessageData setEmotionType(int emotionType) throws JSONException { put(KeyEmotionType, emotionType); return this; }
	/**
	 * Yields -1 when dec_id is absent, so a missing decorator is distinct from id 0.
	 * getPhraseIndex and getParentMessageNumber use the same -1 default.
	 */
	public int getDecoratorId() { return optInt(KeyDecoratorId, -1); }
	public MessageData setDecoratorId(int decoratorId) throws JSONException { put(KeyDecoratorId, decoratorId); return this; }
	public int getPhraseIndex() { return optInt(KeyPhraseIndex, -1); }
	public MessageData setPhraseIndex(int phraseIndex) throws JSONException { put(KeyPhraseIndex, phraseIndex); return this; }
	public int getParentMessageNumber() { return optInt(KeyParentMessageNumber, -1); }
	public MessageData setParentMessageNumber(int parentMessageNumber) throws JSONException { put(KeyParentMessageNumber, parentMessageNumber); return this; }

	/**
	 * Cached after the first call; getTitle and getComment both look up through this wrapper.
	 */
	public EntriesTitle getTitles() {
		if (_titles == null)
			_titles = new EntriesTitle(optObject(KeyTitles));
		return _titles;
	}

	public EntriesIcon getIcons() {
		if (_icons == null)
			_icons = new EntriesIcon(optObject(KeyIcons));
		return _icons;
	}

	/**
	 * Resets the cache first; without it, getIcons would keep returning the wrapper built from the
	 * old object.
	 */
	public void setIcons(EntriesIcon icon) throws JSONException {
		_icons = null;
		put(KeyIcons, icon.toJObject());
	}

	public EntriesImage getImages() {
		if (_images == null)
			_images = new EntriesImage(optObject(KeyImages));
		return _images;
	}

	/**
	 * Clears the image cache before storing, for the same reason as setIcons.
	 */
	public <T extends EntryImage> void setImages(EntriesImage images) throws JSONException {
		_images = null;
		put(KeyImages, images.toJObject());
	}

	public EntriesVideo getVideos() {
		if (_videos == null)
			_videos = new EntriesVideo(optObject(KeyVideos));
		return _videos;
	}

	/**
	 * Clears the video cache before storing, so getVideos wraps the new object.
	 */
	public <T extends EntriesVideo> void setVideos(EntriesVideo videos) throws JSONException {
		_videos = null;
		put(KeyVideos, videos.toJObject());
	}

	/**
	 * Converts the map with JsonHelper.toObject and stores it under titles. The cache reset makes
	 * getTitles rebuild from it.
	 */
	public <T extends JTitle> void setTitles(Map<String, T> titles) throws JSONException {
		_titles = null;
		put(KeyTitles, JsonHelper.toObject(titles));
	}
	/**
	 * Never returns null: an unknown key yields a new empty JTitle.
	 */
	public JTitle getTitle(String key) { 
		JTitle title = getTitles().get(key);
		return (title == null) ? new JTitle() : title; 
	}
	/**
	 * Returns an empty string when no title exists for the key; otherwise the comment lookup is
	 * delegated to that title.
	 */
	public String getComment(String key, String comment) { 
		JTitle title = getTitles().get(key);
		return (title == null) ? "" : title.getComment(comment); 
	}
	public EntriesText getMainLanguage() { return new EntriesText(optObject(KeyMainLanguage)); }
	public String getReferenceName() { return optString(KeyRefName, ""); }
	public void setMainLanguage(EntriesText value) throws JSONException { put(KeyMainLanguage, value.toJObject()); }
	/**
	 * The combined condition reads unls only while the cache is empty. If the key is absent, an
	 * empty object is cached, so every later lookup returns the empty string that
	 * JSONObject.optString gives for a missing name. Example: with no unls key, locale "en" yields
	 * "".
	 */
	public String getUserNativeLanguage(String locale) { 
		if ((_unls == null) && ((_unls = optObject(KeyUsersLanguages)) == null))
			_unls = new JSONObject();
		return _unls.optString(locale); 
	}
	
	/**
	 * Stores a new JSONObject built from the map's entries.
	 */
	public void setUserNativeLanguages(Map<String, String> languages) throws JSONException { put(KeyUsersLanguages, new JSONObject(languages)); }
	public void setSourceType(int value) throws JSONException { put(KeySourceType, value); }
	public void setHintState(int value) throws JSONException { put(KeyHintState, value); }
	public int getAudioState() { return optInt(KeyAudio, 0); }
	/**
	 * The has* methods tell an absent key from a stored 0, which getAudioState alone cannot,
	 * because it defaults to 0.
	 */
	public boolean hasAudioState() { return hasKey(KeyAudio); }
	/**
	 * Returns this for chaining. Like the delete-state and forward setters below, it declares no
	 * checked exception.
	 */
	public MessageData setAudioState(int state) { 
		put(KeyAudio, state); 
		return this;
	}
	public MessageData setDeleteStateUser(int deleteState) { 
		put(KeyDelStateUser, deleteState); 
		return this;
	}
	public int getDeleteStateUser() { return optInt(KeyDelStateUser, 0); }
	public boolean hasDeleteStateUser() { return hasKey(KeyDelStateUser); }
	public MessageData setIsForward(int isForward) { 
		put(KeyIsForward, isForward);
		return this;
	}
	public int getIsForward() { return optInt(KeyIsForward, 0); }
	public MessageData setDeleteState(int deleteState) { 
		put(KeyDelState, deleteState); 
		return this;
	}
	public int getDeleteState() { return optInt(KeyDelState, 0); }
	/**
	 * Distinguishes an absent del_state from an explicit 0, since getDeleteState returns 0 in both
	 * cases.
	 */
	public boolean hasDeleteState() { return hasKey(KeyDelState); }
	public int getFailedUpload() { return optInt(KeyFailedUpload, 0); }
	public boolean hasFailedUpload() { return hasKey(KeyFailedUpload); }
	public MessageData setFailedUpload(int failedUpload) throws JSONException { 
		put(KeyFailedUpload, failedUpload); 
		return this;
	}
	public String getEndpoints() { return optString(KeyEndpoints, ""); }
	public MessageData setEndpoints(String endpoints) throws JSONException { 
		put(KeyEndpoints, endpoints); 
		return this;
	}
	public String getPhrasebookIcon() { return optString(KeyPbIcon, ""); }
	public MessageData setPhrasebookIcon(String icon) throws JSONException { 
		put(KeyPbIcon, icon); 
		return this;
	}
	public String getPhrasebookIcon2x() { return optString(KeyPbIcon2X, ""); }
	public MessageData setPhrasebookIcon2x(String icon2x) throws JSONException { 
		put(KeyPbIcon2X, icon2x); 
		return this;
	}
	
	public long getTimestamp() { return optLong(KeyTimeout, 0); }
	/**
	 * Unlike the other setters, this declares no JSONException. Any exception from put is logged
	 * through DataCollectHelper and swallowed, and this is returned either way.
	 */
	public MessageData setTimestamp(long timestamp) {
		try { put(KeyTimeout, timestamp); }
		catch (Exception e) { DataCollectHelper.getInstance().logCatchError(e); }
		return this;
	}

	public void setStep(int value) throws JSONException { put(KeyStep, value); }
	public int getStep() { return optInt(KeyStep, 0); }
	public EntriesText getTexts() { return new EntriesText(optObject(KeyTexts)); }
	public void setTexts(EntriesText value) throws JSONException { put(KeyTexts, value.toJObject()); }
	public EntriesText getHeaders() { return new EntriesText(optObject(KeyHeaders)); }
	public void setHeaders(EntriesText value) throws JSONException { put(KeyHeaders, value.toJObject()); }
	public EntriesLink getLinks() { return new EntriesLink(optObject(KeyLinks)); }
	public void setLinks(EntriesLink value) throws JSONException { put(KeyLinks, value.toJObject()); }
	public EntriesImageLinks getImageLinks() { return new EntriesImageLinks(optObject(KeyImgLinks)); }
	public void setImageLinks(EntriesImageLinks value) throws JSONException { put(KeyImgLinks, value.toJObject()); }
	public EntriesButtonLink getButtonLinks() { return new EntriesButtonLink(optObject(KeyButtonLinks)); }
	public void setButtonLinks(EntriesButtonLink value) throws JSONException { put(KeyButtonLinks, value.toJObject()); }
	public EntriesText getComments() { return new EntriesText(optObject(KeyComments)); }
	public void setComments(EntriesText value) throws JSONException { put(KeyComments, value.toJObject()); }
	public void setAnswerState(int value) throws JSONException { put(KeyAnserState, value); }
	public int getAnswerState() { return optInt(KeyAnserState, 0); }

	/**
	 * A null list leaves any stored salt untouched. Otherwise the integers are copied in order
	 * into a new array, and an empty list stores an empty array.
	 */
	public void setQuestionSalt(List<Integer> salt) throws JSONException { 
		if(salt != null) {
			JSONArray arr = new JSONArray();
			for (Integer integer : salt) {
				arr.put(integer);
			}
			put(KeyQuestionSalt, arr);
		}
	}
	
	/**
	 * Returns null both when the key is absent and when the stored array cannot be converted, so
	 * callers must check for null rather than expect an empty list.
	 */
	public List<Integer> getQuestionSalt() {
		if(hasKey(KeyQuestionSalt)) {
			try {
				return JsonHelper.getListInteger(optArray(KeyQuestionSalt));
			} catch (Exception e) {
				return null;
			}
		} return null;
	}

	/**
	 * Defaults to the NONE flags value when txt_attr is absent.
	 */
	public int getTextAttributes() { return optInt(KeyTextAttributes, TextAttributes.NONE.getFlags()); }

	public void setTextAttributes(int value) throws JSONException {
		// Zero and negative values are ignored, so a stored value cannot be cleared here.
		// setTextAttributes(0) after setTextAttributes(3) leaves 3.
		if(value <= 0) return;
		put(KeyTextAttributes, value);
	}

	/**
	 * Returns the raw int stored under afs, not a boolean.
	 */
	public int isAllowFullScreen() { return optInt(KeyAllowFullScreen); }
	public void setCreator(int value) throws JSONException {
		put(KeyCreator, value);
	}
	public int getCreator() {
		return optInt(KeyCreator);
	}
	public int getSenderStyle() { return optInt(KeySenderStyle, 0); }
	public int getBadgesExpiredPeriod() { return optInt(KeyBadgeExpiredPeriod, 0); }
	public int getVisibleStyle() { return optInt(KeyVisibleStryle, 0); }
	/**
	 * Read from deep_link on the first call and cached in _deepLink for later calls.
	 */
	public String getDeepLink() {
		if (_deepLink == null)
			_deepLink = optString(KeyDeepLink);
		return _deepLink;
	}
	public void setDeepLink(String deepLink) { put(KeyDeepLink, deepLink); }
}
