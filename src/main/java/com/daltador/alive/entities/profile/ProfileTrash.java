package com.daltador.alive.entities.profile;

import android.util.Pair;

import com.daltador.alive.common.help_classes.UserTrash.EProfileTrashParameterFlags;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The account's trash filters as stored under "trashFilters": flag bits (the UserTrash values plus
 * the trust score and interest bits below), a gender filter (0 none, 1 opposite gender, 2 same
 * gender), an age range (a bound of 0 is unset) and the countries whose users are filtered.
 * Every change refreshes the time stamp.
 */
public class ProfileTrash implements IProfileTrash {

    public static final int NO_INTEREST_IN_COMMON = 256;
    public static final int GOOD_TRUST_SCORE = 512;
    public static final int LOW_TRUST_SCORE = 1024;

    public static final int GENDER_NONE = 0;
    public static final int GENDER_OPPOSITE = 1;
    public static final int GENDER_SAME = 2;

    private static final String FLAGS = "flags";
    private static final String GENDER = "gender";
    private static final String AGE_FROM = "ageFrom";
    private static final String AGE_TO = "ageTo";
    private static final String USERS_FROM = "usersFrom";
    private static final String STAMP = "stamp";

    private static final String TIMESTAMP_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS";

    /**
     * New filters start with only safe rules enabled, as UserTrash does.
     */
    private int _flags = EProfileTrashParameterFlags.SAFE_RULES;
    private int _gender = GENDER_NONE;
    private int _ageFrom;
    private int _ageTo;
    private List<String> _usersFrom = new ArrayList<>();
    private String _stamp = newStamp();

    public ProfileTrash() {
    }

    public ProfileTrash(IProfileTrash copy) {
        if (copy != null) {
            _flags = copy.getFlags();
            _gender = copy.getGender();
            _ageFrom = copy.getAgeFrom();
            _ageTo = copy.getAgeTo();
            _usersFrom = new ArrayList<>(copy.getUsersFrom());
            _stamp = copy.getTimeStamp();
        }
    }

    public ProfileTrash(JSONObject jsonObject) {
        if (jsonObject != null) {
            // Missing keys keep the defaults above.
            _flags = jsonObject.optInt(FLAGS, _flags);
            _gender = jsonObject.optInt(GENDER, _gender);
            _ageFrom = jsonObject.optInt(AGE_FROM, _ageFrom);
            _ageTo = jsonObject.optInt(AGE_TO, _ageTo);
            _stamp = jsonObject.optString(STAMP, _stamp);
            JSONArray users = jsonObject.optJSONArray(USERS_FROM);
            if (users != null) {
                for (int i = 0; i < users.length(); i++) {
                    _usersFrom.add(users.optString(i));
                }
            }
        }
    }

