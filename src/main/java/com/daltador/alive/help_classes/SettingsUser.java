/*
 * Stores one user's app preferences and one-time UI flags as keyed values through the inherited
 * get, put, getArray and putArray of BaseConfig. Most settings are read from and written to the
 * store on each call, with no in-memory caching. Settings tied to a chat are stored under the base
 * key joined to the chat room id, so every chat keeps its own value. The news date and the
 * complete-profile popup flag also keep an in-memory copy. resetToolTips puts all tooltip state
 * back to its starting values in one call.
 */
package com.daltador.alive.help_classes;

import android.content.Context;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.IConvert;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.entities.Common;
import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Each instance is tied to one user through the config name built in the constructor, so two
 * instances for different user ids read and write separate keys.
 */
public class SettingsUser extends BaseConfig {
  /**
   * The user id is appended straight after this prefix with no separator, so the config name for
   * user id "7" is "settings.user7".
   */
  private static final String SETTINGS_USER_KEY = "settings.user";
  private static final String UserId = "userId";

  private static final String TranslateLocaleTo = "translateLocaleTo";
  private static final String NewsDateTime = "newsDateTime";
  private static final String IsNotShowTapToContinue = "isNotShowTapToContinue";

  /**
   * The stored key strings below are what saved values are found by, so renaming a string makes
   * values already saved under the old key unreachable, even if the constant name stays the same.
   */
  private static final String PhraseBookId = "phraseBookId";
  private static final String PhraseBookIdLesson = "pbIdLesson";
  private static final String PhraseBookIdGame = "phraseBookIdGame";

  private static final String IsShowLearningLanguageOnce = "isShowLearningLanguageOnce";
  private static final String IsShowTutorialOnce = "isShowTutorialOnce";
  private static final String IsShowNewsOnce = "isShowNewsOnce";
  private static final String IsShowVocabListOnce = "isShowVocabListOnce";
  private static final String IsShowRegistrationComplete = "isShowRegistrationComplete";
  private static final String FirstShowLessonInfoToolTips = "fsttli";

  private static final String IsSendMirrorMessageOnce = "isSendMirrorMessageOnce";
  private static final String IsPBSearchOnce = "isPBSearchOnce";
  private static final String IsPBAudioOnce = "isPBAudioOnce";
  private static final String IsPBCategoryOnce = "isPBCategoryOnce";
  private static final String IsFeedbackOnce = "isFeedbackOnce";
  private static final String IsTranslateOnce = "isTranslateOnce";
  private static final String IsTranslateAudioOnce = "isTranslateAudioOnce";
  private static final String CommunityGuidelines = "CommunityGuidelines";

  private static final String RecentSmiles = "RecentSmiles";
  private static final String FindPalSettings = "FindPalSettings";
  private static final String MomentsFilters = "MomentFilters";

  private static final String TravelGuideData = "TPData";
  private static final String TravelDoLaterStep = "TPDLStep";
  private static final String TravelDoLaterLaunchCount = "TPDLLaunchCount";

  private static final String ChatInputControl = "chatInputControl";

  private static final String VerifyPhoneMember = "VerPhnMbr";
  private static final String VerifyPhoneLocker = "VerPhnLock";

  private static final String ChatSearchTab = "ChatSearchTab";

  /**
   * The two feed-version keys hold plain strings that the class never parses; callers decide what
   * they compare against.
   */
  private static final String DisableAllFeedVersion = "daf_v";

  private static final String DisableAllQuestionExercisesFeedVersion = "daeqf_v";

  private static final String PostTimes = "pmts";

  private static final String PostEQTimes = "pmeqts";

  private static final String CompleteProfilePopup = "cpp";

  private static final String LessonInvites = "li";

  private static final String LessonInfoToolTips = "ttli";

