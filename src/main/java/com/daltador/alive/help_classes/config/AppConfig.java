/*
 * Android SharedPreferences-backed singleton holding app-wide settings under the name
 * "App.config", built on BaseConfig's get, put, edit and remove. with(context) must run before
 * getInstance(), which otherwise returns null; each later call to with() replaces the instance and
 * drops every cached object. The user, developer and permission settings objects are created
 * lazily and kept in fields, and setUserId discards the user and developer ones so they are
 * rebuilt for the new id. The device ban count lives in two places: a CommonContainer model, read
 * lazily and used only while storage permission is granted, and a plain preference used as the
 * fallback.
 */
package com.daltador.alive.help_classes.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.daltador.alive.common.data_access_layer.container.common.CommonContainer;
import com.daltador.alive.common.data_access_layer.container.common.CommonContainerModel;
import com.daltador.alive.common.data_access_layer.container.common.JEntryPhone;
import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.help_classes.ContextHelper;
import com.daltador.alive.help_classes.DateTimeHelper;
import com.daltador.alive.help_classes.HPDeviceID;
import com.daltador.alive.help_classes.LogWriter;
import com.daltador.alive.help_classes.SettingsDeveloper;
import com.daltador.alive.help_classes.SettingsPermissions;
import com.daltador.alive.help_classes.SettingsUser;
import com.daltador.alive.help_classes.smiles.RecentSmilesProvider;

import java.util.Date;

public class AppConfig extends BaseConfig
{
	/**
	 * Written both by setGcmRegistrationId and by setApplicationVersion, and read back as a string
	 * by getApplicationVersion.
	 */
	private static final String APPLICATION_VERSION="appVersion";
	private static final String GCM_REGISTRATION_ID="gcmRegistrationId";
	private static final String APPLICATION_LANGUAGE="Locale.Application.Language";
	private static final String PRIORITY_PHONE="priorityPhone";
	private static final String PRIORITY_EMAIL="priorityEmail";
	private static final String GET_STARTED_COMPLETE = "getStartedComplete";
	private static final String KEY_USER_ID = "userId";
	public static final String BUILD_TYPE_LIVE_NAME = "live";
	/**
	 * getBuildType returns this constant whatever is stored.
	 */
	public static final int BUILD_TYPE_LIVE = 1;
    private static final String HAS_PRACTICE="has_practice_bot";
	public static final int MAX_BAN_COUNT = 2;
	/**
	 * Null until with() runs; each call to with() replaces it.
	 */
	private static AppConfig INSTANCE;
	private static final String INSTALLATION_PROTOCOL = "installation_protocol";
	/**
	 * Cache of CommonContainer.read(); it stays null after a failed read, so the next
	 * getContainerModel call tries again.
	 */
	private CommonContainerModel _containerModel;
	private static final String ALREADY_BAN ="alreadyBan";
	private static final String SECURE_CONNECTION = "secureConnection";
	private static final String LAST_USER_ID = "lastUserId";
	private static final String KEY_LFH = "stLong";
	private static final String CENTRAL_ENDPOINT = "centralEndpoint";
	private static final String MAINTENANCE = "maintenance";
	private static final String CDN_REVISION_INTERESTS = "cdnrevint";
	private static final String CDN_REVISION_CATALOGS = "cdnrevcat";
	private static final String CDN_REVISION_PHRASEBOOK = "cdnrevphr";
	private static final String CDN_REVISION_PHRASEBOOK_FILE = "cdnrevphrf";
	private static final String CDN_REVISION_HELP = "cdnrevhelp";
	private static final String CDN_REVISION_CURRENCIS = "cdnrevcurrencies";
	private static final String PUSH_TOKEN = "push_token";
	private static final String LAST_VERSION = "lastver";
	private static final String LAST_VERSION_SHOW = "lastvershw";
	private static final String LAST_VERSION_OFF = "lastveroff";
	private static final String DISABLE_TRANSLATION_CACHE = "distranscch";
	private static final String TP_GUIDE_LESS_PERIOD = "tpGuideLessPriod";
	private static final String FIRST_TIME = "first_time";
	private static final String RegistrationAvatarUrl = "regUrl";
    private static final String WAS_CRASH = "was_crash";
	private static final String NO_MEDIA = "nomedia";
    private static final String RATE_DATE_FIRST_LAUNCH = "rate_date_first_launch";
	private static final String RATE_LAUNCH_COUNT = "rate_launch_count";
	private static final String RATE_DONT_SHOW_AGAIN = "rate_dont_show_again";
	private static final String RATE_COUNTER = "rate_counter";


