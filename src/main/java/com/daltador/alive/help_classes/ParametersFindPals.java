/*
 * Holds the search filters for finding pals and turns them into JSON in three shapes. toQuery
 * builds a request body that skips empty arrays and empty text. toJSON writes a stored form that
 * fromJSON reads back. toJSON2 writes a set with different key names and no interests. copy chains
 * toJSON and fromJSON, so only fields those two share survive it. The constructor starts arrays
 * empty, strings blank, gender at NONE and ages and paging at zero. equals compares the filters
 * field by field but leaves out limit, offset, keyword, tag and the send flag.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.entities.Common;
import com.daltador.alive.servers.AppServices;
import com.daltador.alive.ui.view.findpal.INeedHelpWith;
import com.daltador.alive.ui.view.findpal.JNeedHelpWith;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class ParametersFindPals {
    /**
     * Key names shared by the JSON forms. Limit and Offset appear only in toQuery, and Keyword is
     * always filled from the search text rather than from the keyword field.
     */
    private final static String Limit = "take";
    private final static String Offset = "skip";
    private final static String CurrentLocation = "currentLocation";
    private final static String FluentLanguage = "fluentLanguage";
    private final static String LearningLanguage = "learningLanguage";
    private final static String Nationality = "nationality";
    private final static String Interest = "interest";
    private final static String Text = "text";
    private final static String Keyword = "keyword";
    private final static String Gender = "gender";
    private final static String HelpSections = "helpSections";
    /**
     * The trust flag goes out under this key in toQuery, toJSON and toJSON2. The numeric threshold
     * has its own key, and only toJSON writes it.
     */
    private final static String TrustLevel = "is_filter";
    /**
     * toQuery sends the paging values but toJSON leaves them out, so a copy starts them again at
     * zero.
     */
    private int _offset;
    private int _limit;
    private String _lastSeen ;
    private String[] _currentLocation ;
    /**
     * No JSON form writes this value, so copy drops it, although equals still compares it.
     */
    private String _connectedPlaces ;
    private String _text;
    private String _keyWord;
    private Common.EGender _gender;
    private INeedHelpWith _iNeedHelp;
    private String[] _fluentLanguage ;
    private String[] _learningLanguage ;
    private String[] _nationality ;
    private String[] _interest ;
    /**
     * An opaque value for callers that is neither serialized nor compared.
     */
    private Object _tag;
    private boolean _isTrustThreshold;
    private boolean _isSendThreshold;
    private int _ageFrom;
    private int _ageTo;
    private static final String LangNative = "lang_native";
    private static final String LangLearning = "lang_learning";
    private static final String Location = "location";
    private static final String AgeFrom = "age_from";
    private static final String AgeTo = "age_to";
    private static final String TrustThreshold = "trustThreshold";
    /**
     * init does not set this, so a new instance holds 0 until it is set. fromJSON fills it from
     * the remote config value when the key is missing.
     */
    private int _trustThreshold;

    public ParametersFindPals() {
        init();
    }

    public void sendThreshold(boolean isThreshold){
    	_isSendThreshold = isThreshold;
    }
    /**
     * Puts each filter in its empty state. Arrays get length zero rather than null, because toJSON
     * passes them straight to Arrays.asList, which needs a non-null array. Strings are blank,
     * gender is NONE and the numbers are zero.
     */
    private void init() {
        _lastSeen = "";
		_currentLocation = new String[]{};
		_connectedPlaces = "";
		_fluentLanguage = new String[]{};
		_learningLanguage = new String[]{};
		_nationality = new String[]{};
		_interest = new String[]{};
		_text = "";
		_keyWord = "";
		_gender = Common.EGender.NONE;
		_iNeedHelp = null;
		_limit = 0;
		_offset = 0;
		_ageFrom = 0;
		_ageTo = 0;
		_isTrustThreshold = false;
    }

    public Object getTag() {
        return _tag;
    }

    public void setTag(Object tag) {
        _tag = tag;
    }

    public String getConnectedPlaces() {
        return _connectedPlaces;
    }

    public void setConnectedPlaces(String connectedPlaces) {
        _connectedPlaces = connectedPlaces;
    }

    public void setGender(Common.EGender gender) {
        _gender = gender;
    }

    public void setSearchText(String searchText) {
        _text = searchText;
    }

    public void setKeyWord(String keyWord) {
        _keyWord = keyWord;
    }

    /**
     * Stores the caller's array itself, not a copy, so later edits to that array change these
     * filters. The other array setters work the same way.
     */
    public void setFluentLanguage(String[] languages) {
        _fluentLanguage = languages;
    }

    public void setLearningLanguage(String[] languages) {
        _learningLanguage = languages;
    }

    public void setNeedHelp(INeedHelpWith iNeedHelpWith) {
        _iNeedHelp = iNeedHelpWith;
    }

    /**
     * Returns a new JNeedHelpWith rebuilt from the stored value's string form, so callers never
     * get the stored instance. A null value stays null.
     */
    public INeedHelpWith getNeedHelp() {
        return _iNeedHelp != null ? new JNeedHelpWith(_iNeedHelp.toString()) : null;
    }

    public void setInterest(String[] interest) {
        _interest = interest;
    }

    public void setNationality(String[] nationality) {
        _nationality = nationality;
    }

    public void setCurrentLocation(String[] currentLocation) {
        _currentLocation = currentLocation;
    }

    public void setLimit(int limit) {
        _limit = limit;
    }

    public void setOffset(int offset) {
        _offset = offset;
    }

    public String[] getCurrentLocation() {
        return _currentLocation;
    }

    public String[] getFluentLanguage() {
        return _fluentLanguage;
    }

    public String[] getLearningLanguage() {
        return _learningLanguage;
    }

    public String getLastSeen() {
        return _lastSeen;
    }

    public String[] getNationality() {
        return _nationality;
    }

    public String[] getInterest() {
        return _interest;
    }

    public Common.EGender getGender() {
        return _gender;
    }

    public String getText() {
        return _text;
    }

    public String getKeyWord() {
        return _keyWord;
    }

    public int getLimit() {
        return _limit;
    }

    public int getOffset() {
        return _offset;
    }

    public int getAgeFrom() {
        return _ageFrom;
    }

    public boolean getIsTrustThreshold(){
	    return  _isTrustThreshold;
    }
    public void setAgeFrom(int ageFrom) {
        _ageFrom = ageFrom;
    }

    public int getAgeTo() {
        return _ageTo;
    }

    public void setAgeTo(int ageTo) {
        _ageTo = ageTo;
    }

    public int getTrustThreshold() {
        return _trustThreshold;
    }

    public void setTrustThreshold(int trustThreshold) {
        _trustThreshold = trustThreshold;
    }
    public void setIsTrustThreshold(boolean isTrustThreshold) {
	    _isTrustThreshold = isTrustThreshold;
    }
    /**
     * Because it takes a ParametersFindPals, it overloads Object.equals instead of overriding it,
     * so hash-based collections never call it. otherParams must not be null. Arrays and strings go
     * through Functions.equals, and enums, numbers and the flag use != directly.
     */
    public boolean equals(ParametersFindPals otherParams) {
        if (!Functions.equals(otherParams.getCurrentLocation(), getCurrentLocation()))
            return false;
        if (!Functions.equals(otherParams.getConnectedPlaces(), getConnectedPlaces()))
            return false;
        if (!Functions.equals(otherParams.getFluentLanguage(), getFluentLanguage()))
            return false;
        if (!Functions.equals(otherParams.getLearningLanguage(), getLearningLanguage()))
            return false;
        if (!Functions.equals(otherParams.getLastSeen(), getLastSeen()))
            return false;
        if (!Functions.equals(otherParams.getNationality(), getNationality()))
            return false;
        if (!Functions.equals(otherParams.getInterest(), getInterest()))
            return false;
        if (!Functions.equals(otherParams.getText(), getText()))
            return false;
        if (!Functions.equals(otherParams.getNeedHelp(), getNeedHelp()))
            return false;
        if (otherParams.getGender() != getGender())
            return false;
        if (otherParams.getAgeFrom() != getAgeFrom())
            return false;
        if (otherParams.getAgeTo() != getAgeTo())
            return false;
        if (otherParams.getTrustThreshold() != getTrustThreshold())
            return false;
        if (otherParams.getIsTrustThreshold() != getIsTrustThreshold())
	        return false;
        return true;
    }

    /**
     * Builds the request body. Arrays are added only when non-null and non-empty, and text only
     * when StringHelper.isEmpty rejects it. Gender, paging, ages and the trust flag are added
     * every time. Keyword and the numeric threshold are not sent. Any exception is logged and the
     * object filled so far is returned, so the keys after the failing step are missing.
     */
    public JSONObject toQuery() {
        JSONObject query = new JSONObject();
        try {
            String[] locations = getCurrentLocation();
            if (validParam(locations)) {
                query.put(CurrentLocation, JsonHelper.toArray(Arrays.asList(locations)));
            }

            String[] fluentLanguges = getFluentLanguage();
            if (validParam(fluentLanguges)) {
                query.put(FluentLanguage, JsonHelper.toArray(Arrays.asList(fluentLanguges)));
            }

            String[] learningLanguges = getLearningLanguage();
            if (validParam(learningLanguges)) {
                query.put(LearningLanguage, JsonHelper.toArray(Arrays.asList(learningLanguges)));
            }

            String[] nationals = getNationality();
            if (validParam(nationals)) {
                query.put(Nationality, JsonHelper.toArray(Arrays.asList(nationals)));
            }

            String[] intrests = getInterest();
            if (validParam(intrests)) {
                query.put(Interest, JsonHelper.toArray(Arrays.asList(intrests)));
            }

            String txt = getText();
            if (!StringHelper.isEmpty(txt))
                query.put(Text, txt);

            query.put(Gender, getGender().getValue());
            query.put(Limit, _limit);
            query.put(Offset, _offset);
            query.put(AgeFrom, _ageFrom);
            query.put(AgeTo, _ageTo);

            // Sends the codes from getCodes, not the string form that toJSON stores.
            if (_iNeedHelp != null)
                query.put(HelpSections, _iNeedHelp.getCodes());

            query.put(TrustLevel, _isTrustThreshold);

        } catch (Exception e) {
            LogWriter.e(e);
        }
        return query;
    }

    /**
     * True only for a non-null array with at least one entry: null and {} give false, while {"a"}
     * gives true.
     */
    private boolean validParam(String[] val) {
        return val != null && val.length > 0;
    }

    /**
     * Round-trips through toJSON and fromJSON. As a result, limit, offset, connected places, tag
     * and the send flag fall back to their defaults, and the keyword becomes the search text.
     * Returns null for null input or when either step throws.
     */
    public static ParametersFindPals copy(ParametersFindPals parametersFindPals) {
        if (parametersFindPals == null)
            return null;

        try {
            return fromJSON(parametersFindPals.toJSON());
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    /**
     * Parses the string first, so malformed text reaches the caller as a JSONException.
     */
    public static ParametersFindPals fromJSON(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        return fromJSON(object);
    }

    /**
     * Reads every key with opt methods, so missing keys give defaults: ages 0, blank text, gender
     * NONE and trust flag false.
     */
    public static ParametersFindPals fromJSON(JSONObject object) {
        ParametersFindPals parameters = new ParametersFindPals();
        parameters.setCurrentLocation(JsonHelper.getArrayString(object.optJSONArray(CurrentLocation)));
        parameters.setAgeFrom(object.optInt(AgeFrom, 0));
        parameters.setAgeTo(object.optInt(AgeTo, 0));
        parameters.setFluentLanguage(JsonHelper.getArrayString(object.optJSONArray(FluentLanguage)));
        parameters.setLearningLanguage(JsonHelper.getArrayString(object.optJSONArray(LearningLanguage)));
        parameters.setNationality(JsonHelper.getArrayString(object.optJSONArray(Nationality)));
        parameters.setInterest(JsonHelper.getArrayString(object.optJSONArray(Interest)));
        parameters.setSearchText(object.optString(Text, ""));
        // The keyword is read from the Text key, so after fromJSON it always equals the search
        // text.
        parameters.setKeyWord(object.optString(Text, ""));
        parameters.setGender(Common.EGender.fromInt(object.optInt(Gender, Common.EGender.NONE.getValue())));

        // Java evaluates the default argument before optInt runs. The remote config service is
        // therefore queried even when the key is present.
        parameters.setTrustThreshold(object.optInt("trustThreshold",AppServices.getRemoteConfigService().getLinkVariables().getValues().getTSGood()));
        parameters.setIsTrustThreshold(object.optBoolean(TrustLevel,false));

        // optString returns an empty string for a missing key and the string form of a non-string
        // value, which covers the object that toJSON puts here. Help is set only when
        // StringHelper.isEmptyJson rejects that text.
        String needHelpJson = object.optString(HelpSections);
        if (!StringHelper.isEmptyJson(needHelpJson))
            parameters.setNeedHelp(new JNeedHelpWith(needHelpJson));
        return parameters;
    }

    /**
     * Writes every array even when it is empty, the text under both Text and Keyword, the help
     * object itself and the numeric threshold. Paging is left out.
     */
    public JSONObject toJSON() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(CurrentLocation, JsonHelper.toArray(Arrays.asList(getCurrentLocation())));
        object.put(FluentLanguage, JsonHelper.toArray(Arrays.asList(getFluentLanguage())));
        object.put(LearningLanguage, JsonHelper.toArray(Arrays.asList(getLearningLanguage())));
        object.put(Nationality, JsonHelper.toArray(Arrays.asList(getNationality())));
        object.put(Interest, JsonHelper.toArray(Arrays.asList(getInterest())));
        object.put(Text, getText());
        object.put(Keyword, getText());
        object.put(Gender, getGender().getValue());
        object.put(AgeFrom, _ageFrom);
        object.put(AgeTo, _ageTo);
        object.put(HelpSections, _iNeedHelp);
        object.put(TrustThreshold, _trustThreshold);
        object.put(TrustLevel, _isTrustThreshold);
        return object;
    }
    
    /**
     * Writes a different key set: location and language arrays under their own names, keyword from
     * the text, nationality, gender, ages and the trust flag. Interests, help and the numeric
     * threshold are not included.
     */
    public JSONObject toJSON2() throws JSONException {
        JSONObject object = new JSONObject();
        object.put(Location, JsonHelper.toArray(Arrays.asList(getCurrentLocation())));
        object.put(LangNative, JsonHelper.toArray(Arrays.asList(getFluentLanguage())));
        object.put(LangLearning, JsonHelper.toArray(Arrays.asList(getLearningLanguage())));
        object.put(Nationality, JsonHelper.toArray(Arrays.asList(getNationality())));
        object.put(Keyword, getText());
        object.put(Gender, getGender().getValue());
        // Negative ages are clamped in the fields themselves, not only in the output. An ageTo of
        // -5 becomes 0, and afterwards getAgeTo and equals also see 0.
        if (_ageTo < 0) {
        	_ageTo = 0;
        }
        if (_ageFrom < 0) {
        	_ageFrom = 0;
        }
        object.put(AgeFrom, _ageFrom);
        object.put(AgeTo, _ageTo);
        object.put(TrustLevel, _isTrustThreshold);
        return object;
    }


}