  private static final String ToolTipMainChats = "toolTipMainChats";
  private static final String ToolTipPhrasebookChats = "toolTipPhrasebookChats";
  private static final String ToolTipTextChats = "toolTipTextChats";
  private static final String ToolTipRecordChats = "toolTipRecordChats";
  private static final String ToolTipRecordTranslateChats = "toolTipRecordTranslateChats";

  private static final String ToolTipMainCount = "toolTipMainCount";
  private static final String ToolTipPhrasebookCount = "toolTipPhrasebookCount";
  private static final String ToolTipTextCount = "toolTipTextCount";
  private static final String ToolTipRecordCount = "toolTipRecordCount";
  private static final String ToolTipRecordTranslateCount = "toolTipRecordTranslateCount";

  private static final String ToolTipPBLang = "ttPbLang";
  private static final String ToolTipPBLangCount = "ttPbLangCount";

  private static final String ToolTipSwitchToGame = "ttSwitchToGame";
  private static final String ToolTipSwitchToGameCount = "ttSwitchToGameCount";

  private static final String ToolTipEndGameContext = "ttEndGameCtxt";
  private static final String ToolTipEndGameContextCount = "ttEndGameCtxtCount";

  private static final String ToolTipStartGame = "ttStartGame";
  private static final String ToolTipStartGameCount = "ttStartGameCount";

  private static final String ToolTipGameInvite = "ttGameInvite";
  private static final String ToolTipGameInviteCount = "ttGameInviteCount";
  /**
   * These two keys hold the chat reconnection attempt counter and the start time of automatic
   * reconnection; this class only stores and returns them.
   */
  private static final String ChatReconnectingAttempt = "ChatReconnectingAttempt";
  private static final String ChatStartAutoReconnectingTime = "ChatStartAutoReconnectingTime";

  private String _userId;
  private String _remoteAvatarUrl;
  private String _recentSmiles;
  private String _findPalSettings;
  private String _momentsFilters;
  private int _communityGuidelines;
  private Date _newsDateTime;
  private int _chatSearchTab;
  private int _findChatsScroll;
  private String _disableAllFeedVersion;
  private String _disableAllQuestionExercisesFeedVersion;
  private List<Long> _postTimes;
  private List<Long> _postEQTimes;

  public boolean _isForceFindPals;

  public boolean _isNotShowTapToContinue;

  private boolean _isPBCategoryOnce;
  private boolean _isPBSearchOnce;
  private boolean _isPBAudioOnce;
  private boolean _isFeedbackOnce;
  private boolean _isTranslateOnce;
  private boolean _isTranslateAudioOnce;
  private boolean _isShowLearningLanguageOnce;
  private boolean _isShowTutorialOnce;
  private boolean _isShowNewsOnce;
  private boolean _isShowVocabListOnce;
  private boolean _isShowRegistrationComplete;
  private boolean _isSendMirrorMessageOnce;
  private boolean _firstShowToolTipsLessonInfo;
  private Set<String> _lessonInvites;
  private Set<String> _toolTipsLessonInfo;
  private String _toolTipMainChats;
  private int _toolTipMainCount;
  private String _toolTipTextChats;
  private int _toolTipTextCount;
  private String _toolTipPhrasebookChats;
  private int _toolTipPhrasebookCount;
  private String _toolTipRecordChats;
  private int _toolTipRecordCount;
  private String _toolTipRecordTranslateChats;
  private int _toolTipRecordTranslateCount;
  private String _toolTipPBLang;
  private int _toolTipPBCount;

  private String _toolTipSwitchToGame;
  private int _toolTipSwitchToGameCount;
  private String _toolTipEndGameContext;
  private int _toolTipEndGameContextCount;
  private String _toolTipStartGame;
  private int _toolTipStartGameCount;
  private String _toolTipGameInvite;
  private int _toolTipGameInviteCount;
  private int _toolTipMomentSmilesCount;
  private int _chatReconnectingAttempt;
  private long  _chatStartAutoReconnectingTime;
  /**
   * Turns each stored string back into a Long for getArray, returning null instead of throwing
   * when the text is not a valid number, so one bad entry doesn't fail the whole read.
   */
  private IConvert<String, Long> _longConverter = new IConvert<String, Long>() {
    @Override
    public Long convert(String item) {
      try {
        return Long.valueOf(item);
      } catch (Exception ex) {
        return null;
      }
    }
  };

