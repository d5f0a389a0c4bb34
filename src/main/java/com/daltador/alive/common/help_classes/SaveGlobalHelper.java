/*
 * Keeps app-wide settings and per-user flags through the get and put methods inherited from
 * BaseConfig, with one instance handed out by getInstance. Each getter passes a default to get, so
 * an unwritten key yields that default, and each setter writes through put under the same
 * constant. Per-user flags join a key constant with a user id, so one store keeps a separate value
 * for each user. Notification settings travel as a single JSON string, and a few generic accessors
 * take keys chosen by the caller.
 */
package com.daltador.alive.common.help_classes;

import android.app.Activity;

import com.daltador.alive.common.help_classes.config.BaseConfig;

import org.json.JSONObject;

public class SaveGlobalHelper extends BaseConfig {

	private static final String HAS_MOMENT_DOT = "has_moment_dot";
	private static final String IS_NEW_USER = "is_new_user";
	private static final String KEYBOARD_HEIGHT = "keyboard_height";
	private static final String TOKEN = "token";
	private static final String VIDEO_UPLOAD_TIP_DATELINE = "video_upload_tip_dateline";
	private static final String MESSAGE_NOTICE = "message_notice";
	private static final String MESSAGE_RING = "message_ring";
	private static final String MESSAGE_EMOJI_POSITION = "message_emoji_position";
	private static final String ROOM_MUSIC_LOOP = "room_music_loop";
	private static final String ROOM_MUSIC_VOLUME = "room_music_volume";
	private static final String IS_DEBUG_API = "is_debug_api";
	private static final String IS_DEV_API = "is_preview_api";
	private static final String IS_SETTING_API = "is_setting_api";
	public static final String CURRENT_GATE_WAY = "CURRENT_GATE_WAY";


	private static final String GET_COIN_NAME = "get_coin_name";
	private static final String GET_COIN_ACCOUNT = "get_coin_account";
	private static final String LIVE_CENTER_TAG = "live_center_tag";
	public static final String LIVE_LANGUAGES = "live_languages";
	/**
	 * Simple class name, handed to the BaseConfig constructor along with the application context.
	 */
	private static final String NAME = SaveGlobalHelper.class.getSimpleName();
	/**
	 * Filled by getInstance on its first call; null before that.
	 */
	private static SaveGlobalHelper INSTANCE = null;

	private static final String FIRST_CLUB = "first_club";

	private static final String IS_FIRST_MOMENT = "is_first_moment";

	private static final String IS_FIRST_CHAT = "is_first_chat";

	private static final String IS_FIRST_ROOM = "is_first_room";

	private static final String IS_FIRST_OPEN_LIVE = "is_first_open_live";

	private static final String IS_MYSTERIOUS = "is_mysterious";

	private static final String IS_NEED_UPDATE_MYSTERIOUS = "is_need_update_mysterious";

	private static final String IS_FIRST_LIVE_PUSH = "is_first_live";

	private static final String FIRST_MUST_READ = "first_must_read";

	private static final String MESSAGE_SETTINGS = "message_settings";

	private static final String IS_HISTORY_DEL = "is_history_del";

	private static final String IS_CUSTOMER_DEL = "is_customer_del";

	private static final String IS_FIRST_INSTALL = "is_first_install";

	private static final String IS_FIRST_GOOGLE = "is_first_google";

	private static final String MESSAGE_VIBRATE = "message_vibrate";

	private static final String MESSAGE_RING_AUDIO = "message_ring_audio";

	private static final String HARDWARE = "hardware";

	private static final String DEBUG_RTMP = "";

	public static final String DOWN_TIME_TOGGLE = "downTimeToggle";

	public static final String DOWN_TIME_BEGIN = "downTimeBegin";

	public static final String DOWN_TIME_END = "downTimeEnd";

	public static final String DOWN_TIME_ENABLE_NOTIFICATION = "downTimeEnableNotification";

