/*
 * Developer and debug switches persisted through BaseConfig's get/put under the store key
 * settings.developer. Most getters call get with one string key and a default returned when
 * nothing is stored, and the matching setters write back with put. The developer-mode flag is also
 * cached in memory after its first read. The Google cool-down date is kept as a string. isLogHTTP
 * reads LogConfig rather than this store.
 */
package com.daltador.alive.help_classes;

import android.content.Context;

import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.daltador.alive.common.help_classes.config.LogConfig;
import com.daltador.alive.help_classes.config.UrlsChatVersion;

import java.util.Date;

public class SettingsDeveloper extends BaseConfig {

    private static final String SETTINGS_DEVELOPER_KEY = "settings.developer";

    /**
     * These strings are the stored key names, not labels; renaming one leaves values saved under
     * the old name unreachable.
     */
    private static final String RENDER_FORMATTING = "renderFormatting";
    private static final String REQUESTS_CACHE = "requestCache";
    private static final String IgnoreCoolDown = "ic";
    private static final String LastTranslator = "lastTrans";
    private static final String ADVANCED_CONNECTION = "advancedConnection";
    private static final String SEE_ALL_CHATS = "seeAllChats";
    private static final String DEV_CHAT_SERVER = "devChatServer";
    private static final String STANDARD_NOTIFICATION = "standardNotification";
    private static final String DEVELOPER_MODE = "developerMode";
    private static final String RepeatAudioToVoiceCell = "repeatAudioToVoiceCell";
    private static final String ChatVersion = "chat_ver";
    private static final String SimulateVersionUnsupported = "simVerUnsup";
    private static final String SimulateTranslateUnsupported = "simTransUnsup";
    private static final String HELP_OUT_DEBUG_MODE = "helpOutDebugMode";
    private static final String DEV_ENDPOINT = "devEndpoint";
    private static final String INPERSONATE_USER = "inpersonateUser";

    private static final String SimulateSendMediaUnsupported = "simSndMedUnsup";

    private static final String SimulateGoogleBroken = "simulateGoogleBroken";
    private static final String GoogleErrorCounter = "gec";
    private static final String GoogleCoolDownStart = "gcds";
    private static final String AT_Email = "atEmail";
    private static final String AT_Intensity = "atIntensity";
    private static final String ADVANCED_MODE = "advancedMode";
    private static final String CALL_FRIEND_OFFLINE = "callFriendOffline";
    private static final String AUTO_ENDPOINT_MODE = "autoEndpointMode";

    /**
     * In-memory copy of the developer-mode flag; null means it has not been read yet, so the first
     * isDeveloperMode call loads it from storage.
     */
    private Boolean _isDeveloperMode;

    public SettingsDeveloper(Context context) {
        super(context, SETTINGS_DEVELOPER_KEY);
    }

    public boolean isIgnoreCoolDownLesson() {
        return get(IgnoreCoolDown, false);
    }

    public void setIgnoreCoolDown(boolean isIgnoreCoolDown, boolean saveMode) {
        put(IgnoreCoolDown, isIgnoreCoolDown);
    }

    /**
     * Defaults to true, as do the request-cache, standard-notification and auto-endpoint flags;
     * every other boolean flag here defaults to false.
     */
    public boolean isRenderFormatting() {
        return get(RENDER_FORMATTING, true);
    }

    public void setRenderFormatting(boolean isRenderFormatting, boolean saveMode) {
        put(RENDER_FORMATTING, isRenderFormatting);
    }

    public boolean isUseRequestCache() {
        return get(REQUESTS_CACHE, true);
    }

    public void setUseRequestsCache(boolean isUseRequestCache, boolean saveMode) {
        put(REQUESTS_CACHE, isUseRequestCache);
    }

    public int getLastUsedTranslator() {
        return get(LastTranslator, 0);
    }

    public void setLastUsedTranslator(int lastUsedTranslator) {
        put(LastTranslator, lastUsedTranslator);
    }

    public boolean isAdvancedConnection() {
        return get(ADVANCED_CONNECTION, false);
    }

    public void setAdvancedConnection(boolean isAdvancedConnection, boolean saveMode) {
        put(ADVANCED_CONNECTION, isAdvancedConnection);
    }

    public boolean isSeeAllChats() {
        return get(SEE_ALL_CHATS, false);
    }

    public void setSeeAllChats(boolean isSeeAllChats, boolean saveMode) {
        put(SEE_ALL_CHATS, isSeeAllChats);
    }

    public boolean isDevChatServer() {
        return get(DEV_CHAT_SERVER, false);
    }

    public void setDevChatServer(boolean isDevChatServer, boolean saveMode) {
        put(DEV_CHAT_SERVER, isDevChatServer);
    }

    public boolean isStandardPushNotification() {
        return get(STANDARD_NOTIFICATION, true);
    }

    public void setStandardPushNotification(boolean isStandardNotification, boolean saveMode) {
        put(STANDARD_NOTIFICATION, isStandardNotification);
    }

    /**
     * Comes from the shared LogConfig instance, not from this store, and this class has no setter
     * for it.
     */
    public boolean isLogHTTP() {
        return LogConfig.INSTANCE.isLogHTTP();
    }

    public boolean isSimulateGoogleBroken() {
        return get(SimulateGoogleBroken, false);
    }