	/**
	 * Builds a fresh instance every time, so cached settings objects, the version marker and the
	 * container model from an earlier instance are not carried over.
	 */
	public static void with(Context context)
	{
		INSTANCE = new AppConfig(context, "App.config");

	}

	public static AppConfig getInstance() {
		return INSTANCE;
	}

	public String getApplicationLanguage(String defaultValue)
	{
		return this.get(APPLICATION_LANGUAGE, defaultValue);
	}

	public void setApplicationLanguage(String appLanguage)
	{
		this.put(APPLICATION_LANGUAGE, appLanguage);
	}

	/**
	 * Built from the user id current at first access; synchronized so that two concurrent first
	 * calls share one object; reloadSettings nulls it so the next call picks up a changed id.
	 */
	public synchronized SettingsUser getSettingsUser()
	{
		if(_settingsUser == null)
		{
			_settingsUser = new SettingsUser(getContext(), getInstance().getUserId());
		}
		return _settingsUser;
	}

	public synchronized SettingsDeveloper getSettingsDeveloper()
	{
		if(_settingsDeveloper == null)
		{
			_settingsDeveloper = new SettingsDeveloper(getContext());
		}
		return _settingsDeveloper;
	}

	/**
	 * reloadSettings does not clear this field, so the same object survives a change of user.
	 */
	public synchronized SettingsPermissions getSettingsPermissions()
	{
		if(_settingsPermissions == null)
		{
			_settingsPermissions = new SettingsPermissions(getContext());
		}
		return _settingsPermissions;
	}

	private SettingsUser _settingsUser;
	private SettingsDeveloper _settingsDeveloper;
	private SettingsPermissions _settingsPermissions;
	/**
	 * In-memory copy of KEY_VERSION_MARKER, filled on the first getHPDeviceID call.
	 */
	private String _versionMarker;
    private String _practice;
	private static final String KEY_FLAGS = "flags";
	private static final String KEY_BUILD = "build";
	private static final String KEY_VERSION_MARKER = "verMarker";


	/**
	 * Updates memory and storage together, so later getHPDeviceID calls need not read storage
	 * again.
	 */
	private void setVersionMarker(String deviceStamp)
	{
		this._versionMarker = deviceStamp;
		this.put(KEY_VERSION_MARKER, deviceStamp);
	}

	/**
	 * Private; instances come only from with().
	 */
	private AppConfig(Context context, String settingsFileName)
	{
		super(context, settingsFileName);
	}

	public String getUserId()
	{
		// Returns "" when no user has been stored.
		return get(KEY_USER_ID, "");
	}

	/**
	 * After storing the id, drops the cached user and developer settings; they are rebuilt lazily
	 * with the new id on next access.
	 */
	public void setUserId(String userId)
	{
		put(KEY_USER_ID, userId);
		this.reloadSettings();

	}

	public void setWasCrash(boolean was){
        this.put(WAS_CRASH, was);
    }
    public boolean isCrash(){
        return this.get(WAS_CRASH,false);
    }


	/**
	 * Clears the fields through INSTANCE rather than through this, which are the same object when
	 * setUserId is called on the singleton; recent smiles are reset too, so nothing from the
	 * previous user stays cached.
	 */
	private synchronized void reloadSettings()
	{
		AppConfig config = INSTANCE;
		config._settingsUser = null;
		config._settingsDeveloper = null;

		RecentSmilesProvider.INSTANCE.reset();
	}

	public void setFlags(int flags)
	{
		this.put(KEY_FLAGS, flags);
	}

	public int getFlags()
	{
		return this.get(KEY_FLAGS, 0);
	}

	public String getGcmRegistrationId()
	{
		return this.get(GCM_REGISTRATION_ID, "");
	}

	/**
	 * The id and the app version go into one editor and one commit, so both values land together.
	 */
	public void setGcmRegistrationId(final String value, int appVersion)
	{
		SharedPreferences.Editor editor = this.edit();
		editor.putString(GCM_REGISTRATION_ID, value);
		editor.putInt(APPLICATION_VERSION, appVersion);
		editor.commit();
	}