	public static final String HIDE_CONTENT = "hideContent";

	// 视频通话性别和国家
	public static final String VIDEO_CALL_GENDER = "videoCallGender";
	public static final String VIDEO_CALL_COUNTRY = "videoCallCountry";

	public static final String START_UP_VIDEO = "startUpVideo";

	public static final String TITLE_ONLY_SHOW_APP_NAME = "titleOnlyShowAppName";

	public static final String VIBRATE = "vibrate";

	public static final String RING = "ring";

	public static final String LEDARGB = "ledargb";

	public static final String LEDONMS = "ledonms";

	public static final String LEDOFFMS = "ledoffms";

	public static final String NOTIFICATION_SMALL_ICON_ID = "notificationSmallIconId";

	public static final String NOTIFICATION_FOLDED = "notificationFolded";

	public static final String NOTIFICATION_ENTRANCE = "notificationEntrance";

	public static final String NOTIFICATION_COLOR = "notificationColor";

	public static final String NOTIFICATION_SOUND = "notificationSound";

	public static final String DISCOUNT_ACTIVITY_TIME_KEY = "DISCOUNT_ACTIVITY_TIME_KEY";

	/**
	 * Format pattern with two %s slots that becomes a key only after a caller fills both, e.g.
	 * String.format(TEAM_AT, "a", "b") gives "team_at_a_b".
	 */
	public static final String TEAM_AT = "team_at_%s_%s";

	// 存储幸运数字提示信息
	public static final String LUCKY_NUM_TIP_SHOW = "lucky_num_tip_show";

	/**
	 * Private, so instances come only from getInstance; it reads the application context from
	 * ContextHelper at the moment of that first call.
	 */
	private SaveGlobalHelper() {
		super(ContextHelper.getApplicationContext(), NAME);
	}

	/**
	 *
	 * @return the only one instance.
	 */
	public static SaveGlobalHelper getInstance() {
		// Created on the first call and returned unchanged on every later call.
		if (INSTANCE == null) {
			INSTANCE = new SaveGlobalHelper();
		}
		return INSTANCE;
	}

	public boolean isFirstClub() {
		// First-time flags default to true, so they report a first visit until the matching setter
		// stores false.
		return get(FIRST_CLUB, true);
	}

	public void setFirstClub(boolean isFirstClub) {
		put(FIRST_CLUB, isFirstClub);
	}

	public boolean isFirstInstall() {
		return get(IS_FIRST_INSTALL, true);
	}

	public void setFirstInstall(boolean isFirstInstall) {
		put(IS_FIRST_INSTALL, isFirstInstall);
	}

	public boolean isFirstGoogle() {
		return get(IS_FIRST_GOOGLE, true);
	}

	public void setFirstGoogle(boolean isFirstGoogle) {
		put(IS_FIRST_GOOGLE, isFirstGoogle);
	}

	public boolean isFirstLivePush(String userId) {
		// The per-user key is the prefix followed directly by the id, with no separator, e.g. user
		// "42" gives "is_first_live42"; a null id becomes the text "null".
		return get(IS_FIRST_LIVE_PUSH+userId, true);
	}

	public void setFirstLivePush(String userId, boolean isFirstLivePush) {
		put(IS_FIRST_LIVE_PUSH+userId, isFirstLivePush);
	}

	/**
	 * 推送直播声明入口是否必读
	 */
	public boolean isFirstMustRead() {
		return get(FIRST_MUST_READ, true);
	}

	public void setFirstMustRead(boolean isFirstMustRead) {
		put(FIRST_MUST_READ, isFirstMustRead);
	}

	public boolean isFirstMoment(String userId) {
		return get(IS_FIRST_MOMENT+userId, true);
	}

	public void setFirstMoment(String userId, boolean isFirstMoment) {
		put(IS_FIRST_MOMENT+userId, isFirstMoment);
	}