  /**
   * Set only by setShowCompleteProfilePopup; the getter returns this field and does not read the
   * stored key.
   */
  private boolean _showCompleteProfilePopup;

  /**
   * The user id becomes part of the config name passed to BaseConfig.
   */
  public SettingsUser(Context context, String userId) {
    super(context, SETTINGS_USER_KEY + userId);
  }

  /**
   * Each tooltip has two keys, a string and an int counter, and both default to empty and 0;
   * resetToolTips clears all ten of these pairs.
   */
  public String getToolTipRecordChats() {
    return get(ToolTipRecordChats, "");
  }

  public void setToolTipRecordChats(String value) {
    put(ToolTipRecordChats, value);
  }

  /**
   * The counter is only read and written here; callers do any incrementing and resetting of it.
   */
  public int getChatReconnectingAttempt() {
    return get(ChatReconnectingAttempt, 0);
  }

  public void setChatReconnectingAttempt(int value) {
    put(ChatReconnectingAttempt, value);
  }

  /**
   * Default 0 is also the value resetToolTips writes back.
   */
  public int getCommunityGuidelines() {
    return get(CommunityGuidelines, 0);
  }

  public void setCommunityGuidelines(int value) {
    put(CommunityGuidelines, value);
  }

  /**
   * Returns the in-memory field, which starts as false in every new instance and changes only when
   * setShowCompleteProfilePopup is called on that same instance.
   */
  public boolean showCompleteProfilePopup() {
    return _showCompleteProfilePopup;
  }

  public int getToolTipRecordCount() {
    return get(ToolTipRecordCount, 0);
  }

  public void setToolTipRecordCount(int value) {
    put(ToolTipRecordCount, value);
  }

  public String getToolTipRecordTranslateChats() {
    return get(ToolTipRecordTranslateChats, "");
  }

  public void setToolTipRecordTranslateChats(String value) {
    put(ToolTipRecordTranslateChats, value);
  }

  public int getToolTipRecordTranslateCount() {
    return get(ToolTipRecordTranslateCount, 0);
  }

  public void setToolTipRecordTranslateCount(int value) {
    put(ToolTipRecordTranslateCount, value);
  }

  public String getToolTipPhrasebookChats() {
    return get(ToolTipPhrasebookChats, "");
  }

  public void setToolTipPhrasebookChats(String value) {
    put(ToolTipPhrasebookChats, value);
  }

  public String getToolTipPBLang() {
    return get(ToolTipPBLang, "");
  }

  public void setToolTipPBLang(String value) {
    put(ToolTipPBLang, value);
  }

  /**
   * Reads and writes the key named ToolTipPBLangCount, which pairs with getToolTipPBLang.
   */
  public int getToolTipPBCount() {
    return get(ToolTipPBLangCount, 0);
  }

  public void setToolTipPBCount(int value) {
    put(ToolTipPBLangCount, value);
  }

  public  String getToolTipSwitchToGame() {
    return get(ToolTipSwitchToGame, "");
  }

  public  void setToolTipSwitchToGame(String value) {
    put(ToolTipSwitchToGame, value);
  }

  public int getToolTipSwitchToGameCount() {
    return get(ToolTipSwitchToGameCount, 0);
  }

  public  void setToolTipSwitchToGameCount(int value) {
    put(ToolTipSwitchToGameCount, value);
  }

  public String getToolTipGameInvite() {
    return get(ToolTipGameInvite, "");
  }

  public void setToolTipGameInvite(String value) {
    put(ToolTipGameInvite, value);
  }

