/*
 * Holds an editable copy of a user's profile for an edit screen and tracks whether any field has
 * been changed. The EditorProfile constructor copies each value in, cloning list entries so edits
 * do not reach the source objects. Setters then update the fields and raise a sticky change flag
 * when the new value differs from the old one. toJson and fromJSON write out and rebuild the whole
 * state, including that flag, as a JSON string. loadToUserProfile pushes the edited values back
 * into an EditorProfile, writing only the fields that differ and reconciling the avatar URL with
 * the avatar list last.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.entities.profile.EditorProfile;
import com.daltador.alive.ui.fragments.FragmentSettingsEditProfile;
import com.daltador.chat.helpers.ChatTime;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditProfileData {
    //Members
    private String _userId;
    /**
     * Null after fromJSON reads a string without a gender key; loadToUserProfile calls
     * getGender().getValue(), so it needs a gender to be set.
     */
    private Common.EGender _gender;
    private String _about;
    private String _firstName;
    private String _wallpaperPath;
    /**
     * Boxed so that null can mean no id. loadFromUserProfile fills it only when the profile has no
     * wallpaper path, and toJson leaves it out when null.
     */
    private Integer _wallpaperId;
    /**
     * Kept as the profile's string. Comparisons go through isSameDate, which parses it with
     * ChatTime and compares only year, month and day.
     */
    private String _birthDate;
    private String _nationality;
    private String _location;
    private String _stateOfProvince;
    private String _city;
    private String _school;
    private String _interests;
    private String _occupation;
    private String _company;
    /**
     * Interests as a list, copied from the profile into a new ArrayList and compared element by
     * element in order.
     */
    private List<String> _interestsArray;
    private String _avatar;
    /**
     * Each entry's sort value is reset to its index whenever the list is loaded or set, so the
     * sort field mirrors the list order.
     */
    private List<LanguageUser> _learnLang;
    private List<LanguageUser> _speakLanguages;
    private List<Connection> _connections;
    private List<Avatar> _avatars;
    /**
     * Dirty flag: setters only ever set it to true, never back to false, and it survives a toJson
     * and fromJSON round trip.
     */
    private boolean _hasChanges;
    private int _purpose;
    private int _suspectedFlag;
    private int _registrationState;
    private boolean _askEditGenderOnce;
    private int _maxAvatarsCount;
    /**
     * Version numbers are copied from the profile and carried through JSON; no method here changes
     * them.
     */
    private int _privateVersion;
    private int _publicVersion;

    //JSON constants
    private static final String ASK_ABOUT_EDIT_GENDER_ONCE = "askGenderOnce";
    /**
     * Keys shared by toJson and fromJSON, so renaming one breaks reading strings saved under the
     * old key.
     */
    private static final String REGISTRATION_STATE = "regState";
    private static final String SUSPECTED = "susp";
    private static final String PURPOSE = "purpose";
    private static final String MAX_AVATARS = "maxAvatars";
    private static final String VERSION = "version";
    private static final String PRIVATE_VERSION = "privateVersion";
    private static final String HAS_CHANGES = "hasChanges";

    private static final String USER_ID = "userId";

    private static final String FIRST_NAME = "firstName";
    private static final String GENDER = "gender";
    private static final String ABOUT = "about";
    private static final String WALLPAPER_ID = "wallpaperId";
    private static final String WALLPAPER_PATH = "wallpaperPath";

    private static final String BIRTH_DATE = "birthDate";
    private static final String NATIONALITY = "nationality";
    private static final String LOCATION = "location";
    private static final String STATE_OF_PROVINCE = "stateOfProvince";
    private static final String CITY = "city";
    private static final String SCHOOL = "school";
    private static final String INTERESTS = "interests";
    private static final String INTERESTS_ARRAY = "interestsArray";
    private static final String OCCUPATION = "occupation";
    private static final String COMPANY = "company";
    private static final String AVATAR = "avatar";

    private static final String LEARN_LANG = "learnLang";
    private static final String SPEAK_LANGUAGES = "speakLanguages";
    private static final String AVATARS = "avatars";
    private static final String CONNECTIONS = "connections";

    /**
     * Used only by fromJSON, which fills the fields directly; every object field stays null until
     * its key is found.
     */
    private EditProfileData(){
    }

    /**
     * Copies the given profile through loadFromUserProfile, and the change flag starts false.
     */
    public EditProfileData(EditorProfile userProfile){
        loadFromUserProfile(userProfile);
    }

/*GET METHODS*/
    public int getPublicVersion(){
        return _publicVersion;
    }

    public int getPrivateVersion(){
        return _privateVersion;
    }

    public String getUserId(){
        return _userId;
    }

    public String getFirstName(){
        return _firstName;
    }

    public int getMaxAvatarsCount(){
        return _maxAvatarsCount;
    }