	public boolean isFirstChat(String userId) {
		return get(IS_FIRST_CHAT+userId, true);
	}

	public boolean isFirstOpenLive(String userId) {
		return get(IS_FIRST_OPEN_LIVE+userId, true);
	}

	public boolean isFirstRoom(String userId) {
		return get(IS_FIRST_ROOM+userId, true);
	}

	public void setFirstOpenLive(String userId, boolean isOpenLive) {
		put(IS_FIRST_OPEN_LIVE+userId, isOpenLive);
	}
	public void setFirstChat(String userId, boolean isChat) {
		put(IS_FIRST_CHAT+userId, isChat);
	}

	/**
	 * 神秘用户信息是否需要更新
	 */
	public boolean isNeedUpdateMysterious(String userId) {
		// Unlike the first-time flags, both mysterious-user flags default to false.
		return get(IS_NEED_UPDATE_MYSTERIOUS+userId, false);
	}

	public void setNeedUpdateMysterious(String userId, boolean isNeedUpdate) {
		put(IS_NEED_UPDATE_MYSTERIOUS+userId, isNeedUpdate);
	}

	public boolean isMysterious(String userId) {
		return get(IS_MYSTERIOUS+userId, false);
	}

	public void setIsMysterious(String userId, boolean isMysterious) {
		put(IS_MYSTERIOUS+userId, isMysterious);
	}

	public void setLiveCenterTag(String tag) {
		put(LIVE_CENTER_TAG, tag);
	}

	public String getLiveCenterTag() {
		return get(LIVE_CENTER_TAG, "");
	}

	public void setLiveLanguages(String[] tag) {
		// Joins the entries with commas, e.g. {"en","ar"} is stored as "en,ar"; an entry that
		// itself contains a comma splits apart when read back, and a null array throws before
		// anything is stored.
		StringBuilder builder = new StringBuilder();
		for (String string : tag) {
			builder.append(string);
			builder.append(",");
		}
		// Every entry appended a comma, so the last one is removed; an empty array leaves nothing
		// to remove.
		if (builder.toString().endsWith(",")) {
			builder.deleteCharAt(builder.length() - 1);
		}
		put(LIVE_LANGUAGES, builder.toString());
	}

	public String[] getLiveLanguages() {
		// Splits the stored text on commas, reversing setLiveLanguages; String.split drops
		// trailing empty pieces.
		return get(LIVE_LANGUAGES, "").split(",");
	}

	public void setDebugRtmp(String rtmpPush) {
		put(DEBUG_RTMP, rtmpPush);
	}

	public String getDebugRtmp() {
		return get(DEBUG_RTMP, "");
	}

	public void setFirstRoom(String userId, boolean isFirst) {
		put(IS_FIRST_ROOM+userId, isFirst);

	}

	public boolean hasMomentDot(String userId) {
		// Here the user id comes before the suffix, the reverse of the other per-user keys, e.g.
		// "42has_moment_dot".
		return get(userId + HAS_MOMENT_DOT, false);
	}

	public void setMomentDot(String userId, boolean hasMomentDot) {
		put(userId + HAS_MOMENT_DOT, hasMomentDot);
	}

	public boolean isNewUser() {
		return get(IS_NEW_USER, false);
	}

	public void setIsNewUser(boolean isNewUser) {
		put(IS_NEW_USER, isNewUser);
	}

    public void setKeyboardHeight(int height) {
        put(KEYBOARD_HEIGHT, height);
    }

    public int getKeyboardHeight() {
        // The default is 230 passed through My.Device.dpToPx and truncated by the int cast.
        return get(KEYBOARD_HEIGHT, (int) My.Device.dpToPx(230));
    }

	public String getToken() {
		return get(TOKEN, "");
	}

	public void setToken(String token) {
		put(TOKEN, token);
	}

