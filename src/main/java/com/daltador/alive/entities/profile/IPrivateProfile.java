/*
 * Private side of the account's own profile. It extends IPublicProfile with document, email, phone
 * and other state ints, NotDisturb settings, notification and cache switches, and document, phone,
 * pending-email, provider, payload, referral and vocabulary data. toJObject provides JSON
 * serialization.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.chat.interfaces.IAppProfile;
import com.daltador.moment.main.interfaces.IAccount;

import java.util.Calendar;
import java.util.Date;
import java.util.Map;

import org.json.JSONObject;

/**
 * Availability to manage private profile fields (facilities)
 */
public interface IPrivateProfile extends IPublicProfile, IFeaturesSupport, IAppProfile, IAccount {

    int getDocumentState();
    int getEmailState();
    int getEmailNotificationState();
    int getRegistrationState();
    int getPhoneState();
    int getPushNotificationState();
    int getFinaAccState();
    int getSuperVisorState();
    int getReviewedByAdmin();

    int getRegFields();
    int getRewardsFlags();
    int getDoneCares();
    int getNotDisturbMode();
    int getNotifyEmailNews();
    int getNotifyEmailTips();
    int getNotifyMoments();
    int getPrivateVersion();
    int getPhraseBookId();
    int getTipsFlags();

    /**
     * Redeclared from IFeaturesSupport, which is one of this interface's direct supertypes.
     */
    @Override
    int getSeenFeatures();

    int getUserChannel();
    int getDocumentType();
    /**
     * Like showNotifications and the notify methods below, this returns an int rather than a
     * boolean despite its name.
     */
    int isPasswordRecentlyChanged();
    int getScriptStyle();
    /**
     * The NotDisturb window is also available as Calendar values through getNotDisturbDateFrom and
     * getNotDisturbDateTo.
     */
    int getNotDisturbStampFrom();
    int getNotDisturbStampTo();
    int showNotifications();
    int notifyWithSound();
    int notifyWithVibration();

    Calendar getNotDisturbDateFrom();
    Calendar getNotDisturbDateTo();

    Date getNewsUpdateDate();


    String getCurrentAppLanguage();

    String getEmail();
    String getVersionMarker();

    boolean useCacheCatalogs();
    boolean useCacheRequests();
    boolean useCacheFiles();
    boolean showDailyRewards();
    boolean isSoundEarspeaker();

    boolean isSuperVisor();

    IDocInfo getDocInfo();
    IProfilePhone getPhone();
    ProfilePendingEmail getPendingEmail();
    IFinAccPrivate getFinAccountPrivate();

    Map<String, PayloadEntry> getPayloads();

    IProfileReferred getReferred();
    IProfileReferral getReferral();

    /**
     * IProfileEntity also declares getState, through IPublicProfile, so one int implementation
     * serves every supertype that declares it.
     */
    @Override
    int getState();

    JSONObject toJObject();

    String getNotifySoundMelody();

    Map<String, String> getVocabBindings();

    int isDefAppLanguage();
}