/*SET METHODS*/

    public void setFirstName(String firstName){
        // The comparison runs only while the flag is still false, so once any field has differed
        // later comparisons are skipped; the assignment happens either way.
        if(!_hasChanges && !StringHelper.isSameStrings(_firstName, firstName)) _hasChanges = true;
        _firstName = firstName;
    }

    public boolean isAskEditGenderOnce(){
        return _askEditGenderOnce;
    }

    /**
     * Unlike the other setters, this one does not touch the change flag.
     */
    public void setAskEditGenderOnce(boolean askEditGenderOnce){
       _askEditGenderOnce = askEditGenderOnce;
    }

    public int getPurpose() {
        return _purpose;
    }

    public Common.EGender getGender(){
        return _gender;
    }

    public void setGender(Common.EGender gender){
        // Enum values are compared by identity, so a null gender replaced by a non-null one counts
        // as a change.
        if(!_hasChanges && _gender != gender) _hasChanges = true;
        _gender = gender;
    }

    public String getAbout(){
        return _about;
    }

    public void setAbout(String about){
        if(!_hasChanges && !StringHelper.isSameStrings(_about, about)) _hasChanges = true;
        _about = about;
    }

    public Integer getWallpaperId() {
        return _wallpaperId;
    }

    public void setWallpaperId(int wallpaperId) {
        // A null stored id always counts as a change, which is the case after loading a profile
        // that had a wallpaper path. For example, a stored 5 and an argument 5 unbox to equal
        // ints, so nothing is flagged.
        if(!_hasChanges && (_wallpaperId == null || _wallpaperId != wallpaperId)) _hasChanges = true;
        _wallpaperId = wallpaperId;
    }

    public String getWallpaperPath() {
        return _wallpaperPath;
    }

    public void setWallpaperPath(String wallpaperPath) {
        if(!_hasChanges && !StringHelper.isSameStrings(_wallpaperPath, wallpaperPath)) _hasChanges = true;
        _wallpaperPath = wallpaperPath;
    }

    public String getBirthDate(){
        return _birthDate;
    }

    public void setBirthDate(String birthDate){
        // Dates count as the same when they fall on the same calendar day, so swapping one
        // timestamp for another on that day is not a change. An unparsable date always counts as a
        // change.
        if(!_hasChanges && !isSameDate(_birthDate, birthDate)) _hasChanges = true;
        _birthDate = birthDate;
    }

    public String getNationality(){
        return _nationality;
    }

    public void setNationality(String nationality){
        if(!_hasChanges && !StringHelper.isSameStrings(_nationality, nationality)) _hasChanges = true;
        _nationality = nationality;
    }

    public String getLocation(){
        return _location;
    }

    public void setLocation(String location){
        if(!_hasChanges && !StringHelper.isSameStrings(_location, location)) _hasChanges = true;
        _location = location;
    }

    public String getStateOfProvince(){
        return _stateOfProvince;
    }

    public void setStateOfProvince(String stateOfProvince){
        if(!_hasChanges && !StringHelper.isSameStrings(_stateOfProvince, stateOfProvince)) _hasChanges = true;
        _stateOfProvince = stateOfProvince;
    }

    public String getCity(){
        return _city;
    }

    public void setCity(String city){
        if(!_hasChanges && !StringHelper.isSameStrings(_city, city)) _hasChanges = true;
        _city = city;
    }

    public String getSchool(){
        return _school;
    }

    public void setSchool(String school){
        if(!_hasChanges && !StringHelper.isSameStrings(_school, school)) _hasChanges = true;
        _school = school;
    }

    public String getInterests(){
        return _interests;
    }

    public void setInterests(String interests){
        if(!_hasChanges && !StringHelper.isSameStrings(_interests, interests)) _hasChanges = true;
        _interests = interests;
    }

    public String getOccupation(){
        return _occupation;
    }

    public void setOccupation(String occupation){
        if(!_hasChanges && !StringHelper.isSameStrings(_occupation, occupation)) _hasChanges = true;
        _occupation = occupation;
    }

    public String getCompany(){
        return _company;
    }

    public void setCompany(String company){
        if(!_hasChanges && !StringHelper.isSameStrings(_company, company)) _hasChanges = true;
        _company = company;
    }

    public List<String> getInterestsArray(){
        return _interestsArray;
    }

    public void setInterestsArray(List<String> interestsArray) {
        // isSameStringsArray treats two null lists as different, so setting null when the field is
        // already null still raises the flag.
        if(!_hasChanges && !isSameStringsArray(_interestsArray, interestsArray)) _hasChanges = true;
        _interestsArray = interestsArray;
    }

    public List<LanguageUser> getLearnLang(){
        return _learnLang;
    }

    public void setLearnLang(List<LanguageUser> learnLang) {
        // Renumbers each entry's sort value to its position in the given list before comparing.
        // This changes the caller's LanguageUser objects, and the list must not be null.
        for (int i = 0; i < learnLang.size(); i++) {
            LanguageUser lang = learnLang.get(i);
            lang.setSort(i);
        }
        // The comparison is positional on rating and locale only; sort values are not compared.
        if(!_hasChanges && !isSameUserLanguages(_learnLang, learnLang)) _hasChanges = true;
        _learnLang = learnLang;
    }

    public List<Connection> getConnections(){
        return _connections;
    }

    public void setConnections(List<Connection> connections) {
        // Connections match when each pair at the same index has equal description and location;
        // other Connection fields are not compared.
        if(!_hasChanges && !isSameConnections(_connections, connections)) _hasChanges = true;
        _connections = connections;
    }

    public List<LanguageUser> getSpeakLanguages(){
        return _speakLanguages;
    }

    public void setSpeakLanguages(List<LanguageUser> speakLanguages){
        // Uses the same renumbering as setLearnLang, so the spoken-language list also carries its
        // order in each entry's sort value.
        for (int i = 0; i < speakLanguages.size(); i++) {
            LanguageUser lang = speakLanguages.get(i);
            lang.setSort(i);
        }
        if(!_hasChanges && !isSameUserLanguages(_speakLanguages, speakLanguages)) _hasChanges = true;
        _speakLanguages = speakLanguages;
    }

    public String getAvatar(){
        return _avatar;
    }

    public void setAvatar(String avatar){
        // Only the chosen URL is stored here. Whether it appears in the avatar list is settled by
        // validateAvatars when the values are written back.
        if(!_hasChanges && !StringHelper.isSameStrings(_avatar, avatar)) _hasChanges = true;
        _avatar = avatar;
    }

    public List<Avatar> getAvatars(){
        return _avatars;
    }

    public void setAvatars(List<Avatar> avatars){
        // Avatars are compared by URL only and in order, so swapping two avatars counts as a
        // change.
        if(!_hasChanges && !isSameAvatars(_avatars, avatars)) _hasChanges = true;
        _avatars = avatars;
    }

    public int getSuspectedFlag(){
        return _suspectedFlag;
    }

    public void setSuspectedFlag(int suspectedFlag){
        if(!_hasChanges && _suspectedFlag != suspectedFlag) _hasChanges = true;
        _suspectedFlag = suspectedFlag;
    }

    public int getRegistrationState() {
        return _registrationState;
    }

    public boolean isHasChanges(){
        return _hasChanges;
    }

