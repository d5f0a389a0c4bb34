/*
 * Wraps a profile's private-settings JSON object in typed accessors. Each static prototype names
 * one JSON key, each instance member ties one prototype to this chunk, and each getter or setter
 * just forwards to its member. Instances come only from newInstance, which parses a JSON string
 * and falls back to an empty object. Do-not-disturb times are stored as minutes since midnight:
 * stampFromTime builds that number from an hour and a minute, and timeFromStamp turns it back into
 * a UTC Calendar.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.members.IntPrototype;
import com.daltador.alive.entities.profile.members.MemberDocInfo;
import com.daltador.alive.entities.profile.members.MemberFinAccountPrivate;
import com.daltador.alive.entities.profile.members.MemberInt;
import com.daltador.alive.entities.profile.members.MemberPendingEmail;
import com.daltador.alive.entities.profile.members.MemberPhone;
import com.daltador.alive.entities.profile.members.MemberPrototype;
import com.daltador.alive.entities.profile.members.MemberReferral;
import com.daltador.alive.entities.profile.members.MemberReferred;
import com.daltador.alive.entities.profile.members.MemberString;
import com.daltador.alive.entities.profile.members.StringPrototype;
import com.daltador.alive.help_classes.LogWriter;

import java.util.Calendar;
import java.util.TimeZone;

import org.json.JSONObject;

/**
 * One chunk of profile data whose whole state lives in the JSONObject passed to AbstractChunk; the
 * fields below only reach into it by key.
 */
