/*
 * Wraps a profile held as JSON in an editor that records edits and produces a change set. The
 * constructor attaches a ChangesMonitor to each of the four sections (base private, base public,
 * social private, social public) and to the body, then binds two extra members, an update request
 * and registration info, to the body. Setters forward to the matching section. isChanged asks the
 * monitors, and getChanges copies the edited sections and body into an empty editor and returns
 * its members. saveInstanceState and readInstanceState round-trip that JSON, while write and flush
 * push the sections into another UProfile, with flush also copying versions.
 */
package com.daltador.alive.entities.profile;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.payloads.PayloadEntry;
import com.daltador.alive.entities.profile.members.ChangesMonitor;
import com.daltador.alive.entities.profile.members.IntPrototype;
import com.daltador.alive.entities.profile.members.MemberInt;
import com.daltador.alive.entities.profile.members.MemberPrototype;
import com.daltador.alive.entities.profile.members.MemberRegInfo;
import com.daltador.alive.help_classes.Avatar;
import com.daltador.alive.help_classes.Connection;
import com.daltador.alive.help_classes.LanguageUser;
import com.daltador.alive.help_classes.LogWriter;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

public class EditorProfile extends UProfile implements IFeaturesSupport{

	/**
	 * Key for the update request member; isChanged counts any nonzero value as a pending change
	 * even when every monitor is empty.
	 */
	private final static IntPrototype UPDATE_REQUEST = new IntPrototype("updateRequest", 0);
	private final static MemberPrototype<RegistrationInfo> REG_INFO = new MemberPrototype<RegistrationInfo>("registrationInfo");

	/**
	 * One monitor per section plus one for the body, all attached in the constructor; isChanged
	 * reads all five, getEvents only the base private one.
	 */
	private final ChangesMonitor _monitorBasePublic = new ChangesMonitor();
	private final ChangesMonitor _monitorBasePrivate = new ChangesMonitor();
	private final ChangesMonitor _monitorSocialPrivate = new ChangesMonitor();
	private final ChangesMonitor _monitorSocialPublic = new ChangesMonitor();
	private final ChangesMonitor _monitorBody = new ChangesMonitor();

	private final MemberInt _updateRequest;
	private final MemberRegInfo _regInfo;

	/**
	 * Package-private; readInstanceState and getChanges also build throwaway instances through it,
	 * from incoming JSON or from an empty object.
	 */
	EditorProfile(JSONObject jo) {
		super(jo);
		basePrivate().setMonitor(_monitorBasePrivate);
		basePublic().setMonitor(_monitorBasePublic);
		socialPrivate().setMonitor(_monitorSocialPrivate);
		socialPublic().setMonitor(_monitorSocialPublic);
		ProfileBody body = getBody();
		body.setMonitor(_monitorBody);
		// Both members are bound to the body after its monitor is set; getChanges carries them
		// over only through the body's applyFrom.
		_updateRequest = new MemberInt(UPDATE_REQUEST, body);
		_regInfo = new MemberRegInfo(REG_INFO, body);
	}

	/**
	 * Merges the four sections into the target through applyFrom; the body and versions are not
	 * touched here, so getChanges copies the body separately.
	 */
	void write(UProfile profile) {
		profile.basePrivate().applyFrom(basePrivate());
		profile.basePublic().applyFrom(basePublic());
		profile.socialPrivate().applyFrom(socialPrivate());
		profile.socialPublic().applyFrom(socialPublic());
	}

	/**
	 * Unlike write, this replaces each section through the target's getters and set, and also
	 * copies versions; apply relies on it.
	 */
	void flush(UProfile profile) {
		profile.getBasePrivate().set(basePrivate());
		profile.getBasePublic().set(basePublic());
		profile.getSocialPrivate().set(socialPrivate());
		profile.getSocialPublic().set(socialPublic());
		profile.getProfileVersions().set(versions());
	}

	/**
	 * For example, a profile whose only edit is setUpdateRequest(2) reports true while all five
	 * monitors are empty.
	 */
	public boolean isChanged(){
		return ( !_monitorBasePrivate.isEmpty() || !_monitorBasePublic.isEmpty() || !_monitorSocialPrivate.isEmpty() || !_monitorSocialPublic.isEmpty() || !_monitorBody.isEmpty() ||
				 (_updateRequest.get() != 0) );
	}

	/**
	 * Null or empty input is ignored. A parse error, or any exception while applying, is logged
	 * and swallowed, so sections copied before the failure keep their new values.
	 */
	public void readInstanceState(final String data){
		if (StringHelper.isEmpty(data))
			return;
		try {
			readInstanceState( new JSONObject(data) );
		} catch (Exception ex) {
			LogWriter.e(ex);
		}
	}