  public int getToolTipGameInviteCount() {
    return get(ToolTipGameInviteCount, 0);
  }

  public void setToolTipGameInviteCount(int value) {
    put(ToolTipGameInviteCount, value);
  }

  public String getToolTipEndGameContext() {
    return get(ToolTipEndGameContext, "");
  }

  public void setToolTipEndGameContext(String value) {
    put(ToolTipEndGameContext, value);
  }

  public int getToolTipEndGameContextCount() {
    return get(ToolTipEndGameContextCount, 0);
  }

  public void setToolTipEndGameContextCount(int value) {
    put(ToolTipEndGameContextCount, value);
  }

  public  String getToolTipStartGame() {
    return get(ToolTipStartGame, "");
  }

  public void setToolTipStartGame(String value) {
    put(ToolTipStartGame, value);
  }

  public int getToolTipStartGameCount() {
    return get(ToolTipStartGameCount, 0);
  }

  public void setToolTipStartGameCount(int value) {
    put(ToolTipStartGameCount, value);
  }

  public int getToolTipPhrasebookCount() {
    return get(ToolTipPhrasebookCount, 0);
  }

  /**
   * The 0L literal chooses the long overload of get; a plain 0 would choose the int one and read
   * the key as an int.
   */
  public long getChatStartAutoReconnectingTime() {
    return get(ChatStartAutoReconnectingTime, 0L);
  }

  public void setChatStartAutoReconnectingTime(long value) {
    put(ChatStartAutoReconnectingTime, value);
  }

  public void setToolTipPhrasebookCount(int value) {
    put(ToolTipPhrasebookCount, value);
  }

  public String getToolTipTextChats() {
    return get(ToolTipTextChats, "");
  }

  public void setToolTipTextChats(String value) {
    put(ToolTipTextChats, value);
  }

  public int getToolTipTextCount() {
    return get(ToolTipTextCount, 0);
  }

  public void setToolTipTextCount(int value) {
    put(ToolTipTextCount, value);
  }

  public String getToolTipMainChats() {
    return get(ToolTipMainChats, "");
  }

  public void setToolTipMainChats(String value) {
    put(ToolTipMainChats, value);
  }

  public int getToolTipMainCount() {
    return get(ToolTipMainCount, 0);
  }

  public void setToolTipMainCount(int value) {
    put(ToolTipMainCount, value);
  }

  /**
   * This flag, like the other flags here that end in "Once", defaults to false until something
   * sets it.
   */
  public boolean isShowRegistrationComplete() {
    return get(IsShowRegistrationComplete, false);
  }

  public void setShowRegistrationComplete(boolean value) {
    put(IsShowRegistrationComplete, value);
  }

  /**
   * Builds a per-chat key as base, a dash, then the room id; for example phraseBookId and room
   * "42" give "phraseBookId-42". A null room id gives the text "null" in the key through
   * String.format.
   */
  private String getKeyByChat(String key, String chatRoomId) {
    return String.format("%s-%s", key, chatRoomId);
  }

  /**
   * The cast picks the String overload of get, since a bare null default would be ambiguous
   * between the overloads; a chat with no stored language returns null, not an empty string.
   */
  public String getTranslateLanguageTo(String chatRoomId) {
    return get(getKeyByChat(TranslateLocaleTo, chatRoomId), (String) null);
  }

  public void setTranslateLanguageTo(String chatRoomId, String value) {
    put(getKeyByChat(TranslateLocaleTo, chatRoomId), value);
  }

  /**
   * -100 is a marker for "nothing stored for this chat". Call this before getChatInputControl,
   * because that method writes TEXT on its first read and after that the chat no longer counts as
   * new.
   */
  public boolean isNewChat(String chatRoomId) {
    int result = get(getKeyByChat(ChatInputControl, chatRoomId), -100);
    return result == -100;
  }