	public long getVideoUploadTipDateLine() {
		// The long literal 0L selects the long overload of get; a plain 0 would select the int
		// one.
		return get(VIDEO_UPLOAD_TIP_DATELINE, 0L);
	}

	public void setVideoUploadTipDateLine(long dateline) {
		put(VIDEO_UPLOAD_TIP_DATELINE, dateline);
	}

	public void setMessageNotice(boolean notice) {
		put(MESSAGE_NOTICE, notice);
	}

	public boolean getMessageNotice() {
		// Notice, ring and vibrate settings all default to true, so they stay on until turned off.
		return get(MESSAGE_NOTICE, true);
	}

	public void setMessageRing(boolean ring) {
		put(MESSAGE_RING, ring);
	}

	public boolean getMessageRing() {
		return get(MESSAGE_RING, true);
	}

	public int getMessageEmojiPosition() {
		// Emoji position defaults to 0 when none is stored.
		return get(MESSAGE_EMOJI_POSITION, 0);
	}

	public void setMessageEmojiPosition(int position) {
		put(MESSAGE_EMOJI_POSITION, position);
	}

    public void setIsHistoryDel(String userId, boolean isHistoryDel) {
        put(IS_HISTORY_DEL + userId, isHistoryDel);
    }


    public boolean isRoomMusicLoop() {
        return get(ROOM_MUSIC_LOOP, false);
    }

    public void setRoomMusicLoop(boolean loop) {
        put(ROOM_MUSIC_LOOP, loop);
    }

    public int getRoomMusicVolume() {
        // Volume defaults to 50 when none is stored; the setter does not bound the value it
        // writes.
        return get(ROOM_MUSIC_VOLUME, 50);
    }

    public void setRoomMusicVolume(int volume) {
        put(ROOM_MUSIC_VOLUME, volume);
    }

	/**
	 * Generic accessors with caller-chosen keys share the store with the named constants, so a
	 * caller key equal to one of them reads or overwrites that setting.
	 */
	public void putBoolean(String key, boolean value) {
		put(key, value);
	}

	public boolean getBoolean(String key) {
		return get(key, false);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		return get(key, defaultValue);
	}

    public boolean isHistoryDel(String userId) {
        return get(IS_HISTORY_DEL + userId, false);
    }


    public void setIsCustomerDel(String userId, boolean isCustomerDel) {
        put(IS_CUSTOMER_DEL + userId, isCustomerDel);
    }

    public void setVideoCallGender(int gender) {
        put(VIDEO_CALL_GENDER, gender);
    }

    public int getVideoCallGender() {
        // Gender defaults to 0 until a choice is stored.
        return get(VIDEO_CALL_GENDER, 0);
    }

    public void setVideoCallCountry(String country) {
        put(VIDEO_CALL_COUNTRY, country);
    }
    public String getVideoCallCountry() {
        return get(VIDEO_CALL_COUNTRY, "");
    }

    public boolean isCustomerDel(String userId) {
        return get(IS_CUSTOMER_DEL + userId, false);
    }

	public void setMessageVibrate(boolean vibrate) {
		put(MESSAGE_VIBRATE, vibrate);
	}

	public boolean getMessageVibrate() {
		return get(MESSAGE_VIBRATE, true);
	}

	public void setMessageRingAudio(int ringAudio) {
		put(MESSAGE_RING_AUDIO, ringAudio);
	}

	public int getMessageRingAudio() {
		// Ring audio choice defaults to 0.
		return get(MESSAGE_RING_AUDIO, 0);
	}

	public boolean isHardware() {
		// Hardware flag defaults to false.
		return get(HARDWARE, false);
	}

	public void setHardware(boolean isHardware) {
		put(HARDWARE, isHardware);
	}