	/**
	 * Parses values through a throwaway editor and copies from it the update request, registration
	 * info and the four sections; versions and other body members are not read back.
	 */
	public void readInstanceState(final JSONObject values){
		EditorProfile source = new EditorProfile(values);
		_updateRequest.set(source._updateRequest.get());
		_regInfo.set(source._regInfo.get());
		basePrivate().copyFrom(source.basePrivate());
		basePublic().copyFrom(source.basePublic());
		socialPrivate().copyFrom(source.socialPrivate());
		socialPublic().copyFrom(source.socialPublic());
	}

	/**
	 * Output is the JSON text of getChanges, meant to be fed back into readInstanceState(String).
	 */
	public String saveInstanceState(){
		return getChanges().toString();
	}

	/**
	 * A new empty editor is built on each call; write merges the four sections into it, then this
	 * body, with the update request and registration info, is applied, and that editor's members
	 * are returned.
	 */
	public JSONObject getChanges() {
		EditorProfile tmp = new EditorProfile( new JSONObject() );
		write(tmp);
		tmp.getBody().applyFrom( getBody() );
		return tmp.getMembers();
	}

	/**
	 * Only events from the base private monitor are collected; a new set is returned on each call.
	 */
	Set<String> getEvents() {
		Set<String> result = new HashSet<>();
		result.addAll( _monitorBasePrivate.getEvents() );
		return result;
	}

	/**
	 * Setters from here on forward to one section, and the section chosen decides which monitor is
	 * attached to the changed data; base private edits are the only ones that reach getEvents.
	 */
	public void setRegFields(int regFields) {
		basePrivate().setRegFields(regFields);
	}

	public void setCurrentAppLanguage(String currentAppLanguage) {
		basePrivate().setCurrentAppLanguage(currentAppLanguage);
	}

	public void setIsDefAppLanguage(int isDefAppLanguage) {
		basePrivate().setIsDefAppLanguage(isDefAppLanguage);
	}

	public void setUserChannel(int userChannel) {
		basePrivate().setUserChannel(userChannel);
	}

	public void setNotifyEmailTips(int notifyEmailTips) {
		basePrivate().setNotifyEmailTips(notifyEmailTips);
	}

	public void setNotifyEmailNews(int notifyEmailNews) {
		basePrivate().setNotifyEmailNews(notifyEmailNews);
	}

	public void setPushNotificationState(int pushNotificationState) {
		basePrivate().setPushNotificationState(pushNotificationState);
	}

	public void setEmailNotificationState(int emailNotificationState) {
        basePrivate().setEmailNotificationState(emailNotificationState);
	}
    
    public void setCacheRequests(int cacheRequests) {
        basePrivate().setCacheRequests(cacheRequests);
    }
    
    public void setCacheFiles(int cacheFiles) {
        basePrivate().setCacheFiles(cacheFiles);
    }

    public void setCacheCatalogs(int cacheCatalogs) {
        basePrivate().setCacheCatalogs(cacheCatalogs);
    }

    public void setSoundEarspeaker(boolean soundEarspeaker){
		basePrivate().setSoundEarspeaker(soundEarspeaker);
	}

	public void setNotDisturbMode(int mode){
		basePrivate().setNotDisturbMode(mode);
	}

	public void setSeenFeatures(int seenFeatures){
		basePrivate().setSeenFeatures(seenFeatures);
	}

	public void setNotDisturbDateFrom(int minutes){
		basePrivate().setNotDisturbDateFrom(minutes);
	}

	public void setNotDisturbDateTo(int minutes){
		basePrivate().setNotDisturbDateTo(minutes);
	}

	/**
	 * Goes to the public section, so it is tracked by the base public monitor, not by getEvents.
	 */
	public void setSuspected(int suspected){
		basePublic().setSuspected(suspected);
	}

	public void setPayloads(Map<String, PayloadEntry> payloadEntries){
		socialPrivate().setPayloads(payloadEntries);
	}

	public void setVocabBindings(Map<String, String> vocabBindings) {socialPrivate().setVocabBindings(vocabBindings);}

	public void setDoneCares(int doneCares){
		basePrivate().setDoneCares(doneCares);
	}

	public void setTipsFlags(int tipsFlags) {
		basePrivate().setTipsFlags(tipsFlags);
	}
    
    public void setNewsUpdateDate(Date newsUpdateDate){
        socialPrivate().setNewsUpdateDate(newsUpdateDate);
	}
    
    public void setShowNotifications(int showNotifications){
        socialPrivate().setShowNotifications(showNotifications);
	}

	public void setScriptStyle(int scriptStyle){
		socialPrivate().setScriptStyle(scriptStyle);
	}

	public void setPhraseBookId(int phraseBookId){
		socialPrivate().setPhraseBookId(phraseBookId);
	}

	public void setNotifySoundMelody(String notifySoundMelody){
		socialPrivate().setNotifySoundMelody(notifySoundMelody);
	}

	public void setNotifyWithSound(int notifyWithSound){
		socialPrivate().setNotifyWithSound(notifyWithSound);
	}

	public void setNotifyWithVibration(int notifyWithVibration){
		socialPrivate().setNotifyWithVibration(notifyWithVibration);
	}