    private static String newStamp() {
        return new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date());
    }

    private void changed() {
        _stamp = newStamp();
    }

    private boolean hasFlag(int flag) {
        return (_flags & flag) == flag;
    }

    private void invertFlag(int flag) {
        _flags ^= flag;
        changed();
    }

    @Override
    public int getFlags() {
        return _flags;
    }

    @Override
    public int getGender() {
        return _gender;
    }

    /**
     * 0 turns the gender filter off, 1 filters the opposite gender, 2 the same gender.
     */
    public void setGenderFilter(int filter) {
        _gender = filter;
        if (filter == GENDER_NONE) {
            _flags &= ~EProfileTrashParameterFlags.GENDER;
        } else {
            _flags |= EProfileTrashParameterFlags.GENDER;
        }
        changed();
    }

    @Override
    public int getAgeFrom() {
        return _ageFrom;
    }

    @Override
    public int getAgeTo() {
        return _ageTo;
    }

    /**
     * first is the lower bound, second the upper one; 0 leaves a bound unset.
     */
    public void setAge(Pair<Integer, Integer> age) {
        _ageFrom = age.first == null ? 0 : age.first;
        _ageTo = age.second == null ? 0 : age.second;
        changed();
    }

    @Override
    public List<String> getUsersFrom() {
        return _usersFrom;
    }

    public void setUsersFrom(List<String> countries) {
        _usersFrom = new ArrayList<>(countries);
        changed();
    }

    @Override
    public boolean isUsersFrom() {
        return !_usersFrom.isEmpty();
    }

    @Override
    public String getTimeStamp() {
        return _stamp;
    }

    @Override
    public boolean isUserAgeEnabled() {
        return _ageFrom > 0 || _ageTo > 0;
    }

    @Override
    public boolean isSameGenderEnabled() {
        return hasFlag(EProfileTrashParameterFlags.GENDER) && _gender == GENDER_SAME;
    }

    @Override
    public boolean isOppositeGenderEnabled() {
        return hasFlag(EProfileTrashParameterFlags.GENDER) && _gender == GENDER_OPPOSITE;
    }

    @Override
    public boolean isNewUserEnabled() {
        return hasFlag(EProfileTrashParameterFlags.NEW_USER);
    }

    public void invertNewUser() {
        invertFlag(EProfileTrashParameterFlags.NEW_USER);
    }

    @Override
    public boolean isFluentLanguageNotExistEnabled() {
        return hasFlag(EProfileTrashParameterFlags.FLUENT_LANGUAGE_NOT_EXIST);
    }

    public void invertFluentLanguageNotExist() {
        invertFlag(EProfileTrashParameterFlags.FLUENT_LANGUAGE_NOT_EXIST);
    }

    @Override
    public boolean isAllNewChatsEnabled() {
        return hasFlag(EProfileTrashParameterFlags.ALL_NEW_CHATS);
    }

    public void invertAllNewChats() {
        invertFlag(EProfileTrashParameterFlags.ALL_NEW_CHATS);
    }

    @Override
    public boolean isNoLanguagesMatchEnabled() {
        return hasFlag(EProfileTrashParameterFlags.NO_LANGUAGES_MATCH);
    }

    public void invertNoLanguagesMatch() {
        invertFlag(EProfileTrashParameterFlags.NO_LANGUAGES_MATCH);
    }

    @Override
    public boolean isNoInterestInCommon() {
        return hasFlag(NO_INTEREST_IN_COMMON);
    }

    public void invertNoInterestInCommon() {
        invertFlag(NO_INTEREST_IN_COMMON);
    }

    @Override
    public boolean isSafeRulesEnabled() {
        return hasFlag(EProfileTrashParameterFlags.SAFE_RULES);
    }

    public void invertSafeRules() {
        invertFlag(EProfileTrashParameterFlags.SAFE_RULES);
    }

    @Override
    public boolean isUnverifiedUserEnabled() {
        return hasFlag(EProfileTrashParameterFlags.UNVERIFIED_USER);
    }

    public void invertUnverifiedUser() {
        invertFlag(EProfileTrashParameterFlags.UNVERIFIED_USER);
    }

    @Override
    public boolean isGoodTrustScore() {
        return hasFlag(GOOD_TRUST_SCORE);
    }

    public void invertGoodTrustScore() {
        invertFlag(GOOD_TRUST_SCORE);
    }

    @Override
    public boolean isLowTrustScore() {
        return hasFlag(LOW_TRUST_SCORE);
    }

    public void invertLowTrustScore() {
        invertFlag(LOW_TRUST_SCORE);
    }

    @Override
    public IProfileTrash createWithOutTSFlags() {
        ProfileTrash result = new ProfileTrash(this);
        result._flags &= ~(GOOD_TRUST_SCORE | LOW_TRUST_SCORE);
        return result;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(FLAGS, _flags);
        jsonObject.put(GENDER, _gender);
        jsonObject.put(AGE_FROM, _ageFrom);
        jsonObject.put(AGE_TO, _ageTo);
        jsonObject.put(USERS_FROM, new JSONArray(_usersFrom));
        jsonObject.put(STAMP, _stamp);
        return jsonObject;
    }

    /**
     * Compares the filter values; the time stamp is left out, so flipping a switch twice counts as
     * no change.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ProfileTrash)) {
            return false;
        }
        ProfileTrash other = (ProfileTrash) o;
        return _flags == other._flags
                && _gender == other._gender
                && _ageFrom == other._ageFrom
                && _ageTo == other._ageTo
                && _usersFrom.equals(other._usersFrom);
    }

    @Override
    public int hashCode() {
        int result = _flags;
        result = 31 * result + _gender;
        result = 31 * result + _ageFrom;
        result = 31 * result + _ageTo;
        result = 31 * result + _usersFrom.hashCode();
        return result;
    }
}
