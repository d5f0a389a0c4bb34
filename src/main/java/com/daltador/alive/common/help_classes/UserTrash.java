/*
 * Holds a user's trash-filter settings as a bit mask of parameter flags, a gender bit mask and a
 * text timestamp, and converts them to and from JSON under the keys flags, gender and stamp. Each
 * invert method toggles one parameter bit through invertFlag and setFlags, which also resets the
 * timestamp to the current local time. After construction the gender mask only gains the OPPOSITE
 * bit, in invertOppositeGender. Equality compares all three fields, and clone copies them through
 * the private copy constructor.
 */
package com.daltador.alive.common.help_classes;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTrash
{
	public static class EProfileTrashGenderFlags
	{
		/**
		 * Powers of two, so several genders can be combined in one mask.
		 */
		public static final int NONE = 0;
		public static final int OPPOSITE = 1;
		public static final int MALE = 2;
		public static final int FEMALE = 4;
	}
	
	public static class EProfileTrashParameterFlags
	{
		/**
		 * Each parameter is its own bit, so any set of them fits in one int.
		 */
		public static final int NONE = 0;
		// Safe Rules
		public static final int SAFE_RULES = 1;
		// No Languages Match Rule
		public static final int NO_LANGUAGES_MATCH = 2;
		// No Status Match
		public static final int NO_STATUS_MATCH = 128;
		// Fluent Language Not Exist
		public static final int FLUENT_LANGUAGE_NOT_EXIST = 4;
		// Unverified User
		public static final int UNVERIFIED_USER = 8;
		// New User
		public static final int NEW_USER = 16;
		// Gender
		public static final int GENDER = 32;
		// All New Chats
		public static final int ALL_NEW_CHATS = 64;
	}
	
	public static final int CHAT_NORMAL = 0;
	public static final int CHAT_TRASHED = 1;
	
	// 5 days
	public static final long FIVE_DAYS_DIFFERENCE = (5 * 24 * 60 * 60 * 1000);
	
	private static final String GENDER = "gender";
	private static final String FLAGS = "flags";
	private static final String STAMP = "stamp";
	
	private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";
	
	/**
	 * A new instance starts with only SAFE_RULES set, no gender bits and the current time as its
	 * stamp.
	 */
	private int _flags = EProfileTrashParameterFlags.SAFE_RULES;
	private int _gender = EProfileTrashGenderFlags.NONE;
	/**
	 * Uses the default locale and time zone, unlike TimeConverter's UTC formatters.
	 */
	private String _stamp = new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date());
	
	public UserTrash()
	{
	}
	
	/**
	 * A null source leaves the field defaults in place.
	 */
	private UserTrash(UserTrash copy)
	{
		if (null != copy)
		{
			_flags = copy._flags;
			_gender = copy._gender;
			_stamp = copy._stamp;
		}
	}
	
	/**
	 * Missing keys, or a null object, keep the defaults set by the field initialisers.
	 */
	public UserTrash(JSONObject jsonObject)
	{
		if (null != jsonObject)
		{
			_flags = jsonObject.optInt(FLAGS, _flags);
			_gender = jsonObject.optInt(GENDER, _gender);
			_stamp = jsonObject.optString(STAMP, _stamp);
		}
	}
	
	@Override
	public boolean equals(Object o)
	{
		if (o instanceof UserTrash)
		{
			return equals((UserTrash) o);
		}
		// Any other type falls back to identity comparison.
		return super.equals(o);
	}
	
	public boolean equals(UserTrash obj)
	{
		return (null != obj && _flags == obj._flags && _gender == obj._gender && _stamp.equals(obj._stamp));
	}
	
	@Override
	public UserTrash clone()
	{
		return new UserTrash(this);
	}
	
	public int getGender()
	{
		return _gender;
	}
	
	public int getFlags()
	{
		return _flags;
	}

	private void setFlags(int flags)
	{
		_flags = flags;
		_stamp = new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date());
	}

	/**
	 * Every bit of the argument must be set: with flags 33 (SAFE_RULES|GENDER), hasFlag(32) gives
	 * 33&32 = 32, which is true, while hasFlag(0) is always true.
	 */
	public boolean hasFlag(int flag)
	{
		return (getFlags() & flag) == flag;
	}

	/**
	 * XOR toggles the bit: flags 1 with flag 2 becomes 3, and inverting again returns 1.
	 */
	private void invertFlag(int flag)
	{
		setFlags(getFlags() ^ flag);
	}
	
	public String getTimeStamp()
	{
		return _stamp;
	}
	
	public boolean isSafeRulesEnabled() {
		return hasFlag(EProfileTrashParameterFlags.SAFE_RULES);
	}
	
	public void invertSafeRules() {
		invertFlag(EProfileTrashParameterFlags.SAFE_RULES);
	}
	
	public boolean isNoLanguagesMatchEnabled() {
		return hasFlag(EProfileTrashParameterFlags.NO_LANGUAGES_MATCH);
	}
	
	public void invertNoLanguagesMatch() {
		invertFlag(EProfileTrashParameterFlags.NO_LANGUAGES_MATCH);
	}
	
	public boolean isNoStatusMatchEnabled() {
		return hasFlag(EProfileTrashParameterFlags.NO_STATUS_MATCH);
	}
	
	public void invertNoStatusMatch() {
		invertFlag(EProfileTrashParameterFlags.NO_STATUS_MATCH);
	}
	
	public boolean isFluentLanguageNotExistEnabled() {
		return hasFlag(EProfileTrashParameterFlags.FLUENT_LANGUAGE_NOT_EXIST);
	}
	
	public void invertFluentLanguageNotExist() {
		invertFlag(EProfileTrashParameterFlags.FLUENT_LANGUAGE_NOT_EXIST);
	}
	
	public boolean isUnverifiedUserEnabled() {
		return hasFlag(EProfileTrashParameterFlags.UNVERIFIED_USER);
	}
	
	public void invertUnverifiedUser() {
		invertFlag(EProfileTrashParameterFlags.UNVERIFIED_USER);
	}
	
	public boolean isNewUserEnabled() {
		return hasFlag(EProfileTrashParameterFlags.NEW_USER);
	}
	
	public void invertNewUser() {
		invertFlag(EProfileTrashParameterFlags.NEW_USER);
	}
	

	
	/**
	 * True only when the GENDER parameter bit and the OPPOSITE gender bit are both set.
	 */
	public boolean isOppositeGenderEnabled() {
        if (hasFlag(EProfileTrashParameterFlags.GENDER)) {
        	if ((getGender() & EProfileTrashGenderFlags.OPPOSITE) == EProfileTrashGenderFlags.OPPOSITE) {
        		return true;
        	}
        }
        return false;
    }
	
	/**
	 * Switching GENDER on also sets OPPOSITE; switching it off leaves the gender bit set, and
	 * isOppositeGenderEnabled still reports false because GENDER is clear.
	 */
	public void invertOppositeGender() {
        invertFlag(EProfileTrashParameterFlags.GENDER);
        if (hasFlag(EProfileTrashParameterFlags.GENDER)) {
            _gender |= EProfileTrashGenderFlags.OPPOSITE;
        }
    }
	
    public boolean isAllNewChatsEnabled() {
        return hasFlag(EProfileTrashParameterFlags.ALL_NEW_CHATS);
    }
    
    public void invertAllNewChats() {
        invertFlag(EProfileTrashParameterFlags.ALL_NEW_CHATS);
    }
    
	/**
	 * Writes the same keys the JSON constructor reads, so a round trip restores all three fields.
	 */
	public JSONObject toJSONObject() throws JSONException
	{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put(FLAGS, getFlags());
		jsonObject.put(GENDER, getGender());
		jsonObject.put(STAMP, _stamp);
		return jsonObject;
	}
}