	public void setFirstName(String firstName) {
		basePublic().setFirstName(firstName);
	}

	public void setAvatar(String avatar) {
		basePublic().setAvatar(avatar);
	}

	public void setUserBirthday(String userBirthday){ basePublic().setUserBirthday(userBirthday);
	}

	public void setGender(int gender) {
		basePublic().setGender(gender);
	}

	public void setTimeOffset(int timeOffset){ basePublic().setTimeOffset(timeOffset); }

	public void setSupportFeature(int supportFeatures){
		basePublic().setSupportFeatures(supportFeatures);
	}

	public void setTrash(ProfileTrash trash){
		basePublic().setTrash(trash);
	}

	public void setAvatars(List<Avatar> list) {
		basePublic().setAvatars(list);
	}

	public void setCurrentLocation(String s) {
		basePublic().setCurrentLocation(s);
	}

	public void setNationality(String s) {
		basePublic().setNationality(s);
	}

	public void setCity(String s) {
		basePublic().setCity(s);
	}

	public void setInterests(String s) {
		basePublic().setInterests(s);
	}

	public void setSchool(String s) {
		basePublic().setSchool(s);
	}

	public void setOccupation(String s) {
		basePublic().setOccupation(s);
	}

	public void setCompany(String s) {
		basePublic().setCompany(s);
	}

	public void setAbout(String s) {
		basePublic().setAbout(s);
	}

	public void setProvince(String s) {
		basePublic().setProvince(s);
	}

	public void setConnections(List<Connection> list){ basePublic().setConnections(list);
	}

	public void setWallpaperId(int id){
		basePublic().setWallpaperId(id);
	}

	public void setWallpaperPath(String path){
		basePublic().setWallpaperPath(path);
	}
    
    public void setCurrentEndpoint(int currentEndpoint){
        basePublic().setCurrentEndpoint(currentEndpoint);
    }

	public void setInvisibleMode(int invisibleMode){
		basePublic().setInvisibleMode(invisibleMode);
	}

	public void setInterestsArray(List<String> interestsArray){
		basePublic().setInterestsArray(interestsArray);
	}

	public void setVoipRest(int voipRest){ basePublic().setVoipRest(voipRest); }

	public void setTranslateLanguage(LanguageUser language){ basePublic().setTranslateLanguage(language); }

	public void setLearningLanguages(List<LanguageUser> languages){ basePublic().setLearningLanguages(languages); }

	public void setPhrasebookLanguage(LanguageUser languageUser){ basePublic().setPhrasebookLanguage(languageUser); }

	public void setNativeLanguages(List<LanguageUser> languages){ basePublic().setNativeLanguages(languages); }

	public void setPurpose(int type){ basePublic().setPurpose(type); }

	// Reset flag
	public void resetPasswordRecentlyChanged(){
		// Writes 0 rather than removing the value.
		basePrivate().setPasswordRecentlyChanged(0);
	}

	/**
	 * Decrements the counter by one but never below zero: 2 becomes 1, while 0 gives -1 and
	 * nothing is written.
	 */
	public void resetReviewedByAdmin(){
		final int val = basePrivate().getReviewedByAdmin() - 1;
		if (val >= 0)
			basePrivate().setReviewedByAdmin(val);
	}

	/**
	 * Null or empty markers are ignored, so an existing marker cannot be cleared this way.
	 */
	public void setVersionMarker(final String value) {
		if (StringHelper.isEmpty(value))
			return;
		basePrivate().setVersionMarker(value);
	}

	public void setUpdateRequest(int value) {
		_updateRequest.set(value);
	}

	public void setRegInfo(RegistrationInfo value) {
		_regInfo.set(value);
	}

	public void setNotifyMoments(int value) {
		basePrivate().setNotifyMoments(value);
	}

	public void setDocumentState(int value){ basePrivate().setDocumentState(value); }

	public void setDocumentType(int value){ basePrivate().setDocumentType(value); }

	public void setHelpSection(HelpSection value){
		basePublic().setHelpSection(value);
	}

	public void setReferral(ProfileReferral value){
		basePrivate().setReferral(value);
	}

	public void setRewardsFlag(int value){ basePrivate().setRewardsFlags(value); }

    /**
     * Stored as 1 for true and 0 for false; showDailyRewards reads back only 1 as true.
     */
    public void setShowDailyRewards(boolean show) {
        socialPrivate().setDailyRewardsShow(show ? 1 : 0);
    }

    /**
     * Copies source into dest by turning source into JSON, wrapping it in an editor and flushing,
     * so dest gets the four sections and versions of source.
     */
    public static void apply(UProfile source, UProfile dest) {
		EditorProfile proflie = new EditorProfile(source.toJObject());
		proflie.flush(dest);
	}

    /**
     * Any stored value other than 1 reads as false.
     */
    @Override
    public boolean showDailyRewards() {
        return socialPrivate().showDailyRewards() == 1;
    }
}