  /**
   * Reads the stored int for the chat and maps it through EChatInputControl.fromInt; on the first
   * read it stores TEXT and returns it.
   */
  public Common.EChatInputControl getChatInputControl(String chatRoomId) {
    int result = get(getKeyByChat(ChatInputControl, chatRoomId), -100);
    if (result == -100) {
      // Saving the default here means later calls, and isNewChat, see a stored value instead of
      // the marker.
      setChatInputControl(chatRoomId, Common.EChatInputControl.TEXT);
      return Common.EChatInputControl.TEXT;
    }
    return Common.EChatInputControl.fromInt(result);
  }

  /**
   * Stores the enum's int value, which getChatInputControl turns back into the enum with fromInt.
   */
  public void setChatInputControl(String chatRoomId, Common.EChatInputControl value) {
    put(getKeyByChat(ChatInputControl, chatRoomId), value.value);
  }



  /**
   * Loads the date once per instance and caches it in _newsDateTime; later calls return the cached
   * value without touching the store.
   */
  public Date getNewsDateTime() {
    // If the stored text is empty or ChatTime.toDate throws ParseException, the field stays null
    // and the one-week fallback below is used.
    if (_newsDateTime == null) {
      String news = get(NewsDateTime, "");
      if (!TextUtils.isEmpty(news)) {
        try {
          _newsDateTime = ChatTime.toDate(news);
        } catch (ParseException ex) {
          // ignore
        }
      }
      // The fallback is cached but not stored, so a new instance works it out again from the
      // current time.
      if (_newsDateTime == null) {
        // One week before now, keeping the time of day: read on a Wednesday at 10:00, it gives the
        // previous Wednesday at 10:00.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.WEEK_OF_YEAR, -1);

        _newsDateTime = cal.getTime();
      }
    }

    return _newsDateTime;
  }

  /**
   * Updates the cache first so getNewsDateTime on this instance returns the new date at once,
   * without parsing the stored text.
   */
  public void setNewsDateTime(Date value) {
    _newsDateTime = value;
    // Stored as the string from ChatTime.getUtcDate, which getNewsDateTime reads back with
    // ChatTime.toDate, so the two ChatTime calls must stay in step.
    put(NewsDateTime, ChatTime.getUtcDate(value));
  }

  /**
   * The three phrasebook ids are kept per chat under separate base keys and each defaults to -1
   * when nothing is stored for that chat.
   */
  public int getPhraseBookId(String chatRoomId) {
    return get(getKeyByChat(PhraseBookId, chatRoomId), -1);
  }

  public void setPhraseBookId(int value, String chatRoomId) {
    put(getKeyByChat(PhraseBookId, chatRoomId), value);
  }
  public int getPhraseBookIdLesson(String chatId) {
    return get(getKeyByChat(PhraseBookIdLesson, chatId), -1);
  }
  public void setPhraseBookIdLesson(int value, String chatId) {
    put(getKeyByChat(PhraseBookIdLesson, chatId), value);
  }
  public int getPhraseBookIdGame(String chatRoomId){
    return get(getKeyByChat(PhraseBookIdGame,chatRoomId),-1);
  }
  public void setPhraseBookIdGame(int value,String chatRoomId){
    put(getKeyByChat(PhraseBookIdGame,chatRoomId),value);
  }

  /**
   * These flags are plain stored booleans with no caching; each setter writes straight to the
   * store.
   */
  public boolean isPBSearchOnce() {
    return get(IsPBSearchOnce, false);
  }

  public void setPBSearchOnce(boolean value) {
    put(IsPBSearchOnce, value);
  }

  public boolean isShowLearningLanguageOnce() {
    return get(IsShowLearningLanguageOnce, false);
  }

  public void setShowLearningLanguageOnce(boolean value) {
    put(IsShowLearningLanguageOnce, value);
  }

  public boolean isShowTutorialOnce() {
    return get(IsShowTutorialOnce, false);
  }

