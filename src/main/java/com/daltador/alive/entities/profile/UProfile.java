/*
 * Holds a user profile as one JSON document and exposes it through the public, private and entity
 * profile interfaces. The constructor wraps the JSON in a ProfileBody and builds six member
 * wrappers over that same body, each paired with a shared static prototype named after a section
 * such as "publicBase" or "versions". Nearly every getter calls a short accessor that fetches one
 * section's object and returns one of its fields, so a read sees whatever section the wrapper
 * holds at that moment. The set methods replace a whole section from a JSON string, and toJObject,
 * getMembers and toString flush the body before reading it back.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.entities.profile.members.MemberBasePrivate;
import com.daltador.alive.entities.profile.members.MemberBasePublic;
import com.daltador.alive.entities.profile.members.MemberDynamicData;
import com.daltador.alive.entities.profile.members.MemberPrototype;
import com.daltador.alive.entities.profile.members.MemberSocialPrivate;
import com.daltador.alive.entities.profile.members.MemberSocialPublic;
import com.daltador.alive.entities.profile.members.MemberVersions;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.servers.central.UserDynamicData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class UProfile implements IProfileEntity, IPublicProfile, IPrivateProfile {

    /**
     * One prototype per section, shared by every instance; each carries the section name string
     * passed to that section's wrapper in the constructor.
     */
    private static final MemberPrototype<BasePublic> BASE_PUBLIC = new MemberPrototype<>("publicBase");
    private static final MemberPrototype<BasePrivate> BASE_PRIVATE = new MemberPrototype<>("privateBase");
    private static final MemberPrototype<SocialPublic> SOCIAL_PUBLIC = new MemberPrototype<>("publicSocial");
    private static final MemberPrototype<SocialPrivate> SOCIAL_PRIVATE = new MemberPrototype<>("privateSocial");
    private static final MemberPrototype<ProfileVersions> VERSIONS = new MemberPrototype<>("versions");
    private static final MemberPrototype<UserDynamicData> DYNAMIC = new MemberPrototype<>("dynamic");


    /**
     * Stays 0 until setId is called; the constructor does not read an id from the JSON.
     */
    private int _id;
    /**
     * Starts at 0 and changes only through setState; it is kept outside the JSON body.
     */
    private int _state = 0;


    /**
     * The single body that every wrapper below is constructed over, so all six sections are views
     * onto this one object.
     */
    private final ProfileBody _body;
    private final MemberBasePublic _basePublic;
    private final MemberBasePrivate _basePrivate;
    private final MemberSocialPublic _socialPublic;
    private final MemberSocialPrivate _socialPrivate;
    private final MemberDynamicData _dynamic;
    private final MemberVersions _versions;
    /**
     * Copied once from the public base section in the constructor; setBasePublic does not refresh
     * it, and getUserID reads the section directly rather than this field.
     */
    private String _userId;


    /**
     * Order matters: _body must exist before any wrapper is built, and _userId is read last
     * because it needs _basePublic to be in place.
     */
    protected UProfile(JSONObject object) {
        this._body = new ProfileBody(object);
        this._basePublic = new MemberBasePublic(BASE_PUBLIC, _body);
        this._basePrivate = new MemberBasePrivate(BASE_PRIVATE, _body);
        this._socialPublic = new MemberSocialPublic(SOCIAL_PUBLIC, _body);
        this._socialPrivate = new MemberSocialPrivate(SOCIAL_PRIVATE, _body);
        this._dynamic = new MemberDynamicData(DYNAMIC, _body);
        this._versions = new MemberVersions(VERSIONS, _body);

        this._userId = this._basePublic.get().getUserID();
    }


    /**
     * Builds a profile from an empty JSON object; newInstance(JSONObject) falls back to this when
     * construction fails.
     */
    public static UProfile newInstance() {
        return new UProfile(new JSONObject());
    }


    /**
     * Text that fails to parse as a JSONObject is logged and yields null, while text that parses
     * but fails in the constructor is caught inside newInstance(JSONObject) and yields an empty
     * profile; so "not json" gives null, but a parsed object that breaks construction gives a
     * blank profile.
     */
    public static UProfile newInstance(String json) {
        try {
            return newInstance(new JSONObject(json));
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return null;
    }

    /**
     * Does not return null from its catch: any exception from the constructor is logged and
     * replaced by a blank profile, so callers cannot tell a failed build from an empty one.
     */
    public static UProfile newInstance(final JSONObject jsonObject) {
        try {
            return new UProfile(jsonObject);
        } catch (Exception e) {
            LogWriter.e(e);
        }
        return newInstance();
    }


    /**
     * These package-level accessors return the live body and wrapper fields themselves, so
     * anything changed through them changes this profile.
     */
    protected ProfileBody getBody() {
        return _body;
    }
    MemberBasePublic getBasePublic() {
        return _basePublic;
    }
    MemberBasePrivate getBasePrivate() {
        return _basePrivate;
    }
    MemberSocialPublic getSocialPublic() {
        return _socialPublic;
    }
    MemberSocialPrivate getSocialPrivate() {
        return _socialPrivate;
    }
    MemberVersions getProfileVersions() {
        return _versions;
    }


    @Override
    public int getId() {
        return _id;
    }


    @Override
    public void setId(int value) {
        this._id = value;
    }


    public void setUserId(String value) {
        this._userId = value;
    }


    @Override
    public int getState() {
        return _state;
    }


    public void setState(int value) {
        this._state = value;
    }


    //region members as json
    @Override
    public String getPublicBase() {
        // Returns the wrapper's string form of the section; the other get methods in this region
        // work the same way for their sections.
        return this._basePublic.toString();
    }


    /**
     * Parses json into a new BasePublic and hands it to the wrapper; _userId is not touched, so
     * setUserId must be called separately if the id changes.
     */
    public void setBasePublic(String json) {
        _basePublic.set(BasePublic.newInstance(json));
    }


    @Override
    public String getPrivateBase() {
        return this._basePrivate.toString();
    }


    public void setBasePrivate(String json) {
        this._basePrivate.set(BasePrivate.newInstance(json));
    }


    @Override
    public String getPublicSocial() {
        return this._socialPublic.toString();
    }


    public void setSocialPublic(String json) {
        this._socialPublic.set(SocialPublic.newInstance(json));
    }


    public void setSocialPrivate(String json) {
        this._socialPrivate.set(SocialPrivate.newInstance(json));
    }


    @Override
    public String getPrivateSocial() {
        return this._socialPrivate.toString();
    }


    @Override
    public String getVersions() {
        return _versions.toString();
    }


    public void setVersions(String json) {
        this._versions.set(ProfileVersions.newInstance(json));
    }
    //endregion


    //region profile members getters
    BasePublic basePublic() {
        // These accessors fetch the section object the wrapper holds on every call, so a section
        // replaced through a setter is seen by the very next delegating getter.
        return this._basePublic.get();
    }


    BasePrivate basePrivate() {
        return this._basePrivate.get();
    }


    SocialPrivate socialPrivate() {
        return this._socialPrivate.get();
    }


    SocialPublic socialPublic() {
        return this._socialPublic.get();
    }


    ProfileVersions versions() {
        return this._versions.get();
    }
    //endregion


    //region common private
    @Override
    public String getEmail() {
        // Getters in this region read the private base section, except payloads, vocab bindings,
        // news date, notifications, script style, phrase book, sound and vibration, which come
        // from the private social section.
        return basePrivate().getEmail();
    }


    @Override
    public ProfilePendingEmail getPendingEmail() {
        return this.basePrivate().getProfilePendingEmail();
    }


    @Override
    public IProfilePhone getPhone() {
        return basePrivate().getPhone();
    }


    @Override
    public IDocInfo getDocInfo() {
        return basePrivate().getDocInfo();
    }


    @Override
    public int getRegFields() {
        return basePrivate().getRegFields();
    }


    @Override
    public int getRegistrationState() {
        return basePrivate().getRegistrationState();
    }


    @Override
    public String getCurrentAppLanguage() {
        return basePrivate().getCurrentAppLanguage();
    }


    @Override
    public int isDefAppLanguage() {
        return basePrivate().isDefAppLanguage();
    }


    @Override
    public int getUserChannel() {
        return basePrivate().getUserChannel();
    }


    @Override
    public int isPasswordRecentlyChanged() {
        return basePrivate().isPasswordRecentlyChanged();
    }


    @Override
    public int getReviewedByAdmin() {
        return basePrivate().getReviewedByAdmin();
    }


    @Override
    public int getNotifyEmailTips() {
        return basePrivate().getNotifyEmailTips();
    }


    @Override
    public int getNotifyEmailNews() {
        return basePrivate().getNotifyEmailNews();
    }


    @Override
    public int getPushNotificationState() {
        return basePrivate().getPushNotificationState();
    }


    @Override
    public int getEmailNotificationState() {
        return basePrivate().getEmailNotificationState();
    }


    @Override
    public boolean useCacheRequests() {
        return basePrivate().useCacheRequests();
    }


    @Override
    public boolean useCacheFiles() {
        return basePrivate().useCacheFiles();
    }


    @Override
    public boolean useCacheCatalogs() {
        return basePrivate().useCacheCatalogs();
    }


    @Override
    public boolean isSoundEarspeaker() {
        return basePrivate().isSoundEarspeaker();
    }


    @Override
    public int getNotDisturbMode() {
        return basePrivate().getNotDisturbMode();
    }


    @Override
    public int getSeenFeatures() {
        return basePrivate().getSeenFeatures();
    }


    @Override
    public int getNotDisturbStampFrom() {
        return basePrivate().getNotDisturbStampFrom();
    }


    @Override
    public Calendar getNotDisturbDateFrom() {
        return basePrivate().getNotDisturbDateFrom();
    }


    @Override
    public Calendar getNotDisturbDateTo() {
        return basePrivate().getNotDisturbDateTo();
    }


    @Override
    public int getNotDisturbStampTo() {
        return basePrivate().getNotDisturbStampTo();
    }


    @Override
    public String getVersionMarker() {
        return basePrivate().getVersionMarker();
    }


    @Override
    public int getDoneCares() {
        return basePrivate().getDoneCares();
    }


    @Override
    public int getDocumentState() {
        return basePrivate().getDocumentState();
    }


    @Override
    public int getDocumentType() {
        return basePrivate().getDocumentType();
    }


    @Override
    public Map<String, PayloadEntry> getPayloads() {
        return socialPrivate().getPayloads();
    }


    @Override
    public Map<String, String> getVocabBindings() {
        return socialPrivate().getVocabBindings();
    }


    @Override
    public int getTipsFlags() {
        return basePrivate().getTipsFlags();
    }


    @Override
    public Date getNewsUpdateDate() {
        return socialPrivate().getNewsUpdateDate();
    }


    @Override
    public int showNotifications() {
        return socialPrivate().showNotifications();
    }


    @Override
    public int getScriptStyle() {
        return socialPrivate().getScriptStyle();
    }


    @Override
    public int getPhraseBookId() {
        return socialPrivate().getPhraseBookId();
    }


    @Override
    public String getNotifySoundMelody() {
        return socialPrivate().getNotifySoundMelody();
    }


    @Override
    public int notifyWithSound() {
        return socialPrivate().notifyWithSound();
    }


    @Override
    public int notifyWithVibration() {
        // The interface name notifyWithVibration maps onto the section's getNotifyWithVibration.
        return socialPrivate().getNotifyWithVibration();
    }

    //endregion


    //region commom public
    @Override
    public String getUserID() {
        // Reads the live section, so it reflects setBasePublic even when the cached _userId does
        // not.
        return basePublic().getUserID();
    }


    @Override
    public int getVerifyFlags() {
        return basePublic().getVerifyFlags();
    }


    @Override
    public ProfileCurrentLocation getProfileCurrentLocation() {
        return basePublic().getProfileCurrentLocation();
    }


    @Override
    public int getTrustScores() {
        // Passes the whole profile to ProfileExtensions, so the score is not read from a single
        // section field here.
        return ProfileExtensions.getTrustScores(this);
    }


    @Override
    public int getPrivileges() {
        return basePublic().getPrivileges();
    }


    @Override
    public int getFinAccState() {
        // Read from the private base section although it sits among the public getters;
        // getFinaAccState returns the same value.
        return basePrivate().getFinAccState();
    }


    @Override
    public int activeFinAccProviderId() {
        // the provider with status 1 is the active one
        final IFinAccPrivateProvider activeProvider = Functions.find(getFinAccountPrivate().getProviders(),
                prov -> prov.getStatus() == 1
        );
        // Gives -1 when find returns null, for example when every provider has status 0; otherwise
        // the id of the provider find returned.
        return activeProvider == null ? -1 : activeProvider.getProviderId();
    }


    @Override
    public IProfileHelpSection getHelpSection() {
        return basePublic().getHelpSection();
    }


    @Override
    public Date getRegistrationDate() {
        return (basePublic()).getRegistrationDate();
    }


    @Override
    public String getNickName() {
        return basePublic().getNickName();
    }


    @Override
    public List<LanguageUser> getLearningLang() {
        // getLearningLang and getLearningLanguages return the same section list, as do
        // getNativeLang and getNativeLanguages.
        return basePublic().getLearningLanguages();
    }


    @Override
    public List<LanguageUser> getNativeLang() {
        return basePublic().getNativeLanguages();
    }


    @Override
    public String getFirstName() {
        return basePublic().getFirstName();
    }


    @Override
    public String getAvatar() {
        return basePublic().getAvatar();
    }


    @Override
    public String getUserBirthday() {
        return basePublic().getUserBirthday();
    }


    @Override
    public int getGender() {
        return basePublic().getGender();
    }


    @Override
    public int getRoleType() {
        return basePublic().getRoleType();
    }


    @Override
    public int getProfileType() {
        return basePublic().getProfileType();
    }


    @Override
    public int getTimeOffset() {
        return basePublic().getTimeOffset();
    }


    @Override
    public int getEndpoint() {
        return basePublic().getEndpoint();
    }


    @Override
    public int getSupportFeature() {
        return basePublic().getSupportFeature();
    }


    @Override
    public IProfileRestrictions getRestrictions() {
        return basePublic().getRestrictions();
    }


    @Override
    public IProfileTrash getTrash() {
        return basePublic().getTrash();
    }


    @Override
    public List<Avatar> getAvatars() {
        return basePublic().getAvatars();
    }


    @Override
    public String getCurrentLocation() {
        return basePublic().getCurrentLocation();
    }


    @Override
    public String getNationality() {
        return basePublic().getNationality();
    }


    @Override
    public String getCity() {
        return basePublic().getCity();
    }


    @Override
    public String getInterests() {
        return basePublic().getInterests();
    }


    @Override
    public String getSchool() {
        return basePublic().getSchool();
    }


    @Override
    public String getOccupation() {
        return basePublic().getOccupation();
    }


    @Override
    public String getCompany() {
        return basePublic().getCompany();
    }


    @Override
    public String getAbout() {
        return basePublic().getAbout();
    }


    @Override
    public String getProvince() {
        return basePublic().getProvince();
    }


    @Override
    public List<Connection> getConnections() {
        return basePublic().getConnections();
    }


    @Override
    public int getWallpaperId() {
        return basePublic().getWallpaperId();
    }


    @Override
    public String getWallpaperPath() {
        return basePublic().getWallpaperPath();
    }


    @Override
    public String getSystemLongDesc() {
        return basePublic().getSystemLongDesc();
    }


    @Override
    public String getSystemShortDesc() {
        return basePublic().getSystemShortDesc();
    }


    @Override
    public int getApps() {
        return basePublic().getApps();
    }


    @Override
    public int getCurrentEndpoint() {
        return basePublic().getCurrentEndpoint();
    }


    @Override
    public List<String> getInterestsArray() {
        return basePublic().getInterestsArray();
    }


    @Override
    public int getVoipRest() {
        return basePublic().getVoipRest();
    }


    @Override
    public LanguageUser getTranslateLanguage() {
        return basePublic().getTranslateLanguage();
    }


    @Override
    public List<LanguageUser> getLearningLanguages() {
        return basePublic().getLearningLanguages();
    }


    @Override
    public LanguageUser getPhrasebookLanguage() {
        return basePublic().getPhrasebookLanguage();
    }


    @Override
    public String getPhrasebookLocale() {
        // Returns null both when no phrasebook language is set and when that language's locale is
        // null, so callers cannot tell the two cases apart.
        LanguageUser phrasebookLanguage = getPhrasebookLanguage();
        if (phrasebookLanguage != null) {
            return phrasebookLanguage.getLocale();
        }
        return null;
    }


    @Override
    public List<LanguageUser> getNativeLanguages() {
        return basePublic().getNativeLanguages();
    }
    //endregion


    //region engine version
    @Override
    public int getPrivateVersion() {
        // The private version is the private-social counter in the versions section;
        // getPublicVersion below reads the public-social counter.
        return versions().getPrivateSocial();
    }


    @Override
    public int getEmailState() {
        // Email and phone states come from the private base section, not from the versions
        // section.
        return basePrivate().getEmailstate();
    }


    @Override
    public int getPhoneState() {
        return basePrivate().getPhonestate();
    }


    @Override
    public int getPublicVersion() {
        return versions().getPublicSocial();
    }
    //endregion


    @Override
    public UserDynamicData getDynamicData() {
        // Returns the dynamic section's object; unlike the other sections it has no string getter
        // or setter here.
        return this._dynamic.get();
    }


    @Override
    public int getSuspectedFlag() {
        return basePublic().getSuspected();
    }


    @Override
    public int getSuspectedServFlag() {
        return basePublic().getSuspectedServ();
    }


    @Override
    public int getPurpose() {
        return basePublic().getPurpose();
    }


    @Override
    public synchronized JSONObject toJObject() {
        final ProfileBody body = getBody();
        body.flush();
        return body.deepClone();
    }


    /**
     * Same flush-then-read order and lock as toJObject, but returns body.getMembers() without a
     * deep clone.
     */
    synchronized JSONObject getMembers() {
        final ProfileBody body = getBody();
        body.flush();
        return body.getMembers();
    }


    @Override
    public int getNotifyMoments() {
        return basePrivate().getNotifyMoments();
    }


    @Override
    public int getSuperVisorState() {
        return basePrivate().getSuperVisorState();
    }


    @Override
    public boolean isSuperVisor() {
        return ProfileExtensions.hasSupervisor(this, 4);
    }


    @Override
    public IFinAccPublic getFinAccount() {
        return basePublic().getFinAccount();
    }


    @Override
    public IFinAccPrivate getFinAccountPrivate() {
        return basePrivate().getFinAccount();
    }


    @Override
    public int getFinaAccState() {
        // Same value as getFinAccState.
        return basePrivate().getFinAccState();
    }


    @Override
    public String toString() {
        // Goes through getMembers, so printing a profile takes the lock and flushes the body.
        return getMembers().toString();
    }


    @Override
    public IProfileReferral getReferral() {
        return basePrivate().getReferral();
    }


    @Override
    public IProfileReferred getReferred() {
        return basePrivate().getReferred();
    }


    @Override
    public int getRewardsFlags() {
        return basePrivate().getRewardsFlags();
    }


    @Override
    public boolean showDailyRewards() {
        // The section holds an int; only exactly 1 gives true, so 0, 2 or -1 all read as false.
        return socialPrivate().showDailyRewards() == 1;
    }


}