	public boolean isGetStartedComplete() {
		// Defaults to true when the flag was never written.
		return this.get(GET_STARTED_COMPLETE, true);
	}

	public void setGetStartedComplete(boolean isGetStartedComplete) {
		this.put(GET_STARTED_COMPLETE, isGetStartedComplete);
	}

	public int getBuildType() {
		return BUILD_TYPE_LIVE;
	}

	public boolean getSecureConnection()
	{
        // Defaults to true; while it stays true, Endpoint.newInstance keeps https URLs unchanged.
        return this.get(SECURE_CONNECTION, true);
	}

	public void setSecureConnection(boolean state)
	{
		this.put(SECURE_CONNECTION, state);
	}

	/**
	 * Returns null both when nothing is stored and when JEntryPhone cannot parse the stored text,
	 * because the parse exception is swallowed.
	 */
	public JEntryPhone getPriorityPhone() {
		String value = this.get(PRIORITY_PHONE, "");

		if (!TextUtils.isEmpty(value)) {
			try {
				return new JEntryPhone(value);
			} catch (Exception e) {

			}
		}

		return null;
	}

	/**
	 * Passing null removes the key, so getPriorityPhone then returns null; otherwise the entry's
	 * toString() is stored for the getter to parse back.
	 */
	public void setPriorityPhone(JEntryPhone entry) {
		if (entry == null) {
			this.remove(PRIORITY_PHONE);
		}else {
			this.put(PRIORITY_PHONE, entry.toString());
		}
	}

	public String getPriorityEmail() {
		return this.get(PRIORITY_EMAIL, "");
	}

	public void setPriorityEmail(String priorityEmail) {
		this.put(PRIORITY_EMAIL, priorityEmail);
	}

	/**
	 * On a read failure the exception is logged and null is returned; the callers below use the
	 * result inside try/catch, so a null model ends up as a logged exception.
	 */
	private CommonContainerModel getContainerModel()
	{
		if(this._containerModel == null)
		{
			try {
				this._containerModel = CommonContainer.read();
			}
			catch (Exception e)
			{
				LogWriter.e(e);
			}
		}

		return this._containerModel;
	}