public class BasePrivate
        extends AbstractChunk {

    // attributes
    private static final StringPrototype EMAIL = strP("email");
    /**
     * The phone, document info, pending email, financial account, referred and referral entries
     * are nested objects. They are bound below through dedicated member classes rather than
     * m(...).
     */
    private static final MemberPrototype<PhoneContainer> PHONE = new MemberPrototype<>("phone", new PhoneContainer());
    private static final IntPrototype REG_FIELDS = intP("regFields");
    private static final IntPrototype REGSTATE = intP("regState");
    private static final IntPrototype ADMIN = intP("admin");
    /**
     * Package-private instead of private, so other classes in this package can reach this
     * prototype.
     */
    static final StringPrototype APP_LANG_CURRENT = strP("appLangCur", "en");
    private static final IntPrototype APP_LANG_IS_DEF = intP("appLangIsDef", 1);
    private static final IntPrototype PASSWD_CHANGED = intP("passChanged");
    private static final IntPrototype REVIEWED_BY_ADMIN = intP("reviewedByAdmin");
    private static final IntPrototype NOTIFY_EMAIL_TIPS = intP("notifyEmailTips", 1);
    private static final IntPrototype NOTIFY_EMAIL_NEWS = intP("notifyEmailNews", 1);
    private static final IntPrototype NOTIFY_CHAT_PUSH = intP("notifyChatPush", 1);
    private static final IntPrototype NOTIFY_CHAT_EMAIL = intP("notifyChatEmail", 1);
    private static final IntPrototype CACHE_REQUESTS = intP("cacheRequests", 1);
    private static final IntPrototype CACHE_FILES = intP("cacheFiles", 1);
    private static final IntPrototype CACHE_CATALOGS = intP("cacheCatalogs", 1);
    private static final IntPrototype STATE = intP("state");
    private static final IntPrototype SOUND_IS_EAR_SPEAKER = intP("soundIsEarspeaker");
    private static final IntPrototype NOT_DISTURB_MODE = intP("notDisturbMode");
    /**
     * 22 * 60 = 1320 minutes, which timeFromStamp reads back as 22:00.
     */
    private static final IntPrototype NOT_DISTURB_DATE_FROM = intP("notDisturbDateFrom", 22 * 60);
    /**
     * 7 * 60 = 420 minutes, which timeFromStamp reads back as 07:00.
     */
    private static final IntPrototype NOT_DISTURB_DATE_TO = intP("notDisturbDateTo", 7 * 60);
    private static final IntPrototype SEEN_FEATURES = intP("seenFeatures");
    private static final StringPrototype VERSIONMARKER = strP("versionMarker");
    private static final IntPrototype EMAIL_STATE = intP("emailState");
    private static final IntPrototype PHONE_STATE = intP("phoneState");
    private static final IntPrototype FIN_ACCOUNT_STATE = intP("finAccState", -1);
    private static final IntPrototype TIPS_FLAGS = intP("tipsFlags");
    private static final IntPrototype DONE_CARES = intP("doneCares", 0);
    private static final IntPrototype DOCUMENT_STATE = intP("docState");
    private static final IntPrototype DOCUMENT_TYPE = intP("docType");
    private static final MemberPrototype<DocInfo> DOC_INFO = new MemberPrototype<>("docInfo", new DocInfo());
    private static final IntPrototype NOTIFY_MOMENTS_PUSH = new IntPrototype("notifyMomentsPush", 1);
    private static final IntPrototype SUPER_VISOR = new IntPrototype("svisor", 0);
    private static final MemberPrototype<ProfilePendingEmail> PENDING_EMAIL = new MemberPrototype<>(
                                                                                                    "pendingEmail",
                                                                                                    new ProfilePendingEmail());
    private static final MemberPrototype<FinAccPrivate> FIN_ACCOUNT = new MemberPrototype<>(
                                                                                            "finAccSettings",
                                                                                            new FinAccPrivate());
    private static final MemberPrototype<ProfileReferred> REFERRED = new MemberPrototype<>("referred",
                                                                                           new ProfileReferred());
    private static final MemberPrototype<ProfileReferral> REFERRAL = new MemberPrototype<>("referral",
                                                                                           new ProfileReferral());
    private static final IntPrototype REWARDS_FLAG = intP("rewardFlags");

    // members
    private MemberInt _invisibleMode;
    /**
     * Field initializers run after super(iImpl) returns, so every member is created only once
     * AbstractChunk has received the JSON object.
     */
    private MemberInt _regFields = m(REG_FIELDS);
    private MemberInt _regState = m(REGSTATE);
    private MemberInt _admin = m(ADMIN);
    private MemberInt _appLangIsDef = m(APP_LANG_IS_DEF);
    private MemberInt _passChanged = m(PASSWD_CHANGED);
    private MemberInt _reviewedByAdmin = m(REVIEWED_BY_ADMIN);
    private MemberInt _notifyEmailTips = m(NOTIFY_EMAIL_TIPS);
    private MemberInt _notifyEmailNews = m(NOTIFY_EMAIL_NEWS);
    private MemberInt _notifyChatPush = m(NOTIFY_CHAT_PUSH);
    private MemberInt _notifyChatEmail = m(NOTIFY_CHAT_EMAIL);
    private MemberInt _cacheRequests = m(CACHE_REQUESTS);
    private MemberInt _cacheFiles = m(CACHE_FILES);
    private MemberInt _cacheCatalogs = m(CACHE_CATALOGS);
    private MemberInt _state = m(STATE);
    private MemberInt _soundIsEarSpeaker = m(SOUND_IS_EAR_SPEAKER);
    private MemberInt _notDisturbMode = m(NOT_DISTURB_MODE);
    private MemberInt _notDisturbDateFrom = m(NOT_DISTURB_DATE_FROM);
    private MemberInt _notDisturbDateTo = m(NOT_DISTURB_DATE_TO);
    private MemberString _versionMarker = m(VERSIONMARKER);
    private MemberString _email = m(EMAIL);
    /**
     * Composite members receive this chunk as their owner, so they work on the same underlying
     * JSON object as the simple members.
     */
    private MemberPhone _phone = new MemberPhone(PHONE, this);
    private MemberString _appLangCur = m(APP_LANG_CURRENT);
    private MemberInt _seenFeatures = m(SEEN_FEATURES);
    private MemberInt _emailstate = m(EMAIL_STATE);
    private MemberInt _phonestate = m(PHONE_STATE);
    private MemberInt _finAccState = m(FIN_ACCOUNT_STATE);
    private MemberInt _tipsFlags = m(TIPS_FLAGS);
    private MemberInt _doneCares = m(DONE_CARES);
    private MemberInt _documentState = m(DOCUMENT_STATE);
    private MemberInt _documentType = m(DOCUMENT_TYPE);
    private MemberDocInfo _docInfo = new MemberDocInfo(DOC_INFO, this);
    private MemberInt _notifyMoments = m(NOTIFY_MOMENTS_PUSH);
    private MemberInt _superVisor = m(SUPER_VISOR);
    private MemberPendingEmail _pendingEmail = new MemberPendingEmail(PENDING_EMAIL, this);

    private MemberFinAccountPrivate _finAccount = new MemberFinAccountPrivate(FIN_ACCOUNT, this);
    private MemberReferred _referred = new MemberReferred(REFERRED, this);

    private MemberReferral _referral = new MemberReferral(REFERRAL, this);

    private MemberInt _rewardsFlag = m(REWARDS_FLAG);

    /**
     * Private, so callers must go through newInstance, which never passes a null object here.
     */
    private BasePrivate(final JSONObject iImpl) {
        super(iImpl);
    }

    // converts a time of day to minutes since midnight
    private static int stampFromTime(int hour, int min) {
        // Example: 22:30 gives 22 * 60 + 30 = 1350. No range check is done, so 25:00 gives 1500.
        return hour * 60 + min;
    }

    /**
     * Builds a chunk from a JSON string.
     */
    public static BasePrivate newInstance(final String iJson) {
        // A null or empty string skips parsing and drops straight to the empty-object fallback
        // below.
        if (!StringHelper.isEmpty(iJson)) {
            try {
                return new BasePrivate(new JSONObject(iJson));
            }
            catch (Exception e) {
                // A malformed string is logged and then handled like an empty one, so the caller
                // still gets a chunk rather than an exception.
                LogWriter.e(e);
            }
        }
        return new BasePrivate(new JSONObject());
    }

    public String getEmail() {
        return this._email.get();
    }

    public void setEmail(final String iEmail) {
        this._email.set(iEmail);
    }

    public IProfilePhone getPhone() {
        return _phone.get();
    }

    public IDocInfo getDocInfo() {
        return _docInfo.get();
    }

    public Integer getRegFields() {
        return this._regFields.get();
    }

    public void setRegFields(final int iRegFields) {
        this._regFields.set(iRegFields);
    }

    public int getRegistrationState() {
        return this._regState.get();
    }

    public void setCurrentAppLanguage(final String iAppLang) {
        this._appLangCur.set(iAppLang);
    }

    public String getCurrentAppLanguage() {
        return this._appLangCur.get();
    }

    public int isDefAppLanguage() {
        return this._appLangIsDef.get();
    }

    public void setIsDefAppLanguage(final int iAppLang) {
        this._appLangIsDef.set(iAppLang);
    }

    /**
     * Backed by the "admin" key, despite the accessor name.
     */
    public int getUserChannel() {
        return this._admin.get();
    }

    public void setUserChannel(final int iAdmin) {
        this._admin.set(iAdmin);
    }

    public int isPasswordRecentlyChanged() {
        return this._passChanged.get();
    }

    public void setPasswordRecentlyChanged(int iChanged) {
        this._passChanged.set(iChanged);
    }

    public int getReviewedByAdmin() {
        return this._reviewedByAdmin.get();
    }

    public void setReviewedByAdmin(final int iReviewedByAdmin) {
        this._reviewedByAdmin.set(iReviewedByAdmin);
    }

    public int getNotifyEmailTips() {
        return this._notifyEmailTips.get();
    }

    public void setNotifyEmailTips(final int iNotifyEmailTips) {
        this._notifyEmailTips.set(iNotifyEmailTips);
    }

    public int getNotifyEmailNews() {
        return this._notifyEmailNews.get();
    }

    public void setNotifyEmailNews(final int iNotifyEmailNews) {
        this._notifyEmailNews.set(iNotifyEmailNews);
    }

    public int getPushNotificationState() {
        return this._notifyChatPush.get();
    }

    public void setPushNotificationState(final int iNotiFyChatPush) {
        this._notifyChatPush.set(iNotiFyChatPush);
    }

    public int getEmailNotificationState() {
        return this._notifyChatEmail.get();
    }

    public void setEmailNotificationState(final int iNotifyChatEmail) {
        this._notifyChatEmail.set(iNotifyChatEmail);
    }

    /**
     * Only a positive stored value enables caching; zero or a negative value disables it. The same
     * rule applies to the two cache flags below.
     */
    public boolean useCacheRequests() {
        return this._cacheRequests.get() > 0;
    }

    public void setCacheRequests(final int iValue) {
        this._cacheRequests.set(iValue);
    }

    public boolean useCacheFiles() {
        return this._cacheFiles.get() > 0;
    }

    public void setCacheFiles(final int iValue) {
        this._cacheFiles.set(iValue);
    }

    public boolean useCacheCatalogs() {
        return this._cacheCatalogs.get() > 0;
    }

    public void setCacheCatalogs(final int iValue) {
        this._cacheCatalogs.set(iValue);
    }

    public int getState() {
        return this._state.get();
    }

    public void setState(final int iState) {
        this._state.set(iState);
    }

    public boolean isSoundEarspeaker() {
        return this._soundIsEarSpeaker.get() > 0;
    }

    /**
     * Stored as 1 or 0, so isSoundEarspeaker's "> 0" test reads it back unchanged.
     */
    public void setSoundEarspeaker(final boolean iValue) {
        this._soundIsEarSpeaker.set(iValue ? 1 : 0);
    }

    public int getNotDisturbMode() {
        return this._notDisturbMode.get();
    }

    public void setNotDisturbMode(final int iNotDisturbMode) {
        this._notDisturbMode.set(iNotDisturbMode);
    }

    /**
     * Converts hour and minute to minutes since midnight and delegates to the int overload. For
     * example, (23, 15) stores 1395.
     */
    public void setNotDisturbDateFrom(int iFromHour, int iFromMin) {
        setNotDisturbDateFrom(stampFromTime(iFromHour, iFromMin));
    }

    public void setSeenFeatures(final int iBitFlags) {
        this._seenFeatures.set(iBitFlags);
    }

    public int getSeenFeatures() {
        return this._seenFeatures.get();
    }

    public void setNotDisturbDateFrom(int iFromMinutes) {
        this._notDisturbDateFrom.set(iFromMinutes);
    }

    public int getNotDisturbStampFrom() {
        return this._notDisturbDateFrom.get();
    }

    /**
     * Rebuilds the stored minutes as a UTC Calendar; see timeFromStamp for how the date part is
     * filled.
     */
    public Calendar getNotDisturbDateFrom() {
        return timeFromStamp(getNotDisturbStampFrom());
    }

    public int getTipsFlags() {
        return this._tipsFlags.get();
    }

    public void setTipsFlags(final int iTipsShowed) {
        this._tipsFlags.set(iTipsShowed);
    }

    public void setDoneCares(int flag) {
        _doneCares.set(flag);
    }

    public int getDoneCares() {
        return _doneCares.get();
    }

    /**
     * Turns minutes since midnight into a Calendar on the current UTC date. Only the hour and
     * minute are replaced, so seconds and milliseconds keep the current clock values.
     */
    public static Calendar timeFromStamp(int iStamp) {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        // Example: 450 gives hour 450 / 60 = 7 and minute 450 % 60 = 30, that is 07:30. A lenient
        // Calendar rolls a value such as 1500 (hour 25) over to 01:00 on the next day.
        cal.set(Calendar.HOUR_OF_DAY, iStamp / 60);
        cal.set(Calendar.MINUTE, iStamp % 60);
        return cal;
    }

    public Calendar getNotDisturbDateTo() {
        return timeFromStamp(getNotDisturbStampTo());
    }

    /**
     * Same conversion as the "from" overload: (7, 0) stores 420.
     */
    public void setNotDisturbDateTo(int iHour, int iMin) {
        setNotDisturbDateTo(stampFromTime(iHour, iMin));
    }

    public void setNotDisturbDateTo(int iToMinutes) {
        this._notDisturbDateTo.set(iToMinutes);
    }

    public int getNotDisturbStampTo() {
        return this._notDisturbDateTo.get();
    }

    public void setVersionMarker(final String iVersionState) {
        this._versionMarker.set(iVersionState);
    }

    public String getVersionMarker() {
        return this._versionMarker.get();
    }

    public int getEmailstate() {
        return this._emailstate.get();
    }

    public void setEmailstate(final int iEmailstate) {
        this._emailstate.set(iEmailstate);
    }

    public int getPhonestate() {
        return this._phonestate.get();
    }

    public void setPhonestate(final int iPhonestate) {
        this._phonestate.set(iPhonestate);
    }

    public int getDocumentType() {
        return this._documentType.get();
    }

    public void setDocumentType(final int iDocumentType) {
        this._documentType.set(iDocumentType);
    }

    public int getDocumentState() {
        return this._documentState.get();
    }

    public int getNotifyMoments() {
        return this._notifyMoments.get();
    }

    public void setNotifyMoments(final int iNotifyMoments) {
        this._notifyMoments.set(iNotifyMoments);
    }

    public void setDocumentState(final int iDocumentState) {
        this._documentState.set(iDocumentState);
    }

    public int getSuperVisorState() {
        return _superVisor.get();
    }

    public ProfilePendingEmail getProfilePendingEmail() {
        return _pendingEmail.get();
    }

    public int getFinAccState() {
        return _finAccState.get();
    }

    public IFinAccPrivate getFinAccount() {
        return _finAccount.get();
    }

    public void setReferred(ProfileReferred iReferred) {
        _referred.set(iReferred);
    }

    public IProfileReferred getReferred() {
        return _referred.get();
    }

    public void setReferral(ProfileReferral iReferral) {
        _referral.set(iReferral);
    }

    public IProfileReferral getReferral() {
        return _referral.get();
    }

    public int getRewardsFlags() {
        return _rewardsFlag.get();
    }

    public void setRewardsFlags(final int iBitFlags) {
        _rewardsFlag.set(iBitFlags);
    }
}
