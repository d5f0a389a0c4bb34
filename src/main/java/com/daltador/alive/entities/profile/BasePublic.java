/*
 * Holds a user's public profile as typed members over one JSON object, with getters and setters
 * for each field. Each private static prototype pairs a JSON key with an optional second value.
 * Each instance field wraps one prototype, either through m(...) or through a dedicated member
 * class that also receives this object. Instances come only from newInstance, which falls back to
 * an empty JSON object when the input is empty or cannot be parsed. Most accessors forward
 * straight to their member. The registration date is parsed once and cached, and the phrasebook
 * and translate languages are stored as lists but read back as their first element.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.members.IntPrototype;
import com.daltador.alive.entities.profile.members.LanguagePrototype;
import com.daltador.alive.entities.profile.members.MemberAvatars;
import com.daltador.alive.entities.profile.members.MemberConnectedPlaces;
import com.daltador.alive.entities.profile.members.MemberCurrentLocation;
import com.daltador.alive.entities.profile.members.MemberFinAccount;
import com.daltador.alive.entities.profile.members.MemberHelp;
import com.daltador.alive.entities.profile.members.MemberInt;
import com.daltador.alive.entities.profile.members.MemberLanguage;
import com.daltador.alive.entities.profile.members.MemberPrototype;
import com.daltador.alive.entities.profile.members.MemberRestrictions;
import com.daltador.alive.entities.profile.members.MemberString;
import com.daltador.alive.entities.profile.members.MemberStringList;
import com.daltador.alive.entities.profile.members.MemberTrash;
import com.daltador.alive.entities.profile.members.StringListPrototype;
import com.daltador.alive.entities.profile.members.StringPrototype;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class BasePublic extends AbstractChunk {

    /**
     * Each constant is static and shared by all instances, and its string is the JSON key its
     * member is bound to, so renaming the string changes which key is used, not just the Java
     * name.
     */
    private static final StringPrototype USER_ID = strP("userID");
    private static final StringPrototype REG_DATE = strP("regDate");
    private static final StringPrototype NICK_NAME = strP("nickname");
    private static final StringPrototype FIRST_NAME = strP("firstName");
    private static final StringPrototype LAST_NAME = strP("lastName");
    private static final StringPrototype AVATAR_URL = strP("avatarUrl");
    private static final MemberPrototype<List<Avatar>> AVATARS = new MemberPrototype<>("avatars", Collections.<Avatar>emptyList());
    private static final StringPrototype BIRTHDAY = strP("birthday");
    /**
     * Where a second value is given with a key, such as 0, 4 or an empty Collections list, it is
     * passed to the prototype with the key; constants without one pass only the key.
     */
    private static final IntPrototype GENDER = intP("gender", 0);
    private static final IntPrototype ROLE_TYPE = intP("roleType");
    private static final IntPrototype PROFILE_TYPE = intP("profileType", 4);
    /**
     * The timeZone key backs the time offset accessors, getTimeOffset and setTimeOffset, not a
     * separately named time zone field.
     */
    private static final IntPrototype TIME_ZONE = intP("timeZone");
    private static final IntPrototype ENDPOINT = intP("endpoint", 0);
    private static final IntPrototype FEATURES = intP("features", 0);
    private static final MemberPrototype<ProfileRestrictions> RESTRICTIONS = new MemberPrototype<>("restrictions", ProfileRestrictions.getDefault());
    private static final MemberPrototype<ProfileTrash> TRASH_FILTERS = new MemberPrototype<>("trashFilters", new ProfileTrash());
    /**
     * Four language lists; the phrasebook and translate ones are set from a single LanguageUser
     * but still kept as lists under their keys.
     */
    private static final LanguagePrototype LANGS_NATIVE = langP("langsNative", Collections.<LanguageUser>emptyList());
    private static final LanguagePrototype LANGS_LEARN = langP("langsLearn", Collections.<LanguageUser>emptyList());
    private static final LanguagePrototype LANGS_PB = langP("langsPB", Collections.<LanguageUser>emptyList());
    private static final LanguagePrototype LANGS_TRANSL = langP("langsTransl", Collections.<LanguageUser>emptyList());
    /**
     * LOCATION is a plain string under location; the structured curLocation object further down is
     * a separate member read by getProfileCurrentLocation.
     */
    private static final StringPrototype LOCATION = strP("location");
    private static final StringPrototype NATIONALITY = strP("nationality");
    private static final StringPrototype CITY = strP("city");
    private static final StringPrototype INTERESTS = strP("interests");
    private static final StringPrototype SCHOOL = strP("school");
    private static final StringPrototype OCCUPATION = strP("occupation");
    private static final StringPrototype COMPANY = strP("company");
    private static final StringPrototype ABOUT = strP("about");
    private static final StringPrototype PROVINCE = strP("province");
    private static final MemberPrototype<List<Connection>> CONNECTIONS = new MemberPrototype<>("connections", Collections.<Connection>emptyList());
    private static final IntPrototype WALLPAPER_ID = intP("wallpaperId");
    private static final StringPrototype WALLPAPER_PATH = strP("wallpaperPath");
    private static final StringPrototype SHORT_DESC = strP("shortDesc");
    private static final StringPrototype LONG_DESC = strP("longDesc");
    private static final IntPrototype APPS = intP("apps");
    private static final IntPrototype CUR_ENDPOINT = intP("curEndpoint");
    private static final StringListPrototype INTERESTS_ARRAY = strListP("interestsArray", Collections.<String>emptyList());
    private static final StringListPrototype INTRO_RECORDS = strListP("introRecords", Collections.<String>emptyList());
    private static final IntPrototype INVISIBLE_MODE = intP("invisibleMode");
    private static final IntPrototype VOIP_REST = intP("voipRest");
    private static final IntPrototype SUSPECTED = intP("susp", 0);
    private static final IntPrototype SUSPECTED_SERVER = intP("suspSrv", 0);
    private static final IntPrototype PURPOSE = intP("purpose");
    private static final IntPrototype VERIFY_FLAGS = intP("verifyFlags");
    private static final MemberPrototype<ProfileCurrentLocation> CURRENT_LOCATION = new MemberPrototype<>("curLocation", new ProfileCurrentLocation());
    private static final IntPrototype PRIVILEGES = intP("privileges");
    private static final MemberPrototype<HelpSection> I_CAN_HELP = new MemberPrototype<>("help", new HelpSection());
    private static final MemberPrototype<FinAccPublic> FIN_ACC = new MemberPrototype<>("finAcc", new FinAccPublic());


    //<editor-fold desc="Field members">
    private Date _registrationDateTemp;
    /**
     * Java initializes these fields only after super(json) returns, so none of these members exist
     * yet while the AbstractChunk constructor runs.
     */
    private MemberString _userID = m(USER_ID);
    private MemberInt _gender = m(GENDER);
    private MemberInt _roleType = m(ROLE_TYPE);
    private MemberInt _profileType = m(PROFILE_TYPE);
    private MemberInt _timeZone = m(TIME_ZONE);
    private MemberInt _endpoint = m(ENDPOINT);
    private MemberInt _features = m(FEATURES);
    private MemberInt _wallpaperId = m(WALLPAPER_ID);
    private MemberInt _apps = m(APPS);
    private MemberInt _curEndpoint = m(CUR_ENDPOINT);
    private MemberInt _invisibleMode = m(INVISIBLE_MODE);

    /**
     * These four members are built with their own classes and receive this object as a second
     * argument, unlike the ones created through m(...).
     */
    private MemberRestrictions _restrictions = new MemberRestrictions(RESTRICTIONS, this);
    private MemberTrash _trashFilters = new MemberTrash(TRASH_FILTERS, this);
    private MemberAvatars _avatars = new MemberAvatars(AVATARS, this);
    private MemberConnectedPlaces _connections = new MemberConnectedPlaces(CONNECTIONS, this);


    /**
     * String list members for interests and intro records, created through m(...) like the scalar
     * members.
     */
    private MemberStringList _interestsArray = m(INTERESTS_ARRAY);
    private MemberStringList _introRecords = m(INTRO_RECORDS);

    private MemberLanguage _langsNative = m(LANGS_NATIVE);
    private MemberLanguage _langsLearn = m(LANGS_LEARN);
    private MemberLanguage _langsPB = m(LANGS_PB);
    private MemberLanguage _langsTransl = m(LANGS_TRANSL);


    private MemberString _regDate = m(REG_DATE);
    private MemberString _nickName = m(NICK_NAME);
    private MemberString _firstName = m(FIRST_NAME);
    private MemberString _lastName = m(LAST_NAME);
    private MemberString _avatarURL = m(AVATAR_URL);
    private MemberString _birthday = m(BIRTHDAY);
    private MemberString _location = m(LOCATION);
    private MemberString _nationality = m(NATIONALITY);
    private MemberString _city = m(CITY);
    private MemberString _interests = m(INTERESTS);
    private MemberString _school = m(SCHOOL);
    private MemberString _occupation = m(OCCUPATION);
    private MemberString _company = m(COMPANY);
    private MemberString _about = m(ABOUT);
    private MemberString _province = m(PROVINCE);
    private MemberString _wallpaperPath = m(WALLPAPER_PATH);
    private MemberInt _voipRest = m(VOIP_REST);
    private MemberString _shortDesc = m(SHORT_DESC);
    private MemberString _longDesc = m(LONG_DESC);
    private MemberInt _purpose = m(PURPOSE);
    private MemberInt _suspected = m(SUSPECTED);
    private MemberInt _suspectedServ = m(SUSPECTED_SERVER);
    private MemberInt _verifyFlags = m(VERIFY_FLAGS);

    private MemberCurrentLocation _curLocation = new MemberCurrentLocation(CURRENT_LOCATION, this);
    private MemberInt _privileges = m(PRIVILEGES);
    /**
     * Help section and financial account members are built the same way as restrictions and trash,
     * with this object passed in.
     */
    private MemberHelp _help = new MemberHelp(I_CAN_HELP, this);
    private MemberFinAccount _finAccount = new MemberFinAccount(FIN_ACC, this);
    //</editor-fold>


    //<editor-fold desc="Constructors">
    private BasePublic(JSONObject json) {
        super(json);
    }

    /**
     * Never returns null: input that StringHelper.isEmpty treats as empty skips parsing, and JSON
     * that fails to parse is logged, so both cases end with an instance over an empty JSONObject;
     * for example "{bad" makes the JSONObject constructor throw and the fallback on the last line
     * is built.
     */
    public static BasePublic newInstance(String json) {
        if (!StringHelper.isEmpty(json))
            try {
                return new BasePublic(new JSONObject(json)) ;
            } catch (Exception e) {
                LogWriter.e(e);
            }

        return new BasePublic(new JSONObject());
    }
    //</editor-fold>

    public String getUserID() {
        return _userID.get();
    }

    public void setUserID(String userID) {
        _userID.set(userID);
    }

    /**
     * Parses regDate only on the first call; later calls return the same cached Date object
     * without reading regDate again.
     */
    public Date getRegistrationDate() {
        if (_registrationDateTemp == null)
            try {
                _registrationDateTemp = ChatTime.toDate(_regDate.get());
            } catch (ParseException e) {
                _registrationDateTemp = new Date(0);
            }

        return _registrationDateTemp;
    }

    public String getNickName() {
        return _nickName.get();
    }

    public String getFirstName() {
        return _firstName.get();
    }

    public void setFirstName(String userFirstName) {
        _firstName.set(userFirstName);
    }

    public String getLastName() {
        return _lastName.get();
    }

    /**
     * Writes the same lastName member that getLastName reads, despite the different method name.
     */
    public void setUserLastName(String userLastName) {
        _lastName.set(userLastName);
    }

    public String getAvatar() {
        return _avatarURL.get();
    }

    /**
     * Sets the single avatarUrl string, which is stored apart from the avatars list handled by
     * setAvatars and getAvatars.
     */
    public void setAvatar(String value) {
        _avatarURL.set(value);
    }

    /**
     * Список всех аватаров
     * @param avatars
     */
    public void setAvatars(List<Avatar> avatars) {
        // Replaces the whole avatars list at once; the single avatar URL string is not touched.
        _avatars.set(avatars);
    }

    public String getUserBirthday() {
        return _birthday.get();
    }

    public void setUserBirthday(String userBirthday) {
        _birthday.set(userBirthday);
    }

    public int getGender() {
        return _gender.get();
    }

    public void setGender(int value) {
        _gender.set(value);
    }

    public int getRoleType() {
        return _roleType.get();
    }

    public int getProfileType() {
        return _profileType.get();
    }

    /**
     * The offset is stored under the timeZone key; getTimeOffset reads it back.
     */
    public void setTimeOffset(int timeOffset) {
        _timeZone.set(timeOffset);
    }

    public int getTimeOffset() {
        return _timeZone.get();
    }

    public void setEndpoint(int endpoint) {
        _endpoint.set(endpoint);
    }

    public int getEndpoint() {
        return _endpoint.get();
    }

    /**
     * Pairs with setSupportFeatures; both use the features key despite the singular and plural
     * names.
     */
    public int getSupportFeature() {
        return _features.get();
    }

    public void setSupportFeatures(int features) {
        _features.set(features);
    }

    public ProfileRestrictions getRestrictions() {
        return _restrictions.get();
    }

    public ProfileTrash getTrash() {
        return _trashFilters.get();
    }

    public void setTrash(ProfileTrash trash) {
        this._trashFilters.set(trash);
    }

    /**
     * Wraps the single language into a list through toArgsList; getPhrasebookLanguage reads back
     * only element 0 of that list.
     */
    public void setPhrasebookLanguage(LanguageUser language) {
        _langsPB.set(toArgsList(language));
    }

    /**
     * Same list wrapping as the phrasebook language, stored under langsTransl and read back by
     * getTranslateLanguage.
     */
    public void setTranslateLanguage(LanguageUser language) {
        _langsTransl.set(toArgsList(language));
    }

    public List<Avatar> getAvatars() {
        return _avatars.get();
    }

    public String getCurrentLocation() {
        return _location.get();
    }

    public void setCurrentLocation(String value) {
        _location.set(value);
    }

    public String getNationality() {
        return _nationality.get();
    }

    public void setNationality(String value) {
        _nationality.set(value);
    }

    public String getCity() {
        return _city.get();
    }

    public void setCity(String value) {
        _city.set(value);
    }

    public String getInterests() {
        return _interests.get();
    }

    public void setInterests(String value) {
        _interests.set(value);
    }

    public String getSchool() {
        return _school.get();
    }

    public void setSchool(String value) {
        _school.set(value);
    }

    public String getOccupation() {
        return _occupation.get();
    }

    public void setOccupation(String value) {
        _occupation.set(value);
    }

    public String getCompany() {
        return _company.get();
    }

    public void setCompany(String value) {
        _company.set(value);
    }

    public String getAbout() {
        return _about.get();
    }

    public void setAbout(String value) {
        _about.set(value);
    }

    public String getProvince() {
        return _province.get();
    }
    public void setProvince(String value) {
        _province.set(value);
    }

    public List<Connection> getConnections() {
        return _connections.get();
    }

    public void setConnections(List<Connection> connections) {
        _connections.set(connections);
    }

    public Integer getWallpaperId() {
        return _wallpaperId.get();
    }

    public void setWallpaperId(Integer value) {
        _wallpaperId.set(value);
    }

    public String getWallpaperPath() {
        return _wallpaperPath.get();
    }

    public void setWallpaperPath(String value) {
        _wallpaperPath.set(value);
    }

    /**
     * The long and short descriptions have getters only in this class; nothing here sets them.
     */
    public String getSystemLongDesc() {
        return _longDesc.get();
    }

    public String getSystemShortDesc() {
        return _shortDesc.get();
    }

    public int getApps() {
        return _apps.get();
    }

    public void setApps(Integer value) {
        _apps.set(value);
    }

    /**
     * Separate from getEndpoint: this reads the curEndpoint key rather than endpoint.
     */
    public int getCurrentEndpoint() {
        return _curEndpoint.get();
    }

    public void setCurrentEndpoint(int value) {
        _curEndpoint.set(value);
    }

    public void setInvisibleMode(int value) {
        _invisibleMode.set(value);
    }

    public List<String> getInterestsArray() {
        return _interestsArray.get();
    }

    /**
     * Copies the given list into a new ArrayList, so later changes to the caller's list do not
     * reach the profile; a null argument makes the ArrayList constructor throw
     * NullPointerException.
     */
    public void setInterestsArray(List<String> interestsArray) {
        _interestsArray.set(new ArrayList<>(interestsArray));
    }

    public int getVoipRest() {
        return _voipRest.get();
    }

    public void setVoipRest(int value) {
        _voipRest.set(value);
    }

    /**
     * The structured location from curLocation, separate from the location string returned by
     * getCurrentLocation.
     */
    public ProfileCurrentLocation getProfileCurrentLocation() {
        return _curLocation.get();
    }

    public int getPrivileges() {
        return _privileges.get();
    }

    /**
     * Returns the first stored translate language, or null when the list is null or empty.
     */
    public LanguageUser getTranslateLanguage() {
        return getFirstLanguage(_langsTransl.get());
    }

    public List<LanguageUser> getLearningLanguages() {
        return _langsLearn.get();
    }

    /**
     * Passes the list to the member as given, without the copy that setInterestsArray makes.
     */
    public void setLearningLanguages(List<LanguageUser> languages) {
        _langsLearn.set(languages);
    }

    public LanguageUser getPhrasebookLanguage() {
        return getFirstLanguage(_langsPB.get());
    }

    /**
     * Null-safe head of a list: for [a, b] it returns a, and for a null or empty list it returns
     * null.
     */
    private LanguageUser getFirstLanguage(List<LanguageUser> items) {
        return (items == null || items.isEmpty()) ? null : items.get(0);
    }

    public List<LanguageUser> getNativeLanguages() {
        return _langsNative.get();
    }

    public void setNativeLanguages(List<LanguageUser> languages) {
        _langsNative.set(languages);
    }

    public int getSuspected() {
        return _suspected.get();
    }

    public void setSuspected(int type) {
        _suspected.set(type);
    }

    public int getSuspectedServ() {
        return _suspectedServ.get();
    }

    public int getPurpose() {
        return _purpose.get();
    }

    public void setPurpose(int type) {
        _purpose.set(type);
    }

    public int getVerifyFlags() {
        return _verifyFlags.get();
    }

    public void setVerifyFlags(int verifyFlags) {
        _verifyFlags.set(verifyFlags);
    }

    public HelpSection getHelpSection() {
        return _help.get();
    }

    /**
     * Exposed through the IFinAccPublic type, even though the prototype is built with a
     * FinAccPublic value.
     */
    public IFinAccPublic getFinAccount() {
        return _finAccount.get();
    }

    public void setHelpSection(HelpSection section) {
        _help.set(section);
    }

}