	/**
	 * Persists the singleton's container model, including in-memory changes made by incrementBan
	 * or resetKeychains; any exception is only logged.
	 */
	public void saveBunCount()
	{
		try {
			CommonContainer.write(getInstance().getContainerModel());
		}
		catch (Exception e)
		{
			LogWriter.e(e);
		}

	}
	/**
	 * With storage permission, the code is added to the container's login data in memory only,
	 * until saveBunCount writes it. The preference is still written when permission is missing or
	 * the container step throws; then getDeviceBanCount reads that same preference, so a stored 0
	 * becomes 1.
	 */
	public void incrementBan(String code)
	{
		try
		{
			if(ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.STORAGE)){
				this.getContainerModel().getLoginData().addBannedUser(code);
			}

		}
		catch (Exception e)
		{
			LogWriter.eL(e);
		}
		this.put(ALREADY_BAN, getDeviceBanCount() + 1);
	}

	/**
	 * Uses the container's count when storage permission is granted and the model is readable;
	 * otherwise, including after an exception, it falls back to the ALREADY_BAN preference, which
	 * defaults to 0.
	 */
	public int getDeviceBanCount()
	{
		try
		{
			if(ContextHelper.getApplication().getPermissionExecutor().isPermissionGranted(EPermission.STORAGE)){
				return this.getContainerModel().getLoginData().getBanCount();
			}
		}
		catch (Exception e)
		{
			LogWriter.eL(e);
		}
		return this.get(ALREADY_BAN, 0);
	}

	public String getLastUserId()
	{
		return this.get(LAST_USER_ID, "");
	}

	/**
	 * Resets only the in-memory container count, leaving the ALREADY_BAN preference untouched;
	 * returns false when this throws, for example when the model could not be read.
	 */
	public boolean resetKeychains() {
		try {
			this.getContainerModel().getLoginData().resetBunCount();
			return true;
		} catch (Exception e) {
			LogWriter.e(e);
			return false;
		}
	}

	public void setLastUserId(String userId)
	{
		this.put(LAST_USER_ID, userId);
	}

	public String getLFH(){
		return this.get(KEY_LFH, "");
	}

	public void setLFH(String lfh){
		this.put(KEY_LFH, lfh);
	}


	/**
	 * Checks memory, then storage, and only if both are empty generates a new UUID and persists
	 * it, so the value stays the same across launches; synchronized so that concurrent first calls
	 * do not generate two values.
	 */
	public synchronized String getHPDeviceID()
	{
		if(this._versionMarker == null)
		{
			this._versionMarker = this.get(KEY_VERSION_MARKER, "");

			if(TextUtils.isEmpty(this._versionMarker))
			{
				this.setVersionMarker(HPDeviceID.getUUID());
			}
		}
		return this._versionMarker;
	}

	/**
	 * Always stores 0, so getApplicationVersion then returns "0".
	 */
	public void setApplicationVersion()
	{
		SharedPreferences.Editor editor = this.edit();
		editor.putInt(APPLICATION_VERSION, 0);
		editor.commit();
	}

	public String getApplicationVersion()
	{
		// Integer.MIN_VALUE serves as the "never stored" marker, which turns into "".
		int version = get(APPLICATION_VERSION, Integer.MIN_VALUE);
		return version == Integer.MIN_VALUE ? "" : String.valueOf(version);
	}

	public String getCentralEndpoint()
	{
		return this.get(CENTRAL_ENDPOINT, "");
	}

	public void setProfileEndpoints(String central) {
		setEndpoints(central);
	}

	/**
	 * A null central changes nothing and skips the commit, so the stored endpoint is kept.
	 */
	private void setEndpoints(String central)
	{

		SharedPreferences.Editor editor = this.edit();

		if (central != null) {
			editor.putString(CENTRAL_ENDPOINT, central);
			editor.commit();
		}
	}



	public String getMaintenance()
	{
		// The null default lets callers tell "never set" apart from an empty string.
		return get(MAINTENANCE, (String) null);
	}

	public void setMaintenance(String maintenance)
	{
		put(MAINTENANCE, maintenance);
	}

	public int getInstallationProtocol() {
		return this.get(INSTALLATION_PROTOCOL, 0);
	}

	public void setInstallationProtocol(int protocol) {
		this.put(INSTALLATION_PROTOCOL, protocol);
	}

	/**
	 * Only the values that differ from the current ones (stored or default) are written, and all
	 * of them go in a single commit. For example, with nothing stored, passing 27 for catalogs
	 * writes nothing, because getCDNRevisionCatalogs already returns 27.
	 */
	public void setCDNRevisions(int catalogsRevision, int phrasebookRevision, int phrasebookFileRevision, int interestRevision, int helpRevision, int currenciesRevision){
		SharedPreferences.Editor editor = this.edit();
		if (getCDNRevisionCatalogs()!=catalogsRevision) editor.putInt(CDN_REVISION_CATALOGS, catalogsRevision);
		if (getCDNRevisionPhrasebook()!=phrasebookRevision) editor.putInt(CDN_REVISION_PHRASEBOOK, phrasebookRevision);
		if (getCDNRevisionPhrasebookFile()!=phrasebookFileRevision) editor.putInt(CDN_REVISION_PHRASEBOOK_FILE, phrasebookFileRevision);
		if (getCDNRevisionInterests()!=interestRevision) editor.putInt(CDN_REVISION_INTERESTS, interestRevision);
		if (getCDNRevisionHelp()!=helpRevision) editor.putInt(CDN_REVISION_HELP, helpRevision);
		if (getCDNRevisionCurrencies()!=currenciesRevision) editor.putInt(CDN_REVISION_CURRENCIS, currenciesRevision);

		editor.commit();
	}

	/**
	 * The numbers in these getters are what is returned while no revision has been stored;
	 * setCDNRevisions compares against them too.
	 */
	public int getCDNRevisionInterests(){
		return this.get(CDN_REVISION_INTERESTS, 19);
	}
	public int getCDNRevisionHelp(){
		return this.get(CDN_REVISION_HELP, 16);
	}


	public int getCDNRevisionCurrencies(){
		return this.get(CDN_REVISION_CURRENCIS, 9);
	}


	public int getCDNRevisionCatalogs(){
		return this.get(CDN_REVISION_CATALOGS, 27);
	}

	public int getCDNRevisionPhrasebook(){
		return this.get(CDN_REVISION_PHRASEBOOK, 15);
	}

	public int getCDNRevisionPhrasebookFile(){
		return this.get(CDN_REVISION_PHRASEBOOK_FILE, 9);
	}

	public String getPushToken()
	{
		return this.get(PUSH_TOKEN, "");
	}

	public String getLastAppVersion()
	{
		return this.get(LAST_VERSION, "");
	}

	public void setLastAppVersion(String lastAppVersion)
	{
		this.put(LAST_VERSION, lastAppVersion);
	}

	public long getLastVersionShow()
	{
		// The long cast selects the long overload of get, matching how setLastVersionShow stores
		// the value.
		return this.get(LAST_VERSION_SHOW, (long) 0);
	}

	public void setLastVersionShow(long lastCheckAppVersion)
	{
		this.put(LAST_VERSION_SHOW, lastCheckAppVersion);
	}

	public boolean getLastVersionDoNotShow()
	{
		return this.get(LAST_VERSION_OFF, false);
	}

	public void setLastVersionDoNotShow(boolean lastVersionDoNotShow)
	{
		this.put(LAST_VERSION_OFF, lastVersionDoNotShow);
	}

	public boolean isDisableTranslationCache() {
		return this.get(DISABLE_TRANSLATION_CACHE, false);
	}

	public void setDisableTranslationCache(boolean isDisable) {
		this.put(DISABLE_TRANSLATION_CACHE, isDisable);
	}

	public  boolean isTPGuideLessPeriod(){
		return this.get(TP_GUIDE_LESS_PERIOD,false);
	}

	public  void setTPGuideLessPeriod(boolean isLessPeriod){
		this.put(TP_GUIDE_LESS_PERIOD,isLessPeriod);
	}

	public boolean isNoMediaFileAdded(){
		return this.get(NO_MEDIA, false);
	}

	public void setNoMediaFileAdded(boolean state){
		this.put(NO_MEDIA, state);
	}

	public void setPushToken(String val){
		this.put(PUSH_TOKEN, val);
	}

	public void setFirstTime(boolean val){
		this.put(FIRST_TIME, val);
	}

	public boolean isFirstTime(){
		return this.get(FIRST_TIME, false);
	}

    public void setPractice(boolean val){
        this.put(HAS_PRACTICE, val);
    }

    public boolean getPractice(){
        return this.get(HAS_PRACTICE, false);
    }

	/**
	 * Builds a path without creating it: for md5 "abc" it returns the external files dir path
	 * followed by "/image/abc". getExternalFilesDir returns null when shared storage is
	 * unavailable, so it must be available here.
	 */
	public String getThumbImagePath(String md5)
	{
		String cacheDir = getContext().getExternalFilesDir("").getAbsolutePath();
		return cacheDir + "/image/" + md5;
	}

	public void setRegistrationAvatarUrl(String url){
		this.put(RegistrationAvatarUrl, url);
	}

	public String getRegistrationAvatarUrl(){
		return this.get(RegistrationAvatarUrl,"");
	}

    public boolean isRateDontShow() {
        return this.get(RATE_DONT_SHOW_AGAIN, false);
    }

    public void setRateDontShow(boolean rateDontShow) {
        this.put(RATE_DONT_SHOW_AGAIN, rateDontShow);
    }

    public long getRateLaunchCount() {
        // The long cast selects the long overload of get, matching setRateLaunchCount.
        return this.get(RATE_LAUNCH_COUNT, (long) 0);
    }

    public void setRateLaunchCount(long rateLaunchCount) {
        this.put(RATE_LAUNCH_COUNT, rateLaunchCount);
    }

    /**
     * Stored as text through DateTimeHelper; when unset, "" is handed to stringToDate, and the
     * result depends on that helper.
     */
    public Date getRateDateFirstLaunch() {
        return DateTimeHelper.stringToDate((this.get(RATE_DATE_FIRST_LAUNCH, "")));
    }
    public void setRateDateFirstLaunch(Date rateDateFirstLaunch) {
        this.put(RATE_DATE_FIRST_LAUNCH, DateTimeHelper.dateToString(rateDateFirstLaunch));
    }

    public int getRateCounter() {
        return this.get(RATE_COUNTER, 0);
    }

    public void setRateCounter(int rateCounter) {
        this.put(RATE_COUNTER, rateCounter);
    }

}