  public void setShowTutorialOnce(boolean value) {
    put(IsShowTutorialOnce, value);
  }

  public boolean isShowNewsOnce() {
    return get(IsShowNewsOnce, false);
  }

  public void setShowNewsOnce(boolean value) {
    put(IsShowNewsOnce, value);
  }

  public boolean isShowVocabListOnce() {
    return get(IsShowVocabListOnce, false);
  }

  public void setShowVocabListOnce(boolean value) {
    put(IsShowVocabListOnce, value);
  }

  public boolean isSendMirrorMessageOnce() {
    return get(IsSendMirrorMessageOnce, false);
  }

  public void setSendMirrorMessageOnce(boolean value) {
    put(IsSendMirrorMessageOnce, value);
  }

  public boolean isPBAudioOnce() {
    return get(IsPBAudioOnce, false);
  }

  public void setPBAudioOnce(boolean value) {
    put(IsPBAudioOnce, value);
  }

  public boolean isPBCategoryOnce() {
    return get(IsPBCategoryOnce, false);
  }

  public void setPBCategoryOnce(boolean value) {
    put(IsPBCategoryOnce, value);
  }

  public boolean isFeedbackOnce() {
    return get(IsFeedbackOnce, false);
  }

  public void setFeedbackOnce(boolean value) {
    put(IsFeedbackOnce, value);
  }

  public boolean isTranslateOnce() {
    return get(IsTranslateOnce, false);
  }

  public void setTranslateOnce(boolean value) {
    put(IsTranslateOnce, value);
  }

  public boolean isTranslateAudioOnce() {
    return get(IsTranslateAudioOnce, false);
  }

  public void setTranslateAudioOnce(boolean value) {
    put(IsTranslateAudioOnce, value);
  }

  /**
   * These stored strings are returned and saved as is; this class does not parse their content.
   */
  public String getRecentSmiles() {
    return get(RecentSmiles, "");
  }

  public void setRecentSmiles(String value) {
    put(RecentSmiles, value);
  }

  public String getFindPalSettings() {
    return get(FindPalSettings, "");
  }

  public void setFindPalSettings(String value) {
    put(FindPalSettings, value);
  }

  public String getMomentsFilters() {
    return get(MomentsFilters, "");
  }

  public void setMomentsFilters(String value) {
    put(MomentsFilters, value);
  }

  public void setTravelPalGuideData(String data) {
    put(TravelGuideData, data);
  }

  public String getTravelPalGuideData() {
    return get(TravelGuideData, "");
  }

  /**
   * The step and launch count default to 0 and are only stored here; callers do any counting.
   */
  public void setTravelDoLaterStep(int step) {
    put(TravelDoLaterStep, step);
  }

  public int getTravelDoLaterStep() {
    return get(TravelDoLaterStep, 0);
  }

  public int getTravelDoLaterLaunchCount() {
    return get(TravelDoLaterLaunchCount, 0);
  }

  public void setTravelDoLaterLaunchCount(int count) {
    put(TravelDoLaterLaunchCount, count);
  }

  public int getChatSearchTab() {
    return get(ChatSearchTab, 0);
  }

  public void setChatSearchTab(int value) {
    put(ChatSearchTab, value);
  }

  /**
   * The member and locker values use separate keys and both default to an empty string.
   */
  public void setVerifyPhoneMember(String value) {
    put(VerifyPhoneMember, value);
  }

  public String getVerifyPhoneMember() {
    return get(VerifyPhoneMember, "");
  }

  public void setPhoneLocker(String value) {
    put(VerifyPhoneLocker, value);
  }

  public String getPhoneLocker() {
    return get(VerifyPhoneLocker, "");
  }

  /**
   * Returns an empty string when no version has been stored.
   */
  public String getDisableAllFeedVersion() {
    return get(DisableAllFeedVersion, "");
  }

