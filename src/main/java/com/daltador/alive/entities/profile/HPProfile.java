/*
 * Builds the JSON profile string sent after login. createHPProfile copies fields from the login
 * module's self record into PublicBase. It parses three JSON-string fields (learning languages,
 * native languages, hobbies) into lists with Gson and picks the app language for PrivateBase. It
 * serialises both objects to strings, stores them in a UserProfile and serialises that too. As a
 * result, the publicBase and privateBase values in the output are JSON encoded inside JSON
 * strings. The nested classes are plain Gson beans, so their field names become the JSON keys.
 */
package com.daltador.alive.entities.profile;

import android.text.TextUtils;

import com.daltador.alive.common.retrofit.module.LoginModule;
import com.daltador.alive.help_classes.HPLanguageHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class HPProfile {

    /**
     * Reached only through its getter and setter; createHPProfile builds its own UserProfile and
     * never reads or writes this field.
     */
    private UserProfile userProfile;

    public UserProfile getUserProfile() {
        return userProfile;
    }

    public void setUserProfile(UserProfile userProfile) {
        this.userProfile = userProfile;
    }

    /**
     * The social and versions fields default to "{}", so they serialise as an empty-object string
     * when unset. The publicBase and privateBase fields default to null, and Gson leaves null
     * fields out by default.
     */
    public static class UserProfile {

        private String publicSocial = "{}";
        private String privateSocial = "{}";
        private String publicBase;
        private String privateBase;
        private String versions = "{}";


        public UserProfile() {
        }

        public String getPublicSocial() {
            return publicSocial;
        }

        public void setPublicSocial(String publicSocial) {
            this.publicSocial = publicSocial;
        }

        public String getPrivateSocial() {
            return privateSocial;
        }

        public void setPrivateSocial(String privateSocial) {
            this.privateSocial = privateSocial;
        }

        public String getPublicBase() {
            return publicBase;
        }

        public void setPublicBase(String publicBase) {
            this.publicBase = publicBase;
        }

        public String getPrivateBase() {
            return privateBase;
        }

        public void setPrivateBase(String privateBase) {
            this.privateBase = privateBase;
        }

        public String getVersions() {
            return versions;
        }

        public void setVersions(String versions) {
            this.versions = versions;
        }

    }


    public static class PublicBase {

        private String avatarUrl;
        private String userID;
        private String firstName;
        /**
         * Stays 0 unless set; createHPProfile copies it from the login record.
         */
        private int gender;
        private List<Language> langsNative;
        private List<Language> langsLearn;
        private List<String> interestsArray;
        private String birthday;
        private String nationality;
        /**
         * Stays null when the login record has no images, and Gson then omits the key. The three
         * list fields below, by contrast, are always set by createHPProfile.
         */
        private List<Avatar> avatars;

        public PublicBase() {
        }

        public String getAvatarUrl() {
            return avatarUrl;
        }

        public void setAvatarUrl(String avatarUrl) {
            this.avatarUrl = avatarUrl;
        }


        public String getUserID() {
            return userID;
        }

        public void setUserID(String userID) {
            this.userID = userID;
        }


        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getFirstName() {
            return firstName;
        }

        public void setFirstName(String firstName) {
            this.firstName = firstName;
        }

        public List<Language> getLangsNative() {
            return langsNative;
        }

        public void setLangsNative(List<Language> langsNative) {
            this.langsNative = langsNative;
        }

        public List<Language> getLangsLearn() {
            return langsLearn;
        }

        public void setLangsLearn(List<Language> langsLearn) {
            this.langsLearn = langsLearn;
        }

        public List<String> getInterestsArray() {
            return interestsArray;
        }

        public void setInterestsArray(List<String> interestsArray) {
            this.interestsArray = interestsArray;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }


        public String getNationality() {
            return nationality;
        }

        public void setNationality(String nationality) {
            this.nationality = nationality;
        }

        public List<Avatar> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<Avatar> avatars) {
            this.avatars = avatars;
        }


    }

    public static class Avatar {

        private String url;
        private int w;
        private int h;
        private int sort;

        /**
         * Arguments x, y and z fill w, h and sort, in that order.
         */
        public Avatar(String url, int x, int y, int z) {
            this.url = url;
            this.w = x;
            this.h = y;
            this.sort = z;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getW() {
            return w;
        }

        public void setW(int w) {
            this.w = w;
        }

        public int getH() {
            return h;
        }

        public void setH(int h) {
            this.h = h;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }
    }

    public static class PrivateBase {

        private String appLangCur;
        /**
         * Defaults to 1. createHPProfile never sets it, so every profile it builds carries
         * regState 1.
         */
        private int regState = 1;

        public PrivateBase() {
        }

        public String getAppLangCur() {
            return appLangCur;
        }

        public void setAppLangCur(String appLangCur) {
            this.appLangCur = appLangCur;
        }

        public int getRegState() {
            return regState;
        }

        public void setRegState(int regState) {
            this.regState = regState;
        }
    }

    /**
     * Has no accessors; Gson reads and writes these private fields by reflection. That means they
     * must match the keys inside the login module's language JSON strings.
     */
    public static class Language {
        private String locale;
        private String data;
        private int type;
        private int rating;
        private int sort;
    }


    public static String createHPProfile(LoginModule loginModule) {

        Gson gson = new Gson();
        HPProfile.UserProfile userProfile = new HPProfile.UserProfile();
        HPProfile.PublicBase publicBase = new HPProfile.PublicBase();

        publicBase.setAvatarUrl(loginModule.getSelf().getAvatar());
        publicBase.setFirstName(loginModule.getSelf().getNickname());
        publicBase.setUserID(String.valueOf(loginModule.getSelf().getUid()));


        publicBase.setNationality(loginModule.getSelf().getNationality());
        // A null birthday becomes "", so the birthday key is always present in the output.
        publicBase.setBirthday(loginModule.getSelf().getBday() == null ? "" : loginModule.getSelf().getBday());
        publicBase.setGender(loginModule.getSelf().getGender());
        // Avatars are built only from a non-empty image list, and each one gets 0 for width,
        // height and sort.
        if (loginModule.getSelf().getUser_image_list() != null && !loginModule.getSelf().getUser_image_list().isEmpty()) {
            List<HPProfile.Avatar> avatars = new ArrayList<>();
            for (LoginModule.SelfBean.UserImageListBean userImageListBean : loginModule.getSelf().getUser_image_list()) {
                avatars.add(new HPProfile.Avatar(userImageListBean.getImage(), 0, 0, 0));
            }
            publicBase.setAvatars(avatars);
        }

        // Gson returns null for null or empty input, so falling back to an empty list keeps the
        // key as [] rather than dropping it. Malformed JSON throws and aborts the whole method.
        List<HPProfile.Language> langsLearn = gson.fromJson(loginModule.getSelf().getLang_learning(), new TypeToken<List<HPProfile.Language>>() {
        }.getType());
        if (langsLearn == null) {
            langsLearn = new ArrayList<>(0);
        }

        List<HPProfile.Language> langsNative = gson.fromJson(loginModule.getSelf().getLang_native(), new TypeToken<List<HPProfile.Language>>() {
        }.getType());
        if (langsNative == null) {
            langsNative = new ArrayList<>(0);
        }
        // The hobby string is read as a JSON array of strings; for example, ["music","travel"]
        // becomes a two-element list.
        List<String> InlereestsArray = gson.fromJson(loginModule.getSelf().getHobby(), new TypeToken<List<String>>() {
        }.getType());
        if (InlereestsArray == null) {
            InlereestsArray = new ArrayList<>(0);
        }

        publicBase.setLangsLearn(langsLearn);
        publicBase.setLangsNative(langsNative);
        publicBase.setInterestsArray(InlereestsArray);

        // Stored as a string, so PublicBase appears as one escaped JSON string inside the final
        // UserProfile JSON.
        userProfile.setPublicBase(gson.toJson(publicBase));

        HPProfile.PrivateBase privateBase = new HPProfile.PrivateBase();

        // TextUtils.isEmpty treats both null and "" as empty; in either case the device language
        // is used instead of the login culture.
        if (TextUtils.isEmpty(loginModule.getSelf().getCulture())) {
            privateBase.setAppLangCur(HPLanguageHelper.getDeviceLanguage());
        } else {
            privateBase.setAppLangCur(loginModule.getSelf().getCulture());
        }
        userProfile.setPrivateBase(gson.toJson(privateBase));
        return gson.toJson(userProfile);
    }

}
