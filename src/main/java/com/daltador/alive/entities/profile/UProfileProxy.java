/*
 * Holds a small read-only summary of a user that Gson fills from JSON using the @SerializedName
 * keys. The two language fields arrive as JSON array strings and are parsed into LanguageUser
 * lists the first time a getter asks for them, then cached. emptyProxy builds a placeholder for a
 * known user id without any JSON.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.help_classes.LanguageUser;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class UProfileProxy implements IUserProfileProxy {

    @SerializedName("userID")
    private String _userID;
    @SerializedName("nickname")
    private String _nickname;
    @SerializedName("gender")
    private int _gender = 0;
    @SerializedName("avatarUrl")
    private String _avatarURL;
    @SerializedName("birthday")
    private String _birthday;
    @SerializedName("location")
    private String _location;
    @SerializedName("langsNative")
    private String _langsNativeString;
    @SerializedName("langsLearn")
    private String _langsLearnString;
    @SerializedName("nationality")
    private String _nationality;
    @SerializedName("profileType")
    private int _profileType;
    @SerializedName("firstName")
    private String _firstName;
    @SerializedName("privileges")
    private int _privileges;
    /**
     * Stays -1 unless the JSON supplies finAccState; provider below works the same way and
     * activeFinAccProviderId returns it unchanged.
     */
    @SerializedName("finAccState")
    private int _finAccState = -1;
    @SerializedName("provider")
    private int _provider = -1;


    /**
     * Parsed caches for the two language strings; they start null and are filled by the getters.
     */
    private List<LanguageUser> _langsNative;
    private List<LanguageUser> _langsLearn;

    @Override
    public String getUserID() {
        return _userID;
    }


    @Override
    public int getGender() {
        return _gender;
    }


    @Override
    public String getUserBirthday() {
        return _birthday;
    }


    @Override
    public String getFirstName() {
        return _firstName;
    }


    @Override
    public String getAvatar() {
        return _avatarURL;
    }


    @Override
    public String getNationality() {
        return _nationality;
    }


    @Override
    public String getCurrentLocation() {
        return _location;
    }


    @Override
    public int getProfileType() {
        return _profileType;
    }


    @Override
    public int getPrivileges() {
        return _privileges;
    }


    @Override
    public int getFinAccState() {
        return _finAccState;
    }


    @Override
    public int activeFinAccProviderId() {
        return _provider;
    }


    @Override
    public String getNickName() {
        return _nickname;
    }


    @Override
    public List<LanguageUser> getNativeLang() {
        // The cache holds only a non-null result, so when parsing returns null, as for "[]", the
        // string is parsed again on every call.
        if (_langsNative == null) {
            _langsNative = getArrayLangs(_langsNativeString);
        }

        return _langsNative;
    }


    @Override
    public List<LanguageUser> getLearningLang() {
        if (_langsLearn == null) {
            _langsLearn = getArrayLangs(_langsLearnString);
        }

        return _langsLearn;
    }


    /**
     * Null input gives an empty list, while "[]" or text that fails to parse gives null. If
     * element i is not an object, the entries before it are returned; a three-element array
     * failing at index 2 yields a list of two.
     */
    private List<LanguageUser> getArrayLangs(String jsonArray) {

        if (jsonArray == null) { return new ArrayList<>(); }

        List<LanguageUser> list = null;

        try {

            JSONArray array = new JSONArray(jsonArray);

            if (array.length() > 0) {

                list = new ArrayList<>();

                for (int i = 0; i < array.length(); i++) {
                    list.add(LanguageUser.fromJson(array.getJSONObject(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return list;
    }


    public static UProfileProxy emptyProxy(String userID){
        // Fills the display fields with empty strings rather than null and sets type 4 and
        // privileges 0; gender, birthday, languages and the -1 financial defaults keep their
        // declared values.
        UProfileProxy proxy=new UProfileProxy();
        proxy._userID=userID;
        proxy._profileType=4;
        proxy._firstName="";
        proxy._avatarURL="";
        proxy._privileges=0;
        proxy._nickname="";
        return proxy;
    }
}