/*JSON*/
    public static String toJson(EditProfileData editProfileData) throws JSONException {
        // Scalar fields are always written. Null object fields are left out, so fromJSON's has()
        // checks leave them null when the string is read back.
        JSONObject json = new JSONObject();
        try {
            json.put(ASK_ABOUT_EDIT_GENDER_ONCE, editProfileData.isAskEditGenderOnce());
            json.put(REGISTRATION_STATE, editProfileData.getRegistrationState());
            json.put(SUSPECTED, editProfileData.getSuspectedFlag());
            json.put(PURPOSE, editProfileData.getPurpose());
            // The dirty flag is saved too, so a restored editor still knows it has unsaved edits.
            json.put(HAS_CHANGES, editProfileData.isHasChanges());

            if(editProfileData.getUserId() != null)
                json.put(USER_ID, editProfileData.getUserId());
            
            if(editProfileData.getFirstName() != null)
                json.put(FIRST_NAME, editProfileData.getFirstName());

            if(editProfileData.getGender() != null)
                json.put(GENDER, editProfileData.getGender().getValue());
            
            if(editProfileData.getAbout() != null)
                json.put(ABOUT, editProfileData.getAbout());
            
            // A null wallpaper id is skipped, so an editor that loaded a wallpaper path still has
            // a null id after a round trip.
            if(editProfileData.getWallpaperId() != null)
                json.put(WALLPAPER_ID, editProfileData.getWallpaperId());
            
            if(editProfileData.getWallpaperPath() != null)
                json.put(WALLPAPER_PATH, editProfileData.getWallpaperPath());

            if(editProfileData.getBirthDate() != null)
                json.put(BIRTH_DATE, editProfileData.getBirthDate());
            
            if(editProfileData.getNationality() != null)
                json.put(NATIONALITY, editProfileData.getNationality());
            
            if(editProfileData.getLocation() != null)
                json.put(LOCATION, editProfileData.getLocation());
            
            if(editProfileData.getStateOfProvince() != null)
                json.put(STATE_OF_PROVINCE, editProfileData.getStateOfProvince());
            
            if(editProfileData.getCity() != null)
                json.put(CITY, editProfileData.getCity());
            
            if(editProfileData.getSchool() != null)
                json.put(SCHOOL, editProfileData.getSchool());
            
            if(editProfileData.getInterests() != null)
                json.put(INTERESTS, editProfileData.getInterests());
            
            if(editProfileData.getOccupation() != null)
                json.put(OCCUPATION, editProfileData.getOccupation());
            
            if(editProfileData.getCompany() != null)
                json.put(COMPANY, editProfileData.getCompany());

            if(editProfileData.getLearnLang() != null)
                json.put(LEARN_LANG, languageToJsonArray(editProfileData.getLearnLang()));

            if(editProfileData.getConnections() != null)
                json.put(CONNECTIONS, connectionsToJsonArray(editProfileData.getConnections()));

            if(editProfileData.getSpeakLanguages() != null)
                json.put(SPEAK_LANGUAGES, languageToJsonArray(editProfileData.getSpeakLanguages()));

            if(editProfileData.getAvatar() != null)
                json.put(AVATAR, editProfileData.getAvatar());

            if(editProfileData.getAvatars() != null)
                json.put(AVATARS, avatarsToJsonArray(editProfileData.getAvatars()));

            // Interest strings are turned into a JSON array by JsonHelper and read back with
            // JsonHelper.getListString.
            if(editProfileData.getInterestsArray() != null)
                json.put(INTERESTS_ARRAY, JsonHelper.toArray(editProfileData.getInterestsArray()));

            // Max avatars and both versions are written unconditionally. fromJSON reads max
            // avatars with a 0 default and leaves the versions at 0 when their keys are missing.
            json.put(MAX_AVATARS, editProfileData.getMaxAvatarsCount());

            json.put(VERSION, editProfileData.getPublicVersion());
            json.put(PRIVATE_VERSION, editProfileData.getPrivateVersion());


            if(editProfileData.getSpeakLanguages() != null && editProfileData.getSpeakLanguages().size() > 0) {
                JSONArray speakLanguages = new JSONArray();
                for (LanguageUser language : editProfileData.getSpeakLanguages()){
                    speakLanguages.put(language.toJson());
                }
                json.put(SPEAK_LANGUAGES, speakLanguages);
            }

        } catch (JSONException e) {
            // A failure is only printed, and the string built up to that point is returned.
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Keeps the list order, which matters because the reader assigns sort values by array index.
     */
    private static JSONArray languageToJsonArray(List<LanguageUser> languages) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (LanguageUser language : languages){
            jsonArray.put(language.toJson());
        }

        return jsonArray;
    }

    private static JSONArray avatarsToJsonArray(List<Avatar> avatars) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Avatar avatar : avatars){
            jsonArray.put(avatar.toJson());
        }

        return jsonArray;
    }

    private static JSONArray connectionsToJsonArray(List<Connection> connections) throws JSONException {
        JSONArray jsonArray = new JSONArray();
        for (Connection connection : connections){
            jsonArray.put(connection.toJson());
        }

        return jsonArray;
    }

    /**
     * Reads the objects in array order. A non-object element makes getJSONObject throw, and
     * fromJSON catches that.
     */
    private static List<Connection> connectionsFromJsonArray(JSONArray array) throws JSONException {
        List<Connection> connections = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            connections.add(Connection.fromJson(array.getJSONObject(i)));
        }

        return connections;
    }

    private static List<Avatar> avatarsFromJsonArray(JSONArray array) throws JSONException {
        List<Avatar> avatars = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            avatars.add(Avatar.fromJson(array.getJSONObject(i)));
        }

        return avatars;
    }

    private static List<LanguageUser> languageFromJsonArray(JSONArray array) throws JSONException {
        List<LanguageUser> languageUsers = new ArrayList<>();

        for (int i = 0; i < array.length(); i++) {
            languageUsers.add(LanguageUser.fromJson(array.getJSONObject(i)));
        }

        return languageUsers;
    }

    /**
     * Returns null only when the string itself is not valid JSON. A failure after that point
     * returns the object with the fields read so far.
     */
    public static EditProfileData fromJSON(String json){
        EditProfileData editProfileData = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            editProfileData = new EditProfileData();

            // opt reads default to false or 0 when a key is absent, so these five fields always
            // get a value.
            editProfileData._askEditGenderOnce = jsonObject.optBoolean(ASK_ABOUT_EDIT_GENDER_ONCE);
            editProfileData._registrationState = jsonObject.optInt(REGISTRATION_STATE);
            editProfileData._suspectedFlag = jsonObject.optInt(SUSPECTED);
            editProfileData._purpose = jsonObject.optInt(PURPOSE);
            editProfileData._maxAvatarsCount = jsonObject.optInt(MAX_AVATARS);

            // String and list fields are assigned only when their key exists, so null stays the
            // marker for a field that toJson left out.
            if(jsonObject.has(USER_ID))
                editProfileData._userId = jsonObject.optString(USER_ID);
            
            if(jsonObject.has(FIRST_NAME))
                editProfileData._firstName = jsonObject.optString(FIRST_NAME);
            
            if(jsonObject.has(GENDER))
                editProfileData._gender = Common.EGender.fromInt(jsonObject.optInt(GENDER));
            
            if(jsonObject.has(ABOUT))
                editProfileData._about = jsonObject.optString(ABOUT);
            
            if(jsonObject.has(WALLPAPER_ID))
                editProfileData._wallpaperId = jsonObject.optInt(WALLPAPER_ID);
            
            if(jsonObject.has(WALLPAPER_PATH))
                editProfileData._wallpaperPath = jsonObject.optString(WALLPAPER_PATH);
            
            if(jsonObject.has(BIRTH_DATE))
                editProfileData._birthDate = jsonObject.optString(BIRTH_DATE);
            
            if(jsonObject.has(NATIONALITY))
                editProfileData._nationality = jsonObject.optString(NATIONALITY);
            
            if(jsonObject.has(LOCATION))
                editProfileData._location = jsonObject.optString(LOCATION);
            
            if(jsonObject.has(STATE_OF_PROVINCE))
                editProfileData._stateOfProvince = jsonObject.optString(STATE_OF_PROVINCE);
            
            if(jsonObject.has(CITY))
                editProfileData._city = jsonObject.optString(CITY);
            
            if(jsonObject.has(SCHOOL))
                editProfileData._school = jsonObject.optString(SCHOOL);
            
            if(jsonObject.has(INTERESTS))
                editProfileData._interests = jsonObject.optString(INTERESTS);
            
            if(jsonObject.has(OCCUPATION))
                editProfileData._occupation = jsonObject.optString(OCCUPATION);
            
            if(jsonObject.has(COMPANY))
                editProfileData._company = jsonObject.optString(COMPANY);

            if(jsonObject.has(LEARN_LANG)){
                List<LanguageUser> languageUsers = languageFromJsonArray(jsonObject.optJSONArray(LEARN_LANG));

                // Sort values are rebuilt from array position rather than stored, which matches
                // what the setters do.
                for (int i = 0; i < languageUsers.size(); i++) {
                    LanguageUser lang = languageUsers.get(i);
                    lang.setSort(i);
                }

                editProfileData._learnLang = languageUsers;
            }

            if(jsonObject.has(CONNECTIONS)){
                editProfileData._connections = connectionsFromJsonArray(jsonObject.optJSONArray(CONNECTIONS));
            }

            if(jsonObject.has(SPEAK_LANGUAGES)){
                List<LanguageUser> languageUsers = languageFromJsonArray(jsonObject.optJSONArray(SPEAK_LANGUAGES));

                for (int i = 0; i < languageUsers.size(); i++) {
                    LanguageUser lang = languageUsers.get(i);
                    lang.setSort(i);
                }

                editProfileData._speakLanguages = languageUsers;
            }

            if(jsonObject.has(AVATAR))
                editProfileData._avatar = jsonObject.optString(AVATAR);

            if(jsonObject.has(AVATARS))
                editProfileData._avatars = avatarsFromJsonArray(jsonObject.optJSONArray(AVATARS));

            if(jsonObject.has(VERSION))
                editProfileData._publicVersion = jsonObject.optInt(VERSION);

            if(jsonObject.has(PRIVATE_VERSION))
                editProfileData._privateVersion = jsonObject.optInt(PRIVATE_VERSION);

            if(jsonObject.has(INTERESTS_ARRAY))
                editProfileData._interestsArray = JsonHelper.getListString(jsonObject.optJSONArray(INTERESTS_ARRAY));

            // Restores the dirty flag by direct assignment, so no setter comparison runs while
            // loading.
            if(jsonObject.has(HAS_CHANGES))
                editProfileData._hasChanges = jsonObject.optBoolean(HAS_CHANGES);
            
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return  editProfileData;
    }

    /**
     * Copies each profile value into the fields. Languages, connections, avatars and interests are
     * copied as well, so later edits do not touch the profile's lists.
     */
    private void loadFromUserProfile(EditorProfile userProfile) {
        _publicVersion = userProfile.getPublicVersion();
        _privateVersion = userProfile.getPrivateVersion();
        _registrationState = userProfile.getRegistrationState();
        _firstName = userProfile.getFirstName();
        _gender = Common.EGender.fromInt(userProfile.getGender());
        _userId = userProfile.getUserID();
        _about = userProfile.getAbout();
        // When the profile has a wallpaper path, only the path is kept and the id stays null.
        // Otherwise the path becomes empty and the id is taken, so only one wallpaper source is
        // recorded.
        if(StringHelper.isEmpty(userProfile.getWallpaperPath())){
            _wallpaperPath = "";
            _wallpaperId = userProfile.getWallpaperId();
        } else _wallpaperPath = userProfile.getWallpaperPath();

        _birthDate = userProfile.getUserBirthday();
        _nationality = userProfile.getNationality();
        _location = userProfile.getCurrentLocation();
        _stateOfProvince = userProfile.getProvince();
        _city = userProfile.getCity();
        _school = userProfile.getSchool();
        _interests = userProfile.getInterests();
        _occupation = userProfile.getOccupation();
        _company = userProfile.getCompany();
        _avatar = userProfile.getAvatar();
        // Learning languages are cloned, sorted by key in HPLanguageHelper, and then numbered 0,
        // 1, 2 and so on in that order, so the sort field reflects the sorted order.
        List<LanguageUser> rootLearnLang = HPLanguageHelper.sortLanguagesByKey(HPLanguageHelper.cloneLanguages(userProfile.getLearningLanguages()));

        for (int i = 0; i < rootLearnLang.size(); i++) {
            LanguageUser lang = rootLearnLang.get(i);
            lang.setSort(i);
        }

        _learnLang = rootLearnLang;
        // Connections and avatars are copied entry by entry with clone(), so edits to the entries
        // stay local.
        _connections = cloneConnections(userProfile.getConnections());
        List<LanguageUser> rootSpeakLangs = HPLanguageHelper.sortLanguagesByKey(HPLanguageHelper.cloneLanguages(userProfile.getNativeLanguages()));

        for (int i = 0; i < rootSpeakLangs.size(); i++) {
            LanguageUser lang = rootSpeakLangs.get(i);
            lang.setSort(i);
        }

        _speakLanguages = rootSpeakLangs;
        _avatars = cloneAvatars(userProfile.getAvatars());
        // Copied into a new list so that setInterestsArray compares against this snapshot, not the
        // live profile list.
        _interestsArray = new ArrayList<>(userProfile.getInterestsArray());
        _suspectedFlag = userProfile.getSuspectedFlag();
        // The limit is the editor's allowed avatar count, not how many the profile holds now.
        _maxAvatarsCount = FragmentSettingsEditProfile.MAX_AVATARS_COUNT;
    }

    /**
     * Builds a list of the same size holding each avatar's clone(), in order.
     */
    private static List<Avatar> cloneAvatars(List<Avatar> avatars) {
        List<Avatar> clonedAvatars = new ArrayList<>(avatars.size());

        for (Avatar avatar : avatars) {
            clonedAvatars.add(avatar.clone());
        }

        return clonedAvatars;
    }

    private static List<Connection> cloneConnections(List<Connection> connections) {
        List<Connection> clonedConnections = new ArrayList<>(connections.size());

        for (Connection connection : connections) {
            clonedConnections.add(connection.clone());
        }

        return clonedConnections;
    }

    /**
     * Writes each edited value back to the profile only when it differs from the profile's current
     * value. List data is cloned so the profile and this object do not share entries.
     */
    public void loadToUserProfile(EditorProfile userProfile){
        if(userProfile.getSuspectedFlag() != getSuspectedFlag()){
            userProfile.setSuspected(getSuspectedFlag());
        }
        // A non-empty wallpaper path wins. Otherwise the id is written and the profile's path is
        // cleared to an empty string, mirroring how loadFromUserProfile splits them.
        if(!StringHelper.isEmpty(getWallpaperPath())){
            if(!userProfile.getWallpaperPath().equals(getWallpaperPath())){
                userProfile.setWallpaperPath(getWallpaperPath());
            }
        } else {
            if(userProfile.getWallpaperId() != getWallpaperId()){
                userProfile.setWallpaperId(getWallpaperId());
            }

            if(!userProfile.getWallpaperPath().equals("")){
                userProfile.setWallpaperPath("");
            }
        }

        // Gender is compared by its int value, which requires a non-null gender.
        if(userProfile.getGender() != getGender().getValue()){
            userProfile.setGender(getGender().getValue());
        }

        // These string comparisons call equals on the profile's values, so they rely on the
        // profile returning non-null strings.
        if (!userProfile.getFirstName().equals(getFirstName())) {
            userProfile.setFirstName(getFirstName());
        }

        if(!userProfile.getAbout().equals(getAbout())){
            userProfile.setAbout(getAbout());
        }

        if(!userProfile.getNationality().equals(getNationality())){
            userProfile.setNationality(getNationality());
        }

        if(!userProfile.getCurrentLocation().equals(getLocation())){
            userProfile.setCurrentLocation(getLocation());
        }

        if(!userProfile.getProvince().equals(getStateOfProvince())){
            userProfile.setProvince(getStateOfProvince());
        }

        if(!userProfile.getCity().equals(getCity())){
            userProfile.setCity(getCity());
        }

        if(!userProfile.getSchool().equals(getSchool())){
            userProfile.setSchool(getSchool());
        }

        if(!userProfile.getInterests().equals(getInterests())){
            userProfile.setInterests(getInterests());
        }

        if(!userProfile.getOccupation().equals(getOccupation())){
            userProfile.setOccupation(getOccupation());
        }

        if(!userProfile.getCompany().equals(getCompany())){
            userProfile.setCompany(getCompany());
        }

        List<Connection> connections = getConnections();
        // Compared before copying; on a difference, the profile's list is replaced with clones of
        // the editor's connections.
        if(!isSameConnections(connections, userProfile.getConnections())){
            userProfile.setConnections(cloneConnections(connections));
        }

        // An empty birth date is never written back, so clearing the date leaves the profile's
        // date as it was. Otherwise the date is written only when the calendar day differs.
        if(!TextUtils.isEmpty(_birthDate) && !isSameDate(_birthDate, userProfile.getUserBirthday())){
            userProfile.setUserBirthday(getBirthDate());
        }

        List<LanguageUser> learnLang = getLearnLang();
        // Both learning lists are sorted in place by descending sort value before the positional
        // comparison, so entries line up on the same key. For example, sort values 0, 1, 2 come
        // out as 2, 1, 0 in both lists.
        Collections.sort(learnLang, new Comparator<LanguageUser>() {
            @Override
            public int compare(LanguageUser lhs, LanguageUser rhs) {
                return rhs.getSort() - lhs.getSort();
            }
        });

        List<LanguageUser> userProfileLearningLanguages = userProfile.getLearningLanguages();

        // This sorts, in place, the list object that the profile getter returned.
        Collections.sort(userProfileLearningLanguages, new Comparator<LanguageUser>() {
            @Override
            public int compare(LanguageUser lhs, LanguageUser rhs) {
                return rhs.getSort() - lhs.getSort();
            }
        });
        if(!isSameUserLanguages(learnLang, userProfileLearningLanguages)){
            // The profile receives a cloned list, so later edits here do not leak into it.
            userProfile.setLearningLanguages(HPLanguageHelper.cloneLanguages(learnLang));
        }

        List<LanguageUser> speakLanguages = getSpeakLanguages();
        // Spoken languages are ordered by descending rating on both sides instead. Entries with
        // equal rating keep their relative order, since Collections.sort is stable.
        Collections.sort(speakLanguages, new Comparator<LanguageUser>() {
            @Override
            public int compare(LanguageUser lhs, LanguageUser rhs) {
                return rhs.getRating() - lhs.getRating();
            }
        });

        List<LanguageUser> userProfileNativeLanguages = userProfile.getNativeLanguages();

        Collections.sort(userProfileNativeLanguages, new Comparator<LanguageUser>() {
            @Override
            public int compare(LanguageUser lhs, LanguageUser rhs) {
                return rhs.getRating() - lhs.getRating();
            }
        });
        if(!isSameUserLanguages(speakLanguages, userProfileNativeLanguages)){
            userProfile.setNativeLanguages(HPLanguageHelper.cloneLanguages(speakLanguages));
        }

        List<Avatar> userProfileAvatars = userProfile.getAvatars();
        List<Avatar> avatars = getAvatars();
        // Avatars are written before validateAvatars runs, so that method starts from the edited
        // list and any URL it appends is added to that list.
        if(!isSameAvatars(avatars, userProfileAvatars)){
            userProfile.setAvatars(cloneAvatars(avatars));
        }

        List<String> userProfileInterest = userProfile.getInterestsArray();
        List<String> interest = getInterestsArray();
        if(!isSameStringsArray(interest, userProfileInterest)){
            // A new ArrayList is handed over so the profile does not share this object's interests
            // list.
            userProfile.setInterestsArray(new ArrayList<>(interest));
        }

        // Done last because validateAvatars reads the profile's avatars and may replace them.
        String validatedAvatar = validateAvatars(userProfile, getAvatar());

        // The profile's avatar is updated only for a non-null result that differs from it; a null
        // profile avatar counts as different.
        if(validatedAvatar != null && (userProfile.getAvatar() == null || !validatedAvatar.equals(userProfile.getAvatar()))){
            userProfile.setAvatar(validatedAvatar);
        }
    }

    /**
     * Reconciles the chosen avatar URL with the profile's avatar list and returns the URL to
     * store. A non-empty URL missing from the list is appended as new Avatar(url, 0, 0, 0) and the
     * list is saved. An empty URL is replaced by the first avatar's URL when that URL is
     * non-empty. For example, with avatars [a, b] and current c the list becomes [a, b, c] and c
     * is returned; with an empty current URL the result is a.
     */
    private String validateAvatars(EditorProfile userProfile, String currentAvatar) {
        boolean avatarsUpdated = false;
        // Works on a copy, so the profile's list changes only through setAvatars below.
        List<Avatar> userAvatars = new ArrayList<>(userProfile.getAvatars());

        if(!TextUtils.isEmpty(currentAvatar)){
            if(userAvatars.size() == 0) {
                userAvatars.add(new Avatar(currentAvatar, 0, 0, 0));
                avatarsUpdated = true;
            } else {
                boolean foundAvatar = false;

                for (Avatar avatar : userAvatars) {
                    // Matching is exact string equality of the URLs, shown by compareTo returning
                    // 0.
                    if (avatar.getUrl().compareTo(currentAvatar) == 0) {
                        foundAvatar = true;
                        break;
                    }
                }

                if (!foundAvatar) {
                    userAvatars.add(new Avatar(currentAvatar, 0, 0, 0));
                    avatarsUpdated = true;
                }
            }
        } else {
            // With no URL chosen, the first avatar stands in; if there is none, the empty or null
            // input is returned unchanged.
            if(userAvatars.size() > 0){
                String firstAvatarUrl = userAvatars.get(0).getUrl();

                if(!TextUtils.isEmpty(firstAvatarUrl)){
                    currentAvatar = firstAvatarUrl;
                }
            }
        }

        if(avatarsUpdated){
            userProfile.setAvatars(userAvatars);
        }

        return currentAvatar;
    }

    /**
     * Compares rating and locale by position; both lists must be non-null, and lists of different
     * sizes are never equal. Callers order both lists the same way first.
     */
    private static boolean isSameUserLanguages(List<LanguageUser> userProfileLanguages, List<LanguageUser> userLanguages) {
        if(userProfileLanguages.size() != userLanguages.size()) return false;

        for (int i = 0; i < userProfileLanguages.size(); i++) {
            LanguageUser userProfileLang = userProfileLanguages.get(i);
            LanguageUser userLang = userLanguages.get(i);

            if(userProfileLang.getRating() != userLang.getRating()) return false;
            if(!userProfileLang.getLocale().equals(userLang.getLocale())) return false;
        }
        
        return true;
    }

    private static boolean isSameStringsArray(List<String> userProfileArray, List<String> array){
        // Converts each reference's nullness to 1 or 0, so one null and one non-null list differ.
        // When both are null the next check also returns false, so two null lists never count as
        // the same.
        if(((userProfileArray == null)? 1 : 0) != ((array == null)? 1 : 0))
            return false;
        
        if(userProfileArray == null || userProfileArray.size() != array.size()) 
            return false;
        
        for (int i = 0; i < userProfileArray.size(); i++) {
            String userProfileString = userProfileArray.get(i);
            String preferenceString = array.get(i);

            // The element comparison calls equals on the first list's strings, so it expects no
            // null entries there.
            if(!userProfileString.equals(preferenceString)) return false;
        }

        return true;
    }

    private static boolean isSameConnections(List<Connection> array1, List<Connection> array2){
        // Null handling matches isSameStringsArray: two null lists count as different.
        if(((array1 == null)? 1 : 0) != ((array2 == null)? 1 : 0)) return false;

        if(array1 == null || array1.size() != array2.size()) return false;

        for (int i = 0; i < array1.size(); i++) {
            Connection item1 = array1.get(i);
            Connection item2 = array2.get(i);

            if(!item1.getDescription().equals(item2.getDescription())) return false;
            if(!item1.getLocation().equals(item2.getLocation())) return false;
        }

        return true;
    }

    private static boolean isSameAvatars(List<Avatar> array1, List<Avatar> array2){
        if(((array1 == null)? 1 : 0) != ((array2 == null)? 1 : 0))
            return false;

        if(array1 == null || array1.size() != array2.size())
            return false;

        for(int i = 0; i < array1.size(); i++) {
            Avatar item1 = array1.get(i);
            Avatar item2 = array2.get(i);

            if(!item1.getUrl().equals(item2.getUrl())) return false;
        }

        return true;
    }

    /**
     * Both empty counts as the same, and exactly one empty counts as different. Otherwise both
     * strings are parsed with ChatTime.toDate and compared on year, month and day in the default
     * time zone that Calendar.getInstance uses.
     */
    private static boolean isSameDate(String d1, String d2){
        boolean d1IsEmpty = TextUtils.isEmpty(d1);
        boolean d2IsEmpty = TextUtils.isEmpty(d2);

        if(d1IsEmpty != d2IsEmpty) return false;

        if(!d1IsEmpty){
            try {
                Date preferenceBirthDate = ChatTime.toDate(d1);
                Calendar cal1 = Calendar.getInstance();
                cal1.setTime(preferenceBirthDate);

                Date userProfileBirthDate = ChatTime.toDate(d2);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(userProfileBirthDate);

                boolean sameYear = cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR);
                boolean sameMonth = cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH);
                boolean sameDay = cal1.get(Calendar.DAY_OF_MONTH) == cal2.get(Calendar.DAY_OF_MONTH);

                return sameYear && sameMonth && sameDay;
            } catch (ParseException e) {
            }

            // A parse failure on either string falls through to false, so an unreadable date never
            // matches, not even itself.
            return false;
        }

        return true;
    }
}