	/**
	 * Packs the notification settings into one JSON object and stores its text under
	 * MESSAGE_SETTINGS, with the same keys getMessageSettings reads back.
	 */
	public void setMessageSettings(StatusBarNotificationConfig messageSettings) {
		JSONObject json = new JSONObject();
		try {
			json.put(RING, messageSettings.ring);
			json.put(VIBRATE, messageSettings.vibrate);
			json.put(NOTIFICATION_SMALL_ICON_ID, messageSettings.notificationSmallIconId);
			json.put(LEDARGB, messageSettings.ledARGB);
			json.put(LEDONMS, messageSettings.ledOnMs);
			json.put(LEDOFFMS, messageSettings.ledOffMs);
			json.put(NOTIFICATION_FOLDED, messageSettings.notificationFolded);
			// The entrance activity is stored by class name so getMessageSettings can load it
			// again; a null entrance throws here, the catch skips the colour, and the partial
			// object is still saved.
			json.put(NOTIFICATION_ENTRANCE, messageSettings.notificationEntrance.getName());
			json.put(NOTIFICATION_COLOR, messageSettings.notificationColor);
		} catch (Exception e) {
			e.printStackTrace();
		}
		put(MESSAGE_SETTINGS, json.toString());
	}

	public StatusBarNotificationConfig getMessageSettings() {
		// Starts from a fresh config and overwrites its fields in the order they were written.
		StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();
		String json = get(MESSAGE_SETTINGS, "");
		// If the stored text is not valid JSON or a key is missing, the exception ends the reads
		// and every field after that point keeps the value a new StatusBarNotificationConfig has.
		try {
			JSONObject jsonObject = new JSONObject(json);
			statusBarNotificationConfig.ring = jsonObject.getBoolean(RING);
			statusBarNotificationConfig.vibrate = jsonObject.getBoolean(VIBRATE);
			statusBarNotificationConfig.notificationSmallIconId = jsonObject.getInt(NOTIFICATION_SMALL_ICON_ID);
			statusBarNotificationConfig.ledARGB = jsonObject.getInt(LEDARGB);
			statusBarNotificationConfig.ledOnMs = jsonObject.getInt(LEDONMS);
			statusBarNotificationConfig.ledOffMs = jsonObject.getInt(LEDOFFMS);
			statusBarNotificationConfig.notificationFolded = jsonObject.getBoolean(NOTIFICATION_FOLDED);
			// Class.forName resolves the saved name; the cast to Class<? extends Activity> is
			// unchecked and does not verify the type at runtime.
			statusBarNotificationConfig.notificationEntrance = (Class<? extends Activity>)Class.forName(jsonObject.getString(NOTIFICATION_ENTRANCE));
			statusBarNotificationConfig.notificationColor = jsonObject.getInt(NOTIFICATION_COLOR);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return statusBarNotificationConfig;
	}

	/**
	 * Writes both API flags and marks that a choice was made; the preview flag goes under
	 * IS_DEV_API, which isSetDev reads.
	 */
	public void setApiMode(boolean isDebug,boolean isPreview) {
		put(IS_DEBUG_API,isDebug);
		put(IS_DEV_API,isPreview);
		put(IS_SETTING_API,true);
	}

	public boolean isSetApi(){
		// False until setApiMode has run once, which lets callers tell a stored false apart from
		// no choice at all.
		return get(IS_SETTING_API,false);
	}

	public boolean isSetDebug(){
		return get(IS_DEBUG_API,false);
	}

	public boolean isSetDev(){
		return get(IS_DEV_API,false);
	}

	public void setCurrentGateWay(String api) {
		put(CURRENT_GATE_WAY,api);
	}
	public String getCurrentGateWay() {
		return get(CURRENT_GATE_WAY,"");
	}

    /**
     * Same as the typed getters, but the caller supplies both the key and the default.
     */
    public int getIntValue(String key, int defValue) {
        return get(key, defValue);
    }

    public void setIntValue(String key, int value) {
        put(key, value);
    }

	public long getLongValue(String key, long defValue) {
		return get(key, defValue);
	}

	public void setLongValue(String key, long value) {
		put(key, value);
	}
}