    public void setSimulateGoogleBroken(boolean forceTranslation) {
        put(SimulateGoogleBroken, forceTranslation);
    }

    public int getGoogleErrorCounter() {
        return get(GoogleErrorCounter, 0);
    }

    public void setGoogleErrorCounter(int googleErrorCounter) {
        put(GoogleErrorCounter, googleErrorCounter);
    }

    public Date getGoogleCoolDownStart() {
        // The getter passes the stored text, or the empty default when nothing is saved, to
        // DateTimeHelper.stringToDate.
        return DateTimeHelper.stringToDate(get(GoogleCoolDownStart, ""));
    }

    public void setGoogleCoolDownStart(Date googleCoolDownStart) {
        // A null date is saved as an empty string, so passing null stores the same value as the
        // getter's default.
        String value = "";
        if (googleCoolDownStart != null) {
            value = DateTimeHelper.dateToString(googleCoolDownStart);
        }
        put(GoogleCoolDownStart, value);
    }

    public String getATEmail() {
        return get(AT_Email, "");
    }

    public void setATEmail(String atEmail) {
        put(AT_Email, atEmail);
    }

    public int getIntensity() {
        return get(AT_Intensity, 0);
    }

    public void setIntensity(int intensity) {
        put(AT_Intensity, intensity);
    }

    public boolean isAdvancedMode() {
        return get(ADVANCED_MODE, false);
    }

    public void setAdvancedMode(boolean advanced, boolean saveMode) {
        put(ADVANCED_MODE, advanced);
    }

    public boolean isCallFriendOffline() {
        return get(CALL_FRIEND_OFFLINE, false);
    }

    public void setCallFriendOffline(boolean isCallFriendOffline) {
        put(CALL_FRIEND_OFFLINE, isCallFriendOffline);
    }

    /**
     * Reads storage only on the first call and returns the cached value after that. A value
     * written to this key by anything other than setDeveloperMode is therefore not seen until a
     * new instance is created.
     */
    public boolean isDeveloperMode() {
        if (_isDeveloperMode == null)
            _isDeveloperMode = get(DEVELOPER_MODE, false);
        return _isDeveloperMode;
    }

    public boolean isAutoEndpointMode() {
        // True only when auto-endpoint mode is on (default true) and advanced connection is off.
        // For example, on a fresh store this is true, and after setAdvancedConnection(true) it is
        // false whatever AUTO_ENDPOINT_MODE holds.
        return get(AUTO_ENDPOINT_MODE, true) && !get(ADVANCED_CONNECTION, false);
    }

    public void setDeveloperMode(boolean isDeveloperMode, boolean saveMode) {
        // Updates the cache before writing, so isDeveloperMode returns the new value at once
        // without reading storage again.
        _isDeveloperMode = isDeveloperMode;
        put(DEVELOPER_MODE, isDeveloperMode);
    }

    public void setAutoEndpointMode(boolean autoEndpointMode, boolean saveMode) {
        put(AUTO_ENDPOINT_MODE, autoEndpointMode);
    }

    public boolean isRepeatAudioToVoiceCell() {
        return get(RepeatAudioToVoiceCell, false);
    }

    public void setRepeatAudioToVoiceCell(boolean isRepeatAudioToVoiceCell) {
        put(RepeatAudioToVoiceCell, isRepeatAudioToVoiceCell);
    }

    public boolean isSimulateVersionUnsupported() {
        return get(SimulateVersionUnsupported, false);
    }

    public boolean isSimulateTranslateUnsupported() {
        return get(SimulateTranslateUnsupported, false);
    }

    public boolean isSimulateSendMediaUnsupported() {
        return get(SimulateSendMediaUnsupported, false);
    }

    public void setSimulateVersionUnsupported(boolean isSimulateVersionUnsupported) {
        put(SimulateVersionUnsupported, isSimulateVersionUnsupported);
    }

    public void setSimulateTranslateUnsupported(boolean isSimulateTranslateUnsupported) {
        put(SimulateTranslateUnsupported, isSimulateTranslateUnsupported);
    }

    public void setSimulateSendMediaUnsupported(boolean isSimulateSendMediaUnsupported) {
        put(SimulateSendMediaUnsupported, isSimulateSendMediaUnsupported);
    }

    public int getChatVersion() {
        // The raw stored number, 0 when unset, goes through UrlsChatVersion.validateVersion, so
        // callers get that method's result rather than the stored value.
        return UrlsChatVersion.validateVersion(get(ChatVersion, 0));
    }

    public void setChatVersion(int version) {
        put(ChatVersion, version);
    }

    public void setHelpOutDebug(boolean isHelpOutDebug) {
        put(HELP_OUT_DEBUG_MODE, isHelpOutDebug);
    }

    public boolean isHelpOutDebug() {
        return get(HELP_OUT_DEBUG_MODE, false);
    }

    public int getDevEndpoint() {
        // Returns -1 when no endpoint has been stored.
        return get(DEV_ENDPOINT, -1);
    }

    public void setDevEndpoint(int endpoint) {
        put(DEV_ENDPOINT, endpoint);
    }

    public void setInpersonateUser(String userId){
        put(INPERSONATE_USER, userId);
    }

    public String getInpersonateUser(){
        // Returns an empty string when no user id has been stored.
        return get(INPERSONATE_USER, "");
    }
}