  public void setDisableAllFeedVersion(String value) {
    put(DisableAllFeedVersion, value);
  }


  public String getDisableAllEQFeedVersion() {
    return get(DisableAllQuestionExercisesFeedVersion, "");
  }

  public void setDisableAllEQFeedVersion(String value) {
    put(DisableAllQuestionExercisesFeedVersion, value);
  }


  /**
   * Saved as a list through putArray and read back through _longConverter.
   */
  public void setPostEQTimes(List<Long> value) {
    putArray(PostEQTimes, value);
  }

  /**
   * Each stored entry goes through _longConverter, so an entry that is not a number becomes null
   * instead of throwing.
   */
  public List<Long> getPostEQTimes() {
    return getArray(PostEQTimes, _longConverter);
  }

  /**
   * Writes both the in-memory field returned by showCompleteProfilePopup and the stored key, so
   * both hold the same value after this call.
   */
  public void setShowCompleteProfilePopup(boolean notShow) {
    this._showCompleteProfilePopup = notShow;
    put(CompleteProfilePopup, notShow);
  }

   /**
    * The stored entries are read as strings without change and copied into a new HashSet, so
    * duplicates collapse and order is lost; changes to the returned set are saved only through
    * setLessonInvites.
    */
   public Set<String> getLessonInvites() {
     return new HashSet<>(getArray(LessonInvites, new IConvert<String, String>() {
      @Override
      public String convert(String item) {
        return item;
      }
    }));
  }

  /**
   * Saves the whole set under one key, replacing what was stored before.
   */
  public void setLessonInvites(Set<String> value) {
    putArray(LessonInvites, value);
  }

  /**
   * Read the same way as getLessonInvites: a new HashSet each call, which callers must pass back
   * through setToolTipsLessonInfo to save changes.
   */
  public Set<String> getToolTipsLessonInfo() {
    return new HashSet<>(getArray(LessonInfoToolTips, new IConvert<String, String>() {
      @Override
      public String convert(String item) {
        return item;
      }
    }));
  }

  public void setToolTipsLessonInfo(Set<String> value) {
    putArray(LessonInfoToolTips, value);
  }

  /**
   * Defaults to true, unlike the other flags here, so the lesson info tooltips count as a first
   * showing until this is set false.
   */
  public boolean isFirstShowToolTipsLessonInfo() {
    return get(FirstShowLessonInfoToolTips, true);
  }

  public void setFirstShowToolTipsLessonInfo(boolean value) {
    put(FirstShowLessonInfoToolTips, value);
  }

  /**
   * Writes every tooltip string and counter back to its default, empties the lesson-info tooltip
   * set, sets its first-show flag back to true and puts community guidelines back to 0. Each
   * setter writes on its own, so the reset is made of separate writes, not one step.
   */
  public void resetToolTips() {
    setToolTipTextChats("");
    setToolTipTextCount(0);
    setToolTipPhrasebookChats("");
    setToolTipPhrasebookCount(0);
    setToolTipMainChats("");
    setToolTipMainCount(0);
    setToolTipRecordChats("");
    setToolTipRecordCount(0);
    setToolTipRecordTranslateChats("");
    setToolTipRecordTranslateCount(0);
    setToolTipPBLang("");
    setToolTipPBCount(0);
    setToolTipStartGame("");
    setToolTipStartGameCount(0);
    setToolTipGameInvite("");
    setToolTipGameInviteCount(0);
    setToolTipEndGameContext("");
    setToolTipEndGameContextCount(0);
    setToolTipSwitchToGame("");
    setToolTipSwitchToGameCount(0);

    //Lesson
    setToolTipsLessonInfo(new HashSet<>());
    // True here matches the default of isFirstShowToolTipsLessonInfo, so after a reset the lesson
    // tooltips act as if they were never shown.
    setFirstShowToolTipsLessonInfo(true);

    //Community Guideline
    setCommunityGuidelines(0);
  }

}
